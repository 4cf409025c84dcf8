/*
 * Pairs an int operation type with an order number string; the type reads 0 until it is set.
 */
package com.bradaro.worker.bean;

public class SocketBeanSound {
    private int optType;
    private String orderNo;

    public int getOptType() {
        return optType;
    }

    public void setOptType(int optType) {
        this.optType = optType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
