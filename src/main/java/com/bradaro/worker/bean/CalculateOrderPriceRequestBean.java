/*
 * Holds a single orderTotalPrice as text; it is null until set and is never parsed here.
 */
package com.bradaro.worker.bean;

public class CalculateOrderPriceRequestBean {
    private String orderTotalPrice;

    public String getOrderTotalPrice() {
        return orderTotalPrice;
    }

    public void setOrderTotalPrice(String orderTotalPrice) {
        this.orderTotalPrice = orderTotalPrice;
    }
}
