/*
 * Drives the contact add and edit screen. Each public method shows a progress dialog, starts one
 * of three injected use cases with the request value, and passes the result back to the view. All
 * three callbacks share one pattern. Any terminal event hides the dialog. Errors become an
 * ErrorMessage whose optional runnable is run. Status 200 calls the matching success callback.
 * Status 409 with a stale token retries once with the stored token. Any other status shows the
 * server message.
 */
package com.garletro.modelhouses.activity.customerManager;

import com.hannesdorfmann.mosby.mvp.MvpNullObjectBasePresenter;
import com.welrevo.mvpbase.presentation.lce.ErrorMessage;
import com.garletro.modelhouses.data.BusinessChanceTypeBean;
import com.garletro.modelhouses.data.CustomerMangerResponse;
import com.garletro.modelhouses.data.RegionData;
import com.garletro.modelhouses.http.ThrowableToErrorMessage;
import com.garletro.modelhouses.utils.SpUtils;

import java.util.List;

import rx.Subscriber;

public class EditAndAddContactPresenter extends MvpNullObjectBasePresenter<EditAndAddContactContract.View> implements EditAndAddContactContract.Presenter {
    /**
     * The use cases are injected once and reused for every call. Each one is unsubscribed before
     * reuse and again on detach.
     */
    private CompAreaListUseCase compAreaListUseCase;
    private EditContactUseCase editContactUseCase;
    private AddContactUseCase addContactUseCase;
    public EditAndAddContactPresenter(CompAreaListUseCase compAreaListUseCase,EditContactUseCase editContactUseCase,
                                      AddContactUseCase addContactUseCase)
    {
        this.compAreaListUseCase=compAreaListUseCase;
        this.editContactUseCase=editContactUseCase;
        this.addContactUseCase=addContactUseCase;
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // All three use cases are unsubscribed after the view detaches, so none keeps a
        // subscription past the screen. MvpNullObjectBasePresenter also makes getView() return a
        // no-op view once detached.
        compAreaListUseCase.unSubscribe();
        editContactUseCase.unSubscribe();
        addContactUseCase.unSubscribe();
    }
    @Override
    public void getCompAreaData(final CustomerContactRequestValue rv) {
        getView().showProgressDialog("");
        // Unsubscribing first means a repeated request replaces the earlier subscription rather
        // than running beside it.
        compAreaListUseCase.unSubscribe();
        compAreaListUseCase.execute(new Subscriber<CustomerMangerResponse<RegionData>>() {
            @Override
            public void onCompleted() {
                getView().hideProgressDialogIfShowing();
            }

            @Override
            public void onError(Throwable e) {
                getView().hideProgressDialogIfShowing();
                ErrorMessage errorMessage= ThrowableToErrorMessage.toErrorMessage(e, getView().getActivityContext());
                // Not every ErrorMessage carries a follow-up action, so the runnable is
                // null-checked before it runs.
                if(errorMessage.getErrorProcessRunnable()!=null){
                    errorMessage.getErrorProcessRunnable().run();
                }
            }

            @Override
            public void onNext(CustomerMangerResponse<RegionData> response) {
                getView().hideProgressDialogIfShowing();
                // A null response only hides the dialog, and the view is told nothing else.
                if(response!=null){
                    if(response.getStatus()==200){
                        getView().onGetCompAreaDataSuccess(response);
                    }else if(response.getStatus() == 409 && !SpUtils.getInstance().getStringValue("AuthToken", "").equals(rv.getAuthToken())){
                        // Status 409 reaches here only when the token saved under "AuthToken"
                        // differs from the one this request sent. For example, rv sent token A and
                        // preferences now hold B, so rv is changed to B in place and the method
                        // runs again. If that retry also gets 409, the tokens now match and the
                        // code falls through to the toast, so it cannot loop.
                        rv.setAuthToken(SpUtils.getInstance().getStringValue("AuthToken",""));
                        getCompAreaData(rv);
                    }else {
                        getView().showToast(response.getMessage());
                    }
                }
            }
        }, rv);
    }
    @Override
    public void editContact(final CustomerContactRequestValue rv) {
        getView().showProgressDialog("");
        editContactUseCase.unSubscribe();
        editContactUseCase.execute(new Subscriber<CustomerMangerResponse<List<BusinessChanceTypeBean>>>() {
            @Override
            public void onCompleted() {
                getView().hideProgressDialogIfShowing();
            }
            @Override
            public void onError(Throwable e) {
                getView().hideProgressDialogIfShowing();
                ErrorMessage errorMessage= ThrowableToErrorMessage.toErrorMessage(e, getView().getActivityContext());
                if(errorMessage.getErrorProcessRunnable()!=null){
                    errorMessage.getErrorProcessRunnable().run();
                }
            }

            @Override
            public void onNext(CustomerMangerResponse<List<BusinessChanceTypeBean>> response) {
                getView().hideProgressDialogIfShowing();
                if(response!=null){
                    if(response.getStatus()==200){
                        // Edits and adds show a fixed success toast before the view callback,
                        // while loading the area data does not.
                        getView().showToast("操作成功");
                        getView().onEditContactSuccess(response);
                    }else if(response.getStatus() == 409 && !SpUtils.getInstance().getStringValue("AuthToken", "").equals(rv.getAuthToken())){
                        rv.setAuthToken(SpUtils.getInstance().getStringValue("AuthToken",""));
                        // This is the same single token-refresh retry as in getCompAreaData,
                        // reusing the mutated request value.
                        editContact(rv);
                    }else {
                        getView().showToast(response.getMessage());
                    }
                }
            }
        }, rv);
    }
    @Override
    public void addContact(final CustomerContactRequestValue rv) {
        getView().showProgressDialog("");
        addContactUseCase.unSubscribe();
        // The raw CustomerMangerResponse type is used because the add result is passed on without
        // a typed payload.
        addContactUseCase.execute(new Subscriber<CustomerMangerResponse>() {
            @Override
            public void onCompleted() {
                getView().hideProgressDialogIfShowing();
            }

            @Override
            public void onError(Throwable e) {
                getView().hideProgressDialogIfShowing();
                ErrorMessage errorMessage= ThrowableToErrorMessage.toErrorMessage(e, getView().getActivityContext());
                if(errorMessage.getErrorProcessRunnable()!=null){
                    errorMessage.getErrorProcessRunnable().run();
                }
            }

            @Override
            public void onNext(CustomerMangerResponse response) {
                getView().hideProgressDialogIfShowing();
                if(response!=null){
                    if(response.getStatus()==200){
                        getView().showToast("操作成功");
                        getView().onAddContactSuccess(response);
                    }else if(response.getStatus() == 409 && !SpUtils.getInstance().getStringValue("AuthToken", "").equals(rv.getAuthToken())){
                        rv.setAuthToken(SpUtils.getInstance().getStringValue("AuthToken",""));
                        addContact(rv);
                    }else {
                        getView().showToast(response.getMessage());
                    }
                }
            }
        }, rv);
    }
}
