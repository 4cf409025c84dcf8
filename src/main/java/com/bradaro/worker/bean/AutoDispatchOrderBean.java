/*
 * Carries isOpen, an end time, the order detail and counts of refusals and uses, plus a
 * refuseAmount. It implements Serializable, so it can be written out whole.
 */
package com.bradaro.worker.bean;

import java.io.Serializable;

public class AutoDispatchOrderBean implements Serializable {
    private int isOpen;
    /**
     * A boxed Long, so it is null when unset, and unboxing it into a long, as in long t =
     * getEndTime(), throws NullPointerException.
     */
    private Long endTime;
    private ExpressOrderAppDetailRequestBean orderDetail;
    private int refuseTimes;
    private int useTimes;
    private long refuseAmount;

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public ExpressOrderAppDetailRequestBean getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(ExpressOrderAppDetailRequestBean orderDetail) {
        this.orderDetail = orderDetail;
    }

    public int getRefuseTimes() {
        return refuseTimes;
    }

    public void setRefuseTimes(int refuseTimes) {
        this.refuseTimes = refuseTimes;
    }

    public int getUseTimes() {
        return useTimes;
    }

    public void setUseTimes(int useTimes) {
        this.useTimes = useTimes;
    }

    public long getRefuseAmount() {
        return refuseAmount;
    }

    public void setRefuseAmount(long refuseAmount) {
        this.refuseAmount = refuseAmount;
    }
}
