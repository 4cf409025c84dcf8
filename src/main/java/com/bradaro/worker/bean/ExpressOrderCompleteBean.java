/*
 * Bundles an order number with a goods image string and a worker location string. All three start
 * null and are stored as given, with no format check.
 */
package com.bradaro.worker.bean;

public class ExpressOrderCompleteBean {
    private String orderNo;
    private String goodsImg;
    private String workerLocation;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getWorkerLocation() {
        return workerLocation;
    }

    public void setWorkerLocation(String workerLocation) {
        this.workerLocation = workerLocation;
    }
}
