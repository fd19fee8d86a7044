/*
 * A mutable, Serializable data holder with one getter and one setter per field and no other logic,
 * so each value is just what a caller last set. The fields form two groups: plain text values with
 * their codes, and a stack-prefixed set that mixes int and String identifiers. No serialVersionUID
 * is declared, so Java derives one from the class structure, and adding, removing or retyping a
 * field makes instances serialized before that change unreadable.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model.bean;

import java.io.Serializable;

public class BaoKaoInfo implements Serializable{
    
    /**
     * The text fields and the code fields are independent Strings, so setting occupation does not
     * fill occupationCode. Each stays null until its own setter runs.
     */
    private String exam;
    private String type;
    private String occupation;
    private String province;
    private String department;
    private String occupationCode;
    private String departmentCode;

    /**
     * The int members default to 0 when never set, so 0 cannot be told apart from an unset id,
     * while the String members default to null. stackProvinceId and stackPostCode are Strings even
     * though the ids next to them are ints.
     */
    private int    stackRuId;
    private String stackProvinceId;
    private String stackPostCode;
    private int    stackOccId;
    private int    stackExamTypeId;
    private String stackExaminationType;

    public String getExam() {
        return exam;
    }
    
    public void setExam(String exam) {
        this.exam = exam;
    }
    
    public String getProvince() {
        return province;
    }
    
    public void setProvince(String province) {
        this.province = province;
    }
    
    public String getOccupationCode() {
        return occupationCode;
    }
    
    public void setOccupationCode(String occupationCode) {
        this.occupationCode = occupationCode;
    }
    
    public String getDepartmentCode() {
        return departmentCode;
    }
    
    public void setDepartmentCode(String departmentCode) {
        this.departmentCode = departmentCode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public int getStackRuId() {
        return stackRuId;
    }

    public void setStackRuId(int stackRuId) {
        this.stackRuId = stackRuId;
    }

    public String getStackProvinceId() {
        return stackProvinceId;
    }

    public void setStackProvinceId(String stackProvinceId) {
        this.stackProvinceId = stackProvinceId;
    }

    public String getStackPostCode() {
        return stackPostCode;
    }

    public void setStackPostCode(String stackPostCode) {
        this.stackPostCode = stackPostCode;
    }

    public int getStackOccId() {
        return stackOccId;
    }

    public void setStackOccId(int stackOccId) {
        this.stackOccId = stackOccId;
    }

    public int getStackExamTypeId() {
        return stackExamTypeId;
    }

    public void setStackExamTypeId(int stackExamTypeId) {
        this.stackExamTypeId = stackExamTypeId;
    }

    public String getStackExaminationType() {
        return stackExaminationType;
    }

    public void setStackExaminationType(String stackExaminationType) {
        this.stackExaminationType = stackExaminationType;
    }
}
