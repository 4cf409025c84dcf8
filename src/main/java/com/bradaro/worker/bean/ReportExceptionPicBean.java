/*
 * Holds one picture URL as a string, read and written through a plain getter and setter.
 */
package com.bradaro.worker.bean;

public class ReportExceptionPicBean {
    private String picUrl;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
