/*
 * Holds an id, an int default marker, a price and a template text as strings. The marker can be
 * written through either of two setters that assign the same field.
 */
package com.bradaro.worker.bean;

public class SmartInfoBean {
    private String id;
    /**
     * A fresh bean reads 0 here, which is neither of the 1 and 2 values named on setDefault.
     */
    private int isDefault;
    /**
     * The price is kept as text, so any numeric use needs parsing by whoever reads it.
     */
    private String smsPrice;
    private String smsTemplateContent;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public String getSmsPrice() {
        return smsPrice;
    }

    public void setSmsPrice(String smsPrice) {
        this.smsPrice = smsPrice;
    }

    public String getSmsTemplateContent() {
        return smsTemplateContent;
    }

    public void setSmsTemplateContent(String smsTemplateContent) {
        this.smsTemplateContent = smsTemplateContent;
    }

    /**
     * Same as setIsDefault; the list screen calls this name (1 default, 2 not default).
     */
    public void setDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}
