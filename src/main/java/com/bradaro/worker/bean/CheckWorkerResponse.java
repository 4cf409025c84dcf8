/*
 * Groups a list of CheckWorkerBean entries, one separate CheckWorkerBean in showDeviceTesting, and
 * a testingKey text.
 */
package com.bradaro.worker.bean;

import java.util.List;

public class CheckWorkerResponse {
    private List<CheckWorkerBean> allList;
    /**
     * A standalone object that this class does not tie to any element of allList; it can be null
     * while allList is filled.
     */
    private CheckWorkerBean showDeviceTesting;
    private String testingKey;

    public List<CheckWorkerBean> getAllList() {
        return allList;
    }

    public void setAllList(List<CheckWorkerBean> allList) {
        this.allList = allList;
    }

    public CheckWorkerBean getShowDeviceTesting() {
        return showDeviceTesting;
    }

    public void setShowDeviceTesting(CheckWorkerBean showDeviceTesting) {
        this.showDeviceTesting = showDeviceTesting;
    }

    public String getTestingKey() {
        return testingKey;
    }

    public void setTestingKey(String testingKey) {
        this.testingKey = testingKey;
    }
}
