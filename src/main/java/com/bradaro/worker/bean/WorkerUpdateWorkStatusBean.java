/*
 * Wraps a single int work status, which reads 0 when unset because the field is primitive.
 */
package com.bradaro.worker.bean;

public class WorkerUpdateWorkStatusBean {

    /**
     * workStatus : 1
     */

    private int workStatus;

    public int getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(int workStatus) {
        this.workStatus = workStatus;
    }
}
