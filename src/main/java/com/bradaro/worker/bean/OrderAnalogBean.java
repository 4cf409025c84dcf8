/*
 * Holds one order's id, type, time text, amount, start and end distances, goods text and weight.
 * An eight-argument constructor fills them all at once, and setters can change them later.
 * Distances and weight are Strings, so they carry whatever formatting the caller puts in.
 */
package com.bradaro.worker.bean;

public class OrderAnalogBean {
        private int id;
        private int orderType;
        private String orderTimeDesc;
        /**
         * orderAmount is a boxed Long, so it can be null, and unboxing a null into a long throws
         * NullPointerException.
         */
        private Long orderAmount;
        private String startDistance;
        private String endDistance;
        private String goodsInfo;
        private String weight;
        /**
         * Arguments are taken in field order: id, orderType, orderTimeDesc, orderAmount,
         * startDistance, endDistance, goodsInfo, weight. The two distance Strings sit side by side
         * and are easy to swap.
         */
        public OrderAnalogBean(int id, int orderType, String orderTimeDesc, Long orderAmount, String startDistance, String endDistance, String goodsInfo, String weight) {
                // super() calls Object's constructor, which Java would call anyway.
                super();
                this.id = id;
                this.orderType = orderType;
                this.orderTimeDesc = orderTimeDesc;
                this.orderAmount = orderAmount;
                this.startDistance = startDistance;
                this.endDistance = endDistance;
                this.goodsInfo = goodsInfo;
                this.weight = weight;
        }

    public String getEndDistance() {
        return endDistance;
    }

    public String getGoodsInfo() {
        return goodsInfo;
    }

    public int getId() {
        return id;
    }

    public Long getOrderAmount() {
        return orderAmount;
    }

    public String getOrderTimeDesc() {
        return orderTimeDesc;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getStartDistance() {
        return startDistance;
    }

    public String getWeight() {
        return weight;
    }

    public void setEndDistance(String endDistance) {
        this.endDistance = endDistance;
    }

    public void setGoodsInfo(String goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrderAmount(Long orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderTimeDesc(String orderTimeDesc) {
        this.orderTimeDesc = orderTimeDesc;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setStartDistance(String startDistance) {
        this.startDistance = startDistance;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
