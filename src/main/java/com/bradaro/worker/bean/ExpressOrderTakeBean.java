/*
 * Bundles an order number, an int signAgreement, a worker location string and an order match code.
 * Every field is set only through its own setter, with no validation.
 */
package com.bradaro.worker.bean;

public class ExpressOrderTakeBean {
    private String orderNo;
    /**
     * Primitive int, so an unset agreement reads as 0, the same as an explicit 0.
     */
    private int signAgreement;
    private String workerLocation;
    private String orderMatchCode;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getSignAgreement() {
        return signAgreement;
    }

    public void setSignAgreement(int signAgreement) {
        this.signAgreement = signAgreement;
    }

    public String getWorkerLocation() {
        return workerLocation;
    }

    public void setWorkerLocation(String workerLocation) {
        this.workerLocation = workerLocation;
    }

    public String getOrderMatchCode() {
        return orderMatchCode;
    }

    public void setOrderMatchCode(String orderMatchCode) {
        this.orderMatchCode = orderMatchCode;
    }
}
