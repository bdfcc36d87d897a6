/*
 * Holds one entry of a service progress record. Each entry carries a department, a state,
 * attachment text, a creation time, handler details and an explanation, all as Strings. It is
 * Serializable, has only a no-argument constructor, and is filled field by field through setters.
 * toString dumps all eight fields.
 */
package com.garletro.modelhouses.data;

import java.io.Serializable;

public class ServiceProgressItemBean implements Serializable{
    /**
     * Field names mix camelCase and snake_case. Each accessor follows its name as written, so code
     * that maps fields by name must use the exact spelling.
     */
    private String  deptName;//部门
    private String  work_orde_state;//事项状态
    /**
     * The attachment data is one String, not a list, so any format for several files is settled
     * outside this class.
     */
    private String  transact_files;//事项附件
    private String  crt_time;//事项创建时间
    private String  userTel;//办理人电话
    private String  transact_explain;//事项说明
    /**
     * userName and transact_user are separate fields. No link is kept between them, and either may
     * be set without the other.
     */
    private String  userName;//办理人
    private String  transact_user;//办理人

    /**
     * The only constructor takes no arguments, so an instance starts with every field null.
     */
    public ServiceProgressItemBean() {
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getWork_orde_state() {
        return work_orde_state;
    }

    public void setWork_orde_state(String work_orde_state) {
        this.work_orde_state = work_orde_state;
    }

    public String getTransact_files() {
        return transact_files;
    }

    public void setTransact_files(String transact_files) {
        this.transact_files = transact_files;
    }

    public String getCrt_time() {
        return crt_time;
    }

    public void setCrt_time(String crt_time) {
        this.crt_time = crt_time;
    }

    public String getUserTel() {
        return userTel;
    }

    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }

    public String getTransact_explain() {
        return transact_explain;
    }

    public void setTransact_explain(String transact_explain) {
        this.transact_explain = transact_explain;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTransact_user() {
        return transact_user;
    }

    public void setTransact_user(String transact_user) {
        this.transact_user = transact_user;
    }

    @Override
    public String toString() {
        // Prints all eight fields in declaration order, with nulls shown as null inside the
        // quotes.
        return "ServiceProgressItemBean{" +
                "deptName='" + deptName + '\'' +
                ", work_orde_state='" + work_orde_state + '\'' +
                ", transact_files='" + transact_files + '\'' +
                ", crt_time='" + crt_time + '\'' +
                ", userTel='" + userTel + '\'' +
                ", transact_explain='" + transact_explain + '\'' +
                ", userName='" + userName + '\'' +
                ", transact_user='" + transact_user + '\'' +
                '}';
    }
}
