/*
 * Holds a team name and four int amounts for a team bill; the amount names mark three of them as
 * subsidies and one as a penalty.
 */
package com.bradaro.worker.bean;

public class TeamBillBean {
    private String teamName;
    /**
     * The amounts are whole ints with no unit stated here. Each reads 0 until set, so an unset
     * amount and a real zero look the same.
     */
    private int captainCompleteSubsidy;
    private int memCompleteSubsidy;
    private int memCompleteCaptainSubsidy;
    /**
     * The penalty is kept as its own field, not as a negative subsidy, and nothing in the bean
     * subtracts it from the others.
     */
    private int memOverTimeCaptainPenalty;

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public int getCaptainCompleteSubsidy() {
        return captainCompleteSubsidy;
    }

    public void setCaptainCompleteSubsidy(int captainCompleteSubsidy) {
        this.captainCompleteSubsidy = captainCompleteSubsidy;
    }

    public int getMemCompleteSubsidy() {
        return memCompleteSubsidy;
    }

    public void setMemCompleteSubsidy(int memCompleteSubsidy) {
        this.memCompleteSubsidy = memCompleteSubsidy;
    }

    public int getMemCompleteCaptainSubsidy() {
        return memCompleteCaptainSubsidy;
    }

    public void setMemCompleteCaptainSubsidy(int memCompleteCaptainSubsidy) {
        this.memCompleteCaptainSubsidy = memCompleteCaptainSubsidy;
    }

    public int getMemOverTimeCaptainPenalty() {
        return memOverTimeCaptainPenalty;
    }

    public void setMemOverTimeCaptainPenalty(int memOverTimeCaptainPenalty) {
        this.memOverTimeCaptainPenalty = memOverTimeCaptainPenalty;
    }
}
