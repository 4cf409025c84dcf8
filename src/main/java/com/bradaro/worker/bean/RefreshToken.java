/*
 * Carries one token string, which is null until setToken is called.
 */
package com.bradaro.worker.bean;

public class RefreshToken {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
