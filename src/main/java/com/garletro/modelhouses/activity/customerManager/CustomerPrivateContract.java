package com.garletro.modelhouses.activity.customerManager;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityHelperView;
import com.welrevo.mvpbase.presentation.ActivityHintView;
import com.garletro.modelhouses.data.CustomerListData;
import com.garletro.modelhouses.data.CustomerMangerResponse;

/**
 * Contract for the private customer list: the presenter fetches a page and returns the whole
 * response to the view, together with the load-more flag it was given, or tells it of a failure.
 */
public interface CustomerPrivateContract {
    interface View extends ActivityHintView,MvpView,ActivityHelperView {
        void onGetPrivateCustomerListSuccess(CustomerMangerResponse<CustomerListData> response, boolean isLoadMore);

        void onGetPrivateCustomerListFail(boolean isLoadMore);
    }

    interface Presenter extends MvpPresenter<View> {
        void getPrivateCustomerList(CustomerListRequestValue customerListRequestValue,boolean isLoadMore);
    }
}
