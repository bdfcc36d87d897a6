/*
 * Collects and submits a follow-up record for a customer; when the isRemoveFollowUp extra is true,
 * the record also removes the customer with a chosen reason. onCreate picks the mode, fills the
 * two default times and reads the stored role list. onViewClicked gates each field on those roles
 * and asks the presenter for a choice list. The presenter's success callbacks open a wheel picker,
 * and the selection fills a TextView plus a private id field. summitFollowUpRecord sends those ids
 * with the field texts once every required field is filled; each request first strips the stored
 * token, and each callback stores the returned one.
 */
package com.garletro.modelhouses.activity.followUpRecord;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.welrevo.mvpbase.presentation.BaseActivity;
import com.garletro.modelhouses.R;
import com.garletro.modelhouses.activity.customerManager.CustomerListRequestValue;
import com.garletro.modelhouses.data.CanFollowUpCustomerBean;
import com.garletro.modelhouses.data.CompAndContactAndIntentListItemBean;
import com.garletro.modelhouses.data.CustomerChanceBean;
import com.garletro.modelhouses.data.CustomerContactBean;
import com.garletro.modelhouses.data.CustomerInfoData;
import com.garletro.modelhouses.data.CustomerMangerResponse;
import com.garletro.modelhouses.http.Injection;
import com.garletro.modelhouses.utils.MyBus;
import com.garletro.modelhouses.utils.SpUtils;
import com.garletro.modelhouses.widget.CustomerTimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implements the View side of the contract. It holds all form state, while the presenter, built
 * from seven use cases, reports back through the on...Success methods below.
 */
public class AddFollowUpRecordActivity extends BaseActivity<AddFollowUpRecordContract.View,AddFollowUpRecordContract.Presenter> implements
        AddFollowUpRecordContract.View {

    @Bind(R.id.txt_customer_name_followup)
    TextView txtCustomerName;
    @Bind(R.id.rl_customer_name)
    RelativeLayout rlCustomerName;
    @Bind(R.id.txt_contact_followup)
    TextView txtContact;
    @Bind(R.id.txt_way_followup)
    TextView txtWay;
    @Bind(R.id.txt_business_chance_followup)
    TextView txtBusinessChance;
    @Bind(R.id.edit_price_followup)
    EditText editPrice;
    @Bind(R.id.txt_intent_followup)
    TextView txtIntent;
    @Bind(R.id.txt_feedback_followup)
    EditText txtFeedback;
    @Bind(R.id.txt_time_followup)
    TextView txtTime;
    @Bind(R.id.txt_next_time_followup)
    TextView txtNextTime;
    @Bind(R.id.btn_summit_followup_record)
    Button btnSummit;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.rl_select_contact)
    RelativeLayout rlSelectContact;

    @Bind(R.id.rl_reason_remove)
    RelativeLayout rlRemoveReason;

    @Bind(R.id.txt_reason_remove)
    TextView txtReasonRemove;

    /**
     * Made visible in onCreate when the stored roles include neither accepted role; tapping it
     * repeats the no-permission toast.
     */
    @Bind(R.id.view_no_has_auth)
    View view_no_has_auth;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_followup_record;
    }

    /**
     * Each use case is passed by position, so this order must match the presenter constructor's
     * parameter order.
     */
    @Override
    @NonNull
    public AddFollowUpRecordPresenter createPresenter() {
        return new AddFollowUpRecordPresenter(
                Injection.provideCustomerInfoUseCase(),
                Injection.provideFollowUpTypeUseCase(),
                Injection.provideBusinessTypeListUseCase(),
                Injection.provideIntentListUseCase(),
                Injection.provideSummitFollowUpRecordUseCase(),
                Injection.provideRemoveFollowUpReasonUseCase(),
                Injection.provideCustomerChanceListUseCase()
        );
    }

    /**
     * Same text as the extra key onCreate reads for the source of the screen.
     */
    public static final String ACTICITY_SOURCE = "activitySource";
    private String customerRec;    //客户唯一标识码
    private String contactRec; //客户联系人唯一标识符
    private String followUpTypeId;  //跟进方式ID
    private String businessChanceId;  //商机编号
    /**
     * Filled in the chance picker with the same getId value as businessChanceId; both are sent as
     * separate request fields.
     */
    private String businessChanceRec;  //商机编号
    private String intendId;  //意向程度ID
    private String removeReasonId;    //废客原因ID
    /**
     * Decides which list the business-chance tap loads; null falls through to the per-customer
     * chance list.
     */
    private String activitySource;
    private boolean isHasAuths; //是否有销售专员权限

    /**
     * Role codes parsed from stored JSON. They stay null when nothing is stored, because Gson
     * returns null for empty input, and each click branch below handles null in its own way.
     */
    private ArrayList<String> auths;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The mode must be settled before rows are shown or hidden, because submit validation
        // later checks row visibility to decide whether a contact or a removal reason is required.
        isRemoveFollowUp = getIntent().getBooleanExtra("isRemoveFollowUp",false);
        if(isRemoveFollowUp){
            txtTitle.setText(R.string.str_remove_followup_record);
            rlSelectContact.setVisibility(View.GONE);
            rlRemoveReason.setVisibility(View.VISIBLE);
        }else {
            txtTitle.setText(R.string.str_add_followup_record);
            rlSelectContact.setVisibility(View.VISIBLE);
            rlRemoveReason.setVisibility(View.GONE);
        }

        customerRec = getIntent().getStringExtra("customerRec");
        activitySource = getIntent().getStringExtra("activitySource");
        String customerName = getIntent().getStringExtra("customerName");
        // A non-empty name means the caller already fixed the customer. The row is disabled and
        // its drawables cleared so it cannot open the customer picker, and customerRec from the
        // same intent identifies that customer.
        if(customerName!=null && !customerName.isEmpty()){
            txtCustomerName.setText(customerName);
            rlCustomerName.setEnabled(false);
            txtCustomerName.setCompoundDrawables(null,null,null,null);
            txtContact.setHint("请选择");
            txtBusinessChance.setHint("请选择");
        }
        // Defaults are now and exactly one day later, both as yyyy-MM-dd HH:mm:ss, so the time
        // fields pass validation without opening either picker.
        txtTime.setText(getTime(new Date(System.currentTimeMillis())));
        txtNextTime.setText(getNextTime(Calendar.getInstance()));

        // With the empty default, auths stays null, isHasAuths keeps its false default, and the
        // overlay keeps whatever visibility the layout gives it.
        String authJson = SpUtils.getInstance().getStringValue("Auths","");
        auths = new Gson().fromJson(authJson,ArrayList.class);
        if(auths!=null){
            // Either role grants access; both branches do the same thing.
            if(auths.contains("bus_attache")){
                isHasAuths = true;
                view_no_has_auth.setVisibility(View.GONE);
            }else if(auths.contains("account_advisor")){
                isHasAuths = true;
                view_no_has_auth.setVisibility(View.GONE);
            }else {
                isHasAuths = false;
                view_no_has_auth.setVisibility(View.VISIBLE);
                showToast("您暂无销售专员权限操作该模块");
            }
        }
    }
    /**
     * Set in onCreate and passed to summitFollowUpRecord, where true sends is_remove "1" together
     * with the removal reason id.
     */
    private boolean isRemoveFollowUp;//是否是废客跟进记录
    /**
     * Request code matched in onActivityResult to recognise the customer-selection result.
     */
    private static final int SELECT_CAN_FOLLOW_CUSTOMER=102;

    /**
     * Single handler for every bound click, dispatched on view id. Most branches share one gate: a
     * role list that holds neither accepted role gets a toast, while a null list lets the action
     * through. The customer row inverts this and does nothing at all when the list is null.
     */
    @OnClick({R.id.rl_customer_name, R.id.txt_contact_followup, R.id.txt_way_followup,
            R.id.txt_reason_remove,R.id.txt_business_chance_followup, R.id.txt_intent_followup, R.id.txt_feedback_followup,
            R.id.rl_followup_time, R.id.rl_next_followup_time, R.id.btn_summit_followup_record,R.id.view_no_has_auth,R.id.lay_back
            })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_customer_name:
                //选择客户
                if (auths != null) {
                    if (auths.contains("bus_attache")) {
                        Intent intent = new Intent(this, SelectCanFollowUpCustomerActivity.class);
                        startActivityForResult(intent, SELECT_CAN_FOLLOW_CUSTOMER);
                    }else if(auths.contains("account_advisor")){
                        Intent intent = new Intent(this, SelectCanFollowUpCustomerActivity.class);
                        startActivityForResult(intent, SELECT_CAN_FOLLOW_CUSTOMER);
                    } else {
                        showToast("您暂无销售专员权限操作该模块");
                    }
                }
                break;
            case R.id.txt_contact_followup:
                //选择客户联系人
                if (auths != null && !auths.contains("bus_attache") && !auths.contains("account_advisor")) {
                    showToast("您暂无销售专员权限操作该模块");
                } else {
                    // Contact, chance and intent choices need a chosen customer, so a blank name
                    // (after trimming) stops here with a prompt.
                    if(txtCustomerName.getText().toString().trim().isEmpty()){
                        showToast("请选择客户");
                    }else {
                        requestContactList();
                    }
                }

                break;
            case R.id.txt_way_followup:
                //跟进方式
                if (auths != null && !auths.contains("bus_attache") && !auths.contains("account_advisor")) {
                    showToast("您暂无销售专员权限操作该模块");
                } else {
                    requestFollowType();
                }

                break;
            // This branch has no role gate; its row is only visible in removal mode.
            case R.id.txt_reason_remove:
                //废客原因
                requestRemoveReason();
                break;
            case R.id.txt_business_chance_followup:
                //商机
                if (auths != null && !auths.contains("bus_attache") && !auths.contains("account_advisor")) {
                    showToast("您暂无销售专员权限操作该模块");
                } else {
                    if(txtCustomerName.getText().toString().trim().isEmpty()){
                        showToast("请选择客户");
                    }else {
                        // For these three sources the picker lists all business types through
                        // requestBusinessTypeList. For any other or null source it lists the
                        // chances stored for customerRec.
                        if(activitySource != null && (activitySource.equals("跟进记录")
                                ||  activitySource.equals("新分配") || activitySource.equals("私有客户"))){
                            requestBusinessTypeList();
                        } else {
                            getCustomerChanceList();
                        }
                    }
                }
                break;
            case R.id.txt_intent_followup:
                //购房意向度
                if (auths != null && !auths.contains("bus_attache") && !auths.contains("account_advisor")) {
                    showToast("您暂无销售专员权限操作该模块");
                } else {
                    if(txtCustomerName.getText().toString().trim().isEmpty()){
                        showToast("请选择客户");
                    }else {
                        requestIntentList();
                    }
                }
                break;
            // Feedback is typed in directly, so a tap here only warns unauthorised users.
            case R.id.txt_feedback_followup:
                //客户反馈
                if (auths != null && !auths.contains("bus_attache") && !auths.contains("account_advisor")) {
                    showToast("您暂无销售专员权限操作该模块");
                }
                break;
            case R.id.rl_followup_time:
                //跟进时间
                if (auths != null && !auths.contains("bus_attache") && !auths.contains("account_advisor")) {
                    showToast("您暂无销售专员权限操作该模块");
                } else {
                    showSelectTimePop();
                }

                break;
            case R.id.rl_next_followup_time:
                //下次联系时间
                if (auths != null && !auths.contains("bus_attache") && !auths.contains("account_advisor")) {
                    showToast("您暂无销售专员权限操作该模块");
                } else {
                    showSelectNextTimePop();
                }

                break;
            // Checks required fields in order and stops at the first empty one, always with the
            // same toast. The contact is required only while its row is visible (add mode) and the
            // reason only while its row is visible (removal mode); price is never checked. These
            // checks do not trim, so a name of only spaces passes here.
            case R.id.btn_summit_followup_record:
                //提交
                if (txtCustomerName.getText().toString().isEmpty()) {
                    showToast("请填写跟进的必选项");
                } else if (rlSelectContact.getVisibility() == View.VISIBLE && txtContact.getText().toString().isEmpty()) {
                    showToast("请填写跟进的必选项");
                }  else if (rlRemoveReason.getVisibility() == View.VISIBLE && txtReasonRemove.getText().toString().isEmpty()) {
                    showToast("请填写跟进的必选项");
                }  else if (txtWay.getText().toString().isEmpty() || txtBusinessChance.getText().toString().isEmpty()) {
                    showToast("请填写跟进的必选项");
                }else if (txtIntent.getText().toString().isEmpty() || txtFeedback.getText().toString().isEmpty()) {
                    showToast("请填写跟进的必选项");
                }else if (txtTime.getText().toString().isEmpty() || txtNextTime.getText().toString().isEmpty()) {
                    showToast("请填写跟进的必选项");
                } else {
                    summitFollowUpRecord(isRemoveFollowUp);
                }
                break;
            // isHasAuths is false both when the list lacks the roles and when no list was stored,
            // so the toast appears in either case.
            case R.id.view_no_has_auth:
                if(!isHasAuths){
                    showToast("您暂无销售专员权限操作该模块");
                }
                break;
            case R.id.lay_back:
                finish();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled results leave the form unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case SELECT_CAN_FOLLOW_CUSTOMER:
                    if (intent != null) {
                        // The selection screen returns the customer in a Bundle under "data", with
                        // the bean stored as a Serializable under "customer".
                        Bundle bundle = intent.getBundleExtra("data");
                        CanFollowUpCustomerBean customerBean = (CanFollowUpCustomerBean) bundle.getSerializable("customer");
                        txtCustomerName.setText(customerBean.getContact_name());
                        customerRec = customerBean.getRec();
                        // Contact and business chance were chosen for the previous customer, so
                        // their texts and ids are cleared. The follow-up type and intent stay as
                        // chosen.
                        txtContact.setHint("请选择");
                        txtBusinessChance.setHint("请选择");
                        txtContact.setText("");
                        txtBusinessChance.setText("");
                        contactRec = businessChanceRec = businessChanceId = null;
                    }

                    break;
            }
        }
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    /**
     * Removes every "Bearer " occurrence from the stored token, writes the result back, and sends
     * it with customerRec; the answer arrives in onGetContactSuccess. For example "Bearer abc"
     * becomes "abc", and because that value is saved, the next call finds nothing to strip. An
     * empty stored token is sent as an empty string.
     */
    private void requestContactList() {
        String originalToken = SpUtils.getInstance().getStringValue("AuthToken", "");
        String newToken = "";
        if (!originalToken.isEmpty()) {
            newToken = originalToken.replace("Bearer ", "");
            SpUtils.getInstance().saveStringToSp("AuthToken", newToken);
        }
        CustomerListRequestValue rv = new CustomerListRequestValue();
        rv.setAuthToken(newToken);
        rv.setRec(customerRec);
        getPresenter().getContact(rv);
    }

    /**
     * Same token handling as requestContactList; no rec is set, so the request carries only the
     * token. The answer arrives in onGetRemoveFollowUpReasonSuccess.
     */
    private void requestRemoveReason() {
        String originalToken = SpUtils.getInstance().getStringValue("AuthToken", "");
        String newToken = "";
        if (!originalToken.isEmpty()) {
            newToken = originalToken.replace("Bearer ", "");
            SpUtils.getInstance().saveStringToSp("AuthToken", newToken);
        }
        CustomerListRequestValue rv = new CustomerListRequestValue();
        rv.setAuthToken(newToken);
        getPresenter().getRemoveFollowUpReason(rv);
    }

    /**
     * Token-only request; the result reaches onGetFollowUpTypeSuccess, which opens the shared
     * picker with index 1.
     */
    private void requestFollowType() {
        String originalToken = SpUtils.getInstance().getStringValue("AuthToken", "");
        String newToken = "";
        if (!originalToken.isEmpty()) {
            newToken = originalToken.replace("Bearer ", "");
            SpUtils.getInstance().saveStringToSp("AuthToken", newToken);
        }
        CustomerListRequestValue rv = new CustomerListRequestValue();
        rv.setAuthToken(newToken);
        getPresenter().getFollowUpType(rv);
    }

    /**
     * Lists the chances stored for customerRec, so a customer must be chosen first; onViewClicked
     * checks for a shown name before calling.
     */
    private void getCustomerChanceList() {
        String originalToken = SpUtils.getInstance().getStringValue("AuthToken", "");
        String newToken = "";
        if (!originalToken.isEmpty()) {
            newToken = originalToken.replace("Bearer ", "");
            SpUtils.getInstance().saveStringToSp("AuthToken", newToken);
        }
        CustomerListRequestValue rv = new CustomerListRequestValue();
        rv.setAuthToken(newToken);
        rv.setRec(customerRec);
        getPresenter().getCustomerChanceList(rv);
    }

    /**
     * parent_id "all" asks for the full business-type list rather than one customer's chances; the
     * answer arrives in onGetBusinessChanceSuccess.
     */
    private void requestBusinessTypeList() {
        String originalToken = SpUtils.getInstance().getStringValue("AuthToken", "");
        String newToken = "";
        if (!originalToken.isEmpty()) {
            newToken = originalToken.replace("Bearer ", "");
            SpUtils.getInstance().saveStringToSp("AuthToken", newToken);
        }
        CustomerListRequestValue rv = new CustomerListRequestValue();
        rv.setAuthToken(newToken);
        rv.setParent_id("all");
        getPresenter().getBusinessChance(rv);
    }

    /**
     * Token-only request; the result reaches onGetIntendSuccess, which opens the shared picker
     * with index 2.
     */
    private void requestIntentList() {
        String originalToken = SpUtils.getInstance().getStringValue("AuthToken", "");
        String newToken = "";
        if (!originalToken.isEmpty()) {
            newToken = originalToken.replace("Bearer ", "");
            SpUtils.getInstance().saveStringToSp("AuthToken", newToken);
        }
        CustomerListRequestValue rv = new CustomerListRequestValue();
        rv.setAuthToken(newToken);
        getPresenter().getIntend(rv);
    }

    /**
     * Builds the request from two sources: ids remembered from the pickers and the trimmed text of
     * the fields. An id stays null when its picker was never used. For example, in removal mode
     * the contact row is hidden, so contactRec is never set.
     */
    private void summitFollowUpRecord(boolean isRemoveFollowUp) {
        String originalToken = SpUtils.getInstance().getStringValue("AuthToken", "");
        String newToken = "";
        if (!originalToken.isEmpty()) {
            newToken = originalToken.replace("Bearer ", "");
            SpUtils.getInstance().saveStringToSp("AuthToken", newToken);
        }
        CustomerListRequestValue rv = new CustomerListRequestValue();
        rv.setAuthToken(newToken);
        rv.setRec(customerRec);
        rv.setContact_name(txtContact.getText().toString().trim());
        rv.setCustomer_contact_rec(contactRec);
        rv.setFollow_up_type_id(followUpTypeId);
        rv.setBusiness_chance_rec(businessChanceRec);
        rv.setBusiness_chance_id(businessChanceId);
        rv.setIntend_id(intendId);
        rv.setRemark(txtFeedback.getText().toString().trim());
        rv.setPrice(editPrice.getText().toString().trim());
        // The reason id is attached only in removal mode, so a removeReasonId chosen earlier is
        // never sent with a normal record.
        rv.setIs_remove(isRemoveFollowUp ? "1" : "0");
        if(isRemoveFollowUp){
            rv.setRemove_reason_id(removeReasonId);
        }

        // Times are sent in the yyyy-MM-dd HH:mm:ss text that both the defaults and the pickers
        // write.
        rv.setFollow_up_time(txtTime.getText().toString().trim());
        rv.setNext_time(txtNextTime.getText().toString().trim());
        getPresenter().summitFollowUpRecord(rv);
    }

    /**
     * Saves the refreshed token first so the next request uses it, then offers the customer's
     * contacts.
     */
    @Override
    public void onGetContactSuccess(CustomerMangerResponse<CustomerInfoData> customerInfoDataCustomerMangerResponse) {
        SpUtils.getInstance().saveStringToSp("AuthToken", customerInfoDataCustomerMangerResponse.getToken());
        List<CustomerContactBean> customerContactBeanList = customerInfoDataCustomerMangerResponse.getData().getCustomer_contact_list();
        //显示联系人选择弹出层
        showSelectContactPop(customerContactBeanList);
    }

    /**
     * Index 1 routes the choice into txtWay and followUpTypeId.
     */
    @Override
    public void onGetFollowUpTypeSuccess(CustomerMangerResponse<List<CompAndContactAndIntentListItemBean>> customerMangerResponse) {
        SpUtils.getInstance().saveStringToSp("AuthToken", customerMangerResponse.getToken());
        //显示跟进方式选择弹出层
        showSelectContactAndIntendPop(customerMangerResponse.getData(), 1);
    }

    @Override
    public void onGetBusinessChanceSuccess(CustomerMangerResponse<List<CustomerChanceBean>> customerMangerResponse) {
        SpUtils.getInstance().saveStringToSp("AuthToken", customerMangerResponse.getToken());
        //显示商机选择弹出层
        showSelectBusinessTypePop(customerMangerResponse.getData());
    }

    @Override
    public void onGetIntendSuccess(CustomerMangerResponse<List<CompAndContactAndIntentListItemBean>> customerMangerResponse) {
        SpUtils.getInstance().saveStringToSp("AuthToken", customerMangerResponse.getToken());
        //显示意向度选择弹出层
        showSelectContactAndIntendPop(customerMangerResponse.getData(), 2);
    }

    /**
     * Index 3 (any value other than 1 or 2) routes the choice into txtReasonRemove and
     * removeReasonId.
     */
    @Override
    public void onGetRemoveFollowUpReasonSuccess(CustomerMangerResponse<List<CompAndContactAndIntentListItemBean>> customerMangerResponse) {
        SpUtils.getInstance().saveStringToSp("AuthToken", customerMangerResponse.getToken());
        //显示废客原因选择弹出层
        showSelectContactAndIntendPop(customerMangerResponse.getData(), 3);
    }

    /**
     * The token is saved before the screen closes so later requests use the refreshed value; the
     * value 200 is posted on MyBus before finish.
     */
    @Override
    public void onSummitFollowUpRecordSuccess(CustomerMangerResponse customerMangerResponse) {
        SpUtils.getInstance().saveStringToSp("AuthToken", customerMangerResponse.getToken());
        MyBus.getInstance().post(200);
        finish();
    }

    /**
     * 显示联系人选择弹出层
     */
    private void showSelectContactPop(List<CustomerContactBean> itemBeans) {
        // Names are added in the same order as itemBeans, so the picker position options1 indexes
        // both lists. For example, picking the third name reads itemBeans.get(2) for its contact
        // rec.
        List<String> nameList = new ArrayList<>();
        for (CustomerContactBean bean : itemBeans) {
            nameList.add(bean.getContact_name());
        }

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                txtContact.setText(nameList.get(options1));
                contactRec = itemBeans.get(options1).getContact_rec();
            }
        })
                .setDividerColor(Color.parseColor("#FFEDEDED"))
                .setTextColorCenter(Color.parseColor("#3296FA")) //设置选中项文字颜色
                .setContentTextSize(20)
                .setOutSideCancelable(true)//点击外部dismiss
                .build();
        // A single list gives a one-column picker, so only options1 carries the selection.
        pvOptions.setPicker(nameList);
        pvOptions.show();
    }

    /**
     * 显示跟进方式、意向度和废客原因选择弹出层
     */
    private void showSelectContactAndIntendPop(List<CompAndContactAndIntentListItemBean> itemBeans, final int index) {
        List<String> nameList = new ArrayList<>();
        for (CompAndContactAndIntentListItemBean bean : itemBeans) {
            nameList.add(bean.getName());
        }

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (index == 1) {
                    // index chooses which text and id pair receives the choice: 1 follow-up type,
                    // 2 intent, anything else removal reason. The name and id share the position
                    // options1 because both lists follow itemBeans' order.
                    txtWay.setText(nameList.get(options1));
                    followUpTypeId = itemBeans.get(options1).getId();
                } else if (index == 2) {
                    txtIntent.setText(nameList.get(options1));
                    intendId = itemBeans.get(options1).getId();
                } else {
                    removeReasonId = itemBeans.get(options1).getId();
                    txtReasonRemove.setText(nameList.get(options1));
                }

            }
        })
                .setDividerColor(Color.parseColor("#FFEDEDED"))
                .setTextColorCenter(Color.parseColor("#3296FA")) //设置选中项文字颜色
                .setContentTextSize(20)
                .setOutSideCancelable(true)//点击外部dismiss
                .build();
        pvOptions.setPicker(nameList);
        pvOptions.show();
    }

    /**
     * 显示客户商机选择弹出层
     */
    private void showSelectBusinessTypePop(List<CustomerChanceBean> customerChanceBeans) {
        //处理服务器传回来的type list
        final List<String> businessTypeNames = new ArrayList<>();
        for (CustomerChanceBean bean : customerChanceBeans) {
            businessTypeNames.add(bean.getName());
        }

        // With no chances the method returns before building a picker, so the tap shows nothing
        // and the current fields stay as they are.
        if (businessTypeNames.size() == 0)
            return;
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                txtBusinessChance.setText(businessTypeNames.get(options1));
                // Both ids take the same getId value of the chosen chance.
                businessChanceRec = customerChanceBeans.get(options1).getId();

                businessChanceId = customerChanceBeans.get(options1).getId();
            }
        })
                .setDividerColor(Color.parseColor("#FFEDEDED"))
                .setTextColorCenter(Color.parseColor("#3296FA")) //设置选中项文字颜色
                .setContentTextSize(20)
                .setOutSideCancelable(true)//点击外部dismiss
                .build();
        pvOptions.setPicker(businessTypeNames);
        pvOptions.show();

    }

    /**
     * 显示时间选择弹出层
     */
    private void showSelectTimePop() {
        // Splits the current time into numbers by formatting each part with its own pattern and
        // parsing it back. For example "MM" gives "08", which parses to 8.0 and casts to 8.
        // Calendar months count from zero, so mouth_int - 1 is used below.
        Date curDate = new Date(System.currentTimeMillis());
        SimpleDateFormat formatter_year = new SimpleDateFormat("yyyy");
        String year = formatter_year.format(curDate);
        int year_int = (int) Double.parseDouble(year);  //获取Date日期的字符串中的年，月，日,时,分,秒

        SimpleDateFormat formatter_mouth = new SimpleDateFormat("MM");
        String mouth = formatter_mouth.format(curDate);
        int mouth_int = (int) Double.parseDouble(mouth);

        SimpleDateFormat formatter_day = new SimpleDateFormat("dd");
        String day = formatter_day.format(curDate);
        int day_int = (int) Double.parseDouble(day);

        SimpleDateFormat formatter_hour = new SimpleDateFormat("HH");
        String hour = formatter_hour.format(curDate);
        int hour_int = (int) Double.parseDouble(hour);

        SimpleDateFormat formatter_minute = new SimpleDateFormat("mm");
        String minute = formatter_minute.format(curDate);
        int minute_int = (int) Double.parseDouble(minute);

        SimpleDateFormat formatter_second = new SimpleDateFormat("ss");
        String second = formatter_second.format(curDate);
        int second_int = (int) Double.parseDouble(second);

        Calendar startDate = Calendar.getInstance();
        // The three-argument set changes only year, month and day and keeps the current time of
        // day; Calendar reads month index 1 as the second month.
        startDate.set(2008, 1, 1);

        Calendar endDate = Calendar.getInstance();
        // The upper bound is the moment the picker opened, to the second, so the follow-up time
        // cannot lie in the future; it is also the initially shown value.
        endDate.set(year_int, mouth_int - 1, day_int, hour_int, minute_int, second_int);


        // The type flags enable year through minute and hide seconds. The chosen date is written
        // back with getTime, so it keeps the shared format.
        CustomerTimePickerView pvTime = new CustomerTimePickerView.Builder(this, new CustomerTimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                txtTime.setText(getTime(date));
            }
        })
                .setDividerColor(Color.parseColor("#FFEDEDED"))
                .setTextColorCenter(Color.parseColor("#3296FA")) //设置选中项文字颜色
                .setContentSize(16)
                .setOutSideCancelable(true)
                .setDate(endDate)
                .setRangDate(startDate, endDate)
                .setOutSideCancelable(true)
                .setType(new boolean[]{true, true, true, true, true, false})
                .build();
        pvTime.show();
    }

    /**
     * 显示下次联系时间时间选择弹出层
     */
    private void showSelectNextTimePop() {
        //获取当前时间
        Date curDate = new Date(System.currentTimeMillis());

        SimpleDateFormat formatter_year = new SimpleDateFormat("yyyy");
        String year = formatter_year.format(curDate);
        int year_int = (int) Double.parseDouble(year);  //获取Date日期的字符串中的年，月，日,时,分,秒

        SimpleDateFormat formatter_mouth = new SimpleDateFormat("MM");
        String mouth = formatter_mouth.format(curDate);
        int mouth_int = (int) Double.parseDouble(mouth);

        SimpleDateFormat formatter_day = new SimpleDateFormat("dd");
        String day = formatter_day.format(curDate);
        int day_int = (int) Double.parseDouble(day);

        SimpleDateFormat formatter_hour = new SimpleDateFormat("HH");
        String hour = formatter_hour.format(curDate);
        int hour_int = (int) Double.parseDouble(hour);

        SimpleDateFormat formatter_minute = new SimpleDateFormat("mm");
        String minute = formatter_minute.format(curDate);
        int minute_int = (int) Double.parseDouble(minute);

        SimpleDateFormat formatter_second = new SimpleDateFormat("ss");
        String second = formatter_second.format(curDate);
        int second_int = (int) Double.parseDouble(second);


        //设置时间选择器的可选范围
        //存储开始时间：系统当前时间
        Calendar startDate = Calendar.getInstance();
        // The earliest selectable value is now, so the next contact time cannot be in the past.
        startDate.set(year_int, mouth_int - 1, day_int, hour_int, minute_int, second_int);

        //存储结束时间：2029年1月31日
        Calendar endDate = Calendar.getInstance();
        endDate.set(2029, 0, 31);

        //设置时间选择器显示的默认时间
        Calendar defaultSelectedDate = Calendar.getInstance();
        // The default is one day ahead. Calendar is lenient by default, so a day past the month's
        // end rolls over; for example day 31 + 1 = 32 in a 31-day month becomes day 1 of the next
        // month.
        defaultSelectedDate.set(year_int, mouth_int - 1, day_int + 1, hour_int, minute_int, second_int);


        CustomerTimePickerView pvTime = new CustomerTimePickerView.Builder(this, new CustomerTimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                txtNextTime.setText(getTime(date));
            }
        })
                .setDividerColor(Color.parseColor("#FFEDEDED"))
                .setTextColorCenter(Color.parseColor("#3296FA")) //设置选中项文字颜色
                .setContentSize(16)
                .setOutSideCancelable(true)
                .setDate(defaultSelectedDate)
                .setRangDate(startDate, endDate)
                .setOutSideCancelable(true)
                .setType(new boolean[]{true, true, true, true, true, false})
                .build();
        pvTime.show();
    }

    /**
     * Uses the device's default time zone and locale, with the pattern that every time field and
     * the submitted times share.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * Adds one day to the passed calendar in place, so the caller's instance changes. onCreate
     * passes a fresh instance, so nothing else sees it. The add carries over month ends, like the
     * rollover in showSelectNextTimePop.
     */
    private String getNextTime(Calendar calendar){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        calendar.add(calendar.DATE,1);
        return format.format(calendar.getTime());
    }
}
