/*
 * Carries one referral code string, which is null until set and stored without any check.
 */
package com.bradaro.worker.bean;

public class WorkerRefcodeCheckBean {
    private String referralCode;

    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }
}
