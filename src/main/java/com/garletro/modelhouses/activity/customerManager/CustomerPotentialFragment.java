/*
 * Shows a paged list of potential customers, ten rows per page, inside a layout that refreshes on
 * pull-down and loads more on pull-up. Every request goes through requestData, which picks the
 * page, removes a "Bearer " prefix from the stored token and hands a request value to the
 * presenter. Results come back in onGetFollowUpCustomerListSuccess or
 * onGetFollowUpCustomerListFail. Both stop the refresh indicator; success then fills the adapter
 * through refreshView, and a failed load-more rolls the page back. Loading starts from
 * onActivityCreated, a visibility hint, the pull gestures, or an Integer posted on the event bus.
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

public class CustomerPotentialFragment extends BaseFragment<CustomerFollowUpContract.View, CustomerFollowUpContract.Presenter> implements CustomerFollowUpContract.View {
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
     * True from onViewCreated until the next requestData, so a visibility hint can start at most
     * one request per created view.
     */
    private boolean isCreated;

    /**
     * The one-based page number sent with each request. A refresh sets it to 1 and each load-more
     * adds one, so after a refresh and two load-mores it is 3.
     */
    private int page=1;

    /**
     * Created in initView. refreshView either replaces its rows or adds to them.
     */
    private CustomerListAdapter adapter;

    /**
     * 获取实例
     */
    public static CustomerPotentialFragment newInstance(int type, String name) {
        CustomerPotentialFragment f = new CustomerPotentialFragment();
        Bundle b = new Bundle();
        // Type and name go into the arguments bundle, so they are kept when the system recreates
        // the fragment from it.
        b.putInt("type", type);
        // The name argument is stored under the key "name"; readers of the arguments must use
        // that key.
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
    public CustomerFollowUpPresenter createPresenter() {
        // requestData reaches this presenter through getPresenter, and it wraps the follow-up
        // customer use case that Injection provides.
        return new CustomerFollowUpPresenter(Injection.provideCustomerFollowUpUseCase());
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e("@@@ 3 @@@", "onViewCreated");
        this.isCreated = true;

        initView();
        // Registering after initView means a bus event that leads to requestData finds the adapter
        // and refresh layout already set up.
        MyBus.getInstance().register(this);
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
        Log.e("@@@ 3 @@@", "setUserVisibleHint() : " + isVisibleToUser);
        // Asks for page 1 only while isCreated is still set, which means no request has run since
        // the view was created, and while hasRequest is false.
        if (isCreated && getUserVisibleHint() && !hasRequest) {
            requestData(false);
        }
    }

    private void initView() {

        noticeLay.setVisibility(View.GONE);

        adapter = new CustomerListAdapter(getContext());
        // Each row tap gives the id of the child view that was tapped. The follow-up button opens
        // the follow-up form; any other id opens the customer detail screen.
        adapter.setAdapterItemListener(new AdapterItemListener<CustomerBean>() {
            @Override
            public void onItemClickListener(CustomerBean data, int position, int id, View view) {
                if (id == R.id.txt_follow_up) {
                    Intent intent_follow = new Intent(getActivityContext(), AddFollowUpRecordActivity.class);
                    intent_follow.putExtra("customerName", data.getContact_name());
                    intent_follow.putExtra("customerRec", data.getRec());
                    startActivity(intent_follow);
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
        smartRefreshLayout.setEnableLoadmore(true);
        // Pulling down reloads from page 1, and pulling up at the end asks for the next page
        // through requestData(true).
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
        // An empty first page shows the empty-data image. An empty or null load-more page leaves
        // the current list as it is.
        if (!isLoadMore && (data == null || data.isEmpty())) {
            imagEmptyData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else if (data != null) {
            // Each row gets the potential type before it is shown, and the row-click handler then
            // passes that type on as customerType.
            for (CustomerBean bean : data
                    ) {
                bean.setCustomerType(Constant.CUSTOMER_POTENTIAL);
            }
            imagEmptyData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            // A load-more page is added after the rows already shown, and a first page replaces
            // them; notifyDataSetChanged then redraws the whole list.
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
    public void onGetFollowUpCustomerListSuccess(CustomerMangerResponse<CustomerListData> response, boolean isLoadMore) {
        // Stops whichever indicator started this request, pull-down or pull-up, before the rows
        // change.
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
        if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadmore();
        }
        //保存服务器返回的token
        SpUtils.getInstance().saveStringToSp("AuthToken", response.getToken());
        // The load-more flag that came back with the response decides whether refreshView adds
        // rows or replaces them.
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
        if (isLoadMore) {
            // Page is advanced before the request is sent; a failed load-more rolls it back in
            // onGetFollowUpCustomerListFail, so the next attempt asks for the same page.
            page++;
        } else {
            page = 1;
        }
        Log.e("@@@ 3 @@@", "requestData...");
        // Every request clears both flags, so setUserVisibleHint does nothing until onViewCreated
        // sets isCreated again.
        this.isCreated = false;
        this.hasRequest = false;

        // A stored value such as "Bearer abc" is sent and saved back as "abc". When nothing is
        // stored, the request carries an empty token and nothing is saved.
        String originalToken = SpUtils.getInstance().getStringValue("AuthToken", "");
        String newToken = "";
        if (!originalToken.isEmpty()){
            newToken = originalToken.replace("Bearer ", "");
            SpUtils.getInstance().saveStringToSp("AuthToken", newToken);
        }

        // Asks for ten potential customers on the chosen page, with the intent, overdue, city and
        // county filters all set to 0.
        CustomerListRequestValue rv = new CustomerListRequestValue();
        rv.setAuthToken(newToken);
        rv.setCustomerType(Constant.CUSTOMER_POTENTIAL);
        rv.setPage(page);
        rv.setPageSize(10);
        rv.setIntendId(0);
        rv.setOverdueType(0);
        rv.setCityId(0);
        rv.setCountyId(0);
        // The same isLoadMore flag returns in the success or failure callback, which keeps the
        // paging and the page rollback in step.
        getPresenter().getFollowUpCustomerList(rv, isLoadMore);
    }


    @Subscribe
    public void onRemoveFollowUpSuccess(Integer code) {
        // Any Integer on the bus, whatever its value, reloads the list from page 1.
        requestData(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops bus events from reaching the fragment after its view fields are
        // set to null.
        MyBus.getInstance().unregister(this);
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
