/*
 * Holds a referralCode and an agentName, both text and null until set: the referralCode of
 * CustomerRefcodeSetBean plus the agent name.
 */
package com.bradaro.worker.bean;

public class CustomerRefcodeSetRequestBean {
    private String referralCode;
    private String agentName;

    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }
}
