package com.garletro.modelhouses.activity.updateProgress;

import com.welrevo.mvpbase.domain.UseCase;

/**
 * Request value shared by the progress calls; each sets only what it sends: the customer search
 * (searchKey), the contract list (customerRec), the work order lookup (contractId) and the
 * progress submit (work order, order, contract, text and picture URLs). All carry the token.
 */
public class UpdateProgressRequestValue implements UseCase.RequestValues {

    private String authToken;
    private String customerRec;
    private String contractId;
    private String workOrderId;
    private String orderId;
    private String transactExplain;
    /**
     * The uploaded picture URLs as one string, sent as transact_files.
     */
    private String imagefiles;
    private String searchKey;

    /**
     * Always true: the screen checks customer, contract and text before submitting.
     */
    @Override
    public boolean checkInput() {
        return true;
    }

    @Override
    public int getErrorStringRes() {
        return 0;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getCustomerRec() {
        return customerRec;
    }

    public void setCustomerRec(String customerRec) {
        this.customerRec = customerRec;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getWorkOrderId() {
        return workOrderId;
    }

    public void setWorkOrderId(String workOrderId) {
        this.workOrderId = workOrderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getTransactExplain() {
        return transactExplain;
    }

    public void setTransactExplain(String transactExplain) {
        this.transactExplain = transactExplain;
    }

    public String getImagefiles() {
        return imagefiles;
    }

    public void setImagefiles(String imagefiles) {
        this.imagefiles = imagefiles;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }
}
