/*
 * Holds the phone, a password, and an SMS code value with its uuid, as Strings with plain
 * accessors.
 */
package com.bradaro.worker.bean;

public class ModifyPasswordBean {

    private String codeUuid;
    private String codeValue;
    /**
     * The password is kept as a plain String, with no hashing or masking here.
     */
    private String password;
    private String phone;


    public String getCodeUuid() {
        return codeUuid;
    }

    public String getCodeValue() {
        return codeValue;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public void setCodeUuid(String codeUuid) {
        this.codeUuid = codeUuid;
    }

    public void setCodeValue(String codeValue) {
        this.codeValue = codeValue;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
