/*
 * Holds one company change request as flat text fields plus two shareholder lists, with no logic
 * beyond plain accessors and a toString dump. Every scalar value is a String, including yes/no
 * flags, amounts and the capital reduction code, so parsing and validation happen wherever the
 * bean is filled or read. Most change areas pair a change_* flag with old and new values for that
 * area. The old and new shareholder rows sit in separate lists typed OldStock and NewStock. The
 * class implements Serializable, so the bean can go through Java serialization whole, provided the
 * list instances it holds are serializable too.
 */
package com.garletro.modelhouses.data;

import java.io.Serializable;
import java.util.List;

/**
 * Uses default Java serialization, so the serialized form comes from these field names and types.
 * With no explicit serial version, the runtime derives one from the class shape. Adding, renaming
 * or retyping a field therefore changes it, and older serialized instances will no longer load
 * into the new class.
 */
public class ModificationBean implements Serializable {
    /**
     * Every field starts as null and stays null until its setter is called, because there is no
     * constructor that fills anything.
     */
    private String legal_person_name;//法人名称
    private String company_name;//原公司名称
    private String company_type;//公司性质
    /**
     * The four is_* fields hold flag values as text, and this class never compares them. Whatever
     * encoding callers choose for yes and no must be the same on the side that writes and the side
     * that reads.
     */
    private String is_carved_chapter;//是否刻章
    private String is_property_stamp;//是否物业章
    private String is_nuclear_name;//是否核名
    private String is_urgent;//是否加急
    /**
     * Kept as a String independent of exception_handling below; nothing checks that a handling
     * confirmation is present when an exception value is recorded.
     */
    private String industrial_exception;//工商局异常
    private String exception_handling;//异常处理确认

    /**
     * Setting or clearing this flag does not touch new_address_type or new_address. A cleared flag
     * can still travel with old address values unless the caller resets those fields as well.
     * There is no field for the current address in this group.
     */
    private String change_address;//变更地址
    private String new_address_type;//新地址类型
    private String new_address;//新地址
    /**
     * Capital amounts are Strings, not numbers, so no rounding, unit or range check happens here.
     * Any comparison of old_capital with new_capital must parse both first, and a non-numeric
     * value only fails at that parsing step.
     */
    private String change_capital;//注册资本变更
    private String old_capital;//原注册资本
    private String new_capital;//新注册资本
    /**
     * Stored as text with no enum behind it, so the setter accepts any string. The three-way
     * meaning is applied only by code that reads the value. Tests against "0" or "1" must use
     * equals rather than ==.
     */
    private String capital_type;//减资类型（0 非减资，1 减资已登报，其他 减资未登报）

    /**
     * Only a flag, with no detail field of its own; nothing in this class links it to stock_old or
     * stock_new.
     */
    private String change_stock_right;//股东结构变更
    /**
     * The representative, finance and manager groups share one layout: a change flag, the old
     * person's name, then the new person's name and phone. Only the incoming person has a phone
     * field.
     */
    private String change_representative;//法定代表变更
    private String old_representative_name;
    private String new_representative_name;
    /**
     * The telphone spelling is kept in the field, getter and setter alike, so any code that looks
     * fields up by name must use it exactly as written.
     */
    private String new_representative_telphone;
    private String change_finance;//财务负责人变更
    private String old_finance_name;
    private String new_finance_name;
    private String new_finance_telphone;
    private String change_manage;//经理变更
    private String old_manage_name;
    private String new_manage_name;
    private String new_manage_telphone;
    /**
     * The director and supervisor groups each carry three fields per side: a form value, a single
     * name and a list. The list is a plain String, not a java.util.List, so how several entries
     * are separated inside it is settled outside this class.
     */
    private String change_director;//董事长变更
    /**
     * Nothing here makes the name and list fields exclusive; both can be set at the same time.
     */
    private String old_director_form;
    private String old_director_name;
    private String old_director_list;
    private String new_director_form;
    private String new_director_name;
    private String new_director_list;
    /**
     * Same six-field layout as the director group, old side first, then new side.
     */
    private String change_supervisor;//监事变更
    private String old_supervisor_form;
    private String old_supervisor_name;
    private String old_supervisor_list;
    private String new_supervisor_form;
    private String new_supervisor_name;
    private String new_supervisor_list;
    /**
     * Only new-side values follow this flag; this group has no old-name field.
     */
    private String change_name;//公司名称变更
    private String new_company_name;//新公司名称
    /**
     * Held beside new_company_name as a separate string, with no link kept between the two.
     */
    private String new_company_opname;
    private String change_scope;//经营范围变更
    /**
     * Type and text are single Strings, so one request carries one modification type for its whole
     * scope text.
     */
    private String scope_modify_type;//修改经营范围类型（添加或删除）
    private String scope_modify_text;//经营范围内容
    private String remark;//备注

    /**
     * Both lists start as null, not empty, so readers must null-check before iterating or calling
     * size().
     */
    private List<OldStock> stock_old;
    /**
     * NewStock has the same fields as OldStock but is a distinct class. The generic types keep old
     * and new rows from being mixed in one list at compile time.
     */
    private List<NewStock> stock_new;

    /**
     * Every accessor in this class is a plain read or write of its field. There is no trimming,
     * validation or defensive copying, and every setter accepts null.
     */
    public String getLegal_person_name() {
        return legal_person_name;
    }

    public void setLegal_person_name(String legal_person_name) {
        this.legal_person_name = legal_person_name;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCompany_type() {
        return company_type;
    }

    public void setCompany_type(String company_type) {
        this.company_type = company_type;
    }

    public String getIs_carved_chapter() {
        return is_carved_chapter;
    }

    public void setIs_carved_chapter(String is_carved_chapter) {
        this.is_carved_chapter = is_carved_chapter;
    }

    public String getIs_property_stamp() {
        return is_property_stamp;
    }

    public void setIs_property_stamp(String is_property_stamp) {
        this.is_property_stamp = is_property_stamp;
    }

    public String getIs_nuclear_name() {
        return is_nuclear_name;
    }

    public void setIs_nuclear_name(String is_nuclear_name) {
        this.is_nuclear_name = is_nuclear_name;
    }

    public String getIs_urgent() {
        return is_urgent;
    }

    public void setIs_urgent(String is_urgent) {
        this.is_urgent = is_urgent;
    }

    public String getIndustrial_exception() {
        return industrial_exception;
    }

    public void setIndustrial_exception(String industrial_exception) {
        this.industrial_exception = industrial_exception;
    }

    public String getException_handling() {
        return exception_handling;
    }

    public void setException_handling(String exception_handling) {
        this.exception_handling = exception_handling;
    }

    public String getChange_address() {
        return change_address;
    }

    public void setChange_address(String change_address) {
        this.change_address = change_address;
    }

    public String getNew_address_type() {
        return new_address_type;
    }

    public void setNew_address_type(String new_address_type) {
        this.new_address_type = new_address_type;
    }

    public String getNew_address() {
        return new_address;
    }

    public void setNew_address(String new_address) {
        this.new_address = new_address;
    }

    public String getChange_capital() {
        return change_capital;
    }

    public void setChange_capital(String change_capital) {
        this.change_capital = change_capital;
    }

    public String getOld_capital() {
        return old_capital;
    }

    public void setOld_capital(String old_capital) {
        this.old_capital = old_capital;
    }

    public String getNew_capital() {
        return new_capital;
    }

    public void setNew_capital(String new_capital) {
        this.new_capital = new_capital;
    }

    public String getCapital_type() {
        return capital_type;
    }

    public void setCapital_type(String capital_type) {
        this.capital_type = capital_type;
    }

    public String getChange_stock_right() {
        return change_stock_right;
    }

    public void setChange_stock_right(String change_stock_right) {
        this.change_stock_right = change_stock_right;
    }

    public String getChange_representative() {
        return change_representative;
    }

    public void setChange_representative(String change_representative) {
        this.change_representative = change_representative;
    }

    public String getOld_representative_name() {
        return old_representative_name;
    }

    public void setOld_representative_name(String old_representative_name) {
        this.old_representative_name = old_representative_name;
    }

    public String getNew_representative_name() {
        return new_representative_name;
    }

    public void setNew_representative_name(String new_representative_name) {
        this.new_representative_name = new_representative_name;
    }

    public String getNew_representative_telphone() {
        return new_representative_telphone;
    }

    public void setNew_representative_telphone(String new_representative_telphone) {
        this.new_representative_telphone = new_representative_telphone;
    }

    public String getChange_finance() {
        return change_finance;
    }

    public void setChange_finance(String change_finance) {
        this.change_finance = change_finance;
    }

    public String getOld_finance_name() {
        return old_finance_name;
    }

    public void setOld_finance_name(String old_finance_name) {
        this.old_finance_name = old_finance_name;
    }

    public String getNew_finance_name() {
        return new_finance_name;
    }

    public void setNew_finance_name(String new_finance_name) {
        this.new_finance_name = new_finance_name;
    }

    public String getNew_finance_telphone() {
        return new_finance_telphone;
    }

    public void setNew_finance_telphone(String new_finance_telphone) {
        this.new_finance_telphone = new_finance_telphone;
    }

    public String getChange_manage() {
        return change_manage;
    }

    public void setChange_manage(String change_manage) {
        this.change_manage = change_manage;
    }

    public String getOld_manage_name() {
        return old_manage_name;
    }

    public void setOld_manage_name(String old_manage_name) {
        this.old_manage_name = old_manage_name;
    }

    public String getNew_manage_name() {
        return new_manage_name;
    }

    public void setNew_manage_name(String new_manage_name) {
        this.new_manage_name = new_manage_name;
    }

    public String getNew_manage_telphone() {
        return new_manage_telphone;
    }

    public void setNew_manage_telphone(String new_manage_telphone) {
        this.new_manage_telphone = new_manage_telphone;
    }

    public String getChange_director() {
        return change_director;
    }

    public void setChange_director(String change_director) {
        this.change_director = change_director;
    }

    public String getOld_director_form() {
        return old_director_form;
    }

    public void setOld_director_form(String old_director_form) {
        this.old_director_form = old_director_form;
    }

    public String getOld_director_name() {
        return old_director_name;
    }

    public void setOld_director_name(String old_director_name) {
        this.old_director_name = old_director_name;
    }

    public String getOld_director_list() {
        return old_director_list;
    }

    public void setOld_director_list(String old_director_list) {
        this.old_director_list = old_director_list;
    }

    public String getNew_director_form() {
        return new_director_form;
    }

    public void setNew_director_form(String new_director_form) {
        this.new_director_form = new_director_form;
    }

    public String getNew_director_name() {
        return new_director_name;
    }

    public void setNew_director_name(String new_director_name) {
        this.new_director_name = new_director_name;
    }

    public String getNew_director_list() {
        return new_director_list;
    }

    public void setNew_director_list(String new_director_list) {
        this.new_director_list = new_director_list;
    }

    public String getChange_supervisor() {
        return change_supervisor;
    }

    public void setChange_supervisor(String change_supervisor) {
        this.change_supervisor = change_supervisor;
    }

    public String getOld_supervisor_form() {
        return old_supervisor_form;
    }

    public void setOld_supervisor_form(String old_supervisor_form) {
        this.old_supervisor_form = old_supervisor_form;
    }

    public String getOld_supervisor_name() {
        return old_supervisor_name;
    }

    public void setOld_supervisor_name(String old_supervisor_name) {
        this.old_supervisor_name = old_supervisor_name;
    }

    public String getOld_supervisor_list() {
        return old_supervisor_list;
    }

    public void setOld_supervisor_list(String old_supervisor_list) {
        this.old_supervisor_list = old_supervisor_list;
    }

    public String getNew_supervisor_form() {
        return new_supervisor_form;
    }

    public void setNew_supervisor_form(String new_supervisor_form) {
        this.new_supervisor_form = new_supervisor_form;
    }

    public String getNew_supervisor_name() {
        return new_supervisor_name;
    }

    public void setNew_supervisor_name(String new_supervisor_name) {
        this.new_supervisor_name = new_supervisor_name;
    }

    public String getNew_supervisor_list() {
        return new_supervisor_list;
    }

    public void setNew_supervisor_list(String new_supervisor_list) {
        this.new_supervisor_list = new_supervisor_list;
    }

    public String getChange_name() {
        return change_name;
    }

    public void setChange_name(String change_name) {
        this.change_name = change_name;
    }

    public String getNew_company_name() {
        return new_company_name;
    }

    public void setNew_company_name(String new_company_name) {
        this.new_company_name = new_company_name;
    }

    public String getNew_company_opname() {
        return new_company_opname;
    }

    public void setNew_company_opname(String new_company_opname) {
        this.new_company_opname = new_company_opname;
    }

    public String getChange_scope() {
        return change_scope;
    }

    public void setChange_scope(String change_scope) {
        this.change_scope = change_scope;
    }

    public String getScope_modify_type() {
        return scope_modify_type;
    }

    public void setScope_modify_type(String scope_modify_type) {
        this.scope_modify_type = scope_modify_type;
    }

    public String getScope_modify_text() {
        return scope_modify_text;
    }

    public void setScope_modify_text(String scope_modify_text) {
        this.scope_modify_text = scope_modify_text;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this bean's
     * content directly.
     */
    public List<OldStock> getStock_old() {
        return stock_old;
    }

    /**
     * Keeps the caller's list reference without copying, so later changes the caller makes to that
     * list show up here. Passing null puts the field back to its initial state.
     */
    public void setStock_old(List<OldStock> stock_old) {
        this.stock_old = stock_old;
    }

    public List<NewStock> getStock_new() {
        return stock_new;
    }

    public void setStock_new(List<NewStock> stock_new) {
        this.stock_new = stock_new;
    }

    /**
     * Writes every field in declaration order as name='value'. A null field prints as the text
     * null inside the quotes, so a missing value and the literal string "null" look the same.
     */
    @Override
    public String toString() {
        // The two lists are appended without quotes and rely on the list's own toString. For
        // standard Java lists that prints [a, b] using each element's toString, here OldStock{...}
        // or NewStock{...}.
        return "ModificationBean{" +
                "legal_person_name='" + legal_person_name + '\'' +
                ", company_name='" + company_name + '\'' +
                ", company_type='" + company_type + '\'' +
                ", is_carved_chapter='" + is_carved_chapter + '\'' +
                ", is_property_stamp='" + is_property_stamp + '\'' +
                ", is_nuclear_name='" + is_nuclear_name + '\'' +
                ", is_urgent='" + is_urgent + '\'' +
                ", industrial_exception='" + industrial_exception + '\'' +
                ", exception_handling='" + exception_handling + '\'' +
                ", change_address='" + change_address + '\'' +
                ", new_address_type='" + new_address_type + '\'' +
                ", new_address='" + new_address + '\'' +
                ", change_capital='" + change_capital + '\'' +
                ", old_capital='" + old_capital + '\'' +
                ", new_capital='" + new_capital + '\'' +
                ", capital_type='" + capital_type + '\'' +
                ", change_stock_right='" + change_stock_right + '\'' +
                ", change_representative='" + change_representative + '\'' +
                ", old_representative_name='" + old_representative_name + '\'' +
                ", new_representative_name='" + new_representative_name + '\'' +
                ", new_representative_telphone='" + new_representative_telphone + '\'' +
                ", change_finance='" + change_finance + '\'' +
                ", old_finance_name='" + old_finance_name + '\'' +
                ", new_finance_name='" + new_finance_name + '\'' +
                ", new_finance_telphone='" + new_finance_telphone + '\'' +
                ", change_manage='" + change_manage + '\'' +
                ", old_manage_name='" + old_manage_name + '\'' +
                ", new_manage_name='" + new_manage_name + '\'' +
                ", new_manage_telphone='" + new_manage_telphone + '\'' +
                ", change_director='" + change_director + '\'' +
                ", old_director_form='" + old_director_form + '\'' +
                ", old_director_name='" + old_director_name + '\'' +
                ", old_director_list='" + old_director_list + '\'' +
                ", new_director_form='" + new_director_form + '\'' +
                ", new_director_name='" + new_director_name + '\'' +
                ", new_director_list='" + new_director_list + '\'' +
                ", change_supervisor='" + change_supervisor + '\'' +
                ", old_supervisor_form='" + old_supervisor_form + '\'' +
                ", old_supervisor_name='" + old_supervisor_name + '\'' +
                ", old_supervisor_list='" + old_supervisor_list + '\'' +
                ", new_supervisor_form='" + new_supervisor_form + '\'' +
                ", new_supervisor_name='" + new_supervisor_name + '\'' +
                ", new_supervisor_list='" + new_supervisor_list + '\'' +
                ", change_name='" + change_name + '\'' +
                ", new_company_name='" + new_company_name + '\'' +
                ", new_company_opname='" + new_company_opname + '\'' +
                ", change_scope='" + change_scope + '\'' +
                ", scope_modify_type='" + scope_modify_type + '\'' +
                ", scope_modify_text='" + scope_modify_text + '\'' +
                ", remark='" + remark + '\'' +
                ", stock_old=" + stock_old +
                ", stock_new=" + stock_new +
                '}';
    }
}
