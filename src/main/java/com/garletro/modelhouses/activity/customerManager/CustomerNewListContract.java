/*
 * Declares the two sides of the new-customer list screen. The presenter loads a list from a
 * CustomerListRequestValue, and the view receives the response together with the same isPullFresh
 * flag the load was started with, so it knows which kind of load produced the result.
 */
package com.garletro.modelhouses.activity.customerManager;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityHelperView;
import com.welrevo.mvpbase.presentation.ActivityHintView;
import com.garletro.modelhouses.data.CustomerListData;
import com.garletro.modelhouses.data.CustomerMangerResponse;

public interface CustomerNewListContract {

    interface Presenter extends MvpPresenter<View> {
        /**
         * 分销客户新客户列表
         */
        void getNewdistriCustomerList(CustomerListRequestValue requestValue, boolean isPullFresh);

        void getPauseUseCase();

        void setPauseUseCase(boolean enable);
    }

    interface View extends ActivityHintView, MvpView, ActivityHelperView {
        void onGetNewdistriCustomerListSuccess(CustomerMangerResponse<CustomerListData> response, boolean isPullFresh);

        void onGetNewdistriCustomerListFail(boolean isPullFresh);

        void updateCheckboxNotice(boolean checked);
    }
}
