/*
 * Pairs an agent name with a referral code as two unchecked strings, with plain accessors and no
 * validation.
 */
package com.bradaro.worker.bean;

public class WorkerRefcodeCheckRequestBean {

    /**
     * agentName : 11
     * referralCode : 11
     */

    private String agentName;
    /**
     * Stored as text, so leading zeros in a numeric-looking code are kept.
     */
    private String referralCode;

    public String getAgentName() {
        return agentName;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }
}
