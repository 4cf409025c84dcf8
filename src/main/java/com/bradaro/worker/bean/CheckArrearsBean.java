/*
 * Holds a flag exist, false by default, and an amount kept as text.
 */
package com.bradaro.worker.bean;

public class CheckArrearsBean {
    private boolean exist;
    /**
     * Null until set, even when exist is true.
     */
    private String amount;

    public boolean isExist() {
        return exist;
    }

    public void setExist(boolean exist) {
        this.exist = exist;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
