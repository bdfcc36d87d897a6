/*
 * Pairs each customer-detail request with its success callback between the detail screen and its
 * presenter. The presenter takes four request values and the View receives one matching callback
 * for each, every callback carrying a CustomerMangerResponse of CustomerInfoData.
 */
package com.garletro.modelhouses.activity.customerManager;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityHelperView;
import com.welrevo.mvpbase.presentation.ActivityHintView;
import com.garletro.modelhouses.data.CustomerInfoData;
import com.garletro.modelhouses.data.CustomerMangerResponse;

public interface CustomerInfoContract {

    interface View extends ActivityHintView, MvpView , ActivityHelperView {

        /**
         * 获取客户详细信息
         *
         * @param response
         */
        void onGetCustomerInfoSuccess(CustomerMangerResponse<CustomerInfoData> response);

        /**
         * 客户保护
         *
         * @param response
         */
        void onDoProtectSuccess(CustomerMangerResponse<CustomerInfoData> response);

        /**
         * 判断客户是否可保护
         *
         * @param response
         */
        void onJudgeProtectSuccess(CustomerMangerResponse<CustomerInfoData> response);

        /**
         * 编辑客户基本信息
         *
         * @param response
         */
        void onEditCustomerBaseInfoSuccess(CustomerMangerResponse<CustomerInfoData> response);

    }

    /**
     * getCustomerInfo takes a CustomerListRequestValue, while the other three take a
     * CustomerBaseInfoRequestValue; attaching and detaching the View come from Mosby's
     * MvpPresenter.
     */
    interface Presenter extends MvpPresenter<View> {

        void getCustomerInfo(CustomerListRequestValue requestValue);

        void doProtect(CustomerBaseInfoRequestValue requestValue);

        void judgeProtect(CustomerBaseInfoRequestValue requestValue);

        void editCustomerBaseInfo(CustomerBaseInfoRequestValue requestValue);

    }
}
