package com.bradaro.worker.bean;

/**
 * Map service settings of the worker: routePlanState and wayfindDegreeState are 1 when on, and
 * minWayfind is the order limit for route planning.
 */
public class OrderMapServiceBean {
    /**
     * Every int reads 0 until set, so an unset bean reports both states off and a minWayfind of 0.
     */
    private int routePlanState;
    private int wayfindDegreeState;
    private int minWayfind;

    public int getRoutePlanState() {
        return routePlanState;
    }

    public void setRoutePlanState(int routePlanState) {
        this.routePlanState = routePlanState;
    }

    public int getWayfindDegreeState() {
        return wayfindDegreeState;
    }

    public void setWayfindDegreeState(int wayfindDegreeState) {
        this.wayfindDegreeState = wayfindDegreeState;
    }

    public int getMinWayfind() {
        return minWayfind;
    }

    public void setMinWayfind(int minWayfind) {
        this.minWayfind = minWayfind;
    }
}
