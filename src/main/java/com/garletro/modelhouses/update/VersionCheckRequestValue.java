/*
 * Carries the version and platform sent by a version check, both fixed in the constructor.
 */
package com.garletro.modelhouses.update;

import com.welrevo.mvpbase.domain.UseCase;

public class VersionCheckRequestValue implements UseCase.RequestValues {
    private final String ANDROID = "0";

    private String version;

    private String platform;

    private int errorStringRes;

    public VersionCheckRequestValue() {
        // The reported version is the hard-coded string "1.34", not read from the installed app.
        version = "1.34";
        platform = ANDROID;
    }

    @Override
    public boolean checkInput() {
        // Every instance passes input validation.
        return true;
    }

    @Override
    public int getErrorStringRes() {
        return errorStringRes;
    }

    public String getVersion() {
        return version;
    }

    public String getPlatform() {
        return platform;
    }
}
