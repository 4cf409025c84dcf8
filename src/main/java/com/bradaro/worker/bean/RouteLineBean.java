/*
 * Carries one route result: a duration and a distance as boxed Double values, which stay null
 * until set, and a list of route strings.
 */
package com.bradaro.worker.bean;

import java.util.List;

public class RouteLineBean {
    private Double duration;
    private Double distance;
    /**
     * The setter stores the given list reference itself, so later changes made by the caller show
     * through getRoute.
     */
    private List<String> route;

    public Double getDuration() {
        return duration;
    }

    public void setDuration(Double duration) {
        this.duration = duration;
    }

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public List<String> getRoute() {
        return route;
    }

    public void setRoute(List<String> route) {
        this.route = route;
    }
}
