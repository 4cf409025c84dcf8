/*
 * Carries an error code and msg. ProductViewModelBaseActivity opens login for 401, opens an error
 * dialog screen for 2007, and otherwise shows msg as a toast.
 */
package com.bradaro.worker.bean;

public class ErrorBean {
    private int code;
    private String msg;

    public ErrorBean(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public ErrorBean() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
