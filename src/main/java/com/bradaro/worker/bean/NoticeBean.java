/*
 * Holds one notice's id and image as two Strings with plain getters and setters; both start null.
 */
package com.bradaro.worker.bean;

public class NoticeBean {
    //公告id
    private String id;
    //公告图片
    private String photoImg;

    public String getId() {
        return id;
    }

    public String getPhotoImg() {
        return photoImg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPhotoImg(String photoImg) {
        this.photoImg = photoImg;
    }
}
