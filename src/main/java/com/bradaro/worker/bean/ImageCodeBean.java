/*
 * Holds two strings, an image value and a uuid, each null until its setter is called.
 */
package com.bradaro.worker.bean;

public class ImageCodeBean {
    private String img;
    private String uuid;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
