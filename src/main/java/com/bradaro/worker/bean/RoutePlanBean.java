/*
 * Pairs an order id and a double score with a list of OrderAct entries; the score reads 0.0 and
 * the list reads null until they are set.
 */
package com.bradaro.worker.bean;

import java.util.List;

public class RoutePlanBean {
    private String addOrderId;
    private double score;
    private List<OrderAct> orderActs;

    public List<OrderAct> getOrderActs() {
        return orderActs;
    }

    /**
     * Keeps the caller's list reference, so edits made to that list after the call are seen
     * through getOrderActs.
     */
    public void setOrderActs(List<OrderAct> orderActs) {
        this.orderActs = orderActs;
    }
    public String getAddOrderId() {
        return addOrderId;
    }

    public void setAddOrderId(String addOrderId) {
        this.addOrderId = addOrderId;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }
}
