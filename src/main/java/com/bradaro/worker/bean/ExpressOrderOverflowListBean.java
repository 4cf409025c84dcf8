/*
 * One overflow plan row: a plan name and a worker amount kept as a string. It is Serializable, so
 * it can be serialized inside ExpressOrderAppDetailRequestBean.
 */
package com.bradaro.worker.bean;

public class ExpressOrderOverflowListBean implements java.io.Serializable {
    private String planName;
    /**
     * The amount is text, so summing rows means parsing each value first.
     */
    private String workerAmount;

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getWorkerAmount() {
        return workerAmount;
    }

    public void setWorkerAmount(String workerAmount) {
        this.workerAmount = workerAmount;
    }
}
