/*
 * Pairs a list of image strings with a remark text.
 */
package com.bradaro.worker.bean;

import java.util.List;

public class CacheReportBean {
    private List<String> images;
    private String remark;

    /**
     * Stores the given list itself, not a copy, so later changes to the caller's list show here
     * too.
     */
    public CacheReportBean(List<String> images, String remark) {
        this.images = images;
        this.remark = remark;
    }

    public CacheReportBean() {
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
