/*
 * Pairs an int sort type with the worker location string; the sort type reads 0 and the location
 * reads null until set.
 */
package com.bradaro.worker.bean;

public class WorkerWaitTakePageBean {
    private int sortType;
    private String workerLocation;

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public String getWorkerLocation() {
        return workerLocation;
    }

    public void setWorkerLocation(String workerLocation) {
        this.workerLocation = workerLocation;
    }
}
