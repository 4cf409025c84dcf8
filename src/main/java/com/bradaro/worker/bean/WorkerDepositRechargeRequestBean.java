/*
 * Holds an order number and a prepaid result as two strings, which are read and written only
 * through plain accessors with no checks.
 */
package com.bradaro.worker.bean;

public class WorkerDepositRechargeRequestBean {

    private String orderNo;
    private String prePaidResult;

    public String getOrderNo() {
        return orderNo;
    }

    public String getPrePaidResult() {
        return prePaidResult;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPrePaidResult(String prePaidResult) {
        this.prePaidResult = prePaidResult;
    }
}
