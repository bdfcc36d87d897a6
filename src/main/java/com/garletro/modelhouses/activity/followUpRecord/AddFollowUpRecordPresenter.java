/*
 * Loads the lists a follow-up record form needs and submits the record, sitting between the View
 * and seven use cases. Each request method shows a progress dialog, calls unSubscribe on its use
 * case, then executes it with an anonymous Subscriber and the caller's request value. Every
 * subscriber hides the dialog on completion, error or next, and routes a thrown error through
 * ThrowableToErrorMessage. On status 200 it passes the data to the View. On 409 it repeats the
 * request with the stored AuthToken if that differs from the token sent. Otherwise it toasts the
 * server message. detachView unsubscribes all seven use cases.
 */
package com.garletro.modelhouses.activity.followUpRecord;

import com.hannesdorfmann.mosby.mvp.MvpNullObjectBasePresenter;
import com.welrevo.mvpbase.presentation.lce.ErrorMessage;
import com.garletro.modelhouses.activity.customerManager.BusinessTypeListUseCase;
import com.garletro.modelhouses.activity.customerManager.CustomerChanceListUseCase;
import com.garletro.modelhouses.activity.customerManager.CustomerInfoUseCase;
import com.garletro.modelhouses.activity.customerManager.CustomerListRequestValue;
import com.garletro.modelhouses.activity.customerManager.IntentListUseCase;
import com.garletro.modelhouses.data.BusinessChanceTypeBean;
import com.garletro.modelhouses.data.CompAndContactAndIntentListItemBean;
import com.garletro.modelhouses.data.CustomerChanceBean;
import com.garletro.modelhouses.data.CustomerInfoData;
import com.garletro.modelhouses.data.CustomerMangerResponse;
import com.garletro.modelhouses.http.ThrowableToErrorMessage;
import com.garletro.modelhouses.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class AddFollowUpRecordPresenter  extends MvpNullObjectBasePresenter<AddFollowUpRecordContract.View>
        implements AddFollowUpRecordContract.Presenter{

    /**
     * One use case per request method; all seven come from the constructor and are unsubscribed
     * together in detachView.
     */
    private CustomerInfoUseCase customerInfoCase;
    private FollowUpTypeUseCase followUpTypeUseCase;
    private BusinessTypeListUseCase businessTypeListUseCase;
    private IntentListUseCase intentListUseCase;
    private SummitFollowUpRecordUseCase summitFollowUpRecordUseCase;
    private RemoveFollowUpReasonUseCase reasonUseCase;
    private CustomerChanceListUseCase customerChanceListUseCase;

    /**
     * Every use case must be supplied, since detachView calls unSubscribe on all seven without
     * null checks.
     */
    public AddFollowUpRecordPresenter(CustomerInfoUseCase customerInfoCase, FollowUpTypeUseCase followUpTypeUseCase,
                                      BusinessTypeListUseCase businessTypeListUseCase, IntentListUseCase intentListUseCase,
                                      SummitFollowUpRecordUseCase summitFollowUpRecordUseCase,
                                      RemoveFollowUpReasonUseCase reasonUseCase,CustomerChanceListUseCase customerChanceListUseCase) {
        this.customerInfoCase = customerInfoCase;
        this.followUpTypeUseCase = followUpTypeUseCase;
        this.businessTypeListUseCase = businessTypeListUseCase;
        this.intentListUseCase = intentListUseCase;
        this.summitFollowUpRecordUseCase = summitFollowUpRecordUseCase;
        this.reasonUseCase = reasonUseCase;
        this.customerChanceListUseCase = customerChanceListUseCase;
    }

    /**
     * The view is detached first, then all seven use cases are unsubscribed. Because this extends
     * Mosby's MvpNullObjectBasePresenter, getView() in a callback that runs after detaching
     * returns a no-op view rather than null.
     */
    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        customerInfoCase.unSubscribe();
        followUpTypeUseCase.unSubscribe();
        businessTypeListUseCase.unSubscribe();
        intentListUseCase.unSubscribe();
        summitFollowUpRecordUseCase.unSubscribe();
        reasonUseCase.unSubscribe();
        customerChanceListUseCase.unSubscribe();
    }

    /**
     * Fetches contact information for the request value and passes a 200 response to
     * onGetContactSuccess. The parameter is final because the anonymous subscriber reads it and
     * mutates it for the retry.
     */
    @Override
    public void getContact(final CustomerListRequestValue customerListRequestValue) {
        // Shown before the call; each subscriber callback hides it again, so a retry started from
        // onNext clears the old dialog before showing its own.
        getView().showProgressDialog("");
        // Every request method takes this step before execute, including the recursive retry that
        // starts from inside onNext.
        customerInfoCase.unSubscribe();
        customerInfoCase.execute(new Subscriber<CustomerMangerResponse<CustomerInfoData>>() {
            @Override
            public void onCompleted() {
                getView().hideProgressDialogIfShowing();
            }

            @Override
            public void onError(Throwable e) {
                getView().hideProgressDialogIfShowing();

                // The error is converted using the activity context. Only when the resulting
                // ErrorMessage carries a process runnable is anything run; otherwise nothing
                // further happens in this callback.
                ErrorMessage errorMessage = ThrowableToErrorMessage.toErrorMessage(e, getView().getActivityContext());
                if (errorMessage.getErrorProcessRunnable() != null) {
                    errorMessage.getErrorProcessRunnable().run();
                }
            }

            @Override
            public void onNext(CustomerMangerResponse<CustomerInfoData> customerInfoDataCustomerMangerResponse) {
                getView().hideProgressDialogIfShowing();
                // A null response is ignored after the dialog is hidden, so the View gets neither
                // a callback nor a toast.
                if (customerInfoDataCustomerMangerResponse == null) {
                    return;
                }
                // Only status 200 counts as success; any other status, including a 409 whose token
                // matches the stored one, falls through to the toast.
                if (customerInfoDataCustomerMangerResponse.getStatus() == 200) {
                    getView().onGetContactSuccess(customerInfoDataCustomerMangerResponse);
                } else if (customerInfoDataCustomerMangerResponse.getStatus() == 409 && !SpUtils.getInstance().getStringValue("AuthToken", "").equals(customerListRequestValue.getAuthToken())) { //token过期
                    // Retried only when the stored token differs from the one just sent.
                    customerListRequestValue.setAuthToken(SpUtils.getInstance().getStringValue("AuthToken", ""));
                    // The request value is mutated in place and reused, so the retry keeps every
                    // other field, and the caller's object now holds the new token.
                    getContact(customerListRequestValue);
                } else {
                    getView().showToast(customerInfoDataCustomerMangerResponse.getMessage());
                }
            }
        }, customerListRequestValue);
    }

    /**
     * Loads follow-up type items and passes a 200 response to onGetFollowUpTypeSuccess, with the
     * same progress, error and 409 handling as getContact.
     */
    @Override
    public void getFollowUpType(final CustomerListRequestValue followUpTypeRequestValue) {
        getView().showProgressDialog("");
        followUpTypeUseCase.unSubscribe();
        followUpTypeUseCase.execute(new Subscriber<CustomerMangerResponse<List<CompAndContactAndIntentListItemBean>>>() {
            @Override
            public void onCompleted() {
                getView().hideProgressDialogIfShowing();
            }

            @Override
            public void onError(Throwable e) {
                getView().hideProgressDialogIfShowing();

                ErrorMessage errorMessage = ThrowableToErrorMessage.toErrorMessage(e, getView().getActivityContext());
                if (errorMessage.getErrorProcessRunnable() != null) {
                    errorMessage.getErrorProcessRunnable().run();
                }
            }

            @Override
            public void onNext(CustomerMangerResponse<List<CompAndContactAndIntentListItemBean>> customerMangerResponse) {
                getView().hideProgressDialogIfShowing();
                if (customerMangerResponse == null) {
                    return;
                }
                if (customerMangerResponse.getStatus() == 200) {
                    getView().onGetFollowUpTypeSuccess(customerMangerResponse);
                } else if (customerMangerResponse.getStatus() == 409 && !SpUtils.getInstance().getStringValue("AuthToken", "").equals(followUpTypeRequestValue.getAuthToken())) { //token过期
                    followUpTypeRequestValue.setAuthToken(SpUtils.getInstance().getStringValue("AuthToken", ""));
                    getFollowUpType(followUpTypeRequestValue);
                } else {
                    getView().showToast(customerMangerResponse.getMessage());
                }
            }
        }, followUpTypeRequestValue);
    }

    /**
     * Requests business-chance types and reshapes the 200 response, so the View receives the same
     * CustomerChanceBean list type that getCustomerChanceList produces.
     */
    @Override
    public void getBusinessChance(final CustomerListRequestValue businessTypeRequestValue) {
        getView().showProgressDialog("");
        businessTypeListUseCase.unSubscribe();
        businessTypeListUseCase.execute(new Subscriber<CustomerMangerResponse<List<BusinessChanceTypeBean>>>() {
            @Override
            public void onCompleted() {
                getView().hideProgressDialogIfShowing();
            }

            @Override
            public void onError(Throwable e) {
                getView().hideProgressDialogIfShowing();

                ErrorMessage errorMessage = ThrowableToErrorMessage.toErrorMessage(e, getView().getActivityContext());
                if (errorMessage.getErrorProcessRunnable() != null) {
                    errorMessage.getErrorProcessRunnable().run();
                }
            }

            @Override
            public void onNext(CustomerMangerResponse<List<BusinessChanceTypeBean>> listCustomerMangerResponse) {
                getView().hideProgressDialogIfShowing();
                if (listCustomerMangerResponse == null) {
                    return;
                }
                if (listCustomerMangerResponse.getStatus() == 200) {
                    // A new response is built instead of a cast, because the element type changes
                    // from BusinessChanceTypeBean to CustomerChanceBean.
                    CustomerMangerResponse<List<CustomerChanceBean>> customerChanceBeanCustomerMangerResponse = new CustomerMangerResponse<>();
                    List<CustomerChanceBean> customerChances = new ArrayList<>();
                    CustomerChanceBean customerChanceBean;
                    // Only id and name are copied, one bean per type and in the same order; a data
                    // list of three types gives the View three beans.
                    for (BusinessChanceTypeBean businessChanceTypeBean : listCustomerMangerResponse.getData()) {
                        // A fresh bean for each item; reusing one object would fill every list
                        // slot with the last type's values.
                        customerChanceBean = new CustomerChanceBean();
                        customerChanceBean.setId(businessChanceTypeBean.getId());
                        customerChanceBean.setName(businessChanceTypeBean.getName());
                        customerChances.add(customerChanceBean);
                    }
                    // Token, message and status are carried over, so the View sees status 200 and
                    // the server's message, as with the other calls.
                    customerChanceBeanCustomerMangerResponse.setToken(listCustomerMangerResponse.getToken());
                    customerChanceBeanCustomerMangerResponse.setMessage(listCustomerMangerResponse.getMessage());
                    customerChanceBeanCustomerMangerResponse.setStatus(listCustomerMangerResponse.getStatus());
                    customerChanceBeanCustomerMangerResponse.setData(customerChances);
                    // Called with the rebuilt response, never with the original
                    // BusinessChanceTypeBean list.
                    getView().onGetBusinessChanceSuccess(customerChanceBeanCustomerMangerResponse);
                } else if (listCustomerMangerResponse.getStatus() == 409 && !SpUtils.getInstance().getStringValue("AuthToken", "").equals(businessTypeRequestValue.getAuthToken())) { //token过期
                    businessTypeRequestValue.setAuthToken(SpUtils.getInstance().getStringValue("AuthToken", ""));
                    getBusinessChance(businessTypeRequestValue);
                } else {
                    getView().showToast(listCustomerMangerResponse.getMessage());
                }
            }
        }, businessTypeRequestValue);
    }

    /**
     * Loads the customer-chance list and, like getBusinessChance, reports a 200 response through
     * onGetBusinessChanceSuccess, so both lists arrive through the same View callback.
     */
    @Override
    public void getCustomerChanceList(final CustomerListRequestValue customerChanceListRequestValue) {
        getView().showProgressDialog("");
        customerChanceListUseCase.unSubscribe();
        customerChanceListUseCase.execute(new Subscriber<CustomerMangerResponse<List<CustomerChanceBean>>>() {
            @Override
            public void onCompleted() {
                getView().hideProgressDialogIfShowing();
            }

            @Override
            public void onError(Throwable e) {
                getView().hideProgressDialogIfShowing();

                ErrorMessage errorMessage = ThrowableToErrorMessage.toErrorMessage(e, getView().getActivityContext());
                if (errorMessage.getErrorProcessRunnable() != null) {
                    errorMessage.getErrorProcessRunnable().run();
                }
            }

            @Override
            public void onNext(CustomerMangerResponse<List<CustomerChanceBean>> listCustomerMangerResponse) {
                getView().hideProgressDialogIfShowing();
                if (listCustomerMangerResponse == null) {
                    return;
                }
                if (listCustomerMangerResponse.getStatus() == 200) {
                    // Delivered unchanged, since this use case already yields CustomerChanceBean
                    // items.
                    getView().onGetBusinessChanceSuccess(listCustomerMangerResponse);
                } else if (listCustomerMangerResponse.getStatus() == 409 && !SpUtils.getInstance().getStringValue("AuthToken", "").equals(customerChanceListRequestValue.getAuthToken())) { //token过期
                    customerChanceListRequestValue.setAuthToken(SpUtils.getInstance().getStringValue("AuthToken", ""));
                    getCustomerChanceList(customerChanceListRequestValue);
                } else {
                    getView().showToast(listCustomerMangerResponse.getMessage());
                }
            }
        }, customerChanceListRequestValue);
    }

    /**
     * Loads intent items and passes a 200 response to onGetIntendSuccess, retrying on 409 like the
     * other requests.
     */
    @Override
    public void getIntend(final CustomerListRequestValue intentListUseCaseRequestValue) {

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

                ErrorMessage errorMessage = ThrowableToErrorMessage.toErrorMessage(e, getView().getActivityContext());
                if (errorMessage.getErrorProcessRunnable() != null) {
                    errorMessage.getErrorProcessRunnable().run();
                }
            }

            @Override
            public void onNext(CustomerMangerResponse<List<CompAndContactAndIntentListItemBean>> customerMangerResponse) {
                getView().hideProgressDialogIfShowing();
                if (customerMangerResponse == null) {
                    return;
                }
                if (customerMangerResponse.getStatus() == 200) {
                    getView().onGetIntendSuccess(customerMangerResponse);
                } else if (customerMangerResponse.getStatus() == 409 && !SpUtils.getInstance().getStringValue("AuthToken", "").equals(intentListUseCaseRequestValue.getAuthToken())) { //token过期
                    intentListUseCaseRequestValue.setAuthToken(SpUtils.getInstance().getStringValue("AuthToken", ""));
                    getIntend(intentListUseCaseRequestValue);
                } else {
                    getView().showToast(customerMangerResponse.getMessage());
                }
            }
        }, intentListUseCaseRequestValue);
    }

    /**
     * Passes a 200 response to onGetRemoveFollowUpReasonSuccess, with the same dialog, error and
     * retry handling as the other requests.
     */
    @Override
    public void getRemoveFollowUpReason(final CustomerListRequestValue customerListRequestValue) {
        getView().showProgressDialog("");
        reasonUseCase.unSubscribe();
        // The subscriber uses the raw CustomerMangerResponse type, so the response reaches the
        // View's list-typed callback through an unchecked conversion.
        reasonUseCase.execute(new Subscriber<CustomerMangerResponse>() {
            @Override
            public void onCompleted() {
                getView().hideProgressDialogIfShowing();
            }

            @Override
            public void onError(Throwable e) {
                getView().hideProgressDialogIfShowing();

                ErrorMessage errorMessage = ThrowableToErrorMessage.toErrorMessage(e, getView().getActivityContext());
                if (errorMessage.getErrorProcessRunnable() != null) {
                    errorMessage.getErrorProcessRunnable().run();
                }
            }

            @Override
            public void onNext(CustomerMangerResponse customerMangerResponse) {
                getView().hideProgressDialogIfShowing();
                if (customerMangerResponse == null) {
                    return;
                }
                if (customerMangerResponse.getStatus() == 200) {
                    getView().onGetRemoveFollowUpReasonSuccess(customerMangerResponse);
                } else if (customerMangerResponse.getStatus() == 409 && !SpUtils.getInstance().getStringValue("AuthToken", "").equals(customerListRequestValue.getAuthToken())) { //token过期
                    customerListRequestValue.setAuthToken(SpUtils.getInstance().getStringValue("AuthToken", ""));
                    getRemoveFollowUpReason(customerListRequestValue);
                } else {
                    getView().showToast(customerMangerResponse.getMessage());
                }
            }
        }, customerListRequestValue);
    }

    /**
     * Submits the follow-up record described by the request value and repeats it with the stored
     * token on a retryable 409.
     */
    @Override
    public void summitFollowUpRecord(final CustomerListRequestValue customerListRequestValue) {
        getView().showProgressDialog("");
        summitFollowUpRecordUseCase.unSubscribe();
        summitFollowUpRecordUseCase.execute(new Subscriber<CustomerMangerResponse<List<CompAndContactAndIntentListItemBean>>>() {
            @Override
            public void onCompleted() {
                getView().hideProgressDialogIfShowing();
            }

            @Override
            public void onError(Throwable e) {
                getView().hideProgressDialogIfShowing();

                ErrorMessage errorMessage = ThrowableToErrorMessage.toErrorMessage(e, getView().getActivityContext());
                if (errorMessage.getErrorProcessRunnable() != null) {
                    errorMessage.getErrorProcessRunnable().run();
                }
            }

            @Override
            public void onNext(CustomerMangerResponse<List<CompAndContactAndIntentListItemBean>> summitFollowUpRecordRepositoryResponse) {
                getView().hideProgressDialogIfShowing();
                if (summitFollowUpRecordRepositoryResponse == null) {
                    return;
                }
                if (summitFollowUpRecordRepositoryResponse.getStatus() == 200) {
                    // On success the server's message is toasted before the View's success
                    // callback runs.
                    getView().showToast(summitFollowUpRecordRepositoryResponse.getMessage());
                    getView().onSummitFollowUpRecordSuccess(summitFollowUpRecordRepositoryResponse);
                } else if (summitFollowUpRecordRepositoryResponse.getStatus() == 409 && !SpUtils.getInstance().getStringValue("AuthToken", "").equals(customerListRequestValue.getAuthToken())) { //token过期
                    customerListRequestValue.setAuthToken(SpUtils.getInstance().getStringValue("AuthToken", ""));
                    summitFollowUpRecord(customerListRequestValue);
                } else {
                    // A failure status shows the same kind of toast as success, but the success
                    // callback is not called.
                    getView().showToast(summitFollowUpRecordRepositoryResponse.getMessage());
                }
            }
        }, customerListRequestValue);
    }
}
