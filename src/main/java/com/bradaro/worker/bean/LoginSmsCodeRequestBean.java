/*
 * Holds account number, client type, a numeric id, phone and token with plain getters and setters;
 * nothing is checked.
 */
package com.bradaro.worker.bean;

public class LoginSmsCodeRequestBean {

    private String accountNo;
    private String clientType;
    /**
     * id is a primitive int, so an unset id reads as 0 rather than null, unlike the String fields.
     */
    private int id;
    private String phone;
    private String token;


    public String getAccountNo() {
        return accountNo;
    }

    public String getClientType() {
        return clientType;
    }

    public int getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getToken() {
        return token;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
