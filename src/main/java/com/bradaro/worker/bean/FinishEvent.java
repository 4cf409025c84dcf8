/*
 * Carries one order number through its public field or its accessors; the no-argument constructor
 * leaves it null.
 */
package com.bradaro.worker.bean;

public class FinishEvent {
    public String orderNo;

    public FinishEvent(String orderNo) {
        this.orderNo = orderNo;
    }

    public FinishEvent() {
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
