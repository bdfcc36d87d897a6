/*
 * Declares the two sides of the add-follow-up-record screen: the Presenter starts requests that
 * each take a CustomerListRequestValue, and the View receives successful replies wrapped in
 * CustomerMangerResponse. In the presenter in this package, getContact, getFollowUpType,
 * getIntend, getRemoveFollowUpReason and summitFollowUpRecord each answer through their matching
 * callback. getBusinessChance and getCustomerChanceList both end in onGetBusinessChanceSuccess.
 * Failures never reach these callbacks; they go through the helper views' toast and error
 * handling.
 */
package com.garletro.modelhouses.activity.followUpRecord;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityHelperView;
import com.welrevo.mvpbase.presentation.ActivityHintView;
import com.garletro.modelhouses.activity.customerManager.CustomerListRequestValue;
import com.garletro.modelhouses.data.CompAndContactAndIntentListItemBean;
import com.garletro.modelhouses.data.CustomerChanceBean;
import com.garletro.modelhouses.data.CustomerInfoData;
import com.garletro.modelhouses.data.CustomerMangerResponse;

import java.util.List;

public interface AddFollowUpRecordContract {
    interface View extends ActivityHintView, MvpView, ActivityHelperView {
        void onGetContactSuccess(CustomerMangerResponse<CustomerInfoData> customerMangerResponse);

        void onGetFollowUpTypeSuccess(CustomerMangerResponse<List<CompAndContactAndIntentListItemBean>> customerMangerResponse);

        /**
         * Receives both business-chance type lists and customer-chance lists, already converted to
         * CustomerChanceBean form.
         */
        void onGetBusinessChanceSuccess(CustomerMangerResponse<List<CustomerChanceBean>> customerMangerResponse);

        void onGetIntendSuccess(CustomerMangerResponse<List<CompAndContactAndIntentListItemBean>> customerMangerResponse);

        void onGetRemoveFollowUpReasonSuccess(CustomerMangerResponse<List<CompAndContactAndIntentListItemBean>> customerMangerResponse);

        /**
         * Raw response type: the data of the submit reply is not typed here.
         */
        void onSummitFollowUpRecordSuccess(CustomerMangerResponse customerMangerResponse);

    }

    interface Presenter extends MvpPresenter<AddFollowUpRecordContract.View> {
        void getContact(CustomerListRequestValue customerListRequestValue);

        void getFollowUpType(CustomerListRequestValue customerListRequestValue);

        void getBusinessChance(CustomerListRequestValue customerListRequestValue);

        void getCustomerChanceList(CustomerListRequestValue customerListRequestValue);

        void getIntend(CustomerListRequestValue customerListRequestValue);

        void getRemoveFollowUpReason(CustomerListRequestValue customerListRequestValue);

        void summitFollowUpRecord(CustomerListRequestValue customerListRequestValue);
    }

}
