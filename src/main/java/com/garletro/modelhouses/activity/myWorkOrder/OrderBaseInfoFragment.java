/*
 * Shows one order's contract, contact, payment and cost details inside a paged screen. newInstance
 * stores the order id in the fragment arguments. Each time the page becomes visible, requestData
 * posts the stored token and that id. On success, Gson turns the response's "data" object into an
 * OrderInfoBean, and refreshView copies it into the bound text views and the cost list. The shared
 * "AuthToken" preference is rewritten around the request: its "Bearer " prefix is removed before
 * sending and put back when a response arrives. A progress dialog stays up from the request until
 * either callback finishes.
 */
package com.garletro.modelhouses.activity.myWorkOrder;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.welrevo.mvpbase.presentation.BlankPresenter;
import com.garletro.modelhouses.R;
import com.garletro.modelhouses.adapter.OrderInfoCostAdapter;
import com.garletro.modelhouses.base.BaseFragment;
import com.garletro.modelhouses.data.OrderInfoBean;
import com.garletro.modelhouses.http.Injection;
import com.garletro.modelhouses.utils.SpUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderBaseInfoFragment extends BaseFragment {

    @Bind(R.id.txt_contract_name_order)
    TextView txtContractName;
    @Bind(R.id.txt_order_code_order)
    TextView txtOrderCode;
    @Bind(R.id.txt_contract_code_order)
    TextView txtContractCode;
    @Bind(R.id.txt_operator_order)
    TextView txtOperator;
    @Bind(R.id.txt_crt_time_info)
    TextView txtCrtTime;
    @Bind(R.id.txt_contact_name_order)
    TextView txtContactName;
    @Bind(R.id.txt_contact_tel_order)
    TextView txtContactTel;
    @Bind(R.id.txt_legal_person)
    TextView txtLegalPerson;
    @Bind(R.id.txt_legal_person_tel)
    TextView txtLegalPersonTel;
    @Bind(R.id.txt_customer_icd)
    TextView txtCustomerIcd;
    @Bind(R.id.txt_contract_total)
    TextView txtContractTotal;
    @Bind(R.id.txt_plan_name)
    TextView txtPlanName;
    @Bind(R.id.txt_pay_method)
    TextView txtPayMethod;
    @Bind(R.id.txt_receipt_num)
    TextView txtReceiptNum;
    @Bind(R.id.txt_discount_type)
    TextView txtDiscountType;
    @Bind(R.id.txt_discount_details)
    TextView txtDiscountDetails;
    @Bind(R.id.recycler_view_order_cost)
    RecyclerView recyclerView;

    /**
     * Created in initView before any data arrives; refreshView only swaps its data set, so it must
     * exist before the first response.
     */
    private OrderInfoCostAdapter mAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_order_contract_info;
    }

    @Nullable
    @Override
    public MvpPresenter createPresenter() {
        // No presenter logic is involved: the fragment sends its own request and updates its own
        // views.
        return BlankPresenter.INSTANCE;
    }

    /**
     * Both values go into the arguments so they survive fragment recreation, but only "orderId" is
     * read back in the shown code, by requestData. Example: newInstance(4, "88") yields arguments
     * {type=4, orderId="88"}.
     */
    public static OrderBaseInfoFragment newInstance(int type, String orderId) {
        OrderBaseInfoFragment fragment = new OrderBaseInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("orderId", orderId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list is set up once per created view, apart from when the data request fires.
        initView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on every switch to this page, so coming back to it fetches and redraws the order
        // again; switching away does nothing.
        if (getUserVisibleHint()) {
            requestData();
        }
    }

    private void requestData() {
        showProgressDialog("");
        // The endpoint expects the raw token, so the "Bearer " prefix is stripped before the request
        String token = SpUtils.getInstance().getStringValue("AuthToken", "");
        // Example: a stored "Bearer abc" becomes "abc", and that bare value is both saved and
        // sent. An empty token skips this block and is sent empty.
        if (!token.isEmpty()) {
            token = token.replace("Bearer ", "");
            SpUtils.getInstance().saveStringToSp("AuthToken", token);
        }
        OkHttpUtils.post()
                .url(Injection.server("https://crm.example/api-ding-talk/proxy-base-info"))
                .addParams("token", token)
                .addParams("order_id", getArguments().getString("orderId"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        // Restore the "Bearer " prefix for the other requests
                        String token = SpUtils.getInstance().getStringValue("AuthToken", "");
                        // The contains check keeps the prefix from being doubled: "abc" becomes
                        // "Bearer abc", while a value that already has the prefix is left alone.
                        if (!token.isEmpty() && !token.contains("Bearer")) {
                            token = "Bearer " + token;
                            SpUtils.getInstance().saveStringToSp("AuthToken", token);
                        }
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            // A response without a "data" key, or one that arrives after the
                            // page's view is gone (unbind nulled the fields), leaves the views
                            // unchanged; the dialog is still hidden below.
                            if (jsonObj.has("data") && getView() != null) {
                                Gson gson = new Gson();
                                // optString turns the "data" object back into JSON text, and Gson
                                // then maps it field by field onto OrderInfoBean.
                                OrderInfoBean bean = gson.fromJson(jsonObj.optString("data"), OrderInfoBean.class);
                                refreshView(bean);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Placed after the try/catch so the dialog closes whether parsing
                        // succeeded or threw a JSONException.
                        hideProgressDialogIfShowing();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The failure message is shown as a toast, and no view is updated.
                        showToast(e.getMessage());
                        hideProgressDialogIfShowing();
                    }
                });
    }

    private void initView() {
        mAdapter = new OrderInfoCostAdapter(getContext());
        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layout);
        recyclerView.setAdapter(mAdapter);
        // Keeps the list from taking focus.
        recyclerView.setFocusable(false);
        // Two decorations are added, one vertical and one horizontal, and each draws separators
        // for its own orientation.
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL));
        recyclerView.setHasFixedSize(true);
        // The list takes no part in nested scrolling, so it does not scroll separately from a
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void refreshView(OrderInfoBean orderInfo) {
        txtContractName.setText(orderInfo.getContract_name());
        txtOrderCode.setText(orderInfo.getOrder_code());
        txtContractCode.setText(orderInfo.getContract_code());
        txtOperator.setText(orderInfo.getDdinfo().getUserName());
        txtCrtTime.setText(orderInfo.getCrt_time());
        txtContactName.setText(orderInfo.getContact_name());
        txtContactTel.setText(orderInfo.getContact_mobile());
        txtLegalPerson.setText(orderInfo.getLegal_person_name());
        txtLegalPersonTel.setText(orderInfo.getLegal_person_mobile());
        txtCustomerIcd.setText(orderInfo.getLegal_person_certid());

        txtContractTotal.setText(orderInfo.getContract_total());
        // Plan name and receipt number fall back to "/" when null or empty; for example, a
        // plan_name of "" shows "/". The other fields are set exactly as received.
        txtPlanName.setText(orderInfo.getPlan_name() != null && !orderInfo.getPlan_name().isEmpty() ?
                orderInfo.getPlan_name() : "/");
        txtPayMethod.setText(orderInfo.getPayment_method());
        txtReceiptNum.setText(orderInfo.getReceipt_no() != null && !orderInfo.getReceipt_no().isEmpty() ?
                orderInfo.getReceipt_no() : "/");

        // Both discount views show "/" when the discount value is null or empty; otherwise the
        // first discount's type and details.
        if (orderInfo.getOrder_discount() == null || orderInfo.getOrder_discount().isEmpty()) {
            txtDiscountType.setText("/");
            txtDiscountDetails.setText("/");
        } else {
            txtDiscountType.setText(orderInfo.getOrder_discount().get(0).getDiscount_type());
            txtDiscountDetails.setText(orderInfo.getOrder_discount().get(0).getDiscount_details());
        }
        // After the new cost list is handed over, notifyDataSetChanged redraws every row.
        mAdapter.setDatas(orderInfo.getOrder_cost());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone, so the fragment no longer holds the
        // old views.
        ButterKnife.unbind(this);
    }

}
