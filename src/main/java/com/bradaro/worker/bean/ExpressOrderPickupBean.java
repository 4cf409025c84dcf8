/*
 * Bundles an order number, a worker location string and a pickup goods image string. The fields
 * start null, and the setters store values unchanged.
 */
package com.bradaro.worker.bean;

public class ExpressOrderPickupBean {
    private String orderNo;
    private String workerLocation;
    /**
     * Holds an image value as one string, the same way
     * ExpressOrderAppDetailRequestBean.pickupGoodsImg does.
     */
    private String pickupGoodsImg;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getWorkerLocation() {
        return workerLocation;
    }

    public void setWorkerLocation(String workerLocation) {
        this.workerLocation = workerLocation;
    }

    public String getPickupGoodsImg() {
        return pickupGoodsImg;
    }

    public void setPickupGoodsImg(String pickupGoodsImg) {
        this.pickupGoodsImg = pickupGoodsImg;
    }
}
