/*
 * Pairs a phone string with an int type.
 */
package com.bradaro.worker.bean;

public class PhoneItemBean {
    private String phone;
    private int type;

    /**
     * Takes type first, the reverse of the field order; because the two types differ, the compiler
     * rejects swapped arguments.
     */
    public PhoneItemBean(int type, String phone) {
        this.type = type;
        this.phone = phone;
    }

    public PhoneItemBean() {
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
