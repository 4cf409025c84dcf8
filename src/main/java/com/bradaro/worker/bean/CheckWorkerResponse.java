package com.bradaro.worker.bean;

import java.util.List;

public class CheckWorkerResponse {
    private List<CheckWorkerBean> allList;
    private Integer showDeviceTesting;
    private String testingKey;

    public List<CheckWorkerBean> getAllList() {
        return allList;
    }

    public void setAllList(List<CheckWorkerBean> allList) {
        this.allList = allList;
    }

    public Integer getShowDeviceTesting() {
        return showDeviceTesting;
    }

    public void setShowDeviceTesting(Integer showDeviceTesting) {
        this.showDeviceTesting = showDeviceTesting;
    }

    public String getTestingKey() {
        return testingKey;
    }

    public void setTestingKey(String testingKey) {
        this.testingKey = testingKey;
    }
}
