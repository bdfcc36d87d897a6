/*
 * Pairs the user icon screen's view, which is given the uploaded image's url on success, with a
 * presenter that uploads an image Uri for a user id.
 */
package com.garletro.modelhouses.activity.uploadicon;

import android.net.Uri;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityHelperView;
import com.welrevo.mvpbase.presentation.ActivityHintView;

public interface UploadUserIconContract {

    interface View extends ActivityHintView, MvpView, ActivityHelperView {

        void onUploadIconSuccess(String url);

    }

    interface Presenter extends MvpPresenter<View> {

        void uploadIcon(Uri uri , String userId);

    }
}
