/*
 * Pairs one presenter request for the customers that can be followed up with one View callback,
 * which receives a 200 response as CanFollowUpCustomerData. Failures reach the View only through
 * its toast and helper methods.
 */
package com.garletro.modelhouses.activity.followUpRecord;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityHelperView;
import com.welrevo.mvpbase.presentation.ActivityHintView;
import com.garletro.modelhouses.activity.customerManager.CustomerListRequestValue;
import com.garletro.modelhouses.data.CanFollowUpCustomerData;
import com.garletro.modelhouses.data.CustomerMangerResponse;

public interface GetAllCanFollowUpCustomerContract {
    interface View extends ActivityHintView, MvpView, ActivityHelperView {
        void onGetAllCanFollowUpCustomerSuccess(CustomerMangerResponse<CanFollowUpCustomerData> customerMangerResponse);
    }

    interface Presenter extends MvpPresenter<View> {
        void getAllCanFollowUpCustomer(CustomerListRequestValue customerListRequestValue);
    }
}
