/*
 * Lists the work orders for the state given in the "type" argument. onViewCreated first registers
 * on the bus, then builds the list, then requests every order with the stored token. The success
 * callback picks the list for this fragment from the shared result. Each tab loads separately, so
 * every fragment instance sends its own request and posts its own copy of the result.
 */
package com.garletro.modelhouses.activity.myWorkOrder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.squareup.otto.Subscribe;
import com.welrevo.mvpbase.presentation.AdapterItemListener;
import com.garletro.modelhouses.Constant;
import com.garletro.modelhouses.R;
import com.garletro.modelhouses.adapter.WokOrderAdapter;
import com.garletro.modelhouses.base.BaseFragment;
import com.garletro.modelhouses.data.WorkOrderBean;
import com.garletro.modelhouses.data.WorkOrderData;
import com.garletro.modelhouses.data.WorkOrderResponse;
import com.garletro.modelhouses.http.Injection;
import com.garletro.modelhouses.utils.EventBusUtils;
import com.garletro.modelhouses.utils.SpUtils;

import java.util.List;

/**
 * Work orders of one state (新分配, 办理中 or 搁置, by the "type" argument). One request returns all
 * three lists; the fragment shows its own and posts the whole WorkOrderData on EventBusUtils, so
 * MyWorkOrderActivity can put the counts in the tab titles. A row opens WorkOrderInfoActivity. The
 * String that UpdateProgressActivity posts after a submit reloads the list.
 */
public class WorkOrderFragment extends BaseFragment<WorkOrderContract.View, WorkOrderContract.Presenter> implements WorkOrderContract.View {

    private RecyclerView recyclerView;

    private WokOrderAdapter adapter;

    /**
     * 获取实例
     */
    public static WorkOrderFragment newInstance(int type) {
        WorkOrderFragment fragment = new WorkOrderFragment();
        Bundle bundle = new Bundle();
        // Any value other than the new-distribution and in-process constants falls through to
        // getSavleOrdes when the result arrives.
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_work_order;
    }

    @NonNull
    @Override
    public WorkOrderPresenter createPresenter() {
        return new WorkOrderPresenter(Injection.provideMyWorkOrderUseCase());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered while the view exists; onDestroyView undoes it.
        EventBusUtils.getInstance().register(this);
        initView();
        requestData();
    }

    private void initView() {
        recyclerView = (RecyclerView) mRootView.findViewById(R.id.recycler_view_work_order);
        adapter = new WokOrderAdapter(getContext());
        adapter.setAdapterItemListener(new AdapterItemListener<WorkOrderBean>() {
            @Override
            public void onItemClickListener(WorkOrderBean data, int position, int id, View view) {
                Intent intent = new Intent(getActivityContext(), WorkOrderInfoActivity.class);
                // The order travels as an intent extra, so WorkOrderBean must be Serializable or
                // Parcelable for this putExtra call to compile.
                intent.putExtra("workOrderBean", data);
                startActivity(intent);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Draws a vertical divider between rows.
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
    }

    private void requestData() {
        // The workbench takes the bare token, so the "Bearer " prefix is stripped and saved back.
        String originalToken = SpUtils.getInstance().getStringValue("AuthToken", "");
        // If no token is stored, the request is sent with "" and nothing is saved back.
        String newToken = "";
        if (!originalToken.isEmpty()) {
            // A token that was already stripped stays the same, so "Bearer abc" becomes "abc" once
            // and then remains "abc".
            newToken = originalToken.replace("Bearer ", "");
            SpUtils.getInstance().saveStringToSp("AuthToken", newToken);
        }
        getPresenter().getMyWorkOrder(newToken);
    }

    /**
     * 提交进度后刷新列表
     */
    @Subscribe
    public void onUpdateProgressEvent(String message) {
        // The message text is ignored. Any String posted on the bus reloads this fragment's list.
        requestData();
    }

    @Override
    public void onGetMyWorkOrderSuccess(WorkOrderResponse<WorkOrderData> response) {
        WorkOrderData data = response.getData();
        // Otto delivers events by type, so posting WorkOrderData does not reach the String
        // subscriber and cannot start a reload loop. Every loaded fragment posts the result, so
        // the activity receives the counts once per fragment.
        EventBusUtils.getInstance().post(data);
        List<WorkOrderBean> list;
        // For example, WORK_ORDER_INPROCESS selects getInProcess. Any other type falls through to
        // getSavleOrdes.
        switch (getArguments().getInt("type")) {
            case Constant.WORK_ORDER_NEW_DISTRIBUTION:
                list = data.getNewDistribution();
                break;
            case Constant.WORK_ORDER_INPROCESS:
                list = data.getInProcess();
                break;
            default:
                list = data.getSavleOrdes();
                break;
        }
        // The adapter's rows are replaced as a whole.
        adapter.setDatas(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public Context getActivityContext() {
        return getContext();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtils.getInstance().unregister(this);
    }
}
