/*
 * Carries the inputs for every request the invoice upload screen makes, as plain mutable fields
 * with getters and setters. Each request sets only what it needs: isAll for the company list,
 * compId for the period, userId for the auth check, and the date, ids and image parts for the
 * upload. checkInput returns true for any combination, so no field is checked here.
 */
package com.garletro.modelhouses.activity.uploadInvoice;

import com.welrevo.mvpbase.domain.UseCase;

import java.util.List;

import okhttp3.MultipartBody;

public class UploadInvoiceRequestValue implements UseCase.RequestValues {

    /**
     * Returned through getErrorStringRes; stays 0 unless setErrorMessageRes is called.
     */
    private int errorMessageRes;

    @Override
    public int getErrorStringRes() {
        return errorMessageRes;
    }

    public void setErrorMessageRes(int errorMessageRes) {
        this.errorMessageRes = errorMessageRes;
    }

    private String userId;  //当前用户id

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    private String compId;  //公司id

    public String getCompId() {
        return compId;
    }

    public void setCompId(String compId) {
        this.compId = compId;
    }

    private String accountDate;  //所选期间

    public String getAccountDate() {
        return accountDate;
    }

    public void setAccountDate(String accountDate) {
        this.accountDate = accountDate;
    }

    private String accountBookId;  //账本id

    public String getAccountBookId() {
        return accountBookId;
    }

    public void setAccountBookId(String accountBookId) {
        this.accountBookId = accountBookId;
    }

    /**
     * Multipart image parts that UploadInvoiceUseCase passes to the repository as the upload body.
     */
    private List<MultipartBody.Part> imgs;

    public List<MultipartBody.Part> getImgs() {
        return imgs;
    }

    public void setImgs(List<MultipartBody.Part> imgs) {
        this.imgs = imgs;
    }

    private List<String> imgFilePaths;

    public List<String> getImgFilePaths() {
        return imgFilePaths;
    }

    public void setImgFilePaths(List<String> imgFilePaths) {
        this.imgFilePaths = imgFilePaths;
    }

    private boolean isAll;

    public boolean isAll() {
        return isAll;
    }

    public void setAll(boolean all) {
        isAll = all;
    }

    @Override
    public boolean checkInput() {
        return true;
    }
}
