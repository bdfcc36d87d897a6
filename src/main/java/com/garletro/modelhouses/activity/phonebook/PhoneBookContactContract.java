/*
 * Declares the contract between the phone book screen and its presenter. The view gets the contact
 * list response on success, along with hint and helper behaviour, and the presenter offers one
 * fetch keyed by user id.
 */
package com.garletro.modelhouses.activity.phonebook;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityHelperView;
import com.welrevo.mvpbase.presentation.ActivityHintView;
import com.garletro.modelhouses.data.HttpResponse;
import com.garletro.modelhouses.data.PhoneBookContactBean;

import java.util.List;

public interface PhoneBookContactContract {
    interface View extends ActivityHintView, MvpView, ActivityHelperView {
        void onGetPhoneBookContactSuccess(HttpResponse<List<PhoneBookContactBean>> response);
    }

    interface Presenter extends MvpPresenter<View> {
        void getPhoneBookContact(String userId);
    }
}
