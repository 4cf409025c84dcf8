/*
 * Holds a single order number string, which stays null until setOrderNo is called.
 */
package com.bradaro.worker.bean;

public class ExceptionReportCacheBean {
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
