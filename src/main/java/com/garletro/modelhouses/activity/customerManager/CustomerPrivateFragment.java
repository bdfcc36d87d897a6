/*
 * Shows a paged list of private customers, ten rows per page, inside a layout that refreshes on
 * pull-down and loads more on pull-up. requestData picks the page, removes a "Bearer " prefix from
 * the stored token and hands a request value to the presenter. Results come back in
 * onGetPrivateCustomerListSuccess or onGetPrivateCustomerListFail. Both stop the refresh
 * indicator; success then fills the adapter through refreshView, and a failed load-more rolls the
 * page back. Loading starts from onActivityCreated, a visibility hint or the pull gestures. Both
 * screens opened from a row receive a fixed activitySource label.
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

public class CustomerPrivateFragment extends BaseFragment<CustomerPrivateContract.View, CustomerPrivateContract.Presenter> implements CustomerPrivateContract.View {

    @Bind(R.id.recyview_customer_list)
    RecyclerView recyclerView;

    @Bind(R.id.lay_refresh_list)
    SmartRefreshLayout smartRefreshLayout;

    @Bind(R.id.lay_notice)
    LinearLayout noticeLay;
    @Bind(R.id.checkbox_notice)
    CheckBox checkboxNotice;
    @Bind(R.id.imag_empty_data)
    ImageView imagEmptyData;

    /**
     * Only setUserVisibleHint reads this flag, and requestData sets it back to false.
     */
    private boolean hasRequest;

    /**
     * True from onViewCreated until the next requestData, which limits visibility hints to at most
     * one request per created view.
     */
    private boolean isCreated;

    /**
     * The one-based page number in each request. A refresh resets it to 1 and each load-more adds
     * one; after page 2 is loaded, a failed attempt at page 3 leaves it at 2.
     */
    private int page = 1;

    /**
     * Created in initView; refreshView replaces its rows or appends to them.
     */
    private CustomerListAdapter adapter;

    /**
     * 获取实例
     */
    public static CustomerPrivateFragment newInstance(int type, String name) {
        CustomerPrivateFragment f = new CustomerPrivateFragment();
        Bundle b = new Bundle();
        // Type and name go into the arguments bundle, so they are kept when the system recreates
        // the fragment.
        b.putInt("type", type);
        b.putString("name", name);
        f.setArguments(b);
        return f;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_customer_list;
    }

    @NonNull
    @Override
    public CustomerPrivatePresenter createPresenter() {
        // Wraps the private customer use case from Injection; requestData reaches this presenter
        // through getPresenter.
        return new CustomerPrivatePresenter(Injection.provideCustomerPrivateUseCase());
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e("@@@ 4 @@@", "onViewCreated");
        this.isCreated = true;

        initView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loads page 1 as soon as the host activity exists, whether or not the fragment is
        // visible.
        requestData(false);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("@@@ 4 @@@", "setUserVisibleHint() : " + isVisibleToUser);
        // Requests page 1 only while isCreated is still set, which means no request has run since
        // the view was created, and while hasRequest is false.
        if (isCreated && getUserVisibleHint() && !hasRequest) {
            requestData(false);
        }
    }

    private void initView() {

        noticeLay.setVisibility(View.GONE);

        adapter = new CustomerListAdapter(getContext());
        // The id of the tapped child view decides where to go: the follow-up button opens the
        // follow-up form, and any other id opens the detail screen. Both screens also get the same
        // fixed activitySource label.
        adapter.setAdapterItemListener(new AdapterItemListener<CustomerBean>() {
            @Override
            public void onItemClickListener(CustomerBean data, int position, int id, View view) {
                if (id == R.id.txt_follow_up) {
                    Intent intent_follow = new Intent(getActivityContext(), AddFollowUpRecordActivity.class);
                    intent_follow.putExtra("customerName", data.getContact_name());
                    intent_follow.putExtra("customerRec", data.getRec());
                    intent_follow.putExtra("activitySource", "私有客户");
                    startActivity(intent_follow);
                } else {
                    Intent intent = new Intent(getActivityContext(), CustomerInfoActivity.class);
                    intent.putExtra("customerType", data.getCustomerType());
                    intent.putExtra("name", data.getContact_name());
                    intent.putExtra("rec", data.getRec());
                    intent.putExtra("activitySource", "私有客户");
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
        smartRefreshLayout.setEnableLoadmore(true);
        // Pulling down reloads from page 1, and pulling up asks for the next page through
        // requestData(true).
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
        // An empty first page shows the empty-data image; an empty or null load-more page keeps
        // the current rows.
        if (!isLoadMore && (data == null || data.isEmpty())) {
            imagEmptyData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else if (data != null) {
            // Each row is given the private type, and the row-click handler passes it to the
            // detail screen as customerType.
            for (CustomerBean bean : data
                    ) {
                bean.setCustomerType(Constant.CUSTOMER_PRIVATE);
            }
            imagEmptyData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            // A load-more page extends the rows shown, and a first page replaces them;
            // notifyDataSetChanged redraws the full list.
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
        return getContext();
    }

    @Override
    public void onGetPrivateCustomerListSuccess(CustomerMangerResponse<CustomerListData> response, boolean isLoadMore) {
        // Stops whichever indicator, pull-down or pull-up, started this request before the rows
        // change.
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
        if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadmore();
        }
        //保存服务器返回的token
        SpUtils.getInstance().saveStringToSp("AuthToken", response.getToken());
        // The load-more flag that came back with the response decides between adding and replacing
        // rows.
        refreshView(response.getData().getList(), isLoadMore);
    }

    @Override
    public void onGetPrivateCustomerListFail(boolean isLoadMore) {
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
            // Advanced before the request; a failed load-more rolls it back in
            // onGetPrivateCustomerListFail, so that page is asked for again next time.
            page++;
        } else {
            page = 1;
        }
        Log.e("@@@ 4 @@@", "requestData...");
        // Every request clears both flags, so visibility hints stay idle until onViewCreated runs
        // again.
        this.isCreated = false;
        this.hasRequest = false;

        // A stored value such as "Bearer abc" is sent and saved back as "abc". With nothing
        // stored, the request carries an empty token and nothing is saved.
        String originalToken = SpUtils.getInstance().getStringValue("AuthToken", "");
        String newToken = "";
        if (!originalToken.isEmpty()){
            newToken = originalToken.replace("Bearer ", "");
            SpUtils.getInstance().saveStringToSp("AuthToken", newToken);
        }


        // Unlike the potential list, this request sets no customer type and no city or county. It
        // asks for ten rows on the chosen page, with the intent, overdue and HaveFollowd values at
        // 0.
        CustomerListRequestValue rv = new CustomerListRequestValue();
        rv.setAuthToken(newToken);
        rv.setPage(page);
        rv.setPageSize(10);
        rv.setIntendId(0);
        rv.setOverdueType(0);
        rv.setHaveFollowd(0);
        // The isLoadMore flag returns in the success or failure callback, which keeps paging and
        // the page rollback in step.
        getPresenter().getPrivateCustomerList(rv, isLoadMore);
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields back to null once the view is destroyed, after the base class
        // has run its own teardown.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.recyview_customer_list, R.id.checkbox_notice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recyview_customer_list:

                break;
            case R.id.checkbox_notice:

                break;
        }
    }
}
