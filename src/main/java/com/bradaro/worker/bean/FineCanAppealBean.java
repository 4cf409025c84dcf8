/*
 * Holds one fine that can still be appealed: a type code, penalty amount and time, order number,
 * remark, penalty id, hold flag and surplus and return amounts. It implements Serializable, so an
 * instance can be serialized, and every field is stored as given. All fields except the int
 * penaltyBaseType are strings and stay null until set.
 */
package com.bradaro.worker.bean;

import java.io.Serializable;

public class FineCanAppealBean implements Serializable {
    /**
     * Primitive int, so an unset type reads as 0.
     */
    private int penaltyBaseType;
    /**
     * The penalty, surplus and return amounts are separate strings, and none is computed from
     * another here.
     */
    private String penaltyAmount;
    /**
     * The penalty time is text, so comparing times needs parsing.
     */
    private String penaltyTime;
    private String orderNo;
    private String remark;
    /**
     * The fine is identified by penaltyId here, while FineAppealBean uses a field named id.
     */
    private String penaltyId;
    /**
     * A String flag rather than a boolean, so checks against it compare text.
     */
    private String isHoldOrder;
    private String surplusAmount;
    private String returnAmount;

    public int getPenaltyBaseType() {
        return penaltyBaseType;
    }

    public void setPenaltyBaseType(int penaltyBaseType) {
        this.penaltyBaseType = penaltyBaseType;
    }

    public String getPenaltyAmount() {
        return penaltyAmount;
    }

    public void setPenaltyAmount(String penaltyAmount) {
        this.penaltyAmount = penaltyAmount;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPenaltyId() {
        return penaltyId;
    }

    public void setPenaltyId(String penaltyId) {
        this.penaltyId = penaltyId;
    }

    public String getIsHoldOrder() {
        return isHoldOrder;
    }

    public void setIsHoldOrder(String isHoldOrder) {
        this.isHoldOrder = isHoldOrder;
    }

    public String getSurplusAmount() {
        return surplusAmount;
    }

    public void setSurplusAmount(String surplusAmount) {
        this.surplusAmount = surplusAmount;
    }

    public String getReturnAmount() {
        return returnAmount;
    }

    public void setReturnAmount(String returnAmount) {
        this.returnAmount = returnAmount;
    }
}
