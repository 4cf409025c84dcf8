/*
 * Holds two int values, appealButton and payButton, each 0 until set; no range is checked, so any
 * int is kept.
 */
package com.bradaro.worker.bean;

public class CheckDebtArrearsBean {
    private int appealButton;
    private int payButton;

    public int getAppealButton() {
        return appealButton;
    }

    public void setAppealButton(int appealButton) {
        this.appealButton = appealButton;
    }

    public int getPayButton() {
        return payButton;
    }

    public void setPayButton(int payButton) {
        this.payButton = payButton;
    }
}
