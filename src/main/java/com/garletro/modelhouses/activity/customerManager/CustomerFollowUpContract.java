package com.garletro.modelhouses.activity.customerManager;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityHelperView;
import com.welrevo.mvpbase.presentation.ActivityHintView;
import com.garletro.modelhouses.data.CustomerListData;
import com.garletro.modelhouses.data.CustomerMangerResponse;

/**
 * View and presenter contract for the paged follow-up customer list; isLoadMore passes through
 * unchanged to the success and the failure callback.
 */
public interface CustomerFollowUpContract {
    interface View extends ActivityHintView, MvpView, ActivityHelperView {
        void onGetFollowUpCustomerListSuccess(CustomerMangerResponse<CustomerListData> response, boolean isLoadMore);

        void onGetFollowUpCustomerListFail(boolean isLoadMore);
    }

    interface Presenter extends MvpPresenter<View> {
        void getFollowUpCustomerList(CustomerListRequestValue rv, boolean isLoadMore);
    }
}
