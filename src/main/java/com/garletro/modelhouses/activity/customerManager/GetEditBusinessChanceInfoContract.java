/*
 * Declares the MVP contract for the business-chance edit screen. The Presenter takes a
 * CustomerListRequestValue for each of six operations: loading business types, companies, contacts
 * and intents, and editing or adding a chance. The View gets one success callback per operation
 * with the server response.
 */
package com.garletro.modelhouses.activity.customerManager;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityHelperView;
import com.welrevo.mvpbase.presentation.ActivityHintView;
import com.garletro.modelhouses.data.BusinessChanceTypeBean;
import com.garletro.modelhouses.data.CompAndContactAndIntentListItemBean;
import com.garletro.modelhouses.data.CustomerMangerResponse;

import java.util.List;

public interface GetEditBusinessChanceInfoContract {
    /**
     * There is no failure callback here; the View's hint and helper parents are what a presenter
     * uses for dialogs, toasts and the context.
     */
    interface View extends ActivityHintView,MvpView,ActivityHelperView
    {
        void onGetBusinessTypeListSuccess(CustomerMangerResponse<List<BusinessChanceTypeBean>> response);
        /**
         * Companies, contacts and intents all arrive as lists of
         * CompAndContactAndIntentListItemBean, so one item shape serves all three pickers.
         */
        void onGetCompListSuccess( CustomerMangerResponse<List<CompAndContactAndIntentListItemBean>> response);
        void onGetContactListSuccess(CustomerMangerResponse<List<CompAndContactAndIntentListItemBean>> response);
        /**
         * Edit and add results use the raw response type because no typed payload is declared.
         */
        void onEditBusinessChanceSuccess(CustomerMangerResponse response);
        void onAddBusinessChanceSuccess(CustomerMangerResponse response);
        void onGetIntentListSuccess(CustomerMangerResponse<List<CompAndContactAndIntentListItemBean>> response);
    }

    interface Presenter extends MvpPresenter<View>
    {
        /**
         * Every operation takes the same request value type, so one object can carry the token and
         * fields for all six calls.
         */
        void getBusinessTypeList(CustomerListRequestValue rv);
        void getCompList(CustomerListRequestValue rv);
        void getContactList(CustomerListRequestValue rv);
        void editBusinessChance(CustomerListRequestValue rv);
        void addBusinessChance(CustomerListRequestValue rv);
        void getIntentList(CustomerListRequestValue rv);
    }
}
