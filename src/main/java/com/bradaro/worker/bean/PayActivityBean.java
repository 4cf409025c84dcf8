/*
 * Holds an amount, an int type, an otherParams string and a jump URL, all set by the constructor
 * and changeable later.
 */
package com.bradaro.worker.bean;

public class PayActivityBean {
    /**
     * amount is a primitive long, so it cannot be null; its unit comes from whoever builds the
     * object.
     */
    private long amount;
    private int type;
    /**
     * otherParams is one opaque String; any structure inside it is up to its producer and reader.
     */
    private String otherParams;
    private String jumpUrl;

    public PayActivityBean(long amount, int type, String otherParams, String jumpUrl) {
        this.amount = amount;
        this.type = type;
        this.otherParams = otherParams;
        this.jumpUrl = jumpUrl;
    }


    public long getAmount() {
        return amount;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getOtherParams() {
        return otherParams;
    }

    public int getType() {
        return type;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setOtherParams(String otherParams) {
        this.otherParams = otherParams;
    }

    public void setType(int type) {
        this.type = type;
    }
}
