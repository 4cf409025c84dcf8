/*
 * Carries a paged list query made of a status string, a page number and size, and a begin and end
 * time as long values. All of them start at null or 0, and this class does not check that pageNo
 * or pageSize is positive or that beginTime comes before endTime.
 */
package com.bradaro.worker.bean;

public class ExpressOrderAppListPageBean {
    private String expressStatus;
    private int pageNo;
    private int pageSize;
    /**
     * The primitive long fields default to 0, so an unset range reads as 0 to 0.
     */
    private long beginTime;
    private long endTime;

    public String getExpressStatus() {
        return expressStatus;
    }

    public void setExpressStatus(String expressStatus) {
        this.expressStatus = expressStatus;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
