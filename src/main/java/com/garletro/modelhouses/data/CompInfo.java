/*
 * Holds one company record as a flat set of private String fields, each read and written through
 * its own getter and setter, which pass the reference in or out with no checks, conversion or
 * defaults. Every field therefore starts null and keeps whatever was last set, null and empty
 * strings included, and no setter order is required. Paired fields such as province and
 * provinceName, or taxStatus and taxStatusName, are independent: no code here keeps them in step,
 * so a caller that changes one must change the other itself. Besides the accessors, toString
 * renders the whole record as one line of text.
 */
package com.garletro.modelhouses.data;

import java.io.Serializable;

/**
 * Being Serializable with no declared serialVersionUID, the class gets a version computed by the
 * JVM from its shape, so adding, removing or retyping a field changes that value and makes bytes
 * written under the old shape fail to deserialize with an InvalidClassException. equals and
 * hashCode are not overridden, so two instances with identical field values are still unequal and
 * hash apart in sets and map keys.
 */
public class CompInfo implements Serializable {

    /**
     * Nothing here requires id to be set or unique; two records sharing an id remain separate
     * objects, and any lookup by id is left to whatever code holds them.
     */
    private String id;
    private String remarks;
    /**
     * createDate is kept as raw text and never parsed, so its format is whatever the setter
     * received, and comparing two values compares characters rather than dates.
     */
    private String createDate;
    private String enterpriseMarking;
    private String name;
    private String no;
    private String type;
    private String corporation;
    private String addressBackup;
    private String addressRegisted;
    /**
     * province, city and area hold values independent of provinceName, cityName and areaName
     * further down; setting one of a pair leaves its partner unchanged.
     */
    private String province;
    /**
     * authoriseStatus, like every status field here, accepts any string including null, as none is
     * an enum or checked against a fixed set of values.
     */
    private String authoriseStatus;
    private String area;
    private String city;
    /**
     * accountBookId is an opaque string; nothing here looks it up or checks that it refers to
     * anything.
     */
    private String accountBookId;
    private String assignedStatus;
    private String accountStatus;
    private String taxStatus;
    private String incomeStatus;
    private String status;
    private String accounting;
    private String addCustomerType;
    /**
     * Held and returned as given, with no masking; toString below shows it only as a mask, so the
     * password never reaches a log or any other output of the record.
     */
    private String taxPassword;
    /**
     * uniformCreditCode, taxRegistNum and bankAccount are Strings rather than numbers, so leading
     * zeros and letters survive unchanged, e.g. a value of 0012 stays 0012 where a parsed long
     * would become 12.
     */
    private String uniformCreditCode;
    private String taxRegistNum;
    private String depositBank;
    private String bankAccount;
    /**
     * url is stored as given, not parsed into a URI, so a malformed value is accepted here and
     * only fails wherever code later parses it.
     */
    private String url;
    private String earningStatus;
    /**
     * currentPeriod, endPeriod and startPeriod are free text: nothing checks that startPeriod
     * comes before endPeriod or that currentPeriod lies between them, and sorting them as strings
     * orders them correctly only when every value uses the same fixed-width format, e.g. 2024-10
     * sorts before 2024-9 as text.
     */
    private String currentPeriod;
    private String endPeriod;
    private String startPeriod;
    private String provinceName;
    private String cityName;
    private String areaName;
    private String sourceName;
    private String taxpayerPropertyName;
    private String accountSystemName;
    /**
     * code, no and id are separate fields and none is derived from another.
     */
    private String code;
    private String authoriseType;
    private String financialUser;
    private String accountUser;
    private String netfileUser;
    private String taxStatusName;
    private String declarationSbrq;
    private String declarationStatus;
    /**
     * declareList is one String, not a collection: whatever it carries stays as a single piece of
     * text, and any splitting is left to callers.
     */
    private String declareList;
    private String categoryType;
    private String financeType;
    private String agentType;
    private String accountingName;
    /**
     * typeLabel sits beside type, and accountingName and accountStatusName beside accounting and
     * accountStatus; as with the place names, neither side of a pair is derived from the other.
     */
    private String typeLabel;
    private String accountStatusName;

    /**
     * Every accessor in this class follows the same pattern as this pair: the getter returns the
     * stored reference and the setter replaces it, with no validation, trimming or null check.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getEnterpriseMarking() {
        return enterpriseMarking;
    }

    public void setEnterpriseMarking(String enterpriseMarking) {
        this.enterpriseMarking = enterpriseMarking;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCorporation() {
        return corporation;
    }

    public void setCorporation(String corporation) {
        this.corporation = corporation;
    }

    public String getAddressBackup() {
        return addressBackup;
    }

    public void setAddressBackup(String addressBackup) {
        this.addressBackup = addressBackup;
    }

    public String getAddressRegisted() {
        return addressRegisted;
    }

    public void setAddressRegisted(String addressRegisted) {
        this.addressRegisted = addressRegisted;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getAuthoriseStatus() {
        return authoriseStatus;
    }

    public void setAuthoriseStatus(String authoriseStatus) {
        this.authoriseStatus = authoriseStatus;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAccountBookId() {
        return accountBookId;
    }

    public void setAccountBookId(String accountBookId) {
        this.accountBookId = accountBookId;
    }

    public String getAssignedStatus() {
        return assignedStatus;
    }

    public void setAssignedStatus(String assignedStatus) {
        this.assignedStatus = assignedStatus;
    }

    public String getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(String accountStatus) {
        this.accountStatus = accountStatus;
    }

    public String getTaxStatus() {
        return taxStatus;
    }

    public void setTaxStatus(String taxStatus) {
        this.taxStatus = taxStatus;
    }

    public String getIncomeStatus() {
        return incomeStatus;
    }

    public void setIncomeStatus(String incomeStatus) {
        this.incomeStatus = incomeStatus;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAccounting() {
        return accounting;
    }

    public void setAccounting(String accounting) {
        this.accounting = accounting;
    }

    public String getAddCustomerType() {
        return addCustomerType;
    }

    public void setAddCustomerType(String addCustomerType) {
        this.addCustomerType = addCustomerType;
    }

    public String getTaxPassword() {
        return taxPassword;
    }

    public void setTaxPassword(String taxPassword) {
        this.taxPassword = taxPassword;
    }

    public String getUniformCreditCode() {
        return uniformCreditCode;
    }

    public void setUniformCreditCode(String uniformCreditCode) {
        this.uniformCreditCode = uniformCreditCode;
    }

    public String getTaxRegistNum() {
        return taxRegistNum;
    }

    public void setTaxRegistNum(String taxRegistNum) {
        this.taxRegistNum = taxRegistNum;
    }

    public String getDepositBank() {
        return depositBank;
    }

    public void setDepositBank(String depositBank) {
        this.depositBank = depositBank;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getEarningStatus() {
        return earningStatus;
    }

    public void setEarningStatus(String earningStatus) {
        this.earningStatus = earningStatus;
    }

    public String getCurrentPeriod() {
        return currentPeriod;
    }

    public void setCurrentPeriod(String currentPeriod) {
        this.currentPeriod = currentPeriod;
    }

    public String getEndPeriod() {
        return endPeriod;
    }

    public void setEndPeriod(String endPeriod) {
        this.endPeriod = endPeriod;
    }

    public String getStartPeriod() {
        return startPeriod;
    }

    public void setStartPeriod(String startPeriod) {
        this.startPeriod = startPeriod;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getTaxpayerPropertyName() {
        return taxpayerPropertyName;
    }

    public void setTaxpayerPropertyName(String taxpayerPropertyName) {
        this.taxpayerPropertyName = taxpayerPropertyName;
    }

    public String getAccountSystemName() {
        return accountSystemName;
    }

    public void setAccountSystemName(String accountSystemName) {
        this.accountSystemName = accountSystemName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAuthoriseType() {
        return authoriseType;
    }

    public void setAuthoriseType(String authoriseType) {
        this.authoriseType = authoriseType;
    }

    public String getFinancialUser() {
        return financialUser;
    }

    public void setFinancialUser(String financialUser) {
        this.financialUser = financialUser;
    }

    public String getAccountUser() {
        return accountUser;
    }

    public void setAccountUser(String accountUser) {
        this.accountUser = accountUser;
    }

    public String getNetfileUser() {
        return netfileUser;
    }

    public void setNetfileUser(String netfileUser) {
        this.netfileUser = netfileUser;
    }

    public String getTaxStatusName() {
        return taxStatusName;
    }

    public void setTaxStatusName(String taxStatusName) {
        this.taxStatusName = taxStatusName;
    }

    public String getDeclarationSbrq() {
        return declarationSbrq;
    }

    public void setDeclarationSbrq(String declarationSbrq) {
        this.declarationSbrq = declarationSbrq;
    }

    public String getDeclarationStatus() {
        return declarationStatus;
    }

    public void setDeclarationStatus(String declarationStatus) {
        this.declarationStatus = declarationStatus;
    }

    public String getDeclareList() {
        return declareList;
    }

    public void setDeclareList(String declareList) {
        this.declareList = declareList;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public String getFinanceType() {
        return financeType;
    }

    public void setFinanceType(String financeType) {
        this.financeType = financeType;
    }

    public String getAgentType() {
        return agentType;
    }

    public void setAgentType(String agentType) {
        this.agentType = agentType;
    }

    public String getAccountingName() {
        return accountingName;
    }

    public void setAccountingName(String accountingName) {
        this.accountingName = accountingName;
    }

    public String getTypeLabel() {
        return typeLabel;
    }

    public void setTypeLabel(String typeLabel) {
        this.typeLabel = typeLabel;
    }

    public String getAccountStatusName() {
        return accountStatusName;
    }

    public void setAccountStatusName(String accountStatusName) {
        this.accountStatusName = accountStatusName;
    }

    /**
     * Lists every field in declaration order as name=value pairs; a null field prints as the word
     * null. taxPassword is the exception and always prints as a mask.
     */
    @Override
    public String toString() {
        // Quoted fields print as name='value', so a null one appears as 'null' and cannot be told
        // apart from the text null; authoriseStatus, assignedStatus, accountStatus and
        // declarationStatus are appended without quotes, e.g. accountStatus=null or
        // accountStatus=2. Values are concatenated unescaped, so a value containing a quote or
        // comma makes the line ambiguous to split, and the text cannot reliably be parsed back
        // into a record.
        return "CompInfo{" +
                "id='" + id + '\'' +
                ", remarks='" + remarks + '\'' +
                ", createDate='" + createDate + '\'' +
                ", enterpriseMarking='" + enterpriseMarking + '\'' +
                ", name='" + name + '\'' +
                ", no='" + no + '\'' +
                ", type='" + type + '\'' +
                ", corporation='" + corporation + '\'' +
                ", addressBackup='" + addressBackup + '\'' +
                ", addressRegisted='" + addressRegisted + '\'' +
                ", province='" + province + '\'' +
                ", authoriseStatus=" + authoriseStatus +
                ", area='" + area + '\'' +
                ", city='" + city + '\'' +
                ", accountBookId='" + accountBookId + '\'' +
                ", assignedStatus=" + assignedStatus +
                ", accountStatus=" + accountStatus +
                ", taxStatus='" + taxStatus + '\'' +
                ", incomeStatus='" + incomeStatus + '\'' +
                ", status='" + status + '\'' +
                ", accounting='" + accounting + '\'' +
                ", addCustomerType='" + addCustomerType + '\'' +
                ", taxPassword='******'" +
                ", uniformCreditCode='" + uniformCreditCode + '\'' +
                ", taxRegistNum='" + taxRegistNum + '\'' +
                ", depositBank='" + depositBank + '\'' +
                ", bankAccount='" + bankAccount + '\'' +
                ", url='" + url + '\'' +
                ", earningStatus='" + earningStatus + '\'' +
                ", currentPeriod='" + currentPeriod + '\'' +
                ", endPeriod='" + endPeriod + '\'' +
                ", startPeriod='" + startPeriod + '\'' +
                ", provinceName='" + provinceName + '\'' +
                ", cityName='" + cityName + '\'' +
                ", areaName='" + areaName + '\'' +
                ", sourceName='" + sourceName + '\'' +
                ", taxpayerPropertyName='" + taxpayerPropertyName + '\'' +
                ", accountSystemName='" + accountSystemName + '\'' +
                ", code='" + code + '\'' +
                ", authoriseType='" + authoriseType + '\'' +
                ", financialUser='" + financialUser + '\'' +
                ", accountUser='" + accountUser + '\'' +
                ", netfileUser='" + netfileUser + '\'' +
                ", taxStatusName='" + taxStatusName + '\'' +
                ", declarationSbrq='" + declarationSbrq + '\'' +
                ", declarationStatus=" + declarationStatus +
                ", declareList='" + declareList + '\'' +
                ", categoryType='" + categoryType + '\'' +
                ", financeType='" + financeType + '\'' +
                ", agentType='" + agentType + '\'' +
                ", accountingName='" + accountingName + '\'' +
                ", typeLabel='" + typeLabel + '\'' +
                ", accountStatusName='" + accountStatusName + '\'' +
                '}';
    }
}
