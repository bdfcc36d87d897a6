/*
 * Stores sixty values, fifty-nine strings plus one list of TrademarkCategory, in a mutable,
 * serializable object. Each field is read and written through a plain getter and setter with no
 * checks, defaults or conversion. Nothing links one field to another: related values that are kept
 * in separate fields are never synchronized, so whoever fills the object must keep them
 * consistent. Unlike the other data classes nearby, it has no toString override, so printing it
 * yields only the class name and hash code.
 */
package com.garletro.modelhouses.data;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape; any field
 * change breaks deserialization of instances written before the change.
 */
public class BusinessInfoBean implements Serializable {
    private String company_name;
    private String company_alternative_name;
    private String address_type;
    private String register_address;
    private String business_duration;
    private String register_capital;
    /**
     * legal_person_name/legal_mobile and legal_name/legal_phone, declared further down, are two
     * separate pairs of storage; setting one pair never updates the other, so readers can see
     * different values depending on which getter they call.
     */
    private String legal_person_name;
    private String legal_mobile;
    private String legal_duty;
    /**
     * finance_person_name/finance_mobile and fina_name/fina_telphone, declared later, are
     * independent fields with no copying between them, so the same kind of information can
     * diverge.
     */
    private String finance_person_name;
    private String finance_mobile;
    private String manager_person_name;
    private String manager_mobile;
    private String executive_person_name;
    private String executive_mobile;
    /**
     * The matching number is in lsupervisor_mobile, whose accessors keep that spelling; renaming
     * the field means renaming getLsupervisor_mobile and setLsupervisor_mobile too, or callers
     * stop compiling.
     */
    private String supervisor_person_name;
    private String lsupervisor_mobile;
    /**
     * visitors_person_name and boards_person_name have no paired number field, unlike the manager,
     * executive and supervisor names above.
     */
    private String visitors_person_name;
    private String boards_person_name;
    private String management_scope;
    /**
     * A string, not a boolean, so an unset value is null rather than false, and any yes/no reading
     * depends on the exact text stored.
     */
    private String is_sure;
    private String remark;
    private String company_type;
    private String address_abnormal;
    private String report_abnorma;
    private String report_process_type;
    private String legal_name;
    private String legal_phone;
    private String license;
    private String seal;
    private String idents;
    private String exception_types;
    private String exception_reasons;
    private String association;
    private String contract;
    private String permit;
    /**
     * The only non-string field; serializing this object also serializes this list and each
     * TrademarkCategory in it, so those must be serializable too, or writing fails.
     */
    private List<TrademarkCategory> typelist;
    private String send_phone;
    /**
     * Distinct from register_type, declared below; the two are stored and set separately, and
     * changing one leaves the other as it was.
     */
    private String registration_type;
    private String trademark_agency_power_attorney;
    private String copy_business_license;
    private String trademark_prototype;
    /**
     * national_* and local_* form two parallel groups of five strings (bureau, office, officer,
     * officer_telphone, tax_code) with no link between the groups.
     */
    private String national_tax_bureau;
    private String national_tax_office;
    private String national_officer;
    private String national_officer_telphone;
    private String national_tax_code;
    private String local_tax_bureau;
    private String local_tax_office;
    private String local_officer;
    private String local_officer_telphone;
    private String local_tax_code;
    private String fina_name;
    private String fina_telphone;
    /**
     * The five cancel_* values are strings, not booleans, so each one is null until set and
     * carries whatever text the caller supplies.
     */
    private String cancel_national_tax;
    private String cancel_local_tax;
    private String cancel_bank;
    private String cancel_enterprise;
    private String cancel_seal;

    /**
     * Declared apart from the other fields, with its accessors placed first; position has no
     * effect on behaviour, but it is easy to miss when adding fields to the list above.
     */
    private String register_type;

    public String getRegister_type() {
        return register_type;
    }

    public void setRegister_type(String register_type) {
        this.register_type = register_type;
    }

    /**
     * Like every getter here, returns null until the matching setter has run; there are no
     * defaults.
     */
    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCompany_alternative_name() {
        return company_alternative_name;
    }

    public void setCompany_alternative_name(String company_alternative_name) {
        this.company_alternative_name = company_alternative_name;
    }

    public String getAddress_type() {
        return address_type;
    }

    public void setAddress_type(String address_type) {
        this.address_type = address_type;
    }

    public String getRegister_address() {
        return register_address;
    }

    public void setRegister_address(String register_address) {
        this.register_address = register_address;
    }

    public String getBusiness_duration() {
        return business_duration;
    }

    public void setBusiness_duration(String business_duration) {
        this.business_duration = business_duration;
    }

    public String getRegister_capital() {
        return register_capital;
    }

    public void setRegister_capital(String register_capital) {
        this.register_capital = register_capital;
    }

    public String getLegal_person_name() {
        return legal_person_name;
    }

    public void setLegal_person_name(String legal_person_name) {
        this.legal_person_name = legal_person_name;
    }

    public String getLegal_mobile() {
        return legal_mobile;
    }

    public void setLegal_mobile(String legal_mobile) {
        this.legal_mobile = legal_mobile;
    }

    public String getLegal_duty() {
        return legal_duty;
    }

    public void setLegal_duty(String legal_duty) {
        this.legal_duty = legal_duty;
    }

    public String getFinance_person_name() {
        return finance_person_name;
    }

    public void setFinance_person_name(String finance_person_name) {
        this.finance_person_name = finance_person_name;
    }

    public String getFinance_mobile() {
        return finance_mobile;
    }

    public void setFinance_mobile(String finance_mobile) {
        this.finance_mobile = finance_mobile;
    }

    public String getManager_person_name() {
        return manager_person_name;
    }

    public void setManager_person_name(String manager_person_name) {
        this.manager_person_name = manager_person_name;
    }

    public String getManager_mobile() {
        return manager_mobile;
    }

    public void setManager_mobile(String manager_mobile) {
        this.manager_mobile = manager_mobile;
    }

    public String getExecutive_person_name() {
        return executive_person_name;
    }

    public void setExecutive_person_name(String executive_person_name) {
        this.executive_person_name = executive_person_name;
    }

    public String getExecutive_mobile() {
        return executive_mobile;
    }

    public void setExecutive_mobile(String executive_mobile) {
        this.executive_mobile = executive_mobile;
    }

    public String getSupervisor_person_name() {
        return supervisor_person_name;
    }

    public void setSupervisor_person_name(String supervisor_person_name) {
        this.supervisor_person_name = supervisor_person_name;
    }

    /**
     * The setter for this field sits further down, after the visitors and boards accessors; member
     * order does not matter to Java, so search by name when editing.
     */
    public String getLsupervisor_mobile() {
        return lsupervisor_mobile;
    }

    public String getBoards_person_name() {
        return boards_person_name;
    }

    public void setBoards_person_name(String boards_person_name) {
        this.boards_person_name = boards_person_name;
    }

    public String getVisitors_person_name() {
        return visitors_person_name;
    }

    public void setVisitors_person_name(String visitors_person_name) {
        this.visitors_person_name = visitors_person_name;
    }

    public void setLsupervisor_mobile(String lsupervisor_mobile) {
        this.lsupervisor_mobile = lsupervisor_mobile;
    }

    public String getManagement_scope() {
        return management_scope;
    }

    public void setManagement_scope(String management_scope) {
        this.management_scope = management_scope;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCompany_type() {
        return company_type;
    }

    public void setCompany_type(String company_type) {
        this.company_type = company_type;
    }

    public String getAddress_abnormal() {
        return address_abnormal;
    }

    public void setAddress_abnormal(String address_abnormal) {
        this.address_abnormal = address_abnormal;
    }

    public String getReport_abnorma() {
        return report_abnorma;
    }

    public void setReport_abnorma(String report_abnorma) {
        this.report_abnorma = report_abnorma;
    }

    public String getReport_process_type() {
        return report_process_type;
    }

    public void setReport_process_type(String report_process_type) {
        this.report_process_type = report_process_type;
    }

    public String getLegal_name() {
        return legal_name;
    }

    public void setLegal_name(String legal_name) {
        this.legal_name = legal_name;
    }

    public String getLegal_phone() {
        return legal_phone;
    }

    public void setLegal_phone(String legal_phone) {
        this.legal_phone = legal_phone;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getSeal() {
        return seal;
    }

    public void setSeal(String seal) {
        this.seal = seal;
    }

    public String getIdents() {
        return idents;
    }

    public void setIdents(String idents) {
        this.idents = idents;
    }

    public String getException_types() {
        return exception_types;
    }

    public void setException_types(String exception_types) {
        this.exception_types = exception_types;
    }

    public String getException_reasons() {
        return exception_reasons;
    }

    public void setException_reasons(String exception_reasons) {
        this.exception_reasons = exception_reasons;
    }

    public String getAssociation() {
        return association;
    }

    public void setAssociation(String association) {
        this.association = association;
    }

    public String getContract() {
        return contract;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public String getPermit() {
        return permit;
    }

    public void setPermit(String permit) {
        this.permit = permit;
    }

    /**
     * Returns the list held by the object, not a copy, so callers that modify it change the
     * object's state directly.
     */
    public List<TrademarkCategory> getTypelist() {
        return typelist;
    }

    /**
     * Keeps the caller's reference; later changes to that list are visible through getTypelist.
     */
    public void setTypelist(List<TrademarkCategory> typelist) {
        this.typelist = typelist;
    }

    public String getSend_phone() {
        return send_phone;
    }

    public void setSend_phone(String send_phone) {
        this.send_phone = send_phone;
    }

    public String getTrademark_agency_power_attorney() {
        return trademark_agency_power_attorney;
    }

    public void setTrademark_agency_power_attorney(String trademark_agency_power_attorney) {
        this.trademark_agency_power_attorney = trademark_agency_power_attorney;
    }

    public String getCopy_business_license() {
        return copy_business_license;
    }

    public void setCopy_business_license(String copy_business_license) {
        this.copy_business_license = copy_business_license;
    }

    public String getTrademark_prototype() {
        return trademark_prototype;
    }

    public void setTrademark_prototype(String trademark_prototype) {
        this.trademark_prototype = trademark_prototype;
    }

    /**
     * Named with a get prefix, not is, because the value is a String; tools that read boolean
     * properties through is-getters will not treat this field as a boolean.
     */
    public String getIs_sure() {
        return is_sure;
    }

    public void setIs_sure(String is_sure) {
        this.is_sure = is_sure;
    }

    public String getRegistration_type() {
        return registration_type;
    }

    public void setRegistration_type(String registration_type) {
        this.registration_type = registration_type;
    }

    /**
     * National tax accessors; the matching local_* accessors follow, and neither group reads from
     * or writes to the other.
     */
    public String getNational_tax_bureau() {
        return national_tax_bureau;
    }

    public void setNational_tax_bureau(String national_tax_bureau) {
        this.national_tax_bureau = national_tax_bureau;
    }

    public String getNational_tax_office() {
        return national_tax_office;
    }

    public void setNational_tax_office(String national_tax_office) {
        this.national_tax_office = national_tax_office;
    }

    public String getNational_officer() {
        return national_officer;
    }

    public void setNational_officer(String national_officer) {
        this.national_officer = national_officer;
    }

    public String getNational_officer_telphone() {
        return national_officer_telphone;
    }

    public void setNational_officer_telphone(String national_officer_telphone) {
        this.national_officer_telphone = national_officer_telphone;
    }

    public String getNational_tax_code() {
        return national_tax_code;
    }

    public void setNational_tax_code(String national_tax_code) {
        this.national_tax_code = national_tax_code;
    }

    public String getLocal_tax_bureau() {
        return local_tax_bureau;
    }

    public void setLocal_tax_bureau(String local_tax_bureau) {
        this.local_tax_bureau = local_tax_bureau;
    }

    public String getLocal_tax_office() {
        return local_tax_office;
    }

    public void setLocal_tax_office(String local_tax_office) {
        this.local_tax_office = local_tax_office;
    }

    public String getLocal_officer() {
        return local_officer;
    }

    public void setLocal_officer(String local_officer) {
        this.local_officer = local_officer;
    }

    public String getLocal_officer_telphone() {
        return local_officer_telphone;
    }

    public void setLocal_officer_telphone(String local_officer_telphone) {
        this.local_officer_telphone = local_officer_telphone;
    }

    public String getLocal_tax_code() {
        return local_tax_code;
    }

    public void setLocal_tax_code(String local_tax_code) {
        this.local_tax_code = local_tax_code;
    }

    /**
     * The cancel_* accessors only store and return text; nothing derives one cancel value from
     * another or from the tax fields.
     */
    public String getCancel_national_tax() {
        return cancel_national_tax;
    }

    public void setCancel_national_tax(String cancel_national_tax) {
        this.cancel_national_tax = cancel_national_tax;
    }

    public String getCancel_local_tax() {
        return cancel_local_tax;
    }

    public void setCancel_local_tax(String cancel_local_tax) {
        this.cancel_local_tax = cancel_local_tax;
    }

    public String getCancel_bank() {
        return cancel_bank;
    }

    public void setCancel_bank(String cancel_bank) {
        this.cancel_bank = cancel_bank;
    }

    public String getCancel_enterprise() {
        return cancel_enterprise;
    }

    public void setCancel_enterprise(String cancel_enterprise) {
        this.cancel_enterprise = cancel_enterprise;
    }

    public String getCancel_seal() {
        return cancel_seal;
    }

    public void setCancel_seal(String cancel_seal) {
        this.cancel_seal = cancel_seal;
    }

    /**
     * The fina_* accessors come last, although their fields sit in the middle of the declarations,
     * and they are independent of finance_person_name and finance_mobile.
     */
    public String getFina_name() {
        return fina_name;
    }

    public void setFina_name(String fina_name) {
        this.fina_name = fina_name;
    }

    public String getFina_telphone() {
        return fina_telphone;
    }

    public void setFina_telphone(String fina_telphone) {
        this.fina_telphone = fina_telphone;
    }
}
