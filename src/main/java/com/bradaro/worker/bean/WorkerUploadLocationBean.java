/*
 * Holds one location as a single string, with no parsing into coordinates.
 */
package com.bradaro.worker.bean;

public class WorkerUploadLocationBean {
    private String location;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
