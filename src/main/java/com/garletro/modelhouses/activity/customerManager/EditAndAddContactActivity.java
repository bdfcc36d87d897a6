/*
 * Screen that either creates a new contact for a customer or edits an existing one, with a name,
 * phone, QQ, WeChat and one to three companies, each holding a name and an area. The intent
 * supplies the contact, the customer id and an edit flag; onCreate prefills the form, and
 * onViewClicked handles everything else by view id. Tapping an area records the row in clickIndex,
 * hides the keyboard and asks the presenter for the region tree; the success callback opens a
 * three-level picker whose choice writes text and ids into that row. Submit validates the form,
 * collects the visible rows into request beans and calls edit or add, finishing after success
 * stores the returned token.
 */
package com.garletro.modelhouses.activity.customerManager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.welrevo.mvpbase.presentation.BaseActivity;
import com.garletro.modelhouses.R;
import com.garletro.modelhouses.data.CityBean;
import com.garletro.modelhouses.data.CompBean;
import com.garletro.modelhouses.data.CompRequestBean;
import com.garletro.modelhouses.data.CountyBean;
import com.garletro.modelhouses.data.CustomerContactBean;
import com.garletro.modelhouses.data.CustomerMangerResponse;
import com.garletro.modelhouses.data.ProvinceBean;
import com.garletro.modelhouses.data.RegionData;
import com.garletro.modelhouses.http.Injection;
import com.garletro.modelhouses.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 新增和修改联系人的Activity
 */
public class EditAndAddContactActivity extends BaseActivity<EditAndAddContactContract.View, EditAndAddContactContract.Presenter>
        implements EditAndAddContactContract.View {

    /**
     * These fields are package-private because the binder in the same package assigns them
     * directly and nulls them on unbind.
     */
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.edit_input_name)
    EditText editName;
    @Bind(R.id.edit_input_phone)
    EditText editPhone;
    @Bind(R.id.edit_input_qq)
    EditText editQq;
    @Bind(R.id.edit_input_wechat)
    EditText editWechat;
    @Bind(R.id.edit_input_comp)
    EditText editComp;
    @Bind(R.id.txt_comp_area)
    TextView txtCompArea;
    @Bind(R.id.txt_add_comp)
    TextView txtAddComp;
    @Bind(R.id.btn_summit_contact)
    Button btnSummitContact;
    @Bind(R.id.rl_add_comp1)
    RelativeLayout rlAddComp1;
    @Bind(R.id.edit_input_comp_new1)
    EditText editCompNew1;
    @Bind(R.id.txt_comp_area_new1)
    TextView txtCompAreaNew1;
    @Bind(R.id.image_delete_comp1)
    ImageView imageDeleteComp1;
    @Bind(R.id.rl_add_comp2)
    RelativeLayout rlAddComp2;
    @Bind(R.id.edit_input_comp_new2)
    EditText editCompNew2;
    @Bind(R.id.txt_comp_area_new2)
    TextView txtCompAreaNew2;
    @Bind(R.id.image_delete_comp2)
    ImageView imageDeleteComp2;

    /**
     * Null when no ContactBean extra was sent. Edit mode needs it non-null because editContact
     * reads its contact_rec.
     */
    private CustomerContactBean contactBean; //传入的某联系人bean
    /**
     * Replaced by the contact's own list when that list is non-empty; it is read only while
     * prefilling in onCreate.
     */
    private List<CompBean> compBeanList = new ArrayList<>(); //联系人所在公司列表
    /**
     * Rebuilt from the visible rows on each submit and passed to the request value that is sent.
     */
    private List<CompRequestBean> compRequestBeanList = new ArrayList<>(); //提交的公司列表
    private boolean isEdit; //是否是修改联系人

    private String customerRec; //本联系人所属的客户id

    private InputMethodManager imm; //软键盘控制者

    /**
     * 公司地区选择三级联动的三个集合
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * City and county ids for the default row and the two optional rows. They are set by prefill
     * or by the picker and read by getCompanyList; a row never given an area keeps null.
     */
    private String cityId;
    private String cityIdNew1;
    private String cityIdNew2;
    private String countyId;
    private String countyIdNew1;
    private String countyIdNew2;

    /**
     * 0, 1 or 2 for the default, second or third company row. It is set just before each area
     * request so the picker's choice lands in the row that asked; any value other than 0 or 1 goes
     * to the third row.
     */
    private int clickIndex; //点了第几个

    /**
     * 获取当前layout的xml文件
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_and_add_contact;
    }

    /**
     * 创建presenter，注入UseCase到Presenter中
     */
    @NonNull
    @Override
    public EditAndAddContactPresenter createPresenter() {
        // 注入UseCase
        return new EditAndAddContactPresenter(Injection.provideCompAreaListUseCase(), Injection.provideEditContactUseCase(), Injection.provideAddContactUseCase());
    }

    /**
     * activity的入口
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getSerializableExtra returns null when the extra is absent, which skips the prefill
        // below and leaves the form empty.
        contactBean = (CustomerContactBean) getIntent().getSerializableExtra("ContactBean");
        customerRec = getIntent().getStringExtra("customer_rec");
        // Defaults to false, so an intent without the flag opens add mode.
        isEdit = getIntent().getBooleanExtra("isEdit", false);

        if (isEdit) {
            txtTitle.setText(getString(R.string.str_edit_contact));
        } else {
            txtTitle.setText(getString(R.string.str_add_newcontact));
        }

        //回显数据
        if (contactBean != null) {
            editName.setText(contactBean.getContact_name());
            editPhone.setText(contactBean.getContact_mobile());
            editQq.setText(contactBean.getQq());
            editWechat.setText(contactBean.getWechat());
            //公司
            if (contactBean.getCompany_list() != null && !contactBean.getCompany_list().isEmpty()) {
                // Prefill example: a list of 3 fills the default row from index 0, shows both
                // optional rows from indices 1 and 2, and hides the add button. A list of 2 shows
                // only the second row. A list of 1, or of more than 3, fills only the default row.
                compBeanList = contactBean.getCompany_list();
                //单位名称
                editComp.setText(compBeanList.get(0).getCompany_name());
                //单位地区
                txtCompArea.setText(compBeanList.get(0).getArea_name());
                //默认公司的地区id
                cityId = compBeanList.get(0).getArea_city_id();
                countyId = compBeanList.get(0).getArea_county_id();
                if (contactBean.getCompany_list().size() == 2) {
                    rlAddComp1.setVisibility(View.VISIBLE);
                    editCompNew1.setText(compBeanList.get(1).getCompany_name());
                    txtCompAreaNew1.setText(compBeanList.get(1).getArea_name());
                    cityIdNew1 = compBeanList.get(1).getArea_city_id();
                    countyIdNew1 = compBeanList.get(1).getArea_county_id();
                } else if (contactBean.getCompany_list().size() == 3) {
                    rlAddComp1.setVisibility(View.VISIBLE);
                    editCompNew1.setText(compBeanList.get(1).getCompany_name());
                    txtCompAreaNew1.setText(compBeanList.get(1).getArea_name());
                    cityIdNew1 = compBeanList.get(1).getArea_city_id();
                    countyIdNew1 = compBeanList.get(1).getArea_county_id();

                    rlAddComp2.setVisibility(View.VISIBLE);
                    editCompNew2.setText(compBeanList.get(2).getCompany_name());
                    txtCompAreaNew2.setText(compBeanList.get(2).getArea_name());
                    cityIdNew2 = compBeanList.get(2).getArea_city_id();
                    countyIdNew2 = compBeanList.get(2).getArea_county_id();

                    txtAddComp.setVisibility(View.GONE); //已经添加了两个公司了，这时隐藏添加公司按钮
                }
            }
        }
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.txt_comp_area, R.id.txt_add_comp, R.id.btn_summit_contact, R.id.lay_back,
            R.id.txt_comp_area_new1, R.id.image_delete_comp1, R.id.txt_comp_area_new2, R.id.image_delete_comp2})
    public void onViewClicked(View view) {
        // All bound clicks arrive here. The view id picks the branch, and an id with no case has
        // no effect.
        switch (view.getId()) {
            case R.id.lay_back: //返回
                finish();
                break;
            case R.id.txt_comp_area: //单位地区选择
                clickIndex = 0; //点的是第一个
                // The keyboard is hidden before the request so the picker, which opens only after
                // the data arrives, is not covered by it.
                if (isSoftShowing()) {
                    hideSoftKeyBoard();
                }
                // Every tap fetches the full area tree again; the picker opens from
                // onGetCompAreaDataSuccess, not here.
                getCompAreaData();
                break;
            case R.id.txt_add_comp: //添加第二、三个公司
                // The first tap opens row 1, and the next tap opens row 2 and hides the button;
                // re-opening row 1 while row 2 is open hides it too. Rows are cleared on open so a
                // previously deleted row does not reappear with stale text.
                if (rlAddComp1.getVisibility() == View.GONE) {
                    rlAddComp1.setVisibility(View.VISIBLE);
                    editCompNew1.setText("");
                    txtCompAreaNew1.setText("");
                    editCompNew1.setHint("请输入公司名称");
                    txtCompAreaNew1.setHint("请选择公司地区");
                    if (rlAddComp2.getVisibility() == View.VISIBLE) {
                        txtAddComp.setVisibility(View.GONE); //两个公司都已添加，隐藏添加公司按钮
                    }
                } else {
                    // Reached whenever row 1 is already visible, so this opens the third row
                    // whatever its current state.
                    rlAddComp2.setVisibility(View.VISIBLE);
                    editCompNew2.setText("");
                    txtCompAreaNew2.setText("");
                    editCompNew2.setHint("请输入公司名称");
                    txtCompAreaNew2.setHint("请选择公司地区");
                    txtAddComp.setVisibility(View.GONE); //已经添加了两个公司了，这时隐藏添加公司按钮
                }
                break;
            case R.id.btn_summit_contact: //保存/添加新联系人
                // The name is checked after trimming, while the company name and area are checked
                // only for emptiness; the area text is non-empty only after prefill or a picker
                // choice.
                if (!editName.getText().toString().trim().isEmpty() && !editComp.getText().toString().isEmpty() && !txtCompArea.getText().toString().isEmpty()) {
                    // Optional rows are checked only while visible, so a hidden row with leftover
                    // text is neither validated nor submitted.
                    if (rlAddComp1.getVisibility() == View.VISIBLE) {
                        if (editCompNew1.getText().toString().isEmpty() || txtCompAreaNew1.getText().toString().isEmpty()) {
                            showToast("请填写必选项");
                            return;
                        }
                    }
                    if (rlAddComp2.getVisibility() == View.VISIBLE) {
                        if (editCompNew2.getText().toString().isEmpty() || txtCompAreaNew2.getText().toString().isEmpty()) {
                            showToast("请填写必选项");
                            return;
                        }
                    }
                    // Must run before editContact or addContact, which send compRequestBeanList
                    // exactly as built here.
                    getCompanyList();
                    if (isEdit) {
                        editContact();
                    } else {
                        addContact();
                    }
                } else {
                    showToast("请填写必选项");
                }
                break;
            case R.id.txt_comp_area_new1: //第二个单位地区选择
                // Same flow as the default row's area tap, with only the row index differing.
                clickIndex = 1; //点的是第二个
                if (isSoftShowing()) {
                    hideSoftKeyBoard();
                }
                getCompAreaData();
                break;
            case R.id.txt_comp_area_new2: //第三个单位地区选择
                clickIndex = 2; //点的是第三个
                if (isSoftShowing()) {
                    hideSoftKeyBoard();
                }
                getCompAreaData();
                break;
            case R.id.image_delete_comp1: //第二个公司删除
                rlAddComp1.setVisibility(View.GONE);
                if (rlAddComp1.getVisibility() == View.VISIBLE || rlAddComp2.getVisibility() == View.VISIBLE) {
                    txtAddComp.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.image_delete_comp2: //第三个公司删除
                rlAddComp2.setVisibility(View.GONE);
                if (rlAddComp1.getVisibility() == View.VISIBLE || rlAddComp2.getVisibility() == View.VISIBLE) {
                    txtAddComp.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * 设置提交的公司列表，每条数据是CompRequestBean
     */
    private void getCompanyList() {
        // Clearing first keeps a repeated submit from appending duplicates. Example: row 1 hidden
        // and row 2 visible yields two beans, the default company followed by row 2, with no entry
        // for row 1.
        compRequestBeanList.clear();

        // The default company is always the first bean, using cityId and countyId as last set by
        // prefill or the picker.
        CompRequestBean compBean = new CompRequestBean();
        compBean.setName(editComp.getText().toString().trim());
        compBean.setCity_id(cityId);
        compBean.setCounty_id(countyId);

        compRequestBeanList.add(compBean);

        // Visibility decides inclusion, matching the checks in the submit branch, so only rows the
        // user can see are sent.
        if (rlAddComp1.getVisibility() == View.VISIBLE) {
            CompRequestBean compBean1 = new CompRequestBean();
            compBean1.setName(editCompNew1.getText().toString().trim());
            compBean1.setCity_id(cityIdNew1);
            compBean1.setCounty_id(countyIdNew1);
            compRequestBeanList.add(compBean1);
        }
        if (rlAddComp2.getVisibility() == View.VISIBLE) {
            CompRequestBean compBean2 = new CompRequestBean();
            compBean2.setName(editCompNew2.getText().toString().trim());
            compBean2.setCity_id(cityIdNew2);
            compBean2.setCounty_id(countyIdNew2);
            compRequestBeanList.add(compBean2);
        }
    }

    /**
     * 提供上下文，所附的Activity
     */
    @Override
    public Context getActivityContext() {
        return this;
    }

    /**
     * 获取所有公司的省市县列表信息
     */
    private void getCompAreaData() {
        // The stored token loses every occurrence of the Bearer prefix and is written back without
        // it, so later reads get the bare value. An empty token is sent unchanged.
        String token = SpUtils.getInstance().getStringValue("AuthToken", "");
        if (!token.isEmpty()) {
            token = token.replace("Bearer ", "");
            SpUtils.getInstance().saveStringToSp("AuthToken", token);
        }

        CustomerContactRequestValue value = new CustomerContactRequestValue();
        value.setAuthToken(token);

        // The presenter answers through onGetCompAreaDataSuccess, which builds and shows the
        // picker.
        getPresenter().getCompAreaData(value);
    }

    /**
     * 修改该联系人接口
     */
    private void editContact() {
        String token = SpUtils.getInstance().getStringValue("AuthToken", "");
        if (!token.isEmpty()) {
            token = token.replace("Bearer ", "");
            SpUtils.getInstance().saveStringToSp("AuthToken", token);
        }

        CustomerContactRequestValue value = new CustomerContactRequestValue();
        value.setAuthToken(token);
        value.setCustomer_rec(customerRec);
        // Edit differs from add by carrying the contact's id and a flag_baseinfo of "2". telphone
        // and email are sent as empty strings in both requests.
        value.setContact_rec(contactBean.getContact_rec());
        value.setContact_name(editName.getText().toString().trim());
        value.setContact_mobile(editPhone.getText().toString().trim());
        value.setQq(editQq.getText().toString().trim());
        value.setWechat(editWechat.getText().toString().trim());
        value.setTelphone("");
        value.setEmail("");
        value.setFlag_baseinfo("2");
        value.setCompany_list(compRequestBeanList);

        // Success comes back through onEditContactSuccess, which stores the new token and closes
        // the screen.
        getPresenter().editContact(value);
    }

    /**
     * 添加该联系人接口
     */
    private void addContact() {
        String token = SpUtils.getInstance().getStringValue("AuthToken", "");
        if (!token.isEmpty()) {
            token = token.replace("Bearer ", "");
            SpUtils.getInstance().saveStringToSp("AuthToken", token);
        }

        CustomerContactRequestValue value = new CustomerContactRequestValue();
        value.setAuthToken(token);
        value.setCustomer_rec(customerRec);
        value.setContact_name(editName.getText().toString().trim());
        value.setContact_mobile(editPhone.getText().toString().trim());
        value.setQq(editQq.getText().toString().trim());
        value.setWechat(editWechat.getText().toString().trim());
        value.setTelphone("");
        value.setEmail("");
        // Add sends no contact id; the customer id from the intent ties the new contact to its
        // customer.
        value.setCompany_list(compRequestBeanList);

        getPresenter().addContact(value);
    }

    /**
     * 获取所有公司的省市县列表成功后返回的响应体
     */
    @Override
    public void onGetCompAreaDataSuccess(CustomerMangerResponse<RegionData> data) {
        // The root region's children are the provinces. The cast throws if getChildren returns a
        // List that is not an ArrayList.
        ArrayList<ProvinceBean> provinceList = (ArrayList<ProvinceBean>) data.getData().getChildren();
        showCompAreaList(provinceList);
    }

    /**
     * 修改该联系人接口调用成功后返回的响应体
     */
    @Override
    public void onEditContactSuccess(CustomerMangerResponse data) {
        // The response token replaces the stored one before finishing, so the next read of the
        // same key gets the new value.
        SpUtils.getInstance().saveStringToSp("AuthToken", data.getToken()); //重新赋值新Token
        finish();
    }

    /**
     * 添加该联系人接口调用成功后返回的响应体
     */
    @Override
    public void onAddContactSuccess(CustomerMangerResponse data) {
        SpUtils.getInstance().saveStringToSp("AuthToken", data.getToken()); //重新赋值新Token
        finish();
    }

    /**
     * 弹出选择公司地区列表框
     */
    private void showCompAreaList(ArrayList<ProvinceBean> provinceList) {
        // Builds level lists indexed like the provinces. For example, options2Items.get(i) holds
        // province i's city names, and options3Items.get(i).get(c) holds the county names of city
        // c in that province.
        options1Items = provinceList;
        for (int i = 0; i < provinceList.size(); i++) {//遍历省份
            ArrayList<String> cityNamesList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）
            for (int c = 0; c < provinceList.get(i).getChildren().size(); c++) {//遍历该省份的所有市
                String cityName = provinceList.get(i).getChildren().get(c).getLabel();
                cityNamesList.add(cityName);//添加城市
                ArrayList<String> countyNameList = new ArrayList<>();
                for (int j = 0; j < provinceList.get(i).getChildren().get(c).getChildren().size(); j++) {
                    countyNameList.add(provinceList.get(i).getChildren().get(c).getChildren().get(j).getLabel());
                }
                province_AreaList.add(countyNameList);
            }
            options2Items.add(cityNamesList);
            options3Items.add(province_AreaList);
        }

        //弹出选择器
        try {
            // The try covers both building and showing the picker. Any exception is only printed,
            // so the picker simply does not appear.
            OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // The three indices address the same tree used to build the lists; for example
                    // (2, 0, 1) reads province 2, its first city and that city's second county.
                    // Ids come from the beans and display text from getLabel.
                    String provinceName = options1Items.get(options1).getLabel();
                    String cityId = options1Items.get(options1).getChildren().get(options2).getId(); //市Id
                    String cityName = options1Items.get(options1).getChildren().get(options2).getLabel(); //市Name
                    String countyId = options1Items.get(options1).getChildren().get(options2).getChildren().get(options3).getId(); //县Id
                    String countyName = options1Items.get(options1).getChildren().get(options2).getChildren().get(options3).getLabel(); //县Name
                    // When the city label is one of these two values it is left out of the shown
                    // text, giving province plus county. The city id is still kept.
                    if (cityName.equals("市辖区") || cityName.equals("县")) {
                        cityName = "";
                    }

                    // clickIndex routes the text and ids to the matching row only; the local ids
                    // above shadow the first row's fields, which only index 0 sets.
                    if (clickIndex == 0) {
                        txtCompArea.setText(provinceName + cityName + countyName); //地区name
                        EditAndAddContactActivity.this.cityId = cityId;
                        EditAndAddContactActivity.this.countyId = countyId;
                    } else if (clickIndex == 1) {
                        txtCompAreaNew1.setText(provinceName + cityName + countyName); //地区name
                        cityIdNew1 = cityId;
                        countyIdNew1 = countyId; //县Id
                    } else {
                        txtCompAreaNew2.setText(provinceName + cityName + countyName); //地区name
                        cityIdNew2 = cityId;
                        countyIdNew2 = countyId; //县Id
                    }
                }
            }).setDividerColor(Color.parseColor("#FFEDEDED")).setTextColorCenter(Color.parseColor("#3296FA")).setContentTextSize(20)
                    .setOutSideCancelable(true)
                    .build();

            // All three levels are passed together so the city and county wheels follow the
            // province choice by the same indices.
            pvOptions.setPicker(options1Items, options2Items, options3Items);
            pvOptions.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 判断软键盘是否可见
     */
    private boolean isSoftShowing() {
        //获取当前屏幕的大小
        int screenHeight = getWindow().getDecorView().getHeight();
        //获取View可见区域的bottom
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // A nonzero gap between the decor view's height and the visible frame's bottom is taken to
        // mean the keyboard is open.
        return screenHeight - rect.bottom != 0;
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftKeyBoard() {
        // The keyboard is hidden through the focused view's window token, so with nothing focused
        // nothing is hidden. The manager is fetched once and cached in imm for later calls.
        View localView = getCurrentFocus();
        if (imm == null) {
            imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        }
        if (localView != null && imm != null) {
            // HIDE_NOT_ALWAYS leaves the keyboard up if it was originally shown as forced.
            imm.hideSoftInputFromWindow(localView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
