/*
 * Holds the count of orders being delivered and the count waiting for pickup, together with a list
 * of OrderListBean entries.
 */
package com.bradaro.worker.bean;

import java.util.List;

public class OrderInProgressResponse {
    // 派送中数量
    private int distributionCount;

    // 待取件数量
    private int waitPickupCount;
    private List<OrderListBean> expressOrderDTOList;

    public int getDistributionCount() {
        return distributionCount;
    }

    /**
     * The list's accessors are getList and setList rather than names built from
     * expressOrderDTOList, so the field name and the property name differ.
     */
    public List<OrderListBean> getList() {
        return expressOrderDTOList;
    }

    public int getWaitPickupCount() {
        return waitPickupCount;
    }

    public void setDistributionCount(int distributionCount) {
        this.distributionCount = distributionCount;
    }

    public void setList(List<OrderListBean> expressOrderDTOList) {
        this.expressOrderDTOList = expressOrderDTOList;
    }

    public void setWaitPickupCount(int waitPickupCount) {
        this.waitPickupCount = waitPickupCount;
    }
}
