/*
 * Pairs a URL with an int position. Both are set together by the two-argument constructor, or one
 * at a time after the empty one; the position reads 0 until set.
 */
package com.bradaro.worker.bean;

public class UrlUploadBean {
    private String url;
    private int position;

    public UrlUploadBean(String url, int position) {
        this.url = url;
        this.position = position;
    }

    public UrlUploadBean() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
