/*
 * Pairs a location string with a title, set either through the two-argument constructor or through
 * the setters.
 */
package com.bradaro.worker.bean;

public class NavAddressRequestBean {
    private String location;
    private String title;

    public NavAddressRequestBean(String location, String title) {
        this.location = location;
        this.title = title;
    }

    /**
     * Leaves both fields null until the setters run.
     */
    public NavAddressRequestBean() {
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
