/*
 * Pairs an int type with a range radius string.
 */
package com.bradaro.worker.bean;

public class OrderRangeRadiusBean {
    private int type;
    /**
     * A String, like rangeRadius in OrderListBean, so callers parse it before any numeric use; the
     * no-arg constructor leaves it null and type at 0.
     */
    private String rangeRadius;

    public OrderRangeRadiusBean(int type, String rangeRadius) {
        this.type = type;
        this.rangeRadius = rangeRadius;
    }

    public OrderRangeRadiusBean() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRangeRadius() {
        return rangeRadius;
    }

    public void setRangeRadius(String rangeRadius) {
        this.rangeRadius = rangeRadius;
    }
}
