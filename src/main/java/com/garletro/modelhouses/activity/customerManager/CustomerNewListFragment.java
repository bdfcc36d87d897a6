/*
 * Shows a paged customer list with pull-to-refresh, load-more and a notice on/off checkbox, driven
 * by a presenter. requestData builds a request and hands it to the presenter, which answers
 * through onGetNewdistriCustomerListSuccess or onGetNewdistriCustomerListFail. Success feeds
 * refreshView, which fills the adapter and starts a MyThread countdown; its once-a-second ticks
 * reach the adapter through handler. The page counter, the stop flag endThread and the current
 * timeThread are shared across these paths. View fields are usable only between onViewCreated and
 * onDestroyView, while EventBus delivery spans onCreate to onDestroy.
 */
package com.garletro.modelhouses.activity.customerManager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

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
import com.garletro.modelhouses.event.PushListenerEvent;
import com.garletro.modelhouses.http.Injection;
import com.garletro.modelhouses.utils.SpUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

public class CustomerNewListFragment extends BaseFragment<CustomerNewListContract.View, CustomerNewListContract.Presenter>
        implements CustomerNewListContract.View {
    @Bind(R.id.lay_refresh_list)
    SmartRefreshLayout smartRefreshLayout;
    @Bind(R.id.recyview_customer_list)
    RecyclerView recyclerView;
    @Bind(R.id.checkbox_notice)
    CheckBox checkboxNotice;
    @Bind(R.id.imag_empty_data)
    ImageView imagEmptyData;
    /**
     * Set true once a view exists and never reset in this class, so after the first view every
     * visibility change reloads.
     */
    private boolean isCreated;
    /**
     * Kept on the fragment rather than the view, so a recreated view skips the initial load and
     * gets fresh data from visibility, refresh or push events instead.
     */
    private boolean hasRequestData;

    /**
     * One-based page number: a refresh resets it to 1, a load-more increments it before sending,
     * and a failed load-more steps it back.
     */
    private int page = 1;
    private CustomerListAdapter adapter;
    /**
     * Shared stop flag for every countdown runnable; set in onDestroyView and cleared in
     * onViewCreated, so a recreated page counts down again.
     */
    private boolean endThread;
    /**
     * Volatile so each countdown runnable sees the newest assignment made by refreshView and can
     * tell that it has been replaced.
     */
    private volatile MyThread timeThread;


    /**
     * The arguments bundle keeps type and name across the system recreating the fragment.
     */
    public static CustomerNewListFragment newInstance(int type, String name) {
        CustomerNewListFragment fragment = new CustomerNewListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("name", name);
        fragment.setArguments(bundle);
        return fragment;
    }


    @NonNull
    @Override
    public CustomerNewListPresenter createPresenter() {
        return new CustomerNewListPresenter(Injection.provideCustomerNewListUseCase(), Injection.provideGetPauseUseCase(), Injection.provideSetPauseUseCase());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy ties push delivery to the fragment's
        // whole life rather than to one view.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e("@@@ 1 @@@", "onViewCreated");
        // setUserVisibleHint can run before any view exists; this flag keeps it from touching
        // unbound views until now.
        isCreated = true;
        endThread = false;
        initView();

        if (!hasRequestData) {
            hasRequestData = true;
            Log.e("@@@ 1 @@@", "onViewCreated(), requestData...");
            requestData(false);
        }

        getPresenter().getPauseUseCase();  // 调取是否推送接口
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("@@@ 1 @@@", "setUserVisibleHint() : " + isVisibleToUser);

        // Every time the page becomes visible after the first view exists, page 1 is reloaded; the
        // first view's own load happens once in onViewCreated.
        if (isCreated && isVisibleToUser) {
            Log.e("@@@ 1 @@@", "setUserVisibleHint(), requestData...");
            requestData(false);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_customer_list;
    }

    private void initView() {
        // Each new view gets a new adapter, and refreshView and handler both use whichever adapter
        // was set last.
        adapter = new CustomerListAdapter(getContext());
        adapter.setAdapterItemListener(new AdapterItemListener<CustomerBean>() {  // 点击进入详情界面
            @Override
            public void onItemClickListener(CustomerBean data, int position, int id, View view) {
                // A click on the follow-up control opens the follow-up form for that customer. Any
                // other click id opens the detail page with the whole bean as an extra.
                if (id == R.id.txt_follow_up) { // 跟进
                    Intent intent_follow = new Intent(getActivityContext(), AddFollowUpRecordActivity.class);
                    intent_follow.putExtra("customerName", data.getContact_name());
                    intent_follow.putExtra("customerRec", data.getRec());
                    intent_follow.putExtra("activitySource", "新分配");
                    startActivity(intent_follow);
                } else {
                    Intent intent = new Intent(getActivityContext(), CustomerInfoNewDistributeActivity.class);// 去客户详情页
                    intent.putExtra("newDistribute", data);
                    intent.putExtra("activitySource", "新分配");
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

        // Fires for user taps and also for setChecked in updateCheckboxNotice when the state
        // changes. So applying the server's value can itself send a set-pause request.
        checkboxNotice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                getPresenter().setPauseUseCase(isChecked);
            }
        });


        //header
        ClassicsHeader header = new ClassicsHeader(getActivity());
        header.setPrimaryColors(getResources().getColor(R.color.color_bg_window), Color.GRAY);
        smartRefreshLayout.setRefreshHeader(header);
        // Pull-down calls requestData(false) for page 1 and pull-up calls requestData(true) for
        // the next page. Both indicators are closed in the success and failure callbacks.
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

    @Override
    public Context getActivityContext() {
        return getContext();
    }


    private void refreshView(List<CustomerBean> data, boolean isLoadMore) {
        // An empty or null page during load-more keeps the current list visible; only an empty
        // first page shows the empty image.
        if (!isLoadMore && (data == null || data.isEmpty())) {
            imagEmptyData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else if (data != null) {
            for (CustomerBean bean : data) {
                bean.setCustomerType(Constant.CUSTOMER_NEW_DISTRIBUTION);  // 标记当前页面所属类别，item里需要用到
            }
            imagEmptyData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            if (isLoadMore) {
                adapter.addDatas(data);
            } else {
                adapter.setDatas(data);
            }
            // Every refresh or load-more starts a countdown runnable over the adapter's full list;
            // the one started before stops at its next tick, so only one counts down at a time.
            timeThread = new MyThread(adapter.getDatas());
            new Thread(timeThread).start();
            // Redraws at once so new rows appear before the first countdown tick a second later.
            adapter.notifyDataSetChanged();
        }


    }

    @Override
    public void onGetNewdistriCustomerListSuccess(CustomerMangerResponse<CustomerListData> response, boolean isLoadMore) {
        // Both indicators are checked because this one callback serves both refresh and load-more.
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
        if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadmore();
        }

        // The response token replaces the stored one; the next requestData removes any "Bearer "
        // text from it before sending.
        SpUtils.getInstance().saveStringToSp("AuthToken", response.getToken());
        refreshView(response.getData().getList(), isLoadMore);
    }

    @Override
    public void onGetNewdistriCustomerListFail(boolean isLoadMore) {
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

    @Override
    public void updateCheckboxNotice(boolean isCheck) {
        // setChecked triggers the checkbox's change listener when the value differs, which sends
        // the new state back through setPauseUseCase.
        checkboxNotice.setChecked(isCheck);
    }

    //获取列表
    private void requestData(boolean isLoadMore) {
        if (isLoadMore) {
            // Example: with page at 3, a load-more asks for page 4, while a refresh asks for page
            // 1 no matter how far paging went.
            page++;
        } else {
            page = 1;
        }
        String originalToken = SpUtils.getInstance().getStringValue("AuthToken", "");  // token保存时候会出现前面有个Bearer，所以需要自己人工去掉
        String newToken = "";
        if (!originalToken.isEmpty()) {
            newToken = originalToken.replace("Bearer ", "");
            // Saving the stripped value means later reads start without the prefix. An empty
            // stored token is sent as an empty string.
            SpUtils.getInstance().saveStringToSp("AuthToken", newToken);
        }
        CustomerListRequestValue rv = new CustomerListRequestValue();
        rv.setAuthToken(newToken);
        // Fixed filter values: customer type "4", ten rows per page, and zero for business, city,
        // county and follow-up. CustomerNewListUseCase turns these into body fields.
        rv.setCustomerType("4");
        rv.setPage(page);
        rv.setPageSize(10);
        rv.setConsultingBusinessId(0);
        rv.setCityId(0);
        rv.setCountyId(0);
        rv.setHaveFollowd(0);
        getPresenter().getNewdistriCustomerList(rv, isLoadMore);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops each countdown loop at its next check; ButterKnife.unbind then nulls the four view
        // fields through the binder.
        endThread = true;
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

    /**
     * EventBus delivers events to methods named onEventMainThread on the main thread, so any
     * non-null PushListenerEvent reloads page 1 there.
     */
    public void onEventMainThread(PushListenerEvent event) {  //推送变化触发页面刷新
        if (event != null) {
            requestData(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // 每秒刷新一次剩余时间的倒计时
    class MyThread implements Runnable {
        List<CustomerBean> data;

        public MyThread(List<CustomerBean> data) {
            this.data = data;
        }

        @Override
        public void run() {
            while (!endThread) {
                try {
                    Thread.sleep(1000);
                    if (timeThread != this) {
                        break; // 已有新的倒计时接管列表
                    }
                    for (int i = 0; i < data.size(); i++) {
                        // An empty or "-" remaining time gets a fixed label, and a negative number
                        // shows "--".
                        if (data.get(i).getLeft_time().isEmpty() || data.get(i).getLeft_time().equals("-")) {
                            data.get(i).setFormatTime("已超时");
                        } else {
                            long time = Long.parseLong(data.get(i).getLeft_time());
                            if (time < 0) {
                                data.get(i).setFormatTime("--");
                            } else {
                                // Worked example for 90061 seconds: day = 1, hour = (90061 -
                                // 86400) / 3600 = 1, minute = (3661 - 3600) / 60 = 1, second = 1.
                                long day = time / 86400; //转换天数
                                long hour = (time - day * 86400) / 3600; //转换小时
                                long minute = (time - day * 86400 - hour * 3600) / 60; //转换分钟
                                long second = time - day * 86400 - hour * 3600 - minute * 60;
                                String finaltime = day + "天" + hour + "时" + minute + "分" + second + "秒";
                                data.get(i).setFormatTime(finaltime);
                                // The stored count falls by one per tick but stops at 1, so this
                                // loop never takes it to 0 and a value of 1 keeps showing one
                                // second.
                                if (time > 1) {
                                    data.get(i).setLeft_time(String.valueOf(time - 1));
                                }

                            }
                        }
                    }
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The no-argument Handler uses the Looper of the thread that creates the fragment, so redraws
     * run there and not on the countdown thread. Only what 1 is acted on.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    adapter.notifyDataSetChanged();
                    break;
            }
            super.handleMessage(msg);
        }
    };

}
