/*
 * Holds a single wallet balance as a string, stored and returned unchanged.
 */
package com.bradaro.worker.bean;

public class WorkerWalletInfoRequestBean {
    private String balanceAmount;

    public String getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(String balanceAmount) {
        this.balanceAmount = balanceAmount;
    }
}
