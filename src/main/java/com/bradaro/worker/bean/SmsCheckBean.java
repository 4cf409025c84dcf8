/*
 * Gathers four strings for a code check: a business type name, a code UUID, a code value and a
 * phone number. Every field is null until its setter runs.
 */
package com.bradaro.worker.bean;

public class SmsCheckBean {
    /**
     * Held as a plain String rather than an enum type, so any text is accepted and nothing here
     * checks it.
     */
    private String smsBusinessTypeEnum;
    private String codeUuid;
    private String codeValue;
    private String phone;

    public String getSmsBusinessTypeEnum() {
        return smsBusinessTypeEnum;
    }

    public void setSmsBusinessTypeEnum(String smsBusinessTypeEnum) {
        this.smsBusinessTypeEnum = smsBusinessTypeEnum;
    }

    public String getCodeUuid() {
        return codeUuid;
    }

    public void setCodeUuid(String codeUuid) {
        this.codeUuid = codeUuid;
    }

    public String getCodeValue() {
        return codeValue;
    }

    public void setCodeValue(String codeValue) {
        this.codeValue = codeValue;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
