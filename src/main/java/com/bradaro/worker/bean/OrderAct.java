/*
 * Records one action on an order: the order id, an int action type and a Location.
 */
package com.bradaro.worker.bean;

public class OrderAct {
    private String orderId;
    private int actType;
    /**
     * Null until setLocation runs, whereas actType is an int and reads 0 instead.
     */
    private Location location;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getActType() {
        return actType;
    }

    public void setActType(int actType) {
        this.actType = actType;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }
}
