/*
 * Groups the identifiers of one order and box: order number, box and locker label serial numbers,
 * member phone, opening password and match code, all as text with plain getters and setters.
 */
package com.bradaro.worker.bean;

public class BoxDataBean {
    /**
     * All six fields are Strings that start null, and nothing here checks their format, so a phone
     * or code with spaces is kept as given.
     */
    private String orderNo;
    private String boxSn;
    private String lockerLabelSn;
    private String memberPhone;
    private String openPwd;
    private String orderMatchCode;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getBoxSn() {
        return boxSn;
    }

    public void setBoxSn(String boxSn) {
        this.boxSn = boxSn;
    }

    public String getLockerLabelSn() {
        return lockerLabelSn;
    }

    public void setLockerLabelSn(String lockerLabelSn) {
        this.lockerLabelSn = lockerLabelSn;
    }

    public String getMemberPhone() {
        return memberPhone;
    }

    public void setMemberPhone(String memberPhone) {
        this.memberPhone = memberPhone;
    }

    public String getOpenPwd() {
        return openPwd;
    }

    public void setOpenPwd(String openPwd) {
        this.openPwd = openPwd;
    }

    public String getOrderMatchCode() {
        return orderMatchCode;
    }

    public void setOrderMatchCode(String orderMatchCode) {
        this.orderMatchCode = orderMatchCode;
    }
}
