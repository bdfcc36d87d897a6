/*
 * Declares the presenter and view pair for the customer search screen: the presenter takes a token
 * and a search key, and the view, which also carries hint and helper behaviour, receives the whole
 * response wrapper, not just the list, when the search succeeds.
 */
package com.garletro.modelhouses.activity.updateProgress;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityHelperView;
import com.welrevo.mvpbase.presentation.ActivityHintView;
import com.garletro.modelhouses.data.BusiCustomerBean;
import com.garletro.modelhouses.data.WorkOrderResponse;

import java.util.List;

public interface SearchCustomerContract {

    interface Presenter extends MvpPresenter<SearchCustomerContract.View>{
        /**
         * 获取业务顾客列表
         * @param token
         * @param searchKey
         */
        void getBusiCustomer(String token ,String searchKey );

    }

    interface View extends ActivityHintView, MvpView, ActivityHelperView {

        void onGetBusiCustomerSuccess(WorkOrderResponse<List<BusiCustomerBean>> busiCustomerBeans);
    }
}
