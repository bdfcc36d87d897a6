/*
 * Lets the user create a business chance for a customer, or edit one passed in, by choosing type,
 * company, contact and intent in pickers and then submitting. Each picker button asks the
 * presenter for a list. The matching onGet...Success callback opens a single-column picker, and
 * its listener writes the chosen id or rec into fields that the submit path later copies into a
 * CustomerListRequestValue. Every request first reads the stored auth token, strips its "Bearer "
 * prefix and saves it back, and every success callback replaces it with the token from the
 * response. A successful add or edit closes the screen.
 */
package com.garletro.modelhouses.activity.customerManager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.welrevo.mvpbase.presentation.BaseActivity;
import com.garletro.modelhouses.R;
import com.garletro.modelhouses.data.BusinessChanceBean;
import com.garletro.modelhouses.data.BusinessChanceTypeBean;
import com.garletro.modelhouses.data.CompAndContactAndIntentListItemBean;
import com.garletro.modelhouses.data.ContactBean;
import com.garletro.modelhouses.data.CustomerMangerResponse;
import com.garletro.modelhouses.http.Injection;
import com.garletro.modelhouses.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑|新建商机
 */
public class EditAndAddBusinessChanceActivity extends BaseActivity<GetEditBusinessChanceInfoContract.View, GetEditBusinessChanceInfoContract.Presenter> implements GetEditBusinessChanceInfoContract.View {

    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.txt_business_type)
    TextView txtBusinessType;
    @Bind(R.id.edit_price_business_chance)
    EditText editPrice;
    @Bind(R.id.txt_comp)
    TextView txtComp;
    @Bind(R.id.txt_customer)
    TextView txtCustomer;
    @Bind(R.id.txt_customer_intent)
    TextView txtCustomerIntent;
    @Bind(R.id.lay_price)
    LinearLayout layPrice;
    /**
     * Business chance from the intent. It stays null when the intent carries none; when set, it
     * prefills the form and supplies the chance rec, type, intent and contacts sent on edit.
     */
    private BusinessChanceBean businessChanceBean;
    /**
     * Customer rec from the intent; it scopes the company list and is sent as rec when adding.
     */
    private String customerRec;
    /**
     * Chooses the title and whether submit edits or adds; false when the intent has no such extra.
     */
    private boolean isEdit;
    /**
     * Company rec, from the prefilled bean or the company picker; the contact lookup refuses to
     * run while it is null or empty.
     */
    private String companyRec;
    /**
     * Set only by the business type picker; on edit, null sends the bean's type.
     */
    private String business_type_id;
    /**
     * The contact picked in the contact picker; on edit, an empty list sends the bean's contacts
     * instead.
     */
    private List<String> contact_rec_list = new ArrayList<>();
    /**
     * Intent id chosen in the intent picker, parsed to an Integer; on edit, null sends the bean's.
     */
    private String intend_id;
    /**
     * Looked up on the first keyboard hide and reused after that.
     */
    private InputMethodManager imm;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_business_chance;
    }

    @NonNull
    @Override
    public GetEditBusinessChanceInfoPresenter createPresenter() {
        return new GetEditBusinessChanceInfoPresenter(
                Injection.provideBusinessTypeListUseCase(),
                Injection.provideCompListUseCase(),
                Injection.provideContactListUseCase(),
                Injection.provideIntentListUseCase(),
                Injection.provideEditBusinessChanceUseCase(),
                Injection.provideAddBusinessChanceUseCase()
        );
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //这里传了商机信息
        businessChanceBean = (BusinessChanceBean) getIntent().getSerializableExtra("BusinessChanceBean");
        //这里传了客户标识
        customerRec = getIntent().getStringExtra("customer_rec");
        // Read independently of the bean, so the title follows this flag alone.
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        if (isEdit) {
            txtTitle.setText(getString(R.string.str_edit_business_chance));
        } else {
            txtTitle.setText(getString(R.string.str_add_business_chance));
        }

        // Prefill only when a bean was passed. companyRec is seeded here so the contact picker
        // works without choosing a company again. The contact field shows only the first contact's
        // name, and stays empty when the chance has no contact.
        if (businessChanceBean != null) {
            companyRec = businessChanceBean.getCompany_rec();
            txtBusinessType.setText(businessChanceBean.getBusiness_type_name());
            if (!businessChanceBean.getPrice().isEmpty()) {
                editPrice.setText(businessChanceBean.getPrice());
            }
            txtComp.setText(businessChanceBean.getContact_company_name());
            if (businessChanceBean.getContactList() != null && !businessChanceBean.getContactList().isEmpty()) {
                txtCustomer.setText(businessChanceBean.getContactList().get(0).getContact_name());
            }
            txtCustomerIntent.setText(businessChanceBean.getIntend_name());
        }
    }

    @OnClick({R.id.lay_back, R.id.lay_business_type, R.id.lay_comp, R.id.lay_contact, R.id.lay_intent, R.id.btn_summit_business_chance})
    public void onViewClicked(View view) {
        // Every picker button closes an open keyboard before it asks for its list.
        switch (view.getId()) {
            case R.id.lay_back:
                finish();
                break;
            case R.id.lay_business_type:
                if (isSoftShowing()) {
                    hideSoftKeyBoard();
                }
                requestBusinessTypeList();
                break;
            case R.id.lay_comp:
                if (isSoftShowing()) {
                    hideSoftKeyBoard();
                }
                requestCompList();
                break;
            case R.id.lay_contact:
                if (isSoftShowing()) {
                    hideSoftKeyBoard();
                }
                // Contacts are listed per company, so this needs a company rec from the bean or
                // from the company picker.
                if (companyRec != null && !companyRec.isEmpty()) {
                    requestContactList();
                } else {
                    showToast("请先选择公司");
                }
                break;
            case R.id.lay_intent:
                if (isSoftShowing()) {
                    hideSoftKeyBoard();
                }
                requestIntentList();
                break;
            case R.id.btn_summit_business_chance:
                // Submit checks that a company name is shown and, when adding, that an intent was
                // picked; type, contact and price are not checked here.
                if (txtComp.getText().toString().isEmpty()) {
                    showToast("请先选择公司");
                } else if (!isEdit && intend_id == null) {
                    showToast("请选择意向程度");
                } else {
                    if (isEdit) {
                        editBusinessChance();
                    } else {
                        addBusinessChance();
                    }
                }
                break;
        }
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    /**
     * 拉取业务类型列表
     */
    private void requestBusinessTypeList() {
        // The stored token may carry a "Bearer " prefix. It is stripped and saved back, so "Bearer
        // abc" becomes "abc" and later reads find it already bare. An empty token is sent
        // unchanged. The other request builders repeat this same handling.
        String AuthToken = SpUtils.getInstance().getStringValue("AuthToken", "");
        if (!AuthToken.isEmpty()) {
            AuthToken = AuthToken.replace("Bearer ", "");
            SpUtils.getInstance().saveStringToSp("AuthToken", AuthToken);
        }
        CustomerListRequestValue rv = new CustomerListRequestValue();
        rv.setAuthToken(AuthToken);
        // Only parent_id "all" and the token are sent; no customer or company scopes this list.
        rv.setParent_id("all");
        getPresenter().getBusinessTypeList(rv);
    }

    /**
     * 拉取公司列表
     */
    private void requestCompList() {
        String AuthToken = SpUtils.getInstance().getStringValue("AuthToken", "");
        if (!AuthToken.isEmpty()) {
            AuthToken = AuthToken.replace("Bearer ", "");
            SpUtils.getInstance().saveStringToSp("AuthToken", AuthToken);
        }
        CustomerListRequestValue rv = new CustomerListRequestValue();
        rv.setAuthToken(AuthToken);
        // Companies are requested for the customer rec passed in the intent.
        rv.setRec(customerRec);
        getPresenter().getCompList(rv);
    }

    /**
     * 拉取联系人列表
     */
    private void requestContactList() {
        String AuthToken = SpUtils.getInstance().getStringValue("AuthToken", "");
        if (!AuthToken.isEmpty()) {
            AuthToken = AuthToken.replace("Bearer ", "");
            SpUtils.getInstance().saveStringToSp("AuthToken", AuthToken);
        }
        CustomerListRequestValue rv = new CustomerListRequestValue();
        rv.setAuthToken(AuthToken);
        // Contacts are requested for whichever company is currently selected.
        rv.setCompany_rec(companyRec);
        getPresenter().getContactList(rv);
    }

    /**
     * 拉取意向度列表
     */
    private void requestIntentList() {
        String AuthToken = SpUtils.getInstance().getStringValue("AuthToken", "");
        if (!AuthToken.isEmpty()) {
            AuthToken = AuthToken.replace("Bearer ", "");
            SpUtils.getInstance().saveStringToSp("AuthToken", AuthToken);
        }
        CustomerListRequestValue rv = new CustomerListRequestValue();
        rv.setAuthToken(AuthToken);
        // Only the token is sent; the intent list does not depend on the form.
        getPresenter().getIntentList(rv);
    }

    /**
     * 修改商机
     */
    private void editBusinessChance() {
        // Edit sends the chance rec, the company and the trimmed price, and the type, intent and
        // contacts picked here, or the bean's stored ones where nothing was picked.
        String AuthToken = SpUtils.getInstance().getStringValue("AuthToken", "");
        if (!AuthToken.isEmpty()) {
            AuthToken = AuthToken.replace("Bearer ", "");
            SpUtils.getInstance().saveStringToSp("AuthToken", AuthToken);
        }
        CustomerListRequestValue rv = new CustomerListRequestValue();
        rv.setAuthToken(AuthToken);
        rv.setChance_rec(businessChanceBean.getChance_rec());
        rv.setBusiness_type_id(business_type_id != null ? business_type_id : businessChanceBean.getBusiness_type_id());
        rv.setIntendId(Integer.valueOf(intend_id != null ? intend_id : businessChanceBean.getIntend_id()));
        rv.setCompany_rec(companyRec);
        rv.setPrice(editPrice.getText().toString().trim());
        // This local list shadows the field and holds every contact rec in the bean, in bean
        // order; it is sent only when no contact was picked here.
        List<String> contact_rec_list = new ArrayList<>();
        if (businessChanceBean.getContactList() != null) {
            for (ContactBean contactBean : businessChanceBean.getContactList()) {
                contact_rec_list.add(contactBean.getContact_rec());
            }
        }
        rv.setContact_rec_list(this.contact_rec_list.isEmpty() ? contact_rec_list : this.contact_rec_list);
        getPresenter().editBusinessChance(rv);
    }

    /**
     * 添加商机
     */
    private void addBusinessChance() {
        String AuthToken = SpUtils.getInstance().getStringValue("AuthToken", "");
        if (!AuthToken.isEmpty()) {
            AuthToken = AuthToken.replace("Bearer ", "");
            SpUtils.getInstance().saveStringToSp("AuthToken", AuthToken);
        }
        CustomerListRequestValue rv = new CustomerListRequestValue();
        rv.setAuthToken(AuthToken);
        // Adding ties the new chance to the customer rec instead of a chance rec.
        rv.setRec(customerRec);
        // Type, intent and contacts all come from picker choices made on this screen.
        rv.setBusiness_type_id(business_type_id);
        rv.setIntendId(Integer.valueOf(intend_id));
        rv.setCompany_rec(companyRec);
        rv.setPrice(editPrice.getText().toString().trim());
        rv.setContact_rec_list(contact_rec_list);
        getPresenter().addBusinessChance(rv);
    }

    @Override
    public void onGetBusinessTypeListSuccess(CustomerMangerResponse<List<BusinessChanceTypeBean>> response) {
        // Each success callback stores the refreshed token from the response before it uses the
        // data.
        SpUtils.getInstance().saveStringToSp("AuthToken", response.getToken());
        List<BusinessChanceTypeBean> data = response.getData();
        //展示选择业务类型弹框
        showSelectBusinessTypePop(data);
    }

    @Override
    public void onGetCompListSuccess(CustomerMangerResponse<List<CompAndContactAndIntentListItemBean>> response) {
        SpUtils.getInstance().saveStringToSp("AuthToken", response.getToken());
        // One picker serves companies, contacts and intents; the index tells it which field to
        // fill.
        List<CompAndContactAndIntentListItemBean> data = response.getData();
        //展示选择公司弹框
        showSelectCompAndContactPop(data, 0);
    }

    @Override
    public void onGetContactListSuccess(CustomerMangerResponse<List<CompAndContactAndIntentListItemBean>> response) {
        SpUtils.getInstance().saveStringToSp("AuthToken", response.getToken());
        List<CompAndContactAndIntentListItemBean> data = response.getData();
        //展示选择联系人弹框
        showSelectCompAndContactPop(data, 1);
    }

    @Override
    public void onGetIntentListSuccess(CustomerMangerResponse<List<CompAndContactAndIntentListItemBean>> response) {
        SpUtils.getInstance().saveStringToSp("AuthToken", response.getToken());
        List<CompAndContactAndIntentListItemBean> data = response.getData();
        //展示选择客户意向弹框
        showSelectCompAndContactPop(data, 2);
    }

    @Override
    public void onEditBusinessChanceSuccess(CustomerMangerResponse response) {
        SpUtils.getInstance().saveStringToSp("AuthToken", response.getToken());
        // Closing the screen is the only handling of a successful edit here.
        finish();
    }

    @Override
    public void onAddBusinessChanceSuccess(CustomerMangerResponse response) {
        SpUtils.getInstance().saveStringToSp("AuthToken", response.getToken());
        finish();
    }

    /**
     * 展示选择业务类型弹框
     */
    private void showSelectBusinessTypePop(List<BusinessChanceTypeBean> businessChanceBeans) {
        //选项选择器
        OptionsPickerView pvOptions;
        // Picker rows and businessChanceBeans share indices, so the chosen row number maps
        // straight back to its bean.
        final List<String> businessTypeNames = new ArrayList<>();
        for (BusinessChanceTypeBean item : businessChanceBeans) {
            businessTypeNames.add(item.getName());
        }

        //条件选择器初始化，单级选项
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                txtBusinessType.setText(businessTypeNames.get(options1));
                // Example: choosing the third row gives options1 = 2, which sets the label to
                // businessTypeNames.get(2) and business_type_id to the id of bean 2.
                business_type_id = businessChanceBeans.get(options1).getId();
            }
        }).setDividerColor(Color.parseColor("#FFEDEDED")).setTextColorCenter(Color.parseColor("#3296FA"))
                .setContentTextSize(20).setOutSideCancelable(true).build();
        pvOptions.setPicker(businessTypeNames);
        pvOptions.show();
    }

    /**
     * 展示选择公司、联系人、客户意向弹框
     *
     * @param index 0公司,1联系人,2客户意向
     */
    private void showSelectCompAndContactPop(List<CompAndContactAndIntentListItemBean> itemBeans, int index) {
        //选项选择器
        OptionsPickerView pvOptions;
        // Names are built in list order, so options1 from the picker indexes both nameList and
        // itemBeans.
        final List<String> nameList = new ArrayList<>();
        for (CompAndContactAndIntentListItemBean item : itemBeans) {
            nameList.add(item.getName());
        }

        //条件选择器初始化，单级选项
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Index 0 fills the company name and rec, and that rec later scopes the contact
                // request. 1 fills the contact. Any other value, not just 2, fills the intent id.
                if (index == 0) {
                    txtComp.setText(nameList.get(options1));
                    companyRec = itemBeans.get(options1).getRec();
                } else if (index == 1) {
                    txtCustomer.setText(nameList.get(options1));
                    contact_rec_list.clear();
                    contact_rec_list.add(itemBeans.get(options1).getRec());
                } else {
                    txtCustomerIntent.setText(nameList.get(options1));
                    intend_id = itemBeans.get(options1).getId();
                }
            }
        }).setDividerColor(Color.parseColor("#FFEDEDED")).setTextColorCenter(Color.parseColor("#3296FA"))
                .setContentTextSize(20).setOutSideCancelable(true).build();
        pvOptions.setPicker(nameList);
        pvOptions.show();
    }

    //判断键盘是否显示
    private boolean isSoftShowing() {
        //获取当前屏幕的大小
        int screenHeight = getWindow().getDecorView().getHeight();
        //获取View可见区域的bottom
        Rect rect = new Rect();
        // The visible frame shrinks when the keyboard is up, and any gap between the decor height
        // and its bottom counts as shown. Example: height 1920 with bottom 1200 leaves 720, so
        // this returns true.
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        //若不可视区域高度不为0，则键盘显示
        return screenHeight - rect.bottom != 0;
    }

    //隐藏键盘
    public void hideSoftKeyBoard() {
        View localView = getCurrentFocus();
        if (this.imm == null) {
            // Fetched from the "input_method" system service and cached in the field.
            this.imm = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
        }
        // Nothing happens when no view holds focus, since the hide call needs that view's window
        // token.
        if ((localView != null) && (this.imm != null)) {
            this.imm.hideSoftInputFromWindow(localView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
