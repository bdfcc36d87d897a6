/*
 * Pairs each request the upload screen can make with the callback that delivers its result. The
 * four presenter calls run in a chain: companies, then periods, then upload permission, with the
 * invoice upload sent separately.
 */
package com.garletro.modelhouses.activity.uploadInvoice;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityHelperView;
import com.welrevo.mvpbase.presentation.ActivityHintView;
import com.garletro.modelhouses.data.CompData;
import com.garletro.modelhouses.data.HttpResponse;
import com.garletro.modelhouses.data.InvoicePeriodBean;
import com.garletro.modelhouses.data.UploadInvoiceHttpResponse;

public interface UploadInvoiceContract {
    interface View extends ActivityHintView, MvpView, ActivityHelperView {
        /**
         * The raw HttpResponse here carries a boolean result that the screen unboxes.
         */
        void onGetUploadAuthSuccess(HttpResponse response);

        void onGetCompListSuccess(HttpResponse<CompData> response);

        void onGetUploadInvoicePeriodSuccess(HttpResponse<InvoicePeriodBean> response);

        void onUploadInvoiceSuccess(UploadInvoiceHttpResponse response);
    }

    interface Presenter extends MvpPresenter<View> {
        /**
         * The answer arrives through onGetUploadAuthSuccess.
         */
        void getUploadAuth(String userId);

        /**
         * The flag asks for all companies when true; the screen passes true on start.
         */
        void getCompanyList(boolean isAll);

        void getUploadInvoicePeriod(String compId);

        void uploadInvoice(UploadInvoiceRequestValue requestValue);
    }
}
