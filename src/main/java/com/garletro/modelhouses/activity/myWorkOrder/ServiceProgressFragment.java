/*
 * Shows the progress entries of one work order. onViewCreated first registers on the event bus,
 * then builds the list, then requests data with the stored token and the "workOrderId" argument.
 * The presenter calls onGetServiceProgressSuccess, which replaces the adapter's rows. The bus
 * registration lasts from onViewCreated until onDestroyView, so reload events only arrive while
 * the view exists.
 */
package com.garletro.modelhouses.activity.myWorkOrder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.squareup.otto.Subscribe;
import com.welrevo.mvpbase.presentation.AdapterItemListener;
import com.garletro.modelhouses.R;
import com.garletro.modelhouses.adapter.ServiceProgressAdapter;
import com.garletro.modelhouses.base.BaseFragment;
import com.garletro.modelhouses.data.ServiceProgressItemBean;
import com.garletro.modelhouses.data.WorkOrderResponse;
import com.garletro.modelhouses.http.Injection;
import com.garletro.modelhouses.utils.EventBusUtils;
import com.garletro.modelhouses.utils.SpUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Service progress of one work order (the "workOrderId" argument). A picture tap opens
 * ImageScrollActivity with all pictures of that entry. The String that UpdateProgressActivity posts
 * after a submit reloads the list.
 */
public class ServiceProgressFragment extends BaseFragment<WorkOrderInfoContract.View, WorkOrderInfoContract.Presenter> implements WorkOrderInfoContract.View {

    private RecyclerView recyclerView;

    private ServiceProgressAdapter adapter;

    /**
     * 获取实例
     */
    public static ServiceProgressFragment newInstance(int type, String workOrderId) {
        // "type" is stored in the arguments, but this fragment only ever reads "workOrderId".
        ServiceProgressFragment fragment = new ServiceProgressFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("workOrderId", workOrderId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_service_progress;
    }

    @NonNull
    @Override
    public WorkOrderInfoPresenter createPresenter() {
        // Reuses the work-order-info presenter contract, backed by the service progress use case.
        return new WorkOrderInfoPresenter(Injection.provideServiceProgressUseCase());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment registers once each time a view is created. onDestroyView unregisters it,
        // so a rebuilt view registers again without doubling up.
        EventBusUtils.getInstance().register(this);
        initView();
        requestData();
    }

    private void initView() {
        recyclerView = (RecyclerView) mRootView.findViewById(R.id.recycler_view_service_progress);
        adapter = new ServiceProgressAdapter(getContext());
        adapter.setAdapterItemListener(new AdapterItemListener<ServiceProgressItemBean>() {
            @Override
            public void onItemClickListener(ServiceProgressItemBean data, int position, int id, View v) {
                if (id == R.id.image_remark) {
                    // Transact_files is one comma-separated string of picture URLs.
                    ArrayList<String> imageUrls = new ArrayList<String>();
                    // A null or empty string leaves the list empty, so the viewer opens with no
                    // pages. As an example, "a.jpg,b.jpg" becomes two URLs, and the first page is
                    // labelled "1/2".
                    if (data.getTransact_files() != null && !data.getTransact_files().isEmpty()) {
                        List<String> imageUrlList = Arrays.asList(data.getTransact_files().split(","));
                        imageUrls.addAll(imageUrlList);
                    }
                    Intent intent = new Intent(getActivity(), ImageScrollActivity.class);
                    intent.putStringArrayListExtra("imageUrls", imageUrls);
                    startActivity(intent);
                    // Applies a fade transition to the viewer that was just started.
                    getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    private void requestData() {
        // The workbench takes the bare token, so the "Bearer " prefix is stripped and saved back.
        String originalToken = SpUtils.getInstance().getStringValue("AuthToken", "");
        // If no token is stored, the request is sent with "" and nothing is written back.
        String newToken = "";
        if (!originalToken.isEmpty()) {
            // Every occurrence of the prefix is removed, so "Bearer abc" becomes "abc". A token
            // that was already stripped stays the same, so repeated loads leave it unchanged.
            newToken = originalToken.replace("Bearer ", "");
            SpUtils.getInstance().saveStringToSp("AuthToken", newToken);
        }
        getPresenter().getServiceProgress(newToken, getArguments().getString("workOrderId"));
    }

    /**
     * 提交进度后刷新列表
     */
    @Subscribe
    public void onUpdateProgressEvent(String message) {
        // The message text is ignored. Any String posted on the bus while the view exists triggers
        // a reload.
        requestData();
    }

    @Override
    public void onGetServiceProgressSuccess(WorkOrderResponse<List<ServiceProgressItemBean>> response) {
        // The adapter's data is replaced as a whole rather than appended to.
        adapter.setDatas(response.getData());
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
