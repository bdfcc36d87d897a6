/*
 * Loads four lists (business types, companies, contacts, intents) and submits an edit or an add of
 * a business chance, each request going through its own use case given to the constructor. Every
 * request method follows one pattern: show a progress dialog, call unSubscribe then execute on its
 * use case with the request value, and handle the CustomerMangerResponse in an anonymous
 * Subscriber. Status 200 goes to the matching view callback. A 409 whose request token differs
 * from the one stored under "AuthToken" in SpUtils resends the same request with the stored token,
 * and any other status shows the response message. detachView calls unSubscribe on all six use
 * cases.
 */
package com.garletro.modelhouses.activity.customerManager;

import com.hannesdorfmann.mosby.mvp.MvpNullObjectBasePresenter;
import com.welrevo.mvpbase.presentation.lce.ErrorMessage;
import com.garletro.modelhouses.data.BusinessChanceTypeBean;
import com.garletro.modelhouses.data.CompAndContactAndIntentListItemBean;
import com.garletro.modelhouses.data.CustomerMangerResponse;
import com.garletro.modelhouses.http.ThrowableToErrorMessage;
import com.garletro.modelhouses.utils.SpUtils;

import java.util.List;

import rx.Subscriber;

/**
 * The base class is Mosby's null-object presenter, so getView() is never null here and callbacks
 * that arrive after detach act on a view that does nothing.
 */
public class GetEditBusinessChanceInfoPresenter extends MvpNullObjectBasePresenter<GetEditBusinessChanceInfoContract.View>
        implements GetEditBusinessChanceInfoContract.Presenter {
    /**
     * One use case per request method. Each instance is reused for every call and for 409 resends,
     * and none is null-checked, so all six must be non-null for the request methods and for
     * detachView.
     */
    private BusinessTypeListUseCase businessTypeListUseCase;
    private CompListUseCase compListUseCase;
    private ContactListUseCase contactListUseCase;
    private IntentListUseCase intentListUseCase;
    private EditBusinessChanceUseCase editBusinessChanceUseCase;
    private AddBusinessChanceUseCase addBusinessChanceUseCase;

    public GetEditBusinessChanceInfoPresenter(BusinessTypeListUseCase businessTypeListUseCase,CompListUseCase compListUseCase,ContactListUseCase contactListUseCase,IntentListUseCase intentListUseCase,EditBusinessChanceUseCase editBusinessChanceUseCase,AddBusinessChanceUseCase addBusinessChanceUseCase) {
        this.businessTypeListUseCase=businessTypeListUseCase;
        this.compListUseCase=compListUseCase;
        this.contactListUseCase=contactListUseCase;
        this.intentListUseCase=intentListUseCase;
        this.editBusinessChanceUseCase=editBusinessChanceUseCase;
        this.addBusinessChanceUseCase=addBusinessChanceUseCase;
    }


    @Override
    public void detachView(boolean retainInstance) {
        // The base detach runs first, then every use case is unsubscribed, including ones that
        // never executed.
        super.detachView(retainInstance);
        businessTypeListUseCase.unSubscribe();
        compListUseCase.unSubscribe();
        contactListUseCase.unSubscribe();
        intentListUseCase.unSubscribe();
        editBusinessChanceUseCase.unSubscribe();
        addBusinessChanceUseCase.unSubscribe();
    }

    @Override
    public void getBusinessTypeList(final CustomerListRequestValue rv) {
        // Shown with an empty message before the request. onNext, onError and onCompleted each
        // hide it, and a resend shows it again.
        getView().showProgressDialog("");
        // Called on the same instance before execute, also when a 409 resend re-enters this method
        // from inside onNext.
        businessTypeListUseCase.unSubscribe();
        businessTypeListUseCase.execute(new Subscriber<CustomerMangerResponse<List<BusinessChanceTypeBean>>>() {
            @Override
            public void onCompleted() {
                getView().hideProgressDialogIfShowing();
            }
            @Override
            public void onError(Throwable e) {
                getView().hideProgressDialogIfShowing();
                // Converting the error needs the activity context from the view. When the
                // resulting ErrorMessage has no runnable, nothing happens beyond hiding the
                // dialog.
                ErrorMessage errorMessage = ThrowableToErrorMessage.toErrorMessage(e,getView().getActivityContext());
                if (errorMessage.getErrorProcessRunnable() != null) {
                    errorMessage.getErrorProcessRunnable().run();
                }
            }
            @Override
            public void onNext(CustomerMangerResponse<List<BusinessChanceTypeBean>> response) {
                // Hidden here as well as in onCompleted, before the status branch, so the dialog
                // is gone before the view callback, the toast or a resend runs.
                getView().hideProgressDialogIfShowing();
                // A null response only hides the dialog, and no callback or toast follows.
                if (response != null) {
                    if (response.getStatus() == 200) {
                        getView().onGetBusinessTypeListSuccess(response);
                    } else if(response.getStatus() == 409 && !SpUtils.getInstance().getStringValue("AuthToken", "").equals(rv.getAuthToken())){
                        // Copies the stored token into the same request object and sends it again.
                        // A 409 for the stored token itself shows the message instead.
                        rv.setAuthToken(SpUtils.getInstance().getStringValue("AuthToken",""));
                        // Trace: rv holds token A and SpUtils holds B, so the 409 sets rv to B and
                        // calls this method again. A second 409 compares B with B and falls to the
                        // toast. Because rv is changed in place, the caller's object keeps B
                        // afterwards.
                        getBusinessTypeList(rv);
                    }else{
                        // Any status other than 200 ends here with the server's message, including
                        // a 409 that fails the token test.
                        getView().showToast(response.getMessage());
                    }
                }
            }
        },rv);
    }

    @Override
    public void getCompList(final CustomerListRequestValue rv) {
        getView().showProgressDialog("");
        compListUseCase.unSubscribe();
        compListUseCase.execute(new Subscriber<CustomerMangerResponse<List<CompAndContactAndIntentListItemBean>>>() {
            @Override
            public void onCompleted() {
                getView().hideProgressDialogIfShowing();
            }
            @Override
            public void onError(Throwable e) {
                getView().hideProgressDialogIfShowing();
                ErrorMessage errorMessage = ThrowableToErrorMessage.toErrorMessage(e,getView().getActivityContext());
                if (errorMessage.getErrorProcessRunnable() != null) {
                    errorMessage.getErrorProcessRunnable().run();
                }
            }
            @Override
            public void onNext(CustomerMangerResponse<List<CompAndContactAndIntentListItemBean>> response) {
                getView().hideProgressDialogIfShowing();
                if (response != null) {
                    if (response.getStatus() == 200) {
                        // The whole response, not just its list, goes to the view. getCompList,
                        // getContactList and getIntentList share one response type and differ only
                        // in use case and callback.
                        getView().onGetCompListSuccess(response);
                    } else if(response.getStatus() == 409 && !SpUtils.getInstance().getStringValue("AuthToken", "").equals(rv.getAuthToken())){
                        // This is the same refresh and resend as in getBusinessTypeList. The
                        // stored token is read twice, once for the test and once here, so rv
                        // receives whatever the second read returns.
                        rv.setAuthToken(SpUtils.getInstance().getStringValue("AuthToken",""));
                        getCompList(rv);
                    }else{
                        getView().showToast(response.getMessage());
                    }
                }
            }
        },rv);
    }

    @Override
    public void getContactList(final CustomerListRequestValue rv) {
        getView().showProgressDialog("");
        // Each method unsubscribes only its own use case, so a contact request does not affect a
        // company or intent request in progress.
        contactListUseCase.unSubscribe();
        contactListUseCase.execute(new Subscriber<CustomerMangerResponse<List<CompAndContactAndIntentListItemBean>>>() {
            @Override
            public void onCompleted() {
                getView().hideProgressDialogIfShowing();
            }
            @Override
            public void onError(Throwable e) {
                getView().hideProgressDialogIfShowing();
                ErrorMessage errorMessage = ThrowableToErrorMessage.toErrorMessage(e,getView().getActivityContext());
                if (errorMessage.getErrorProcessRunnable() != null) {
                    errorMessage.getErrorProcessRunnable().run();
                }
            }
            @Override
            public void onNext(CustomerMangerResponse<List<CompAndContactAndIntentListItemBean>> response) {
                getView().hideProgressDialogIfShowing();
                if (response != null) {
                    if (response.getStatus() == 200) {
                        getView().onGetContactListSuccess(response);
                    } else if(response.getStatus() == 409 && !SpUtils.getInstance().getStringValue("AuthToken", "").equals(rv.getAuthToken())){
                        rv.setAuthToken(SpUtils.getInstance().getStringValue("AuthToken",""));
                        // Resends through this method, so the dialog, the unSubscribe and a new
                        // subscriber are all set up again for the retried request.
                        getContactList(rv);
                    }else{
                        getView().showToast(response.getMessage());
                    }
                }
            }
        },rv);
    }

    @Override
    public void getIntentList(final CustomerListRequestValue rv) {
        getView().showProgressDialog("");
        intentListUseCase.unSubscribe();
        intentListUseCase.execute(new Subscriber<CustomerMangerResponse<List<CompAndContactAndIntentListItemBean>>>() {
            @Override
            public void onCompleted() {
                getView().hideProgressDialogIfShowing();
            }
            @Override
            public void onError(Throwable e) {
                getView().hideProgressDialogIfShowing();
                ErrorMessage errorMessage = ThrowableToErrorMessage.toErrorMessage(e,getView().getActivityContext());
                if (errorMessage.getErrorProcessRunnable() != null) {
                    errorMessage.getErrorProcessRunnable().run();
                }
            }
            @Override
            public void onNext(CustomerMangerResponse<List<CompAndContactAndIntentListItemBean>> response) {
                getView().hideProgressDialogIfShowing();
                if (response != null) {
                    if (response.getStatus() == 200) {
                        // Status 200 hands the response to onGetIntentListSuccess. No list content
                        // is checked here, so an empty list still counts as success.
                        getView().onGetIntentListSuccess(response);
                    } else if(response.getStatus() == 409 && !SpUtils.getInstance().getStringValue("AuthToken", "").equals(rv.getAuthToken())){
                        rv.setAuthToken(SpUtils.getInstance().getStringValue("AuthToken",""));
                        getIntentList(rv);
                    }else{
                        getView().showToast(response.getMessage());
                    }
                }
            }
        },rv);
    }

    @Override
    public void editBusinessChance(final CustomerListRequestValue rv) {
        getView().showProgressDialog("");
        editBusinessChanceUseCase.unSubscribe();
        // The subscriber takes a raw CustomerMangerResponse. Only its status and message are read
        // here, and the whole object is passed to the view.
        editBusinessChanceUseCase.execute(new Subscriber<CustomerMangerResponse>() {
            @Override
            public void onCompleted() {
                getView().hideProgressDialogIfShowing();
            }
            @Override
            public void onError(Throwable e) {
                getView().hideProgressDialogIfShowing();
                ErrorMessage errorMessage = ThrowableToErrorMessage.toErrorMessage(e,getView().getActivityContext());
                if (errorMessage.getErrorProcessRunnable() != null) {
                    errorMessage.getErrorProcessRunnable().run();
                }
            }
            @Override
            public void onNext(CustomerMangerResponse response) {
                getView().hideProgressDialogIfShowing();
                if (response != null) {
                    if (response.getStatus() == 200) {
                        // The fixed success toast is shown only for status 200, and it is shown
                        // before onEditBusinessChanceSuccess is called.
                        getView().showToast("操作成功");
                        getView().onEditBusinessChanceSuccess(response);
                    } else if(response.getStatus() == 409 && !SpUtils.getInstance().getStringValue("AuthToken", "").equals(rv.getAuthToken())){
                        rv.setAuthToken(SpUtils.getInstance().getStringValue("AuthToken",""));
                        // Resubmits the whole edit from the same rv with only the token replaced.
                        editBusinessChance(rv);
                    }else{
                        getView().showToast(response.getMessage());
                    }
                }
            }
        },rv);
    }

    @Override
    public void addBusinessChance(final CustomerListRequestValue rv) {
        getView().showProgressDialog("");
        // The add use case is separate from the edit use case, so an add in progress and an edit
        // in progress do not unsubscribe each other.
        addBusinessChanceUseCase.unSubscribe();
        addBusinessChanceUseCase.execute(new Subscriber<CustomerMangerResponse>() {
            @Override
            public void onCompleted() {
                getView().hideProgressDialogIfShowing();
            }
            @Override
            public void onError(Throwable e) {
                getView().hideProgressDialogIfShowing();
                ErrorMessage errorMessage = ThrowableToErrorMessage.toErrorMessage(e,getView().getActivityContext());
                if (errorMessage.getErrorProcessRunnable() != null) {
                    errorMessage.getErrorProcessRunnable().run();
                }
            }
            @Override
            public void onNext(CustomerMangerResponse response) {
                getView().hideProgressDialogIfShowing();
                if (response != null) {
                    if (response.getStatus() == 200) {
                        // Same order as for the edit: the fixed toast comes first, then
                        // onAddBusinessChanceSuccess.
                        getView().showToast("操作成功");
                        getView().onAddBusinessChanceSuccess(response);
                    } else if(response.getStatus() == 409 && !SpUtils.getInstance().getStringValue("AuthToken", "").equals(rv.getAuthToken())){
                        rv.setAuthToken(SpUtils.getInstance().getStringValue("AuthToken",""));
                        // As with the edit, the add is resubmitted from the same rv with only the
                        // token replaced.
                        addBusinessChance(rv);
                    }else{
                        getView().showToast(response.getMessage());
                    }
                }
            }
        },rv);
    }
}
