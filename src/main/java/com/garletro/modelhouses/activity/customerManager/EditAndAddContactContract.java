/*
 * Defines the MVP contract for editing or adding a contact. The presenter takes a
 * CustomerContactRequestValue for edit, add or a company area lookup, and reports each result to
 * the view through the matching success callback, which carries a CustomerMangerResponse.
 */
package com.garletro.modelhouses.activity.customerManager;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityHelperView;
import com.welrevo.mvpbase.presentation.ActivityHintView;
import com.garletro.modelhouses.data.CustomerMangerResponse;
import com.garletro.modelhouses.data.RegionData;

public interface EditAndAddContactContract {

    interface View extends ActivityHelperView, MvpView, ActivityHintView {

        void onEditContactSuccess(CustomerMangerResponse response);

        void onAddContactSuccess(CustomerMangerResponse response);

        /**
         * The area lookup returns RegionData inside its response, unlike edit and add, whose
         * response is untyped.
         */
        void onGetCompAreaDataSuccess(CustomerMangerResponse<RegionData> response);

    }

    interface Presenter extends MvpPresenter<EditAndAddContactContract.View> {

        void editContact(CustomerContactRequestValue requestValue);

        void addContact(CustomerContactRequestValue requestValue);

        void getCompAreaData(CustomerContactRequestValue requestValue);

    }
}
