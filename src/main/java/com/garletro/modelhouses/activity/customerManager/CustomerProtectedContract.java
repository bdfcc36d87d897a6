/*
 * Defines both sides of the protected-period customer list. The presenter takes a request value
 * and a load-more flag, and the view gets back either the 200 response or a failure carrying the
 * same flag.
 */
package com.garletro.modelhouses.activity.customerManager;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityHelperView;
import com.welrevo.mvpbase.presentation.ActivityHintView;
import com.garletro.modelhouses.data.CustomerListData;
import com.garletro.modelhouses.data.CustomerMangerResponse;

/**
 * 保护期
 */
public interface CustomerProtectedContract {

    /**
     * View contract: the fragment implements it and the presenter reports a 200 response, or a
     * failure, through it.
     */
    interface View extends ActivityHintView, MvpView, ActivityHelperView {

        /**
         * isLoadMore tells the view whether to append the returned rows or replace the list.
         */
        void onGetProtectedCustomerListSuccess(CustomerMangerResponse<CustomerListData> response, boolean isLoadMore);

        void onGetProtectedCustomerListFail(boolean isLoadMore);

    }

    interface Presenter extends MvpPresenter<View> {

        void getProtectedCustomerList(CustomerListRequestValue rv, boolean isLoadMore);

    }
}
