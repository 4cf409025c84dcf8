package com.bradaro.worker.bean;

import java.util.List;

public class RoutePlanBean {
    private List<OrderAct> orderActs;

    public List<OrderAct> getOrderActs() {
        return orderActs;
    }

    public void setOrderActs(List<OrderAct> orderActs) {
        this.orderActs = orderActs;
    }
}
