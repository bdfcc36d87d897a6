/*
 * Shows a pull-to-refresh, paged list of customers of the high-quality type and opens a detail or
 * follow-up screen when a row is tapped. requestData builds a request for ten rows of the current
 * page and hands it to the presenter. The presenter answers through
 * onGetFollowUpCustomerListSuccess or onGetFollowUpCustomerListFail, and success stores the
 * returned token and passes the rows to refreshView. Requests come from onActivityCreated, from a
 * visibility change after view creation, from the refresh and load-more gestures, and from Integer
 * events on the bus. The page field is shared across these paths: a refresh resets it to 1, a
 * load-more raises it, and a failed load-more lowers it again.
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

public class CustomerHighQualityFragment
        extends BaseFragment<CustomerFollowUpContract.View, CustomerFollowUpContract.Presenter>
        implements CustomerFollowUpContract.View {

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

    private CustomerListAdapter adapter;
    /**
     * One-based number of the page most recently requested; the callbacks rely on it staying in
     * step with what the list already shows.
     */
    private int page = 1;
    /**
     * Set true when the view is created and cleared by every requestData call, so a visibility
     * change only triggers a request if nothing has been requested since the view was created.
     */
    private boolean isCreated;
    private boolean hasRequest;

    /**
     * The values go into the argument Bundle so they survive the system recreating the fragment.
     */
    public static CustomerHighQualityFragment newInstance(int type, String name) {
        CustomerHighQualityFragment fragment = new CustomerHighQualityFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("name", name);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public CustomerFollowUpPresenter createPresenter() {
        return new CustomerFollowUpPresenter(Injection.provideCustomerFollowUpUseCase());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e("@@@ 2 @@@", "onViewCreated");
        // initView runs before the bus registration, so a reload triggered by an event finds the
        // adapter and refresh layout already built when its response arrives.
        isCreated = true;
        initView();
        MyBus.getInstance().register(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated follows onViewCreated, so the views are bound when this first page-1
        // load starts, and it clears isCreated so a later visibility change does not repeat it.
        requestData(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("@@@ 2 @@@", "setUserVisibleHint() : " + isVisibleToUser);
        // The hint can change before the view exists; isCreated keeps this path from requesting
        // until initView has run.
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
                // Routing is by the id of the child view that was tapped: the follow-up button
                // opens the add-follow-up screen, and any other id opens the customer detail
                // screen.
                switch (id) {
                    case R.id.txt_follow_up:
                        Intent intent_follow = new Intent(getActivityContext(),
                                AddFollowUpRecordActivity.class);
                        intent_follow.putExtra("customerName", data.getContact_name());
                        intent_follow.putExtra("customerRec", data.getRec());
                        startActivity(intent_follow);
                        break;

                    default:
                        Intent intent = new Intent(getActivityContext(),
                                CustomerInfoActivity.class);
                        // The customer type read here is the value refreshView stamped on every
                        // bean.
                        intent.putExtra("customerType", data.getCustomerType());
                        intent.putExtra("name", data.getContact_name());
                        intent.putExtra("rec", data.getRec());
                        startActivity(intent);
                        break;
                }
            }
        });

        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layout);
        recyclerView.setAdapter(adapter);
        recyclerView.setFocusable(false);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL));
        // Fixed size tells RecyclerView that adapter changes do not change its own size, so it can
        // skip a full relayout of itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        /**
         * 设置主色调
         * 第一个参数为背景色
         * 第二个参数为字体色
         */
        ClassicsHeader header = new ClassicsHeader(getActivity());
        header.setPrimaryColors(getResources().getColor(R.color.color_bg_window), Color.GRAY);
        smartRefreshLayout.setRefreshHeader(header);
        // The two gestures differ only in the flag passed to requestData: refresh goes back to
        // page 1 and replaces the rows, while load-more asks for the next page and appends.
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

    /**
     * On load-more the list is appended even when empty, so an empty extra page leaves the
     * existing rows visible; a load-more with a null list changes nothing.
     */
    private void refreshView(List<CustomerBean> data, boolean isLoadMore) {
        // For example, a refresh that returns three rows replaces the adapter content, a refresh
        // that returns zero rows goes to the else branch and shows the empty-data image, and a
        // load-more with null does neither.
        if (data != null && (isLoadMore || !data.isEmpty())) {
            for (CustomerBean bean : data) {
                // Every bean is tagged with the high-quality type so the detail screen receives it
                // through the row click.
                bean.setCustomerType(Constant.CUSTOMER_HIGH_QUALITY);
            }

            imagEmptyData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            if (isLoadMore) {
                adapter.addDatas(data);
            } else {
                adapter.setDatas(data);
            }
            // The whole list is redrawn after either a replace or an append, because no narrower
            // change range is reported.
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
    public void onGetFollowUpCustomerListSuccess(CustomerMangerResponse<CustomerListData> response,
                                                 boolean isLoadMore) {
        // The same callback serves both gestures, so whichever indicator is running is stopped.
        if(smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
        if(smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadmore();
        }
        // The token from each response overwrites the stored one, and the next requestData reads
        // it back.
        SpUtils.getInstance().saveStringToSp("AuthToken", response.getToken());
        refreshView(response.getData().getList(), isLoadMore);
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

    private void requestData(boolean isLoadMore) {
        Log.e("@@@ 2 @@@", "requestData...");
        // Both flags are cleared on every request, whatever its source, so a visibility change
        // that follows does not fire a second one for the same view.
        isCreated = false;
        hasRequest = false;
        if (isLoadMore) {
            // Example: after a refresh page is 1; two load-mores ask for pages 2 and then 3.
            page++;
        } else {
            page = 1;
        }

        // A stored token may carry a "Bearer " prefix; it is stripped and written back so the
        // request and later reads use the bare value. When nothing is stored, the request is sent
        // with an empty token.
        String originalToken = SpUtils.getInstance().getStringValue("AuthToken", "");
        String newToken = "";

        if (!originalToken.isEmpty()) {
            newToken = originalToken.replace("Bearer ", "");

            SpUtils.getInstance().saveStringToSp("AuthToken", newToken);
        }

        CustomerListRequestValue rv = new CustomerListRequestValue();
        rv.setAuthToken(newToken);
        rv.setCustomerType(Constant.CUSTOMER_HIGH_QUALITY);
        rv.setPage(page);
        rv.setPageSize(10); // 每页多少条数据
        rv.setConsultingBusinessId(0);
        rv.setCityId(0);
        rv.setCountyId(0);
        rv.setHaveFollowd(0);
        // The presenter hands isLoadMore back in its callbacks, which decide whether to append
        // rows or roll the page back.
        getPresenter().getFollowUpCustomerList(rv, isLoadMore);
    }

    @OnClick({R.id.recyview_customer_list, R.id.checkbox_notice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                return;
        }
    }

    /**
     * Otto delivers every posted Integer to this method while the fragment is registered, from
     * onViewCreated to onDestroyView; each one reloads page 1, and the value itself is not read.
     */
    @Subscribe
    public void onRemoveFollowUpSuccess(Integer code) {
        requestData(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering stops bus-triggered reloads once the view is gone, and unbind nulls the
        // bound view fields through the binder.
        MyBus.getInstance().unregister(this);
        ButterKnife.unbind(this);
    }
}
