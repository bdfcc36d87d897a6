/*
 * Shows the paged list of accurate-type customers, loading pages through the follow-up presenter
 * into a pull-to-refresh RecyclerView. Page 1 is requested when the activity is created, when the
 * fragment becomes visible after its view was made, on pull-down, and when the bus posts a removal
 * event; pull-up asks for the next page. requestData sets the page number and token, and the
 * presenter answers with a success or failure callback that carries the same isLoadMore flag.
 * refreshView then replaces or appends the adapter data. The page counter is shared between
 * requestData and the failure callback, which steps it back.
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
import com.squareup.otto.Subscribe;
import com.garletro.modelhouses.Constant;
import com.garletro.modelhouses.R;
import com.garletro.modelhouses.activity.followUpRecord.AddFollowUpRecordActivity;
import com.garletro.modelhouses.adapter.CustomerListAdapter;
import com.garletro.modelhouses.base.BaseFragment;
import com.garletro.modelhouses.data.CustomerBean;
import com.garletro.modelhouses.data.CustomerListData;
import com.garletro.modelhouses.data.CustomerMangerResponse;
import com.garletro.modelhouses.http.Injection;
import com.garletro.modelhouses.utils.MyBus;
import com.garletro.modelhouses.utils.SpUtils;

import java.util.List;

public class CustomerAccurateFragment extends BaseFragment<CustomerFollowUpContract.View, CustomerFollowUpContract.Presenter> implements CustomerFollowUpContract.View{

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
     * Number of the last page asked for, starting at 1. requestData raises it for a load-more and
     * resets it otherwise, and a failed load-more lowers it again.
     */
    private int page = 1;
    private CustomerListAdapter adapter;
    /**
     * Cleared at each request and read by setUserVisibleHint together with isCreated.
     */
    private boolean hasRequest;
    /**
     * Set once the view exists and cleared by each requestData, so setUserVisibleHint requests
     * only when a view was made and no request has run since.
     */
    private boolean isCreated;

    public static CustomerAccurateFragment newInstance(int type, String name) {
        CustomerAccurateFragment fragment = new CustomerAccurateFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("name", name);
        fragment.setArguments(bundle);

        return fragment;
    }

    @NonNull
    @Override
    public CustomerFollowUpPresenter createPresenter() {
        // Each fragment gets its own presenter, built around the follow-up use case that Injection
        // provides.
        return new CustomerFollowUpPresenter(Injection.provideCustomerFollowUpUseCase());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e("@@@ 8 @@@", "onViewCreated");
        // Set before initView so that a later visibility change can trigger the first load.
        isCreated = true;
        initView();
        // Registering on the bus lets onRemoveFollowUpSuccess receive posts; onDestroyView
        // unregisters to balance it.
        MyBus.getInstance().register(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Requests page 1 once the host activity exists; this also clears isCreated, so the
        // visibility hook does not repeat the request.
        requestData(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("@@@ 8 @@@", "setUserVisibleHint() : " + isVisibleToUser);
        // setUserVisibleHint can arrive before onViewCreated, while isCreated is still false, and
        // this check skips that call. Once a view exists and no request has run since, becoming
        // visible loads page 1.
        if (isCreated && getUserVisibleHint() && !hasRequest) {
            requestData(false);
        }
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
                // The follow-up button opens the record form for that customer. Any other click in
                // the item opens the customer's detail screen, which receives the type stamped on
                // each bean in refreshView.
                if (id == R.id.txt_follow_up) {
                    Intent intent = new Intent(getActivityContext(), AddFollowUpRecordActivity.class);
                    intent.putExtra("customerName", data.getContact_name());
                    intent.putExtra("customerRec", data.getRec());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivityContext(), CustomerInfoActivity.class);
                    intent.putExtra("customerType", data.getCustomerType());
                    intent.putExtra("name", data.getContact_name());
                    intent.putExtra("rec", data.getRec());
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
        recyclerView.setNestedScrollingEnabled(false);

        ClassicsHeader header = new ClassicsHeader(getActivity());
        header.setPrimaryColors(getResources().getColor(R.color.color_bg_window), Color.GRAY);
        smartRefreshLayout.setRefreshHeader(header);
        // Load-more is on, so pull-up calls requestData(true) while pull-down calls
        // requestData(false).
        smartRefreshLayout.setEnableLoadmore(true);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestData(false);
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                requestData(true);
            }
        });
    }

    private void refreshView(List<CustomerBean> data, boolean isLoadMore) {
        // An empty first page shows the placeholder; an empty or null load-more page keeps the
        // current list.
        if (!isLoadMore && (null == data || data.isEmpty())) {
            imagEmptyData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else if (data != null) {
            // Every bean of the page is tagged as an accurate customer before it reaches the
            // adapter.
            for(CustomerBean bean : data){
                bean.setCustomerType(Constant.CUSTOMER_ACCURATE);
            }

            imagEmptyData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            // A load-more page is appended after the rows already shown; a first page replaces
            // them.
            if (isLoadMore) {
                adapter.addDatas(data);
            } else {
                adapter.setDatas(data);
            }
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public Context getActivityContext() {
        return this.getContext();
    }

    @Override
    public void onGetFollowUpCustomerListSuccess(CustomerMangerResponse<CustomerListData> response, boolean isLoadMore) {
        // Both indicators are checked because a success may answer either a pull-down or a
        // pull-up.
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
        if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadmore();
        }

        // The token returned with the list replaces the stored one, so the next requestData sends
        // it.
        SpUtils.getInstance().saveStringToSp("AuthToken", response.getToken());//保存Token
        List<CustomerBean> list = response.getData().getList();
        refreshView(list, isLoadMore);
    }

    @Override
    public void onGetFollowUpCustomerListFail(boolean isLoadMore) {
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

    /**
     * 请求网络数据（下拉刷新/上拉加载）
     */
    private void requestData(boolean isLoadMore) {
        Log.e("@@@ 8 @@@", "requestData...");
        // Clearing isCreated here keeps setUserVisibleHint from requesting again until
        // onViewCreated sets it anew.
        isCreated = false;
        hasRequest = false;

        // Example: after pages 1 and 2 have loaded, a load-more asks for page 3. If that fails,
        // the failure callback returns page to 2, and any refresh starts over at 1.
        if (isLoadMore) {
            page += 1;
        } else {
            page = 1;
        }

        String originalToken = SpUtils.getInstance().getStringValue("AuthToken", "");
        String newToken = "";
        // An empty stored token is sent as an empty string and left as it is. Otherwise the
        // "Bearer " prefix is removed and the stripped value is stored back, so "Bearer xyz"
        // becomes "xyz" both in the request and in storage.
        if (!originalToken.isEmpty()) {
            //去掉token中的Bearer
            newToken = originalToken.replace("Bearer ", "");
            SpUtils.getInstance().saveStringToSp("AuthToken", newToken);
        }

        CustomerListRequestValue rv = new CustomerListRequestValue();
        rv.setAuthToken(newToken);
        rv.setCustomerType(Constant.CUSTOMER_ACCURATE);
        rv.setPage(page);
        // Pages hold ten rows, and the business, city, county and followed filters are set to
        // zero.
        rv.setPageSize(10);
        rv.setConsultingBusinessId(0);
        rv.setCityId(0);
        rv.setCountyId(0);
        rv.setHaveFollowd(0);
        // The presenter answers through onGetFollowUpCustomerListSuccess or
        // onGetFollowUpCustomerListFail, passing back this same isLoadMore.
        getPresenter().getFollowUpCustomerList(rv, isLoadMore);
    }

    @OnClick({R.id.recyview_customer_list, R.id.checkbox_notice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recyview_customer_list:
                break;
            case R.id.checkbox_notice:
                break;
            default:
                break;
        }
    }

    /**
     * Otto delivers any Integer posted on the bus here; the value is not read, and the list
     * reloads from page 1.
     */
    @Subscribe
    public void onRemoveFollowUpSuccess(Integer code) {
        requestData(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering stops bus posts from reaching a fragment whose views unbind is about to
        // null.
        MyBus.getInstance().unregister(this);
        ButterKnife.unbind(this);
    }
}
