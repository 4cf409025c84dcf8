/*
 * Pairs an order number with an int code in public fields that callers can read directly or
 * through the accessors; what stays 0 under both constructors.
 */
package com.bradaro.worker.bean;

public class GrabbingEvent {
    public int what;
    public String orderNo;

    public GrabbingEvent(String orderNo) {
        this.orderNo = orderNo;
    }

    public GrabbingEvent() {
    }

    public int getWhat() {
        return what;
    }

    public void setWhat(int what) {
        this.what = what;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
