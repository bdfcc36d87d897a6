/*
 * Defines the contract between the work-order auth screen and its presenter: the presenter starts
 * a lookup from a token, and the view receives the parsed auth response.
 */
package com.garletro.modelhouses.activity.myWorkOrder;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityHelperView;
import com.welrevo.mvpbase.presentation.ActivityHintView;
import com.garletro.modelhouses.data.AuthBean;
import com.garletro.modelhouses.data.WorkOrderResponse;

import java.util.List;

public interface AuthContract {
    interface View extends ActivityHintView, MvpView, ActivityHelperView {

        /**
         * Called only for a response whose status is 200.
         */
        void onGetAuthSuccess(WorkOrderResponse<List<AuthBean>> workOrderResponse);
    }

    interface Presenter extends MvpPresenter<AuthContract.View> {

        void getAuth(String token);
    }
}
