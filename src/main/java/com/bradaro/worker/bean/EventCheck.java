/*
 * Carries either an int type or an order status string. Each one-argument constructor sets only
 * its own field, so the other stays at 0 or null, and the public fields can also be changed
 * directly without the setters.
 */
package com.bradaro.worker.bean;

public class EventCheck {
    public int type;
    public String orderStatus;

    public EventCheck(int type) {
        this.type = type;
    }

    public EventCheck(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public EventCheck() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }
}
