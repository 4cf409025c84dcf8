/*
 * Holds a referral code and its link as two plain strings, set and read through accessors.
 */
package com.bradaro.worker.bean;

public class WorkerReferralInfoBean {

    /**
     * referralCode : 552435
     * referralCodeUrl : http://app.example/page/authentication
     */

    private String referralCode;
    /**
     * Kept as text; nothing here checks that it is a well-formed URL.
     */
    private String referralCodeUrl;

    public String getReferralCode() {
        return referralCode;
    }

    public String getReferralCodeUrl() {
        return referralCodeUrl;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public void setReferralCodeUrl(String referralCodeUrl) {
        this.referralCodeUrl = referralCodeUrl;
    }
}
