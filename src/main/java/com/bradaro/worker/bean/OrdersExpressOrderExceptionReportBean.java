/*
 * Holds the fields of one exception report for an order, with plain accessors: description, proof,
 * location, order number, an int type and the isDy flag.
 */
package com.bradaro.worker.bean;

/**
 * 申请上报异常
 */
public class OrdersExpressOrderExceptionReportBean {

    private String exceptionDesc;
    private String exceptionProof;
    /**
     * isDy is read with isDy() and written with setDy, the boolean accessor pattern, and starts
     * false.
     */
    private boolean isDy;
    private String location;
    private String orderNo;
    /**
     * type is an int with no constants here, so 0 is both the default and a possible code.
     */
    private int type;

    public String getExceptionDesc() {
        return exceptionDesc;
    }

    public String getExceptionProof() {
        return exceptionProof;
    }

    public String getLocation() {
        return location;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getType() {
        return type;
    }

    public boolean isDy() {
        return isDy;
    }

    public void setDy(boolean dy) {
        isDy = dy;
    }

    public void setExceptionDesc(String exceptionDesc) {
        this.exceptionDesc = exceptionDesc;
    }

    public void setExceptionProof(String exceptionProof) {
        this.exceptionProof = exceptionProof;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setType(int type) {
        this.type = type;
    }
}
