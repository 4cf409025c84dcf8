/*
 * Holds an order id together with a pickup Location and a delivery Location. It is filled in one
 * step by the three-argument constructor, or field by field through the setters after the
 * no-argument one.
 */
package com.bradaro.worker.bean;

public class RoutePlanOrderBean {
    private Location pickupLocation;
    private String orderId;
    private Location deliveryLocation;

    /**
     * Parameters come in the order id, pickup, delivery, which differs from the field declaration
     * order; the references are stored as given.
     */
    public RoutePlanOrderBean(String orderId, Location pickupLocation, Location deliveryLocation) {
        this.orderId = orderId;
        this.pickupLocation = pickupLocation;
        this.deliveryLocation = deliveryLocation;
    }

    /**
     * Leaves all three fields null until their setters run.
     */
    public RoutePlanOrderBean() {
    }

    public Location getPickupLocation() {
        return pickupLocation;
    }

    public void setPickupLocation(Location pickupLocation) {
        this.pickupLocation = pickupLocation;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Location getDeliveryLocation() {
        return deliveryLocation;
    }

    public void setDeliveryLocation(Location deliveryLocation) {
        this.deliveryLocation = deliveryLocation;
    }
}
