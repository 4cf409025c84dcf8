/*
 * Holds an int order count, an income string and a long online time, each read and written through
 * its own getter and setter.
 */
package com.bradaro.worker.bean;

public class WorkStatisticsBean {
    private int orderCount;
    /**
     * Income is a string rather than a number, so the text is kept exactly as set.
     */
    private String income;
    private long onlineTime;

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public long getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(long onlineTime) {
        this.onlineTime = onlineTime;
    }
}
