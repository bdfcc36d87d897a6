/*
 * Shows one customer's details as three switchable lists (follow-up records, business chances,
 * contacts), with a header of legal-person fields above the contacts. onCreate reads the intent
 * extras and labels the customer type. It may also hide the protect and delete buttons or set
 * isTimeout, which then blocks every edit, add, follow-up and call action with a toast. onResume
 * calls requestData every time, so coming back from an edit or add screen reloads the data.
 * onGetCustomerInfoSuccess then replaces the three shared lists and redraws only the tab that
 * INDEX names. Protecting is a fixed chain: dialog confirm, then edit base info, then
 * judgeProtect, then doProtect, then finish. The screen registers on MyBus in onCreate and
 * unregisters in onDestroy.
 */
package com.garletro.modelhouses.activity.customerManager;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.PhoneUtils;
import com.welrevo.mvpbase.presentation.AdapterItemListener;
import com.welrevo.mvpbase.presentation.BaseActivity;
import com.squareup.otto.Subscribe;
import com.garletro.modelhouses.Constant;
import com.garletro.modelhouses.R;
import com.garletro.modelhouses.activity.followUpRecord.AddFollowUpRecordActivity;
import com.garletro.modelhouses.adapter.CustomerBusinessChanceAdapter;
import com.garletro.modelhouses.adapter.CustomerContactInfoAdapter;
import com.garletro.modelhouses.adapter.CustomerFollowUpRecordAdapter;
import com.garletro.modelhouses.data.BusinessChanceBean;
import com.garletro.modelhouses.data.CustomerContactBean;
import com.garletro.modelhouses.data.CustomerInfoData;
import com.garletro.modelhouses.data.CustomerMangerResponse;
import com.garletro.modelhouses.data.FollowUpRecordBean;
import com.garletro.modelhouses.http.Injection;
import com.garletro.modelhouses.rx.RxBus;
import com.garletro.modelhouses.rx.RxCodeConstants;
import com.garletro.modelhouses.utils.MyBus;
import com.garletro.modelhouses.utils.SpUtils;
import com.garletro.modelhouses.widget.ConfirmCancleDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * As the contract's view, this class receives the presenter's results in the on...Success
 * callbacks below, and some of them start the next request in the protect chain.
 */
public class CustomerInfoActivity extends BaseActivity<CustomerInfoContract.View, CustomerInfoContract.Presenter> implements CustomerInfoContract.View {
    /**
     * The view binder fills these fields from the layout. onCreate uses them right after
     * super.onCreate, so binding must already have happened by then.
     */
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.lay_back)
    LinearLayout layBack;
    @Bind(R.id.txt_info_customer_name)
    TextView txtInfoCustomerName; //客户名称；
    @Bind(R.id.txt_info_customer_type)
    TextView txtCustomerType; //客户类型
    @Bind(R.id.txt_business_chance)
    TextView txtBusinessChance;
    @Bind(R.id.radiogroup_customer_info)
    RadioGroup mRadioGroup;
    @Bind(R.id.recycler_follow_up_record)
    RecyclerView recyclerFollowUpRecord;
    @Bind(R.id.recycler_business_chance)
    ListView recyclerBusinessChance;
    @Bind(R.id.layout_add)
    LinearLayout layout_add;
    @Bind(R.id.recycler_contact_info)
    ListView recyclerContactInfo;
    @Bind(R.id.txt_info_follow_up)
    TextView txtInfoFollowUp;
    @Bind(R.id.txt_info_call_phone)
    TextView txtInfoCallPhone;
    @Bind(R.id.txt_info_protect)
    TextView txtInfoProtect;
    @Bind(R.id.txt_info_delete)
    TextView txtInfoDelete;

    /**
     * Name and rec come from the intent in onCreate and are passed on to the follow-up and delete
     * screens. The other requests read rec from the intent again instead of using this field.
     */
    private String mCustomerName;
    private String mCustomerRec;
    /**
     * Read from the intent only in the fallback customer-type branch. For every listed type it
     * stays false, so none of the timeout toasts can appear for them.
     */
    private boolean isTimeout;
    /**
     * Header of the contact ListView that holds the legal-person fields. initView creates it, and
     * it must exist before onGetCustomerInfoSuccess writes into it.
     */
    private View headView;
    private String activitySource;

    /**
     * These start empty so that a tab switch before the first load has something to pass. Each
     * load replaces these references with the response's lists, which may be null; the edit
     * handlers index into them by position.
     */
    List<FollowUpRecordBean> followUpRecordBeanList = new ArrayList<>();
    List<BusinessChanceBean> businessChanceBeanList = new ArrayList<>();
    List<CustomerContactBean> customerContactBeanList = new ArrayList<>();
    /**
     * Created on the first protect click and reused after that. Its confirm listener is set again
     * on every show.
     */
    private ConfirmCancleDialog confirmDialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_customer_info;
    }

    /**
     * Four use cases, one for each presenter request: loading the customer, editing base info,
     * checking whether protection is allowed, and protecting.
     */
    @NonNull
    @Override
    public CustomerInfoPresenter createPresenter() {
        return new CustomerInfoPresenter(Injection.provideCustomerInfoUseCase(),
                Injection.provideEditCustomerBaseInfoUseCase(),
                Injection.provideJudgeProtectUseCase(),
                Injection.provideDoProtectUseCase());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        txtTitle.setText(R.string.str_customer_infor);
        mCustomerName = getIntent().getStringExtra("name");
        mCustomerRec = getIntent().getStringExtra("rec");
        String customerType = getIntent().getStringExtra("customerType");
        activitySource = getIntent().getStringExtra("activitySource");
        txtInfoCustomerName.setText(mCustomerName);
        // customerType must be present in the intent. Codes "0", "3" and "1" only set a label. "4"
        // also hides delete. Any other value, for example "2", takes the last branch: it hides
        // both protect and delete and is the only case that reads isTimeout.
        if (customerType.equals(Constant.CUSTOMER_HIGH_QUALITY)) {
            txtCustomerType.setText("优质客户");
        }else if (customerType.equals(Constant.CUSTOMER_ACCURATE)) {
            txtCustomerType.setText("精准客户");
        } else if (customerType.equals(Constant.CUSTOMER_POTENTIAL)) {
            txtCustomerType.setText("潜在客户");
        } else if (customerType.equals(Constant.CUSTOMER_PRIVATE)) {
            txtCustomerType.setText("私有客户");
            txtInfoDelete.setVisibility(View.GONE);
        } else {
            txtCustomerType.setText("保护客户");
            txtInfoProtect.setVisibility(View.GONE);
            txtInfoDelete.setVisibility(View.GONE);
            isTimeout = getIntent().getBooleanExtra("isTimeout", false);
        }
        // initView must come before any data arrives, because it creates the adapters and headView
        // that the refresh methods and onGetCustomerInfoSuccess use.
        initView();
        // Registering is what lets onRemoveFollowUpSuccess receive MyBus events.
        MyBus.getInstance().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first, so changes made on the screens this
        // activity starts show up on return.
        requestData();
    }

    /**
     * Builds the three adapters and the ListView header and footers, and installs the tab
     * listener. It only wires things up; no data is loaded here.
     */
    private void initView() {
        //跟进记录
        mFollowUpRecordAdapter = new CustomerFollowUpRecordAdapter(this);
        mFollowUpRecordAdapter.setAdapterItemListener(new AdapterItemListener<FollowUpRecordBean>() {
            @Override
            public void onItemClickListener(FollowUpRecordBean data, int position, int id, View view) {

            }
        });
        LinearLayoutManager layout = new LinearLayoutManager(this);
        recyclerFollowUpRecord.setLayoutManager(layout);
        recyclerFollowUpRecord.setAdapter(mFollowUpRecordAdapter);
        // Turns off focus and nested scrolling for this list. setHasFixedSize tells the
        // RecyclerView that its size does not change with adapter content.
        recyclerFollowUpRecord.setFocusable(false);
        recyclerFollowUpRecord.setHasFixedSize(true);
        recyclerFollowUpRecord.setNestedScrollingEnabled(false);
        //商机信息
        mBusinessChanceAdapter = new CustomerBusinessChanceAdapter(this);
        // position is applied to the current businessChanceBeanList, and the chosen bean is sent
        // as an extra so the edit screen starts with that entry's values.
        mBusinessChanceAdapter.setOnEditClickListener(new CustomerBusinessChanceAdapter.OnEditClickListener() {
            @Override
            public void onEditClick(int position) {
                if (isTimeout) {
                    showToast("已超时");
                } else {
                    Intent intent = new Intent(CustomerInfoActivity.this, EditAndAddBusinessChanceActivity.class);
                    intent.putExtra("customer_rec", getIntent().getStringExtra("rec"));
                    intent.putExtra("isEdit", true);
                    intent.putExtra("BusinessChanceBean", businessChanceBeanList.get(position));
                    startActivity(intent);
                }
            }
        });
        // Header and footers are added here, before the refresh methods ever call setAdapter on
        // these ListViews; older ListView versions require this order. This footer's txt_add gets
        // its own listener, separate from the bound txt_add.
        View footView = LayoutInflater.from(this).inflate(R.layout.lay_add, null);
        TextView txtAdd = (TextView) footView.findViewById(R.id.txt_add);
        txtAdd.setText(getString(R.string.str_add_business_chance));
        txtAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isTimeout) {
                    showToast("已超时");
                } else {
                    Intent intent = new Intent(CustomerInfoActivity.this, EditAndAddBusinessChanceActivity.class);
                    intent.putExtra("customer_rec", getIntent().getStringExtra("rec"));
                    startActivity(intent);
                }
            }
        });
        recyclerBusinessChance.addFooterView(footView);
        //联系方式
        mContactInfoAdapter = new CustomerContactInfoAdapter(this);
        // Same pattern as the business-chance edit, but the bean comes from
        // customerContactBeanList.
        mContactInfoAdapter.setOnEditClickListener(new CustomerContactInfoAdapter.OnEditClickListener() {
            @Override
            public void onEditClick(int position) {
                if (isTimeout) {
                    showToast("已超时");
                } else {
                    Intent intent = new Intent(CustomerInfoActivity.this, EditAndAddContactActivity.class);
                    intent.putExtra("customer_rec", getIntent().getStringExtra("rec"));
                    intent.putExtra("isEdit", true);
                    intent.putExtra("ContactBean", customerContactBeanList.get(position));
                    startActivity(intent);
                }
            }
        });
        // The header stays part of recyclerContactInfo, so hiding that list also hides the
        // legal-person fields.
        headView = LayoutInflater.from(this).inflate(R.layout.lay_header_view, null);
        recyclerContactInfo.addHeaderView(headView);
        View footView2 = LayoutInflater.from(this).inflate(R.layout.lay_add, null);
        TextView txtAdd2 = (TextView) footView2.findViewById(R.id.txt_add);
        txtAdd2.setText(getString(R.string.str_add_contact));
        txtAdd2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isTimeout) {
                    showToast("已超时");
                } else {
                    Intent intent = new Intent(CustomerInfoActivity.this, EditAndAddContactActivity.class);
                    intent.putExtra("customer_rec", getIntent().getStringExtra("rec"));
                    startActivity(intent);
                }
            }
        });
        recyclerContactInfo.addFooterView(footView2);

        // Besides switching visibility, each case stores the tab in INDEX so that the next reload
        // redraws the visible tab. layout_add is hidden when leaving the business tab;
        // refreshBusinessChance shows it again only when there are no chances.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbtn_follow_up_record:
                        INDEX = RBTN_FOLLOW_UP;
                        recyclerFollowUpRecord.setVisibility(View.VISIBLE);
                        recyclerBusinessChance.setVisibility(View.GONE);
                        layout_add.setVisibility(View.GONE);
                        recyclerContactInfo.setVisibility(View.GONE);
                        refreshFollowUpRecord(followUpRecordBeanList);
                        break;
                    case R.id.rbtn_business_chance:
                        INDEX = RBTN_BUSINESS_CHANCE;
                        recyclerFollowUpRecord.setVisibility(View.GONE);
                        recyclerBusinessChance.setVisibility(View.VISIBLE);
                        recyclerContactInfo.setVisibility(View.GONE);
                        refreshBusinessChance(businessChanceBeanList);
                        break;
                    case R.id.rbtn_contact_info:
                        INDEX = RBTN_CONTACT_INFO;
                        recyclerFollowUpRecord.setVisibility(View.GONE);
                        recyclerBusinessChance.setVisibility(View.GONE);
                        layout_add.setVisibility(View.GONE);
                        recyclerContactInfo.setVisibility(View.VISIBLE);
                        refreshContactInfo(customerContactBeanList);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Strips a "Bearer " prefix from the stored token and writes the bare form back, so later
     * calls find nothing left to strip. For example, "Bearer abc" is sent and stored as "abc". An
     * empty stored token is sent as empty. The same steps repeat in editCustomerBaseInfo,
     * judgeProtect and doProtect.
     */
    private void requestData() {
        String originalToken = SpUtils.getInstance().getStringValue("AuthToken", "");
        String newToken = "";
        if (!originalToken.isEmpty()) {
            newToken = originalToken.replace("Bearer ", "");
            SpUtils.getInstance().saveStringToSp("AuthToken", newToken);
        }
        CustomerListRequestValue rv = new CustomerListRequestValue();
        rv.setAuthToken(newToken);
        rv.setRec(getIntent().getStringExtra("rec"));
        // The result comes back asynchronously through onGetCustomerInfoSuccess.
        getPresenter().getCustomerInfo(rv);
    }


    /**
     * One handler for every bound click, dispatched on the view id.
     */
    @OnClick({R.id.lay_back, R.id.txt_info_follow_up, R.id.txt_info_call_phone,
            R.id.txt_info_protect, R.id.txt_info_delete, R.id.txt_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lay_back:
                finish();
                break;
            case R.id.txt_info_follow_up: //跟进信息
                if (isTimeout) {
                    showToast("已超时, 不能再跟进");
                } else {
                    Intent intent_follow = new Intent(this, AddFollowUpRecordActivity.class);
                    intent_follow.putExtra("customerName", mCustomerName);
                    intent_follow.putExtra("customerRec", mCustomerRec);
                    intent_follow.putExtra("activitySource", activitySource);
                    startActivity(intent_follow);
                }
                break;
            case R.id.txt_info_call_phone: //拨打电话
                if (isTimeout) {
                    showToast("已超时, 不能拨打电话");
                } else {
                    // Only the first contact's mobile is dialed. An empty or null list does
                    // nothing and shows no toast.
                    if (customerContactBeanList!=null && !customerContactBeanList.isEmpty()) {
                        if (!customerContactBeanList.get(0).getContact_mobile().isEmpty()) {
                            callPhone(customerContactBeanList.get(0).getContact_mobile());
                        } else {
                            showToast("未能获取到该客户的联系方式");
                        }
                    }
                }
                break;
            // There is no timeout check here. The button is hidden for the fallback type, which is
            // the only type that can set isTimeout.
            case R.id.txt_info_protect: //保护
                showConfirmDialog();
                break;
            // Delete opens the follow-up screen with isRemoveFollowUp set and has no timeout
            // check. The button is hidden for code "4" and for the fallback type.
            case R.id.txt_info_delete: //删除
                Intent intent = new Intent(this, AddFollowUpRecordActivity.class);
                intent.putExtra("isRemoveFollowUp", true);
                intent.putExtra("customerName", mCustomerName);
                intent.putExtra("customerRec", mCustomerRec);
                intent.putExtra("activitySource", activitySource);
                startActivity(intent);
                break;
            // This txt_add is the one in the activity layout that the binder found. The footer
            // copies inflated in initView have their own listeners and do not reach this case.
            case R.id.txt_add: //添加，“无商机信息”情况下
                if (isTimeout) {
                    showToast("已超时");
                } else {
                    Intent intentAddBusiness = new Intent(CustomerInfoActivity.this, EditAndAddBusinessChanceActivity.class);
                    intentAddBusiness.putExtra("customer_rec", getIntent().getStringExtra("rec"));
                    startActivity(intentAddBusiness);
                }
                break;
        }
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void onGetCustomerInfoSuccess(CustomerMangerResponse<CustomerInfoData> response) {
        // The response token replaces the stored one, so the next request strips whatever prefix
        // the new token carries.
        SpUtils.getInstance().saveStringToSp("AuthToken", response.getToken());
        followUpRecordBeanList = response.getData().getFollow_up_list();
        businessChanceBeanList = response.getData().getCustomer_chance_list();
        customerContactBeanList = response.getData().getCustomer_contact_list();
        //商机信息
        if (businessChanceBeanList != null && !businessChanceBeanList.isEmpty()) {
            List<String> businessChances = new ArrayList<>();
            for (BusinessChanceBean bean : businessChanceBeanList) {
                businessChances.add(bean.getBusiness_type_name());
            }
            // Joins the type names without brackets. For example, names A and B give "[A, B]",
            // which becomes "A  B" with two spaces. An empty or null list leaves the previous text
            // unchanged.
            String businessChancesStr = businessChances.toString().replace("[", "").replace("]", "").replace(",", " ");
            txtBusinessChance.setText(businessChancesStr);
        }

        //联系方式
        ((TextView)headView.findViewById(R.id.txt_legal_person_name)).setText(response.getData().getLegal_person_name().isEmpty()? "/" : response.getData().getLegal_person_name());
        ((TextView)headView.findViewById(R.id.txt_legal_person_telephone)).setText(response.getData().getLegal_person_mobile().isEmpty()? "/" : response.getData().getLegal_person_mobile());
        ((TextView)headView.findViewById(R.id.txt_legal_person_idcard)).setText(response.getData().getLegal_person_certid().isEmpty()? "/" : response.getData().getLegal_person_certid());

        // Only the visible tab is redrawn; the other tabs pick up the new lists when they are
        // selected.
        switch (INDEX) {
            case RBTN_FOLLOW_UP:
                refreshFollowUpRecord(followUpRecordBeanList);
                break;
            case RBTN_BUSINESS_CHANCE:
                refreshBusinessChance(businessChanceBeanList);
                break;
            case RBTN_CONTACT_INFO:
                refreshContactInfo(customerContactBeanList);
                break;
            default:
                break;
        }
    }

    @Override
    public void onEditCustomerBaseInfoSuccess(CustomerMangerResponse<CustomerInfoData> response) {
        // Saving the base info is the first step of protecting. Its success starts the permission
        // check.
        judgeProtect();
    }

    @Override
    public void onJudgeProtectSuccess(CustomerMangerResponse<CustomerInfoData> response) {
        // Compares the exact server message text. Any other message ends the chain silently, and
        // the edited base info stays saved.
        if (response.getMessage().equals("可以保护该客户。")) {
            doProtect();
        }
    }

    @Override
    public void onDoProtectSuccess(CustomerMangerResponse<CustomerInfoData> response) {
        // Tells other listeners on RxBus that protection succeeded, then closes this screen.
        RxBus.getDefault().post(RxCodeConstants.JUMP_TYPE, 4);
        finish();
    }

    //跟进记录
    private void refreshFollowUpRecord(List<FollowUpRecordBean> data) {
        // The RecyclerView already has its adapter from initView, so only the data changes here.
        // An empty list hides the view but leaves the old data in the adapter.
        if (data != null && !data.isEmpty()) {
            recyclerFollowUpRecord.setVisibility(View.VISIBLE);
            if (mFollowUpRecordAdapter.getDatas() != null && !mFollowUpRecordAdapter.getDatas().isEmpty()) {
                mFollowUpRecordAdapter.setDatas(null);
            }
            mFollowUpRecordAdapter.setDatas(data);
            mFollowUpRecordAdapter.notifyDataSetChanged();
        } else {
            recyclerFollowUpRecord.setVisibility(View.GONE);
        }
    }

    //商机信息
    private void refreshBusinessChance(List<BusinessChanceBean> data) {
        // With no chances, the list is hidden and layout_add is shown, and its txt_add leads to
        // the add screen. setAdapter is called again on every refresh.
        if (data != null && !data.isEmpty()) {
            layout_add.setVisibility(View.GONE);
            recyclerBusinessChance.setVisibility(View.VISIBLE);
            if (mBusinessChanceAdapter.getData() != null && !mBusinessChanceAdapter.getData().isEmpty()) {
                mBusinessChanceAdapter.setData(null);
            }
            mBusinessChanceAdapter.setData(data);
            recyclerBusinessChance.setAdapter(mBusinessChanceAdapter);
            mBusinessChanceAdapter.notifyDataSetChanged();
        } else {
            recyclerBusinessChance.setVisibility(View.GONE);
            layout_add.setVisibility(View.VISIBLE);
        }
    }

    //联系方式
    private void refreshContactInfo(List<CustomerContactBean> data) {
        // An empty list hides the whole ListView, including the legal-person header.
        if (data != null && !data.isEmpty()) {
            recyclerContactInfo.setVisibility(View.VISIBLE);
            if (mContactInfoAdapter.getData() != null && !mContactInfoAdapter.getData().isEmpty()) {
                mContactInfoAdapter.setData(null);
            }
            mContactInfoAdapter.setData(data);
            recyclerContactInfo.setAdapter(mContactInfoAdapter);
            mContactInfoAdapter.notifyDataSetChanged();
        } else {
            recyclerContactInfo.setVisibility(View.GONE);
        }
    }

    private CustomerBusinessChanceAdapter mBusinessChanceAdapter;
    private CustomerFollowUpRecordAdapter mFollowUpRecordAdapter;
    private CustomerContactInfoAdapter mContactInfoAdapter;

    /**
     * Matched in onRequestPermissionsResult to tell this permission request apart from others.
     */
    private static final int PERMISSIONS_REQUEST_CALL_PHONE_CODE = 110; //拨打电话权限
    private static final int RBTN_FOLLOW_UP = 111;
    private static final int RBTN_BUSINESS_CHANCE = 112;
    private static final int RBTN_CONTACT_INFO = 113;
    /**
     * Starts on the follow-up tab, so the first load draws follow-up records.
     */
    private int INDEX = RBTN_FOLLOW_UP;
    // 等待权限授予后拨打的号码
    private String pendingPhoneNum;

    //拨打电话
    private void callPhone(String phoneNum) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
                Toast.makeText(this, "请授予拨打电话的权限", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            } else {
                pendingPhoneNum = phoneNum;
                ActivityCompat.requestPermissions(this,
                        new String[] {Manifest.permission.CALL_PHONE},
                        PERMISSIONS_REQUEST_CALL_PHONE_CODE);
            }
        } else {
            PhoneUtils.call(phoneNum);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == PERMISSIONS_REQUEST_CALL_PHONE_CODE) {
            // Dials only when the first result is granted; a denial does nothing. With no stored
            // number, an empty string is passed to PhoneUtils.call.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                PhoneUtils.call(pendingPhoneNum != null ? pendingPhoneNum : "");
            }
        }
    }

    /**
     * The listener is replaced on each call, so the dialog always acts on the current activity
     * state. The dialog stays open until checkSave passes.
     */
    private void showConfirmDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //获取客户基本信息
                if (confirmDialog == null) {
                    confirmDialog = new ConfirmCancleDialog(getActivityContext());
                }
                confirmDialog.setCanceledOnTouchOutside(false);
                confirmDialog.setConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String customerName = confirmDialog.getNameEditView().getText().toString();
                        String customerPhone = confirmDialog.getPhoneEditView().getText().toString();
                        String customerIdCard = confirmDialog.getIdCardEditView().getText().toString();
                        if (checkSave(customerName, customerPhone, customerIdCard)) {
                            editCustomerBaseInfo(customerName, customerPhone, customerIdCard);
                            confirmDialog.dismiss();
                        }
                    }
                });
                confirmDialog.show();
            }
        });
    }
    
    /**
     * Checks in order: empties first, then phone length, then ID length, and shows one toast for
     * the first failure. For example, a 7-character phone fails on length even if the ID is also
     * wrong. Only character counts are checked, so any 11-character phone and 18-character ID
     * pass.
     */
    private boolean checkSave(String customerName, String customerPhone, String customerIdCard) {
            if (customerName.equals("") || customerPhone.equals("") || customerIdCard.equals("")) {
                showToast("请填写保护的必选项");
                return false;
            } else if (customerPhone.length() != 11) {
                showToast("请输入正确的手机号码");
                return false;
            } else if (customerIdCard.length() != 18) {
                showToast("请输入正确的身份证号码");
                return false;
            } else {
                return true;
            }
    }

    //修改客户基本信息
    private void editCustomerBaseInfo(String customerName, String customerPhone, String customerIdCard) {
        String originalToken = SpUtils.getInstance().getStringValue("AuthToken", "");
        String newToken = "";
        if (!originalToken.isEmpty()) {
            newToken = originalToken.replace("Bearer ", "");
            SpUtils.getInstance().saveStringToSp("AuthToken", newToken);
        }
        CustomerBaseInfoRequestValue rv = new CustomerBaseInfoRequestValue();
        rv.setAuthToken(newToken);
        rv.setRec(getIntent().getStringExtra("rec"));
        rv.setLegal_person_name(customerName);
        rv.setLegal_person_mobile(customerPhone);
        rv.setLegal_person_certid(customerIdCard);
        getPresenter().editCustomerBaseInfo(rv);
    }

    //判断当前登录员工是否可以保护该客户
    private void judgeProtect() {
        String originalToken = SpUtils.getInstance().getStringValue("AuthToken", "");
        String newToken = "";
        if (!originalToken.isEmpty()) {
            newToken = originalToken.replace("Bearer ", "");
            SpUtils.getInstance().saveStringToSp("AuthToken", newToken);
        }
        CustomerBaseInfoRequestValue rv = new CustomerBaseInfoRequestValue();
        rv.setAuthToken(newToken);
        rv.setRec(getIntent().getStringExtra("rec"));
        getPresenter().judgeProtect(rv);
    }

    //开始保护该客户
    private void doProtect() {
        String originalToken = SpUtils.getInstance().getStringValue("AuthToken", "");
        String newToken = "";
        if (!originalToken.isEmpty()) {
            newToken = originalToken.replace("Bearer ", "");
            SpUtils.getInstance().saveStringToSp("AuthToken", newToken);
        }
        CustomerBaseInfoRequestValue rv = new CustomerBaseInfoRequestValue();
        rv.setAuthToken(newToken);
        rv.setRec(getIntent().getStringExtra("rec"));
        getPresenter().doProtect(rv);
    }

    /**
     * Any Integer posted on MyBus closes this screen, whatever its value.
     */
    @Subscribe
    public void onRemoveFollowUpSuccess(Integer code) {
        finish();
    }

    @Override

        protected void onDestroy() {
            super.onDestroy();
            // Matches the register in onCreate, so a finished activity no longer receives MyBus
            // events.
            MyBus.getInstance().unregister(this);
        }
}
