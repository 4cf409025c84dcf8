package com.bradaro.worker.bean;

/**
 * Envelope of every backend reply: code 0 (or 1133) means success, msg explains a failure and
 * data carries the payload.
 */
public class BaseRetrofitBean<T> {
    /**
     * An int defaults to 0, which is also the success code, so a bean whose code was never set
     * reads as success.
     */
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
