/*
 * A customer's contract, reduced to its id and name, both read-only through getters.
 */
package com.garletro.modelhouses.data;

/**
 *  客户合同
 */
public class ContractBean {
    /**
     *  contract_id: 合同id
     *  contract_name: 合同名称
     */
    private String contract_id;
    private String contract_name;

    public String getContract_id() {
        return contract_id;
    }

    public String getContract_name() {
        return contract_name;
    }
}
