/*
 * Carries one insurance record as plain private fields, each with a getter and setter, and holds
 * no logic or checks. Primitive fields start at 0 or false and String fields at null until set, so
 * a reader cannot tell an unset amount from a zero one.
 */
package com.bradaro.worker.bean;

/**
 * 保险
 */
public class InsuranceBean {
    //是否投保
    private boolean isInsured;
    private String noPartInsuranceDesc;

    /**
     * auditStatus is a bare int with no constants defined here, so its codes come from the data
     * source, and 0 is also the value when it was never set.
     */
    private int auditStatus;
    /**
     * insuranceAmount is a long in whatever unit the source sends; no scaling is done here.
     */
    private long insuranceAmount;
    private String insuranceAuditPhone;
    private String insuranceDesc1;
    private String insuranceDesc2;
    private String insurancePlanId;
    private String insuranceSosPhone;
    // 其他APP投保开关
    private String isInsuranceApp;
    /**
     * Like isInsuranceApp, this flag is a String rather than a boolean, so callers compare its
     * text and null means unset.
     */
    private String isInsuranceBackground;
    private String planType;
    private String policyUrl;

    public int getAuditStatus() {
        return auditStatus;
    }

    public long getInsuranceAmount() {
        return insuranceAmount;
    }

    public String getInsuranceAuditPhone() {
        return insuranceAuditPhone;
    }

    public String getInsuranceDesc1() {
        return insuranceDesc1;
    }

    public String getInsuranceDesc2() {
        return insuranceDesc2;
    }

    public String getInsurancePlanId() {
        return insurancePlanId;
    }

    public String getInsuranceSosPhone() {
        return insuranceSosPhone;
    }

    public String getIsInsuranceApp() {
        return isInsuranceApp;
    }

    public String getIsInsuranceBackground() {
        return isInsuranceBackground;
    }

    /**
     * getIsInsured and isInsured both return the same field, giving two property names for one
     * value.
     */
    public boolean getIsInsured() {
        return isInsured;
    }

    public String getNoPartInsuranceDesc() {
        return noPartInsuranceDesc;
    }

    public String getPlanType() {
        return planType;
    }

    /**
     * policyUrl is stored as given, with no check that it is a well-formed address.
     */
    public String getPolicyUrl() {
        return policyUrl;
    }

    public boolean isInsured() {
        return isInsured;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setInsuranceAmount(long insuranceAmount) {
        this.insuranceAmount = insuranceAmount;
    }

    public void setInsuranceAuditPhone(String insuranceAuditPhone) {
        this.insuranceAuditPhone = insuranceAuditPhone;
    }

    public void setInsuranceDesc1(String insuranceDesc1) {
        this.insuranceDesc1 = insuranceDesc1;
    }

    public void setInsuranceDesc2(String insuranceDesc2) {
        this.insuranceDesc2 = insuranceDesc2;
    }

    public void setInsurancePlanId(String insurancePlanId) {
        this.insurancePlanId = insurancePlanId;
    }

    public void setInsuranceSosPhone(String insuranceSosPhone) {
        this.insuranceSosPhone = insuranceSosPhone;
    }

    /**
     * setInsured and setIsInsured both write isInsured, so whichever is called last wins.
     */
    public void setInsured(boolean insured) {
        isInsured = insured;
    }

    public void setIsInsuranceApp(String isInsuranceApp) {
        this.isInsuranceApp = isInsuranceApp;
    }

    public void setIsInsuranceBackground(String isInsuranceBackground) {
        this.isInsuranceBackground = isInsuranceBackground;
    }

    public void setIsInsured(boolean isInsured) {
        this.isInsured = isInsured;
    }

    public void setNoPartInsuranceDesc(String noPartInsuranceDesc) {
        this.noPartInsuranceDesc = noPartInsuranceDesc;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    public void setPolicyUrl(String policyUrl) {
        this.policyUrl = policyUrl;
    }
}
