/*
 * Runs the search screen's three remote requests and passes their results to the view. Each public
 * method first cancels the pending request of its own kind, then builds a SearchRequestValue from
 * the token and order code and subscribes to its use case. A reply goes to the matching View
 * callback. A failure becomes an ErrorMessage, and that message's runnable is run when one is
 * present. Only doSearch shows a progress dialog. detachView cancels all three use cases.
 */
package com.garletro.modelhouses.activity.search;

import com.hannesdorfmann.mosby.mvp.MvpNullObjectBasePresenter;
import com.welrevo.mvpbase.presentation.lce.ErrorMessage;
import com.garletro.modelhouses.data.WorkOrderResponse;
import com.garletro.modelhouses.http.ThrowableToErrorMessage;

import java.util.List;

import rx.Subscriber;

/**
 * With the null-object base presenter, getView() returns a do-nothing view after detach, so the
 * callbacks below call it without null checks.
 */
public class SearchPresenter extends MvpNullObjectBasePresenter<SearchContract.View> implements SearchContract.Presenter {
    private GetSearchHistoryUseCase getHistoryUseCase;
    private DeleteSearchHistoryUseCase deleteHistoryUseCase;
    private SearchUseCase searchUseCase;

    public SearchPresenter(GetSearchHistoryUseCase getHistoryUseCase, DeleteSearchHistoryUseCase deleteHistoryUseCase, SearchUseCase searchUseCase) {
        this.getHistoryUseCase = getHistoryUseCase;
        this.deleteHistoryUseCase = deleteHistoryUseCase;
        this.searchUseCase = searchUseCase;
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        getHistoryUseCase.unSubscribe();
        deleteHistoryUseCase.unSubscribe();
        searchUseCase.unSubscribe();
    }

    @Override
    public void getSearchHistory(String token, String orderCode) {
        // Cancelling before each new request means only the newest history query can deliver. An
        // older, slower reply for earlier text cannot overwrite the list for the current text.
        getHistoryUseCase.unSubscribe();
        SearchRequestValue rv = new SearchRequestValue();
        rv.setToken(token);
        rv.setOrderCode(orderCode);
        getHistoryUseCase.execute(new Subscriber<WorkOrderResponse<List<String>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors produce no callback to the view. Any reaction comes only from the
                // runnable built from the throwable and the activity Context.
                ErrorMessage errorMessage = ThrowableToErrorMessage.toErrorMessage(e, getView().getActivityContext());
                if (errorMessage.getErrorProcessRunnable() != null) {
                    errorMessage.getErrorProcessRunnable().run();
                }
            }

            @Override
            public void onNext(WorkOrderResponse<List<String>> response) {
                getView().onGetSearchHistorySuccess(response);
            }
        }, rv);
    }

    @Override
    public void deleteSearchHistory(String token, String orderCode) {
        // As with history, a second delete cancels the first one while it is still pending, so
        // only the latest delete's reply refreshes the list.
        deleteHistoryUseCase.unSubscribe();
        SearchRequestValue rv = new SearchRequestValue();
        rv.setToken(token);
        rv.setOrderCode(orderCode);
        deleteHistoryUseCase.execute(new Subscriber<WorkOrderResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ErrorMessage errorMessage = ThrowableToErrorMessage.toErrorMessage(e, getView().getActivityContext());
                if (errorMessage.getErrorProcessRunnable() != null) {
                    errorMessage.getErrorProcessRunnable().run();
                }
            }

            @Override
            public void onNext(WorkOrderResponse response) {
                getView().onDeleteSearchHistorySuccess(response);
            }
        }, rv);
    }

    @Override
    public void doSearch(String token, String orderCode) {
        searchUseCase.unSubscribe();
        // The dialog is shown before execute, so it is already visible when any reply arrives.
        getView().showProgressDialog("搜索中。。。");
        SearchRequestValue rv = new SearchRequestValue();
        rv.setToken(token);
        rv.setOrderCode(orderCode);
        searchUseCase.execute(new Subscriber<WorkOrderResponse>() {
            @Override
            public void onCompleted() {
                // onNext has usually hidden the dialog already. This call also covers a stream
                // that completes without emitting.
                getView().hideProgressDialogIfShowing();
            }

            @Override
            public void onError(Throwable e) {
                // An error ends the stream without onCompleted, so the dialog has to be hidden
                // here as well.
                getView().hideProgressDialogIfShowing();
                ErrorMessage errorMessage = ThrowableToErrorMessage.toErrorMessage(e, getView().getActivityContext());
                if (errorMessage.getErrorProcessRunnable() != null) {
                    errorMessage.getErrorProcessRunnable().run();
                }
            }

            @Override
            public void onNext(WorkOrderResponse response) {
                getView().hideProgressDialogIfShowing();
                getView().onSearchSuccess(response);
            }
        }, rv);
    }
}
