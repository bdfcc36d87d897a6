package com.garletro.modelhouses.activity.uploadicon;

import android.net.Uri;

import com.welrevo.mvpbase.domain.UseCase;

/**
 * Inputs of the avatar upload (picture Uri and user id); the logout reuses it with the user id
 * only.
 */
public class UploadRequestValue implements UseCase.RequestValues {

    private Uri portraitUri;
    private String userId;

    /**
     * Always true: nothing is validated here.
     */
    @Override
    public boolean checkInput() {
        return true;
    }

    @Override
    public int getErrorStringRes() {
        return 0;
    }

    public Uri getPortraitUri() {
        return portraitUri;
    }

    public void setPortraitUri(Uri portraitUri) {
        this.portraitUri = portraitUri;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
