/*
 * Declares the view and presenter pair for the work order list: the presenter takes an auth token
 * in getMyWorkOrder, and the view receives the WorkOrderResponse through onGetMyWorkOrderSuccess.
 */
package com.garletro.modelhouses.activity.myWorkOrder;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityHelperView;
import com.welrevo.mvpbase.presentation.ActivityHintView;
import com.garletro.modelhouses.data.WorkOrderData;
import com.garletro.modelhouses.data.WorkOrderResponse;

public interface WorkOrderContract {

    interface View extends ActivityHintView, MvpView, ActivityHelperView {

        void onGetMyWorkOrderSuccess(WorkOrderResponse<WorkOrderData> data);

    }

    interface Presenter extends MvpPresenter<View> {

        void getMyWorkOrder(String authToken);

    }

}
