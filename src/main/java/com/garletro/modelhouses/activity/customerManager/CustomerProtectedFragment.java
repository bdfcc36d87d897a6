/*
 * Shows the protected-period customer list with pull-to-refresh and load-more paging. requestData
 * builds a request value from the current page and the stored token and asks the presenter. The
 * presenter answers through the success or fail callbacks. Success saves the returned token and
 * fills the adapter through refreshView. Failure ends the refresh indicator and rolls back the
 * page. The first load comes from onActivityCreated, or from setUserVisibleHint when the fragment
 * becomes visible after its view exists and before any request has reset isCreated.
 */
package com.garletro.modelhouses.activity.customerManager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrevo.mvpbase.presentation.AdapterItemListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.garletro.modelhouses.Constant;
import com.garletro.modelhouses.R;
import com.garletro.modelhouses.activity.followUpRecord.AddFollowUpRecordActivity;
import com.garletro.modelhouses.adapter.CustomerListAdapter;
import com.garletro.modelhouses.base.BaseFragment;
import com.garletro.modelhouses.data.CustomerBean;
import com.garletro.modelhouses.data.CustomerListData;
import com.garletro.modelhouses.data.CustomerMangerResponse;
import com.garletro.modelhouses.http.Injection;
import com.garletro.modelhouses.utils.SpUtils;

import java.util.List;

public class CustomerProtectedFragment extends BaseFragment<CustomerProtectedContract.View, CustomerProtectedContract.Presenter>
        implements CustomerProtectedContract.View {

    @Bind(R.id.lay_refresh_list)
    SmartRefreshLayout smartRefreshLayout;
    @Bind(R.id.recyview_customer_list)
    RecyclerView recyclerView;
    @Bind(R.id.lay_notice)
    LinearLayout noticeLay;
    @Bind(R.id.checkbox_notice)
    CheckBox checkboxNotice;
    @Bind(R.id.imag_empty_data)
    ImageView imagEmptyData;

    /**
     * One-based page number; reset to 1 on refresh and advanced by one on load-more.
     */
    private int page = 1;
    private boolean hasRequest;
    /**
     * Set when the view exists and cleared by requestData, so a visibility change triggers at most
     * one request per view creation.
     */
    private boolean isCreated;

    private CustomerListAdapter adapter;

    /**
     * Stores type and name in the arguments bundle so they survive re-creation of the fragment.
     */
    public static CustomerProtectedFragment newInstance(int type, String name) {
        CustomerProtectedFragment fragment = new CustomerProtectedFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("name", name);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    @NonNull
    public CustomerProtectPresenter createPresenter() {
        return new CustomerProtectPresenter(Injection.provideCustomerProtectedUseCase());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e("@@@ 5 @@@", "onViewCreated");
        // Must be set before setUserVisibleHint can request data, because initView has to have
        // built the adapter and refresh layout first.
        isCreated = true;

        initView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Loads page 1 once the host activity exists; this clears isCreated, so a later visibility
        // hint does not request again.
        requestData(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("@@@ 5 @@@", "setUserVisibleHint() : " + isVisibleToUser);
        // All three conditions are needed. Without isCreated, a hint that arrives before the view
        // exists would call requestData and then refreshView with unbound views.
        if (isCreated && getUserVisibleHint() && !hasRequest)
            requestData(false);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_customer_list;
    }

    private void initView() {
        noticeLay.setVisibility(View.GONE);
        adapter = new CustomerListAdapter(getContext());
        adapter.setAdapterItemListener(new AdapterItemListener<CustomerBean>() {
            @Override
            public void onItemClickListener(CustomerBean data, int position, int id, View view) {
                // The follow-up button and a click anywhere else on the row open different screens
                // for the same customer.
                if (id == R.id.txt_follow_up) {
                    // 【新增一条跟进记录】
                    Intent intent_follow = new Intent(getActivityContext(), AddFollowUpRecordActivity.class);
                    intent_follow.putExtra("customerName", data.getContact_name());
                    intent_follow.putExtra("customerRec", data.getRec());
                    startActivity(intent_follow);
                } else {
                    // 【跳转到客户信息】
                    Intent intent = new Intent(getActivityContext(), CustomerInfoActivity.class);
                    intent.putExtra("customerType", data.getCustomerType());
                    intent.putExtra("name", data.getContact_name());
                    intent.putExtra("rec", data.getRec());
                    // A negative left_days marks the customer as overdue, so "-3" gives true and
                    // "0" gives false. A non-numeric value makes Integer.valueOf throw.
                    intent.putExtra("isTimeout", Integer.valueOf(data.getLeft_days()) < 0);
                    startActivity(intent);
                }
            }
        });
        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layout);
        recyclerView.setAdapter(adapter);
        recyclerView.setFocusable(false);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false); //禁止滑动

        ClassicsHeader header = new ClassicsHeader(getActivity());
        header.setPrimaryColors(getResources().getColor(R.color.color_bg_window), Color.GRAY);
        smartRefreshLayout.setRefreshHeader(header);
        // Pull-to-refresh restarts at page 1 and load-more asks for the next page; both go through
        // requestData.
        smartRefreshLayout.setEnableLoadmore(true);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // 刷新
                requestData(false);
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // 加载更多
                requestData(true);
            }
        });
    }

    private void refreshView(List<CustomerBean> data, boolean isLoadMore) {
        // An empty first page shows the empty image; a load-more that returns nothing, or no
        // list, keeps the rows.
        if (data != null && (isLoadMore || !data.isEmpty())) {
            for (CustomerBean bean : data) {
                // Tagging each row as protected is how CustomerInfoActivity learns the customer's
                // type through the customerType extra.
                bean.setCustomerType(Constant.CUSTOMER_PROTECTED);
            }
            imagEmptyData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            if (isLoadMore) {
                adapter.addDatas(data);
            } else {
                adapter.setDatas(data);
            }
            // The whole list is redrawn after either an append or a replace.
            adapter.notifyDataSetChanged();

        } else if (!isLoadMore) {
            imagEmptyData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public Context getActivityContext() {
        return getContext();
    }

    @Override
    public void onGetProtectedCustomerListSuccess(CustomerMangerResponse<CustomerListData> response, boolean isLoadMore) {
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
        if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadmore();
        }

        // The token from each successful response replaces the stored one, which the next
        // requestData sends and the presenter's 409 check compares against.
        SpUtils.getInstance().saveStringToSp("AuthToken", response.getToken());
        refreshView(response.getData().getList(), isLoadMore);
    }

    @Override
    public void onGetProtectedCustomerListFail(boolean isLoadMore) {
        // A failed request ends the running indicator, and a failed load-more gives its page back
        // so the next load-more asks for the same page.
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
        if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadmore();
        }
        if (isLoadMore) {
            page--;
        }
    }

    private void requestData(boolean isLoadMore) {
        if (isLoadMore) {
            // The page is incremented before the request and rolled back in
            // onGetProtectedCustomerListFail if the request fails, so that page is asked for again.
            page++;
        } else {
            page = 1;
        }
        Log.e("@@@ 5 @@@", "requestData...");
        // Clearing isCreated stops setUserVisibleHint from starting another request until the view
        // is created again.
        isCreated = false;
        hasRequest = false;

        // A stored value of "Bearer abc" is saved back as "abc" and sent. If nothing is stored,
        // the empty token is sent and storage is left unchanged.
        String originalToken = SpUtils.getInstance().getStringValue("AuthToken", "");
        String newToken = "";
        if (!originalToken.isEmpty()) {
            newToken = originalToken.replace("Bearer ", "");
            SpUtils.getInstance().saveStringToSp("AuthToken", newToken);
        }

        CustomerListRequestValue rv = new CustomerListRequestValue();
        rv.setAuthToken(newToken);
        rv.setPage(page);
        // Ten rows per page with no intent or overdue filter.
        rv.setPageSize(10);
        rv.setIntendId(0);
        rv.setOverdueType(0);
        getPresenter().getProtectedCustomerList(rv, isLoadMore);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, so callbacks that arrive after this must not touch them.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.recyview_customer_list)
    public void onViewClicked(View view) {
        // The list's own click has no action; the switch only matches the single bound id.
        switch (view.getId()) {
            case R.id.recyview_customer_list:
                break;
        }
    }
}
