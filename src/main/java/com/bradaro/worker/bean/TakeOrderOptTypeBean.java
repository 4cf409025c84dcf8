/*
 * Carries one int, takeOrderOptType, which holds 0 until the setter runs.
 */
package com.bradaro.worker.bean;

public class TakeOrderOptTypeBean {
    private int takeOrderOptType;

    public int getTakeOrderOptType() {
        return takeOrderOptType;
    }

    public void setTakeOrderOptType(int takeOrderOptType) {
        this.takeOrderOptType = takeOrderOptType;
    }
}
