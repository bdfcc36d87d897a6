/*
 * Declares the view and presenter pair for a work order's service progress. getServiceProgress
 * takes the auth token and the work order id. onGetServiceProgressSuccess receives the list of
 * ServiceProgressItemBean entries wrapped in a WorkOrderResponse.
 */
package com.garletro.modelhouses.activity.myWorkOrder;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityHelperView;
import com.welrevo.mvpbase.presentation.ActivityHintView;
import com.garletro.modelhouses.data.ServiceProgressItemBean;
import com.garletro.modelhouses.data.WorkOrderResponse;

import java.util.List;

public interface WorkOrderInfoContract {

    interface View extends ActivityHintView, MvpView, ActivityHelperView {

        void onGetServiceProgressSuccess(WorkOrderResponse<List<ServiceProgressItemBean>> data);

    }

    interface Presenter extends MvpPresenter<View> {

        void getServiceProgress(String authToken, String workOrderId);

    }

}
