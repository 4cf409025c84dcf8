/*
 * Couples an int act type with an OrderListBean; the int reads 0 and the order reads null until
 * they are set.
 */
package com.bradaro.worker.bean;

public class RoutePlanOrderResultBean {
    private int actType;
    private OrderListBean order;

    public int getActType() {
        return actType;
    }

    public void setActType(int actType) {
        this.actType = actType;
    }

    public OrderListBean getOrder() {
        return order;
    }

    public void setOrder(OrderListBean order) {
        this.order = order;
    }
}
