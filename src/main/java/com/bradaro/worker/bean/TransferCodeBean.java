package com.bradaro.worker.bean;

public class TransferCodeBean {
    /**
     * The code stays null until it is set. An unset countdown reads as 0 seconds.
     */
    private String code;
    /**
     * Seconds the code stays valid; TransferCodeActivity counts it down once a second.
     */
    private long countdown;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public long getCountdown() {
        return countdown;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }
}
