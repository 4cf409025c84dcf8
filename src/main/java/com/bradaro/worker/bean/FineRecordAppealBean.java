/*
 * Holds the full record of one appeal against a fine: the penalty itself (type, amount, time,
 * description, id), the appeal (images, description, time, status), the audit (description, time)
 * and money left or returned. Every accessor only reads or assigns its field. Times and amounts
 * are strings, and the only numeric fields are the two primitive ints, appealStatus and
 * penaltyBaseType, which read 0 when unset.
 */
package com.bradaro.worker.bean;

public class FineRecordAppealBean {
    /**
     * A text status stored next to the numeric appealStatus; no setter keeps the two in step.
     */
    private String describeStatus;
    /**
     * Primitive int, so an unset status reads as 0.
     */
    private int appealStatus;
    private String updateTime;
    /**
     * The audit text is null until an audit result is set.
     */
    private String auditDesc;
    /**
     * Primitive int that defaults to 0.
     */
    private int penaltyBaseType;
    /**
     * A String flag, so it is compared as text rather than tested as a boolean.
     */
    private String isHoldOrder;
    /**
     * Penalty, return and surplus amounts are independent strings; this class does no arithmetic
     * linking them.
     */
    private String penaltyAmount;
    private String returnAmount;
    /**
     * Penalty, appeal, audit, create and update times are five separate strings, so ordering them
     * requires parsing.
     */
    private String penaltyTime;
    private String orderNo;
    private String penaltyDesc;
    /**
     * The appeal images are held as one string, and any splitting into separate images is up to
     * the caller.
     */
    private String appealImgs;
    /**
     * The appeal description is stored apart from penaltyDesc and auditDesc.
     */
    private String appealDesc;
    private String createTime;
    /**
     * The record carries both penaltyId and id, and nothing here checks how the two relate.
     */
    private String penaltyId;
    /**
     * Stored independently of createTime and updateTime, with no check that the times are
     * consistent.
     */
    private String appealTime;
    private String auditTime;
    /**
     * The surplus is text, null until set.
     */
    private String surplusAmount;
    /**
     * This id is separate from penaltyId and orderNo.
     */
    private String id;

    public String getDescribeStatus() {
        return describeStatus;
    }

    public void setDescribeStatus(String describeStatus) {
        this.describeStatus = describeStatus;
    }

    public int getAppealStatus() {
        return appealStatus;
    }

    public void setAppealStatus(int appealStatus) {
        this.appealStatus = appealStatus;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getAuditDesc() {
        return auditDesc;
    }

    public void setAuditDesc(String auditDesc) {
        this.auditDesc = auditDesc;
    }

    public int getPenaltyBaseType() {
        return penaltyBaseType;
    }

    public void setPenaltyBaseType(int penaltyBaseType) {
        this.penaltyBaseType = penaltyBaseType;
    }

    public String getIsHoldOrder() {
        return isHoldOrder;
    }

    public void setIsHoldOrder(String isHoldOrder) {
        this.isHoldOrder = isHoldOrder;
    }

    public String getPenaltyAmount() {
        return penaltyAmount;
    }

    public void setPenaltyAmount(String penaltyAmount) {
        this.penaltyAmount = penaltyAmount;
    }

    public String getReturnAmount() {
        return returnAmount;
    }

    public void setReturnAmount(String returnAmount) {
        this.returnAmount = returnAmount;
    }

    public String getPenaltyTime() {
        return penaltyTime;
    }

    public void setPenaltyTime(String penaltyTime) {
        this.penaltyTime = penaltyTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPenaltyDesc() {
        return penaltyDesc;
    }

    public void setPenaltyDesc(String penaltyDesc) {
        this.penaltyDesc = penaltyDesc;
    }

    public String getAppealImgs() {
        return appealImgs;
    }

    public void setAppealImgs(String appealImgs) {
        this.appealImgs = appealImgs;
    }

    public String getAppealDesc() {
        return appealDesc;
    }

    public void setAppealDesc(String appealDesc) {
        this.appealDesc = appealDesc;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPenaltyId() {
        return penaltyId;
    }

    public void setPenaltyId(String penaltyId) {
        this.penaltyId = penaltyId;
    }

    public String getAppealTime() {
        return appealTime;
    }

    public void setAppealTime(String appealTime) {
        this.appealTime = appealTime;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public String getSurplusAmount() {
        return surplusAmount;
    }

    public void setSurplusAmount(String surplusAmount) {
        this.surplusAmount = surplusAmount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
