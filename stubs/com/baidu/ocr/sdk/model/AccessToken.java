// Stand-in for the Baidu OCR SDK (not served by any registry): the access token initAccessToken
// answers with.
package com.baidu.ocr.sdk.model;

public class AccessToken {

    private final String accessToken;
    private final long expiresTime;

    public AccessToken(String accessToken, long expiresTime) {
        this.accessToken = accessToken;
        this.expiresTime = expiresTime;
    }

    public String getAccessToken() {
        return accessToken;
    }

    /** When the token runs out, in milliseconds since the epoch. */
    public long getExpiresTime() {
        return expiresTime;
    }

    public boolean hasExpired() {
        return System.currentTimeMillis() > expiresTime;
    }
}
