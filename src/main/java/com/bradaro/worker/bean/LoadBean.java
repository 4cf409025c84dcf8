/*
 * Pairs a numeric code with a message in public, mutable fields.
 */
package com.bradaro.worker.bean;

public class LoadBean {
    public int code;
    public String msg;

    public LoadBean(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
