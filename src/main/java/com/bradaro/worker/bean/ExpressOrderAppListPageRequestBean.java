/*
 * Holds one page of results: a list of OrderListBean, a total count and the page number. The list
 * is null until set, and the setter keeps the caller's reference.
 */
package com.bradaro.worker.bean;

import java.util.List;

public class ExpressOrderAppListPageRequestBean {
    private List<OrderListBean> list;
    private int total;
    private int pageNo;

    public List<OrderListBean> getList() {
        return list;
    }

    public void setList(List<OrderListBean> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }
}
