/*
 * Holds one fine together with its appeal state: type and status codes, amounts, times, the order
 * number, an id and an appeal count. All values are stored as given, and the class computes
 * nothing from them. Amounts and times are strings, the two codes are primitive ints that read 0
 * when unset, and appealCount is a boxed Integer that may be null.
 */
package com.bradaro.worker.bean;

public class FineAppealBean {
    /**
     * Primitive int, so a missing penalty type reads as 0.
     */
    private int penaltyBaseType;
    /**
     * Kept as a String rather than a boolean, so checks against it are text comparisons.
     */
    private String isHoldOrder;
    /**
     * A text status stored next to the numeric appealStatus; no setter keeps the two consistent.
     */
    private String describeStatus;
    /**
     * Primitive int that defaults to 0 when unset.
     */
    private int appealStatus;
    /**
     * Create and update times are plain strings, so ordering them needs parsing.
     */
    private String createTime;
    private String updateTime;
    /**
     * Penalty, surplus and return amounts are separate strings, and none is derived from the
     * others here.
     */
    private String penaltyAmount;
    private String surplusAmount;
    private String orderNo;
    private String returnAmount;
    /**
     * The record id is distinct from orderNo, and nothing here links the two.
     */
    private String id;
    /**
     * Boxed Integer, so it can be null; unboxing it into an int while null throws
     * NullPointerException.
     */
    private Integer appealCount;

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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getPenaltyAmount() {
        return penaltyAmount;
    }

    public void setPenaltyAmount(String penaltyAmount) {
        this.penaltyAmount = penaltyAmount;
    }

    public String getSurplusAmount() {
        return surplusAmount;
    }

    public void setSurplusAmount(String surplusAmount) {
        this.surplusAmount = surplusAmount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getReturnAmount() {
        return returnAmount;
    }

    public void setReturnAmount(String returnAmount) {
        this.returnAmount = returnAmount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * May return null, unlike getAppealStatus, which always returns an int.
     */
    public Integer getAppealCount() {
        return appealCount;
    }

    public void setAppealCount(Integer appealCount) {
        this.appealCount = appealCount;
    }
}
