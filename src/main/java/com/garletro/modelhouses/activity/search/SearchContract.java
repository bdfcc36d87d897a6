/*
 * Defines both sides of the search screen's MVP pair. The presenter takes a token and an order
 * code for each of three requests: history matching text, deleting one history entry, and the
 * order lookup. It answers each request through the matching View callback. The View also inherits
 * hint and helper views, which give the presenter progress dialogs and a Context.
 */
package com.garletro.modelhouses.activity.search;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityHelperView;
import com.welrevo.mvpbase.presentation.ActivityHintView;
import com.garletro.modelhouses.data.OrderInfoBean;
import com.garletro.modelhouses.data.WorkOrderResponse;

import java.util.List;

public interface SearchContract {

    interface View extends ActivityHintView, MvpView, ActivityHelperView {
        void onGetSearchHistorySuccess(WorkOrderResponse<List<String>> response);

        void onDeleteSearchHistorySuccess(WorkOrderResponse<List<String>> response);

        void onSearchSuccess(WorkOrderResponse<OrderInfoBean> response);
    }

    interface Presenter extends MvpPresenter<View> {
        void getSearchHistory(String token, String orderCode);

        void deleteSearchHistory(String token, String orderCode);

        void doSearch(String token, String orderCode);
    }
}
