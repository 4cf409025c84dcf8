/*
 * Bundles a worker location string with a list of order point strings. It is built in one step
 * through the two-argument constructor, or through the setters after the empty one.
 */
package com.bradaro.worker.bean;

import java.util.List;

public class RouteRequestBean {
    private String workerLocation;
    private List<String> orderPoints;

    /**
     * Both values are stored by reference, with no copy and no null check.
     */
    public RouteRequestBean(String workerLocation, List<String> orderPoints) {
        this.workerLocation = workerLocation;
        this.orderPoints = orderPoints;
    }

    public RouteRequestBean() {
    }

    public String getWorkerLocation() {
        return workerLocation;
    }

    public void setWorkerLocation(String workerLocation) {
        this.workerLocation = workerLocation;
    }

    public List<String> getOrderPoints() {
        return orderPoints;
    }

    public void setOrderPoints(List<String> orderPoints) {
        this.orderPoints = orderPoints;
    }
}
