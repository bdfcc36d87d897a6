/*
 * Shows the business details of one work order, choosing both the screen layout and the server
 * endpoint from a business-type string. newInstance stores the type and an order id in the
 * arguments. setUserVisibleHint reads the type, lets createLayoutAndurlByType set layoutRes and
 * reqUrl, and calls requestData when the fragment is visible. The response's "data" object becomes
 * a BusinessInfoData through Gson, and refreshView fills the inflated layout's TextViews branch by
 * branch. layoutRes, reqUrl and busiType are shared by these methods, so the mapping must run
 * before the layout id is read or a request is sent.
 */
package com.garletro.modelhouses.activity.myWorkOrder;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.welrevo.mvpbase.presentation.BlankPresenter;
import com.garletro.modelhouses.R;
import com.garletro.modelhouses.adapter.BusinessInfoPersonelAdapter;
import com.garletro.modelhouses.adapter.TradmarkTypeAdapter;
import com.garletro.modelhouses.base.BaseFragment;
import com.garletro.modelhouses.data.BusinessInfoBean;
import com.garletro.modelhouses.data.BusinessInfoData;
import com.garletro.modelhouses.data.CustomerInfoBean;
import com.garletro.modelhouses.data.ModificationBean;
import com.garletro.modelhouses.data.Personnel;
import com.garletro.modelhouses.data.TrademarkCategory;
import com.garletro.modelhouses.http.Injection;
import com.garletro.modelhouses.utils.EventBusUtils;
import com.garletro.modelhouses.utils.SpUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds on BaseFragment, which supplies the inherited mRootView used for every view lookup here,
 * as well as showToast and hideProgressDialogIfShowing, which the network callbacks use. No view
 * is bound in a creation callback in this class: all lookups happen inside refreshView and the two
 * list setup methods, after a response arrives.
 */
public class BusinessInfoFragment extends BaseFragment  {

    /**
     * Layout resource id that setLayoutId returns. As an int field it is 0 until
     * createLayoutAndurlByType runs, and it must be assigned before the layout is inflated to
     * point at a real layout.
     */
    private int layoutRes;
    /**
     * Endpoint path that requestData appends to the server base. Only the known business types
     * assign it; the default branch leaves it untouched, so for an unknown type it stays null and
     * requestData sends nothing.
     */
    private String reqUrl;
    /**
     * Business type read back from the arguments on every setUserVisibleHint call. refreshView
     * compares it with equals to choose the branch that matches the layout inflated for the same
     * type.
     */
    private String busiType;
    /**
     * Adapter for the personnel list, rebuilt by initView. It is only used by the branch for
     * business types 1 to 3.
     */
    private BusinessInfoPersonelAdapter mAdapter;
    /**
     * Personnel RecyclerView. It is not found in initView: refreshView assigns it from mRootView
     * just before calling initView, and initView dereferences it immediately.
     */
    private RecyclerView recyclerView;
    /**
     * Adapter for the trademark category list. It is created in initTradmarkTypeLisView and filled
     * only by the business type 9 branch.
     */
    private TradmarkTypeAdapter mTradmarkTypeAdapter;
    /**
     * RecyclerView for the trademark categories. initTradmarkTypeLisView looks it up itself by
     * R.id.recycler_view_trad_mark before configuring it.
     */
    private RecyclerView mTradmarkRecyclerView;

    /**
     * Maps a business-type string to a layout and a relative endpoint path by writing the two
     * fields rather than returning them. A switch on a String compares with equals, and a null
     * argument throws NullPointerException before any case is checked. Types 1, 2 and 3 share
     * fragment_order_business_info1 but call different endpoints. For example, "business_type_4"
     * sets fragment_order_business_info4 and "api-common/commercial-cancellation". Strings with no
     * case, such as "business_type_12", take the default branch.
     */
    private void createLayoutAndurlByType(String busiType){

        switch (busiType){
            case "business_type_1":
                layoutRes = R.layout.fragment_order_business_info1;
                reqUrl = "api-common/order-detail-reg-and-bookkeep";
                break;
            case "business_type_2":
                layoutRes = R.layout.fragment_order_business_info1;
                reqUrl = "api-common/enterprise-register";
                break;
            case "business_type_3":
                layoutRes = R.layout.fragment_order_business_info1;
                reqUrl = "api-common/bookkeep";
                break;
            case "business_type_4":
                layoutRes = R.layout.fragment_order_business_info4;
                reqUrl = "api-common/commercial-cancellation";
                break;
            case "business_type_5":
                layoutRes = R.layout.fragment_order_business_info5;
                reqUrl = "api-common/trans-regional-modification-and-bookkeep";
                break;
            case "business_type_6":
                layoutRes = R.layout.fragment_order_business_info6;
                reqUrl = "api-common/trans-regional-modification";
                break;
            case "business_type_7":
                layoutRes = R.layout.fragment_order_business_info7;
                reqUrl = "api-common/regional-modification-and-bookkeep";
                break;
            case "business_type_8":
                layoutRes = R.layout.fragment_order_business_info8;
                reqUrl = "api-common/regional-modification";
                break;
            case "business_type_9":
                layoutRes = R.layout.fragment_order_business_info9;
                reqUrl = "api-common/trademark-registration";
                break;
            case "business_type_10":
                layoutRes = R.layout.fragment_order_business_info10;
                reqUrl = "api-common/industrial-anomaly";
                break;
            case "business_type_11":
                layoutRes = R.layout.fragment_order_business_info11;
                reqUrl = "api-common/tax-anomaly";
                break;
            case "business_type_15":
                layoutRes = R.layout.fragment_order_business_info_general;
                reqUrl = "api-common/qualification";
                break;
            // Only the layout is set here. reqUrl keeps whatever it held before, which is null for
            // a new fragment, so the blank layout is shown and requestData skips the network call.
            default:
                layoutRes = R.layout.fragment_order_business_info_blank;
                break;
        }

    }

    /**
     * Returns the value most recently stored by createLayoutAndurlByType. It is only meaningful
     * once setUserVisibleHint has run the mapping; before that, the result is the default 0.
     */
    @Override
    protected int setLayoutId() {
        return layoutRes;
    }

    @Override
    @Nullable
    public MvpPresenter createPresenter() {
        //当前页面不需要进行操作,使用空白Presenter
        return BlankPresenter.INSTANCE;
    }

    /**
     * The keys "businessType" and "orderId" written here are the ones read back in
     * setUserVisibleHint and requestData, so a change must be made in all three places. Because
     * the values go into the arguments Bundle instead of fields, they are still available when
     * Android recreates the fragment.
     */
    public static BusinessInfoFragment newInstance(String businessType, String orderId) {
        BusinessInfoFragment fragment = new BusinessInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("businessType",businessType);
        bundle.putString("orderId",orderId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Registers this fragment with the EventBusUtils singleton once per creation, after the
     * superclass has handled savedInstanceState.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtils.getInstance().register(this);

    }

    /**
     * Runs the type mapping on every call, whether the fragment is being shown or hidden, so
     * layoutRes and reqUrl are set before they are read. A data request is only made when the hint
     * is true, so each time the fragment becomes visible again it fetches the order details again.
     * getArguments() must be non-null here, which newInstance ensures.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Bundle.get returns Object, so the value is cast. If the key were absent, the result
        // would be null and the switch in createLayoutAndurlByType would throw.
        busiType = (String) getArguments().get("businessType");

        createLayoutAndurlByType(busiType);

        // Reads back the value just passed to super.setUserVisibleHint, so this check is
        // equivalent to testing isVisibleToUser.
        if (getUserVisibleHint()) {
            requestData();
        }
    }

    /**
     * Sets up the personnel list for business types 1 to 3. refreshView calls it each time such
     * data arrives, after assigning recyclerView. Every call creates a new
     * BusinessInfoPersonelAdapter and attaches it, replacing the previous adapter, so
     * refreshView's setDatas always goes to the adapter that is currently shown.
     */
    private void initView() {
        mAdapter = new BusinessInfoPersonelAdapter(getContext());
        //创建默认的线性LayoutManager
        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        /*setLayoutManager设置RecyclerView布局方式为线性布局,setAdapter设置适配器,
        setFocusable表示是否获得焦点,当一进入页面就弹出软键盘,但是又不需要主动聚焦到EditText的时候设置false*/
        recyclerView.setLayoutManager(layout);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setFocusable(false);

        // 设置RecyclerView 分割线
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL));

        /* setHasFixedSize()用于提高RecyclerView的性能,
        RecyclerView中因为数据源的改变而去动态改变Item的宽和高,
        所以每次增加或删除一个Item布局大小会动态的去改变。
        所以需要requestLayout，但是RecyclerView并不单单是在这个时候才requestLayout的，
        当RecyclerView在执行滚动的时候其实也是在不断requestLayout的*/
        recyclerView.setHasFixedSize(true);
        /* NestedScrollingEnabled可能因为RecyclerView的嵌套导致的卡顿,
        在每个内嵌的RecyclerView布局中添加属性focusable="false"*/
        recyclerView.setNestedScrollingEnabled(false);
    }


    /**
     * Does the same setup as initView for the trademark category list, except that it finds its
     * RecyclerView in mRootView itself. It therefore only needs the business type 9 layout to be
     * inflated with that id. Like initView, each call replaces the adapter, so it must run before
     * mTradmarkTypeAdapter is used.
     */
    private void initTradmarkTypeLisView() {
        mTradmarkTypeAdapter = new TradmarkTypeAdapter(getContext());
        //创建默认的线性LayoutManager
        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        //setLayoutManager设置RecyclerView布局方式为线性布局,setAdapter设置适配器,setFocusable表示是否获得焦点,当一进入页面就弹出软键盘,但是又不需要主动聚焦到EditText的时候设置false
        mTradmarkRecyclerView = (RecyclerView) mRootView.findViewById(R.id.recycler_view_trad_mark);
        mTradmarkRecyclerView.setLayoutManager(layout);
        mTradmarkRecyclerView.setAdapter(mTradmarkTypeAdapter);
        mTradmarkRecyclerView.setFocusable(false);

        // 设置RecyclerView 分割线
        mTradmarkRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        mTradmarkRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL));

        //setHasFixedSize()用于提高RecyclerView的性能,因为数据源的改变而去动态改变Item的宽和高,所以每次增加或删除一个Item布局大小会动态的去改变。
        //所以需要requestLayout，但是RecyclerView并不单单是在这个时候才requestLayout的，当RecyclerView在执行滚动的时候其实也是在不断requestLayout的
        mTradmarkRecyclerView.setHasFixedSize(true);
        //NestedScrollingEnabled可能因为RecyclerView的嵌套导致的卡顿,在每个内嵌的RecyclerView布局中添加属性focusable="false"
        mTradmarkRecyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * 根据当前订单ID和业务类型传递对应参数，获取对应数据
     */
    private void requestData(){

        // A null reqUrl means the type had no endpoint in the mapping. In that case nothing is
        // posted and neither network callback runs.
        if (reqUrl != null) {

            // The stored "AuthToken" is read with "" as the default. A non-empty value has "Bearer
            // " removed, and the shortened value is written back, so the request carries the bare
            // token while onResponse adds the prefix again. Example: stored "Bearer abc" becomes
            // "abc" both in the request and in storage, then turns back into "Bearer abc" after a
            // response. An empty stored token is sent as "" and is not rewritten.
            String originalToken = SpUtils.getInstance().getStringValue("AuthToken", "");
            String newToken = "";
            if (!originalToken.isEmpty()) {
                newToken = originalToken.replace("Bearer ", "");
                SpUtils.getInstance().saveStringToSp("AuthToken", newToken);
            }

            // The order id comes from the same arguments Bundle that newInstance filled, and it is
            // posted under the parameter name "order_rec" next to "token".
            String orderId = getArguments().getString("orderId");

            Log.e("requestData()===", "busiType : " + busiType + ", reqUrl : https://crm.example/" + reqUrl);
            //网络请求
            OkHttpUtils.post()
                    .url(Injection.server("https://crm.example/") + reqUrl)
                    .addParams("token", newToken)
                    .addParams("order_rec", orderId)
                    .build()
                    .execute(new StringCallback() {
                        // Adds the prefix back before the body is parsed, so the token is restored
                        // even if the body later turns out not to be valid JSON.
                        @Override
                        public void onResponse(String jsonResponse, int i) {

                            // The prefix is added only when the stored value is non-empty and
                            // contains "Bearer" nowhere. Example: "abc" is saved as "Bearer abc",
                            // while "Bearer abc" is left unchanged.
                            String token = SpUtils.getInstance().getStringValue("AuthToken", "");
                            if (!token.isEmpty() && !token.contains("Bearer")) {
                                token = "Bearer " + token;
                                SpUtils.getInstance().saveStringToSp("AuthToken", token);
                            }

                            // A body that is not a JSON object, or whose "data" is not an object,
                            // raises JSONException, which is caught here. Because
                            // hideProgressDialogIfShowing sits outside the try, the dialog is
                            // still hidden in that case.
                            try {
                                JSONObject jsonObj = new JSONObject(jsonResponse);
                                //页面已离开（视图已销毁）时不再刷新
                                if(jsonObj.has("data") && getView() != null){

                                        // The "data" object is turned back into a string and
                                        // handed to Gson, which maps its keys onto
                                        // BusinessInfoData. Nested parts such as business_info,
                                        // customer, modification and personnel are read later
                                        // through that object's getters.
                                        BusinessInfoData businessInfoData = new Gson().fromJson(jsonObj.getJSONObject("data").toString(), BusinessInfoData.class);
                                        if (businessInfoData != null) {
                                            // Runs only while getView() is non-null, because every
                                            // branch of refreshView looks up views in mRootView.
                                            refreshView(businessInfoData);
                                        }
                                }
                            } catch (JSONException e) {
                                // The parse failure is only printed to the log; the user gets no
                                // message and the views keep their current text.
                                e.printStackTrace();
                            }

                            //关闭浮层
                            hideProgressDialogIfShowing();
                        }

                        // Shows the exception's message as a toast, then hides the dialog. No view
                        // is changed, so any data shown earlier stays on screen.
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            //关闭浮层并提示网络请求错误
                            showToast(e.getMessage());
                            hideProgressDialogIfShowing();
                        }
                    });

        }

    }

    /**
     * Picks one branch by busiType with equals, and only runs for types that received a reqUrl.
     * Each branch finds its TextViews in mRootView by id, and those ids must exist in the layout
     * that createLayoutAndurlByType chose for the same type, because findViewById returns null for
     * a missing id and the following setText would throw. A getter returning null passed to
     * TextView.setText shows empty text. A null nested bean, or a null field used with equals or
     * isEmpty, throws NullPointerException instead.
     */
    private void refreshView(BusinessInfoData businessInfoData) {

        // Types 1, 2 and 3 share both a layout and this branch. Only their endpoints differ.
        if (busiType.equals("business_type_1")||
                busiType.equals("business_type_2")||busiType.equals("business_type_3")) {
            // This branch reads business_info for the text fields and the separate personnel list
            // for the RecyclerView.
            BusinessInfoBean businessInfoBean = businessInfoData.getBusiness_info();
            List<Personnel> personnelList = businessInfoData.getPersonnel();

            TextView txtRegisterType = (TextView) mRootView.findViewById(R.id.txt_register_type);
            TextView txtCompName = (TextView) mRootView.findViewById(R.id.txt_comp_name);
            TextView txtCompNameRemark = (TextView) mRootView.findViewById(R.id.txt_comp_name_remark);
            TextView txtAddressType = (TextView) mRootView.findViewById(R.id.txt_address_type);
            TextView txtAddress = (TextView) mRootView.findViewById(R.id.txt_address);
            TextView txtBusinessDuration = (TextView) mRootView.findViewById(R.id.txt_business_duration);
            TextView txtRegisterCapital = (TextView) mRootView.findViewById(R.id.txt_register_capital);
            // recyclerView has to be assigned here, before initView runs, because initView uses
            // the field without looking it up.
            recyclerView = (RecyclerView) mRootView.findViewById(R.id.recycler_personal);

            TextView legalPersonName = (TextView) mRootView.findViewById(R.id.legal_person_name);
            TextView legalMobile = (TextView) mRootView.findViewById(R.id.legal_mobile);
            TextView financePersonName = (TextView) mRootView.findViewById(R.id.finance_person_name);
            TextView financeMobile = (TextView) mRootView.findViewById(R.id.finance_mobile);
            TextView managerPersonName = (TextView) mRootView.findViewById(R.id.manager_person_name);
            TextView managerMobile = (TextView) mRootView.findViewById(R.id.manager_mobile);
            TextView executivePersonName = (TextView) mRootView.findViewById(R.id.executive_person_name);
            TextView executiveMobile = (TextView) mRootView.findViewById(R.id.executive_mobile);
            TextView supervisorPersonName = (TextView) mRootView.findViewById(R.id.supervisor_person_name);
            TextView lsupervisorMobile = (TextView) mRootView.findViewById(R.id.lsupervisor_mobile);

            TextView txtBoardsPersonName = (TextView) mRootView.findViewById(R.id.txt_boards_person_name);
            TextView txtVisitorsPersonName = (TextView) mRootView.findViewById(R.id.txt_visitors_person_name);
            TextView txtManagementScopee = (TextView) mRootView.findViewById(R.id.txt_management_scopee);
            TextView txtRemark = (TextView) mRootView.findViewById(R.id.txt_remark);

            txtRegisterType.setText(businessInfoBean.getRegister_type());
            txtCompName.setText(businessInfoBean.getCompany_name());
            txtCompNameRemark.setText(businessInfoBean.getCompany_alternative_name());
            txtAddressType.setText(businessInfoBean.getAddress_type());
            txtAddress.setText(businessInfoBean.getRegister_address());
            txtBusinessDuration.setText(businessInfoBean.getBusiness_duration());
            txtRegisterCapital.setText(businessInfoBean.getRegister_capital());

            legalPersonName.setText(businessInfoBean.getLegal_person_name());
            legalMobile.setText(businessInfoBean.getLegal_mobile());
            financePersonName.setText(businessInfoBean.getFinance_person_name());
            financeMobile.setText(businessInfoBean.getFinance_mobile());
            managerPersonName.setText(businessInfoBean.getManager_person_name());
            managerMobile.setText(businessInfoBean.getManager_mobile());
            executivePersonName.setText(businessInfoBean.getExecutive_person_name());
            executiveMobile.setText(businessInfoBean.getExecutive_mobile());
            supervisorPersonName.setText(businessInfoBean.getSupervisor_person_name());
            lsupervisorMobile.setText(businessInfoBean.getLsupervisor_mobile());

            txtBoardsPersonName.setText(businessInfoBean.getBoards_person_name());
            txtVisitorsPersonName.setText(businessInfoBean.getVisitors_person_name());

            // The order matters: initView creates a new adapter, setDatas hands it the personnel
            // list, and notifyDataSetChanged makes the list draw those rows.
            initView();
            mAdapter.setDatas(personnelList);
            mAdapter.notifyDataSetChanged();

            txtManagementScopee.setText(businessInfoBean.getManagement_scope());
            txtRemark.setText(businessInfoBean.getRemark());

        }else if(busiType.equals("business_type_4")){

            // The cancellation type reads company and tax office details from business_info, and
            // the legal person's name and mobile from the customer object.
            BusinessInfoBean businessInfoBean = businessInfoData.getBusiness_info();
            CustomerInfoBean customerInfoBean = businessInfoData.getCustomer();


            TextView txt_comp_type = (TextView) mRootView.findViewById(R.id.txt_comp_type);
            TextView txt_comp_name = (TextView) mRootView.findViewById(R.id.txt_comp_name);
            TextView txt_cancel_content = (TextView) mRootView.findViewById(R.id.txt_cancel_content);
            TextView txt_legal_person_name = (TextView) mRootView.findViewById(R.id.txt_legal_person_name);
            TextView txt_legal_person_mobile = (TextView) mRootView.findViewById(R.id.txt_legal_person_mobile);
            TextView txt_fina_name = (TextView) mRootView.findViewById(R.id.txt_fina_name);
            TextView txt_fina_telphone = (TextView) mRootView.findViewById(R.id.txt_fina_telphone);

            TextView txt_national_tax_bureau = (TextView) mRootView.findViewById(R.id.txt_national_tax_bureau);
            TextView txt_national_tax_office = (TextView) mRootView.findViewById(R.id.txt_national_tax_office);
            TextView txt_national_officer = (TextView) mRootView.findViewById(R.id.txt_national_officer);
            TextView txt_national_officer_telphone = (TextView) mRootView.findViewById(R.id.txt_national_officer_telphone);
            TextView txt_national_tax_code = (TextView) mRootView.findViewById(R.id.txt_national_tax_code);

            TextView txt_local_tax_bureau = (TextView) mRootView.findViewById(R.id.txt_local_tax_bureau);
            TextView txt_local_tax_office = (TextView) mRootView.findViewById(R.id.txt_local_tax_office);
            TextView txt_local_officer = (TextView) mRootView.findViewById(R.id.txt_local_officer);
            TextView txt_local_officer_telphone = (TextView) mRootView.findViewById(R.id.txt_local_officer_telphone);
            TextView txt_local_tax_code = (TextView) mRootView.findViewById(R.id.txt_local_tax_code);

            TextView txt_remark = (TextView) mRootView.findViewById(R.id.txt_remark);

            // Only "company_type_1" gets the first label. Any other value, including any other
            // company type code, gets the second label.
            txt_comp_type.setText(businessInfoBean.getCompany_type().equals("company_type_1")?"小规模":"一般纳税人");
            txt_comp_name.setText(businessInfoBean.getCompany_name());
            // Each cancellation flag equal to "1" adds its label, and every label after the first
            // starts with a space. Example: national tax "0", local tax "1", bank "1" and the rest
            // "0" give the local tax label followed by the bank label, with a leading space. If
            // all five flags differ from "1", the text is empty.
            txt_cancel_content.setText(
                    (businessInfoBean.getCancel_national_tax().equals("1")?"注销国税":"")+
                            (businessInfoBean.getCancel_local_tax().equals("1")?" 注销地税":"")+
                            (businessInfoBean.getCancel_bank().equals("1")?" 注销银行":"")+
                            (businessInfoBean.getCancel_enterprise().equals("1")?" 注销工商":"")+
                            (businessInfoBean.getCancel_seal().equals("1")?" 销毁公章":"")
            );

            txt_legal_person_name.setText(customerInfoBean.getLegal_person_name());
            txt_legal_person_mobile.setText(customerInfoBean.getLegal_person_mobile());
            txt_fina_name.setText(businessInfoBean.getFina_name());
            txt_fina_telphone.setText(businessInfoBean.getFina_telphone());

            txt_national_tax_bureau.setText(businessInfoBean.getNational_tax_bureau());
            txt_national_tax_office.setText(businessInfoBean.getNational_tax_office());
            txt_national_officer.setText(businessInfoBean.getNational_officer());
            txt_national_officer_telphone.setText(businessInfoBean.getNational_officer_telphone());
            txt_national_tax_code.setText(businessInfoBean.getNational_tax_code());

            txt_local_tax_bureau.setText(businessInfoBean.getLocal_tax_bureau());
            txt_local_tax_office.setText(businessInfoBean.getLocal_tax_office());
            txt_local_officer.setText(businessInfoBean.getLocal_officer());
            txt_local_officer_telphone.setText(businessInfoBean.getLocal_officer_telphone());
            txt_local_tax_code.setText(businessInfoBean.getLocal_tax_code());

            // An empty remark is shown as "/". This remark comes from business_info even though
            // this branch also has a customer object.
            txt_remark.setText(businessInfoData.getBusiness_info().getRemark().isEmpty()?"/":businessInfoData.getBusiness_info().getRemark());

        }else if(busiType.equals("business_type_5")){
            // Type 5 reads nearly everything from the modification object. Only the remark (from
            // business_info), the information source, and the creation time (from the customer
            // object) come from elsewhere.
            ModificationBean modificationBean = businessInfoData.getModification();

            TextView txt_comp_type = (TextView) mRootView.findViewById(R.id.txt_comp_type);
            TextView txt_comp_name = (TextView) mRootView.findViewById(R.id.txt_comp_name);

            TextView txt_change_content = (TextView) mRootView.findViewById(R.id.txt_change_content);
            TextView txt_address_type = (TextView) mRootView.findViewById(R.id.txt_address_type);
            TextView txt_new_address = (TextView) mRootView.findViewById(R.id.txt_new_address);
            TextView txt_remark = (TextView) mRootView.findViewById(R.id.txt_remark);
            TextView txt_msg_resoure = (TextView) mRootView.findViewById(R.id.txt_msg_resoure);
            TextView txt_mark_time = (TextView) mRootView.findViewById(R.id.txt_mark_time);

            txt_comp_type.setText(modificationBean.getCompany_type().equals("company_type_1")?"小规模":"一般纳税人");
            txt_comp_name.setText(modificationBean.getCompany_name());

            // Builds the change content from four "1" flags, using the same concatenation and
            // leading-space pattern as the cancellation text. The property stamp flag is also
            // reused later in the business status.
            txt_change_content.setText(
                    (modificationBean.getIs_carved_chapter().equals("1")?"刻章":"")+
                            (modificationBean.getIs_property_stamp().equals("1")?" 物业盖章":"")+
                            (modificationBean.getIs_nuclear_name().equals("1")?" 特殊核名":"")+
                            (modificationBean.getIs_urgent().equals("1")?" 加急":"")
            );

            // industrial_exception chooses one of three labels: "0" gives the first, "1" the
            // second, and any other value the third.
            String sta1;
            if(modificationBean.getIndustrial_exception().equals("0")){
                sta1 = "无异常" ;
            }else if(modificationBean.getIndustrial_exception().equals("1")){
                sta1 = "年报未作异常";
            }else{
                sta1 = "地址异常";
            }

            // exception_handling is mapped the same way. These labels begin with "-", so in the
            // combined status they follow the exception label after a dash.
            String sta2;
            if(modificationBean.getException_handling().equals("0")){
                sta2 = "-无异常不处理" ;
            }else if(modificationBean.getException_handling().equals("1")){
                sta2 = "-收费处理异常";
            }else{
                sta2 = "-客户处理异常";
            }

            TextView txt_business_status = (TextView) mRootView.findViewById(R.id.txt_business_status);
            // The status text is sta1, then the property stamp label with a leading space when
            // that flag is "1", then sta2. Example: exception "1", stamp "0" and handling "2" give
            // the second exception label joined directly to the "-" third handling label.
            txt_business_status.setText(sta1+(modificationBean.getIs_property_stamp().equals("1")?" 物业盖章":"")+sta2);

            txt_address_type.setText(modificationBean.getNew_address_type());
            txt_new_address.setText(modificationBean.getNew_address());

            txt_remark.setText(businessInfoData.getBusiness_info().getRemark().isEmpty()?"/":businessInfoData.getBusiness_info().getRemark());
            txt_msg_resoure.setText(businessInfoData.getInformation_sources());
            // created_at must be a numeric string, because formateTime parses it with
            // Long.parseLong.
            txt_mark_time.setText(formateTime(businessInfoData.getCustomer().getCreated_at()));

        }else if(busiType.equals("business_type_6")){
            // Type 6 repeats the type 5 fields and adds capital, shareholder, representative,
            // finance, manager, director, supervisor, new company name and business scope changes,
            // all taken from the modification object.
            ModificationBean modificationBean = businessInfoData.getModification();

            TextView txt_comp_type = (TextView) mRootView.findViewById(R.id.txt_comp_type);
            TextView txt_comp_name = (TextView) mRootView.findViewById(R.id.txt_comp_name);
            TextView txt_change_content = (TextView) mRootView.findViewById(R.id.txt_change_content);
            TextView txt_address_type = (TextView) mRootView.findViewById(R.id.txt_address_type);
            TextView txt_new_address = (TextView) mRootView.findViewById(R.id.txt_new_address);

            TextView txt_old_capital = (TextView) mRootView.findViewById(R.id.txt_old_capital);
            TextView txt_new_capital = (TextView) mRootView.findViewById(R.id.txt_new_capital);
            TextView txt_capital_type = (TextView) mRootView.findViewById(R.id.txt_capital_type);

            TextView txt_old_stock_name = (TextView) mRootView.findViewById(R.id.txt_old_stock_name);
            TextView txt_old_stock_ratio = (TextView) mRootView.findViewById(R.id.txt_old_stock_ratio);
            TextView txt_new_stock_name = (TextView) mRootView.findViewById(R.id.txt_new_stock_name);
            TextView txt_new_stock_ratio = (TextView) mRootView.findViewById(R.id.txt_new_stock_ratio);
            TextView txt_old_representative_name = (TextView) mRootView.findViewById(R.id.txt_old_representative_name);
            TextView txt_new_representative_name = (TextView) mRootView.findViewById(R.id.txt_new_representative_name);
            TextView txt_new_representative_telphone = (TextView) mRootView.findViewById(R.id.txt_new_representative_telphone);

            TextView txt_old_finance_name = (TextView) mRootView.findViewById(R.id.txt_old_finance_name);
            TextView txt_new_finance_name = (TextView) mRootView.findViewById(R.id.txt_new_finance_name);
            TextView txt_new_finance_telphone = (TextView) mRootView.findViewById(R.id.txt_new_finance_telphone);

            TextView txt_old_manage_name = (TextView) mRootView.findViewById(R.id.txt_old_manage_name);
            TextView txt_new_manage_name = (TextView) mRootView.findViewById(R.id.txt_new_manage_name);
            TextView txt_new_manage_telphone = (TextView) mRootView.findViewById(R.id.txt_new_manage_telphone);


            TextView txt_old_director_form = (TextView) mRootView.findViewById(R.id.txt_old_director_form);
            TextView txt_old_director_name = (TextView) mRootView.findViewById(R.id.txt_old_director_name);
            TextView txt_old_director_list = (TextView) mRootView.findViewById(R.id.txt_old_director_list);
            TextView txt_new_director_form = (TextView) mRootView.findViewById(R.id.txt_new_director_form);
            TextView txt_new_director_name = (TextView) mRootView.findViewById(R.id.txt_new_director_name);
            TextView txt_new_director_list = (TextView) mRootView.findViewById(R.id.txt_new_director_list);

            TextView txt_old_supervisor_form = (TextView) mRootView.findViewById(R.id.txt_old_supervisor_form);
            TextView txt_old_supervisor_name = (TextView) mRootView.findViewById(R.id.txt_old_supervisor_name);
            TextView txt_old_supervisor_list = (TextView) mRootView.findViewById(R.id.txt_old_supervisor_list);
            TextView txt_new_supervisor_form = (TextView) mRootView.findViewById(R.id.txt_new_supervisor_form);
            TextView txt_new_supervisor_name = (TextView) mRootView.findViewById(R.id.txt_new_supervisor_name);
            TextView txt_new_supervisor_list = (TextView) mRootView.findViewById(R.id.txt_new_supervisor_list);

            TextView txt_new_company_name = (TextView) mRootView.findViewById(R.id.txt_new_company_name);
            TextView txt_new_company_opname = (TextView) mRootView.findViewById(R.id.txt_new_company_opname);
            TextView txt_scope_modify_type = (TextView) mRootView.findViewById(R.id.txt_scope_modify_type);
            TextView txt_scope_modify_text = (TextView) mRootView.findViewById(R.id.txt_scope_modify_text);

            TextView txt_remark = (TextView) mRootView.findViewById(R.id.txt_remark);
            TextView txt_msg_resoure = (TextView) mRootView.findViewById(R.id.txt_msg_resoure);
            TextView txt_mark_time = (TextView) mRootView.findViewById(R.id.txt_mark_time);

            txt_comp_type.setText(modificationBean.getCompany_type().equals("company_type_1")?"小规模":"一般纳税人");
            txt_comp_name.setText(modificationBean.getCompany_name());

            txt_change_content.setText(
                    (modificationBean.getIs_carved_chapter().equals("1")?"刻章":"")+
                            (modificationBean.getIs_property_stamp().equals("1")?" 物业盖章":"")+
                            (modificationBean.getIs_nuclear_name().equals("1")?" 特殊核名":"")+
                            (modificationBean.getIs_urgent().equals("1")?" 加急":"")
            );
            String sta1;
            if(modificationBean.getIndustrial_exception().equals("0")){
                sta1 = "无异常" ;
            }else if(modificationBean.getIndustrial_exception().equals("1")){
                sta1 = "年报未作异常";
            }else{
                sta1 = "地址异常";
            }

            String sta2;
            if(modificationBean.getException_handling().equals("0")){
                sta2 = "-无异常不处理" ;
            }else if(modificationBean.getException_handling().equals("1")){
                sta2 = "-收费处理异常";
            }else{
                sta2 = "-客户处理异常";
            }

            TextView txt_business_status = (TextView) mRootView.findViewById(R.id.txt_business_status);
            txt_business_status.setText(sta1+(modificationBean.getIs_property_stamp().equals("1")?" 物业盖章":"")+sta2);

            txt_address_type.setText(modificationBean.getNew_address_type());
            txt_new_address.setText(modificationBean.getNew_address());

            txt_old_capital.setText(modificationBean.getOld_capital());
            txt_new_capital.setText(modificationBean.getNew_capital());
            // capital_type uses the same three-way pattern: "0", "1", and any other value each
            // select their own label.
            String sta3;
            if(modificationBean.getCapital_type().equals("0")){
                sta3 = "非减资" ;
            }else if(modificationBean.getCapital_type().equals("1")){
                sta3 = "减资已登报";
            }else{
                sta3 = "减资未登报";
            }
            txt_capital_type.setText(sta3);

            // Only the first entry of each shareholder list is shown. A null or empty list skips
            // the assignment, so the view keeps the text from its layout.
            if( modificationBean.getStock_old() != null && !modificationBean.getStock_old().isEmpty() ){
                txt_old_stock_name.setText(modificationBean.getStock_old().get(0).getStock_name());
                txt_old_stock_ratio.setText(modificationBean.getStock_old().get(0).getStock_ratio());
            }
            if( modificationBean.getStock_new() != null && !modificationBean.getStock_new().isEmpty() ){
                txt_new_stock_name.setText(modificationBean.getStock_new().get(0).getStock_name());
                txt_new_stock_ratio.setText(modificationBean.getStock_new().get(0).getStock_ratio());
            }
            txt_old_representative_name.setText(modificationBean.getOld_representative_name());
            txt_new_representative_name.setText(modificationBean.getNew_representative_name());
            txt_new_representative_telphone.setText(modificationBean.getNew_representative_telphone());

            txt_old_finance_name.setText(modificationBean.getOld_finance_name());
            txt_new_finance_name.setText(modificationBean.getNew_finance_name());
            txt_new_finance_telphone.setText(modificationBean.getNew_finance_telphone());

            txt_old_manage_name.setText(modificationBean.getOld_manage_name());
            txt_new_manage_name.setText(modificationBean.getNew_manage_name());
            txt_new_manage_telphone.setText(modificationBean.getNew_manage_telphone());

            // The form flag changes the caption text, not the value shown: "0" selects the first
            // title label and any other value the second. The name and list are filled separately
            // below.
            txt_old_director_form.setText(modificationBean.getOld_director_form().equals("0")?"旧执行董事名称":"旧董事长名称");
            txt_old_director_name.setText(modificationBean.getOld_director_name());
            txt_old_director_list.setText(modificationBean.getOld_director_list());
            txt_new_director_form.setText(modificationBean.getNew_director_form().equals("0")?"新执行董事名称":"新董事长名称");
            txt_new_director_name.setText(modificationBean.getNew_director_name());
            txt_new_director_list.setText(modificationBean.getNew_director_list());


            // The supervisor captions follow the director rule: "0" gives the first title and any
            // other value the second, separately for old and new.
            txt_old_supervisor_form.setText(modificationBean.getOld_supervisor_form().equals("0")?"旧执行监事名称":"旧监事长名称");
            txt_old_supervisor_name.setText(modificationBean.getOld_supervisor_name());
            txt_old_supervisor_list.setText(modificationBean.getOld_supervisor_list());
            txt_new_supervisor_form.setText(modificationBean.getNew_supervisor_form().equals("0")?"新执行监事名称":"新监事长名称");
            txt_new_supervisor_name.setText(modificationBean.getNew_supervisor_name());
            txt_new_supervisor_list.setText(modificationBean.getNew_supervisor_list());

            txt_new_company_name.setText(modificationBean.getNew_company_name());
            txt_new_company_opname.setText(modificationBean.getNew_company_opname());
            //范围变更详情
            txt_scope_modify_text.setText(modificationBean.getScope_modify_text());
            //范围变更类型
            String sta4;
            // scope_modify_type: "0" selects the first label, "1" the second, and any other value
            // the third. The result describes the scope text set just above.
            if(modificationBean.getScope_modify_type().equals("0")){
                sta4 = "变更为" ;
            }else if(modificationBean.getScope_modify_type().equals("1")){
                sta4 = "增加";
            }else{
                sta4 = "减少";
            }
            txt_scope_modify_type.setText(sta4);

            // The remark again comes from business_info, not from the modification object, with
            // "/" standing in for an empty string.
            txt_remark.setText(businessInfoData.getBusiness_info().getRemark().isEmpty()?"/":businessInfoData.getBusiness_info().getRemark());
            txt_msg_resoure.setText(businessInfoData.getInformation_sources());
            txt_mark_time.setText(formateTime(businessInfoData.getCustomer().getCreated_at()));

        }else if(busiType.equals("business_type_7")){
            // Type 7 shows a subset of type 6: company, change content, status, address, first
            // shareholder, finance and scope. It has no capital, representative, manager, director
            // or supervisor views.
            ModificationBean modificationBean = businessInfoData.getModification();

            TextView txt_comp_type = (TextView) mRootView.findViewById(R.id.txt_comp_type);
            TextView txt_comp_name = (TextView) mRootView.findViewById(R.id.txt_comp_name);
            TextView txt_change_content = (TextView) mRootView.findViewById(R.id.txt_change_content);
            TextView txt_address_type = (TextView) mRootView.findViewById(R.id.txt_address_type);
            TextView txt_new_address = (TextView) mRootView.findViewById(R.id.txt_new_address);

            TextView txt_old_stock_name = (TextView) mRootView.findViewById(R.id.txt_old_stock_name);
            TextView txt_old_stock_ratio = (TextView) mRootView.findViewById(R.id.txt_old_stock_ratio);
            TextView txt_new_stock_name = (TextView) mRootView.findViewById(R.id.txt_new_stock_name);
            TextView txt_new_stock_ratio = (TextView) mRootView.findViewById(R.id.txt_new_stock_ratio);
            TextView txt_old_finance_name = (TextView) mRootView.findViewById(R.id.txt_old_finance_name);
            TextView txt_new_finance_name = (TextView) mRootView.findViewById(R.id.txt_new_finance_name);
            TextView txt_new_finance_telphone = (TextView) mRootView.findViewById(R.id.txt_new_finance_telphone);

            TextView txt_scope_modify_type = (TextView) mRootView.findViewById(R.id.txt_scope_modify_type);
            TextView txt_scope_modify_text = (TextView) mRootView.findViewById(R.id.txt_scope_modify_text);

            TextView txt_remark = (TextView) mRootView.findViewById(R.id.txt_remark);
            TextView txt_msg_resoure = (TextView) mRootView.findViewById(R.id.txt_msg_resoure);
            TextView txt_mark_time = (TextView) mRootView.findViewById(R.id.txt_mark_time);

            txt_comp_type.setText(modificationBean.getCompany_type().equals("company_type_1")?"小规模":"一般纳税人");
            txt_comp_name.setText(modificationBean.getCompany_name());

            txt_change_content.setText(
                    (modificationBean.getIs_carved_chapter().equals("1")?"刻章":"")+
                            (modificationBean.getIs_property_stamp().equals("1")?" 物业盖章":"")+
                            (modificationBean.getIs_nuclear_name().equals("1")?" 特殊核名":"")+
                            (modificationBean.getIs_urgent().equals("1")?" 加急":"")
            );

            String sta1;
            if(modificationBean.getIndustrial_exception().equals("0")){
                sta1 = "无异常" ;
            }else if(modificationBean.getIndustrial_exception().equals("1")){
                sta1 = "年报未作异常";
            }else{
                sta1 = "地址异常";
            }

            String sta2;
            if(modificationBean.getException_handling().equals("0")){
                sta2 = "-无异常不处理" ;
            }else if(modificationBean.getException_handling().equals("1")){
                sta2 = "-收费处理异常";
            }else{
                sta2 = "-客户处理异常";
            }

            TextView txt_business_status = (TextView) mRootView.findViewById(R.id.txt_business_status);
            txt_business_status.setText(sta1+(modificationBean.getIs_property_stamp().equals("1")?" 物业盖章":"")+sta2);

            txt_address_type.setText(modificationBean.getNew_address_type());
            txt_new_address.setText(modificationBean.getNew_address());

            // This uses the same first-entry rule as type 6, so a missing or empty list leaves the
            // layout's text in place.
            if( modificationBean.getStock_old() != null && !modificationBean.getStock_old().isEmpty() ){
                txt_old_stock_name.setText(modificationBean.getStock_old().get(0).getStock_name());
                txt_old_stock_ratio.setText(modificationBean.getStock_old().get(0).getStock_ratio());
            }
            if( modificationBean.getStock_new() != null && !modificationBean.getStock_new().isEmpty() ){
                txt_new_stock_name.setText(modificationBean.getStock_new().get(0).getStock_name());
                txt_new_stock_ratio.setText(modificationBean.getStock_new().get(0).getStock_ratio());
            }

            txt_old_finance_name.setText(modificationBean.getOld_finance_name());
            txt_new_finance_name.setText(modificationBean.getNew_finance_name());
            txt_new_finance_telphone.setText(modificationBean.getNew_finance_telphone());


            txt_scope_modify_text.setText(modificationBean.getScope_modify_text());
            //范围变更类型
            String sta4;
            if(modificationBean.getScope_modify_type().equals("0")){
                sta4 = "变更为" ;
            }else if(modificationBean.getScope_modify_type().equals("1")){
                sta4 = "增加" ;
            }else{
                sta4 = "减少" ;
            }
            txt_scope_modify_type.setText(sta4);

            txt_remark.setText(businessInfoData.getBusiness_info().getRemark().isEmpty()?"/":businessInfoData.getBusiness_info().getRemark());
            txt_msg_resoure.setText(businessInfoData.getInformation_sources());
            txt_mark_time.setText(formateTime(businessInfoData.getCustomer().getCreated_at()));

        }else if(busiType.equals("business_type_8")){
            // Type 8 shows company, change content, status, address, representative and manager
            // changes. It has no shareholder, finance or scope views.
            ModificationBean modificationBean = businessInfoData.getModification();

            TextView txt_comp_type = (TextView) mRootView.findViewById(R.id.txt_comp_type);
            TextView txt_comp_name = (TextView) mRootView.findViewById(R.id.txt_comp_name);
            TextView txt_change_content = (TextView) mRootView.findViewById(R.id.txt_change_content);
            TextView txt_address_type = (TextView) mRootView.findViewById(R.id.txt_address_type);
            TextView txt_new_address = (TextView) mRootView.findViewById(R.id.txt_new_address);

            TextView txt_old_representative_name = (TextView) mRootView.findViewById(R.id.txt_old_representative_name);
            TextView txt_new_representative_name = (TextView) mRootView.findViewById(R.id.txt_new_representative_name);
            TextView txt_new_representative_telphone = (TextView) mRootView.findViewById(R.id.txt_new_representative_telphone);

            TextView txt_old_manage_name = (TextView) mRootView.findViewById(R.id.txt_old_manage_name);
            TextView txt_new_manage_name = (TextView) mRootView.findViewById(R.id.txt_new_manage_name);
            TextView txt_new_manage_telphone = (TextView) mRootView.findViewById(R.id.txt_new_manage_telphone);

            TextView txt_remark = (TextView) mRootView.findViewById(R.id.txt_remark);
            TextView txt_msg_resoure = (TextView) mRootView.findViewById(R.id.txt_msg_resoure);
            TextView txt_mark_time = (TextView) mRootView.findViewById(R.id.txt_mark_time);

            txt_comp_type.setText(modificationBean.getCompany_type().equals("company_type_1")?"小规模":"一般纳税人");
            txt_comp_name.setText(modificationBean.getCompany_name());

            txt_change_content.setText(
                    (modificationBean.getIs_carved_chapter().equals("1")?"刻章":"")+
                            (modificationBean.getIs_property_stamp().equals("1")?" 物业盖章":"")+
                            (modificationBean.getIs_nuclear_name().equals("1")?" 特殊核名":"")+
                            (modificationBean.getIs_urgent().equals("1")?" 加急":"")
            );

            String sta1;
            if(modificationBean.getIndustrial_exception().equals("0")){
                sta1 = "无异常" ;
            }else if(modificationBean.getIndustrial_exception().equals("1")){
                sta1 = "年报未作异常";
            }else{
                sta1 = "地址异常";
            }

            String sta2;
            if(modificationBean.getException_handling().equals("0")){
                sta2 = "-无异常不处理" ;
            }else if(modificationBean.getException_handling().equals("1")){
                sta2 = "-收费处理异常";
            }else{
                sta2 = "-客户处理异常";
            }

            TextView txt_business_status = (TextView) mRootView.findViewById(R.id.txt_business_status);
            txt_business_status.setText(sta1+(modificationBean.getIs_property_stamp().equals("1")?" 物业盖章":"")+sta2);

            txt_address_type.setText(modificationBean.getNew_address_type());
            txt_new_address.setText(modificationBean.getNew_address());

            txt_old_representative_name.setText(modificationBean.getOld_representative_name());
            txt_new_representative_name.setText(modificationBean.getNew_representative_name());
            txt_new_representative_telphone.setText(modificationBean.getNew_representative_telphone());

            txt_old_manage_name.setText(modificationBean.getOld_manage_name());
            txt_new_manage_name.setText(modificationBean.getNew_manage_name());
            txt_new_manage_telphone.setText(modificationBean.getNew_manage_telphone());

            // Unlike the other branches, this remark is read from the modification object rather
            // than business_info, with an empty value shown as "/".
            txt_remark.setText(modificationBean.getRemark().isEmpty()?"/":modificationBean.getRemark());
            txt_msg_resoure.setText(businessInfoData.getInformation_sources());
            txt_mark_time.setText(formateTime(businessInfoData.getCustomer().getCreated_at()));


        }else if(busiType.equals("business_type_9")){
            // The trademark categories are nested inside business_info as its typelist, not at the
            // top level of the response.
            BusinessInfoBean businessInfoBean = businessInfoData.getBusiness_info();
            List<TrademarkCategory> trademarkCategoryList = businessInfoBean.getTypelist();

            TextView txtRegisterType = (TextView) mRootView.findViewById(R.id.txt_comp_type);
            TextView txtCompName = (TextView) mRootView.findViewById(R.id.txt_comp_name);
            TextView txt_send_phone = (TextView) mRootView.findViewById(R.id.txt_send_phone);

            TextView txt_trademark_agency_power_attorney = (TextView) mRootView.findViewById(R.id.txt_trademark_agency_power_attorney);
            TextView txt_copy_business_license = (TextView) mRootView.findViewById(R.id.txt_copy_business_license);
            TextView txt_trademark_prototype = (TextView) mRootView.findViewById(R.id.txt_trademark_prototype);
            TextView txt_other_msg = (TextView) mRootView.findViewById(R.id.txt_other_msg);

            txtRegisterType.setText(businessInfoBean.getRegistration_type());
            txtCompName.setText(businessInfoBean.getCompany_name());
            txt_send_phone.setText(businessInfoBean.getSend_phone());

            // The setup call has to come first, because it creates the mTradmarkTypeAdapter that
            // setDatas then fills.
            initTradmarkTypeLisView();
            mTradmarkTypeAdapter.setDatas(trademarkCategoryList);
            mTradmarkTypeAdapter.notifyDataSetChanged();

            txt_trademark_agency_power_attorney.setText(businessInfoBean.getTrademark_agency_power_attorney());
            txt_copy_business_license.setText(businessInfoBean.getCopy_business_license());
            txt_trademark_prototype.setText(businessInfoBean.getTrademark_prototype());

            // The value of the is_sure field is shown as-is in the view with id txt_other_msg.
            txt_other_msg.setText(businessInfoBean.getIs_sure());


        }else if(busiType.equals("business_type_10")){

            // Type 10 reads every value either from business_info or from the customer object; it
            // does not use the modification object.
            TextView txt_comp_type = (TextView) mRootView.findViewById(R.id.txt_comp_type);
            TextView txt_comp_name = (TextView) mRootView.findViewById(R.id.txt_comp_name);
            TextView txt_address_way = (TextView) mRootView.findViewById(R.id.txt_address_way);
            TextView txt_year_report_way = (TextView) mRootView.findViewById(R.id.txt_year_report_way);

            TextView txt_legal_person_name = (TextView) mRootView.findViewById(R.id.txt_legal_person_name);
            TextView txt_legal_person_mobile = (TextView) mRootView.findViewById(R.id.txt_legal_person_mobile);
            TextView txt_license = (TextView) mRootView.findViewById(R.id.txt_license);
            TextView txt_seal = (TextView) mRootView.findViewById(R.id.txt_seal);
            TextView txt_idents = (TextView) mRootView.findViewById(R.id.txt_idents);

            TextView txt_remark = (TextView) mRootView.findViewById(R.id.txt_remark);
            TextView txt_msg_resoure = (TextView) mRootView.findViewById(R.id.txt_msg_resoure);
            TextView txt_mark_time = (TextView) mRootView.findViewById(R.id.txt_mark_time);

            // This uses the same rule as the other branches: only "company_type_1" gets the first
            // label, and any other value gets the second.
            txt_comp_type.setText(businessInfoData.getBusiness_info().getCompany_type().equals("company_type_1")?"小规模":"一般纳税人");
            txt_comp_name.setText(businessInfoData.getBusiness_info().getCompany_name());

            txt_address_way.setText(businessInfoData.getBusiness_info().getAddress_abnormal());
            txt_year_report_way.setText(businessInfoData.getBusiness_info().getReport_abnorma());

            txt_legal_person_name.setText(businessInfoData.getCustomer().getLegal_person_name());
            txt_legal_person_mobile.setText(businessInfoData.getCustomer().getLegal_person_mobile());
            txt_license.setText(businessInfoData.getBusiness_info().getLicense());
            txt_seal.setText(businessInfoData.getBusiness_info().getSeal());
            txt_idents.setText(businessInfoData.getBusiness_info().getIdents());

            txt_remark.setText(businessInfoData.getBusiness_info().getRemark().isEmpty()?"/":businessInfoData.getBusiness_info().getRemark());
            txt_msg_resoure.setText(businessInfoData.getInformation_sources());
            txt_mark_time.setText(formateTime(businessInfoData.getCustomer().getCreated_at()));

        }else if(busiType.equals("business_type_11")){

            // Type 11 follows the type 10 pattern but shows exception types and reasons instead of
            // address and report data, plus three extra document fields.
            TextView txt_comp_type = (TextView) mRootView.findViewById(R.id.txt_comp_type);
            TextView txt_comp_name = (TextView) mRootView.findViewById(R.id.txt_comp_name);
            TextView txt_error_type = (TextView) mRootView.findViewById(R.id.txt_error_type);
            TextView txt_error_reason = (TextView) mRootView.findViewById(R.id.txt_error_reason);

            TextView txt_legal_person_name = (TextView) mRootView.findViewById(R.id.txt_legal_person_name);
            TextView txt_legal_person_mobile = (TextView) mRootView.findViewById(R.id.txt_legal_person_mobile);
            TextView txt_license = (TextView) mRootView.findViewById(R.id.txt_license);
            TextView txt_seal = (TextView) mRootView.findViewById(R.id.txt_seal);
            TextView txt_association = (TextView) mRootView.findViewById(R.id.txt_association);
            TextView txt_contract = (TextView) mRootView.findViewById(R.id.txt_contract);
            TextView txt_permit = (TextView) mRootView.findViewById(R.id.txt_permit);
            TextView txt_idents = (TextView) mRootView.findViewById(R.id.txt_idents);

            TextView txt_remark = (TextView) mRootView.findViewById(R.id.txt_remark);
            TextView txt_msg_resoure = (TextView) mRootView.findViewById(R.id.txt_msg_resoure);
            TextView txt_mark_time = (TextView) mRootView.findViewById(R.id.txt_mark_time);

            txt_comp_type.setText(businessInfoData.getBusiness_info().getCompany_type().equals("company_type_1")?"小规模":"一般纳税人");
            txt_comp_name.setText(businessInfoData.getBusiness_info().getCompany_name());

            txt_error_type.setText(businessInfoData.getBusiness_info().getException_types());
            txt_error_reason.setText(businessInfoData.getBusiness_info().getException_reasons());

            txt_legal_person_name.setText(businessInfoData.getCustomer().getLegal_person_name());
            txt_legal_person_mobile.setText(businessInfoData.getCustomer().getLegal_person_mobile());
            txt_license.setText(businessInfoData.getBusiness_info().getLicense());
            txt_seal.setText(businessInfoData.getBusiness_info().getSeal());
            txt_association.setText(businessInfoData.getBusiness_info().getAssociation());
            txt_contract.setText(businessInfoData.getBusiness_info().getContract());
            txt_permit.setText(businessInfoData.getBusiness_info().getPermit());
            txt_idents.setText(businessInfoData.getBusiness_info().getIdents());

            txt_remark.setText(businessInfoData.getBusiness_info().getRemark().isEmpty()?"/":businessInfoData.getBusiness_info().getRemark());
            txt_msg_resoure.setText(businessInfoData.getInformation_sources());
            txt_mark_time.setText(formateTime(businessInfoData.getCustomer().getCreated_at()));

        }else if(busiType.equals("business_type_15")){

            // Type 15 uses the general layout and fills only the company name and the remark, with
            // an empty remark shown as "/".
            TextView txt_comp_name = (TextView) mRootView.findViewById(R.id.txt_comp_name);
            TextView txt_remark = (TextView) mRootView.findViewById(R.id.txt_remark);

            txt_comp_name.setText(businessInfoData.getBusiness_info().getCompany_name());
            txt_remark.setText(businessInfoData.getBusiness_info().getRemark().isEmpty()?"/":businessInfoData.getBusiness_info().getRemark());

        }
    }

    /**
     * 接口中为时间戳格式.此处设置格式化后以查看方便
     */
    private String formateTime(String timeStamp) {
        // Long.parseLong throws NumberFormatException for a null, empty or non-numeric string, and
        // that exception leaves refreshView. new Date(long) reads the number as milliseconds since
        // the epoch. SimpleDateFormat then formats it in the device's default time zone and
        // locale, producing the 19-character shape of the pattern shown. A new formatter is
        // created on every call, so no formatter state is shared between calls.
        long time_x = Long.parseLong(timeStamp);
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time_x));
        return time;
    }


    /**
     * After this point getView() returns null, which is the condition onResponse checks before
     * refreshing. ButterKnife.unbind(this) then releases whatever ButterKnife bound for this
     * fragment.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}
