/*
 * Pairs a team name with a list of member strings; setMembers keeps the passed list itself, so the
 * caller and the bean share it.
 */
package com.bradaro.worker.bean;

import java.util.List;

public class TeamData {
    private String teamName;
    private List<String> members;

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public List<String> getMembers() {
        return members;
    }

    public void setMembers(List<String> members) {
        this.members = members;
    }
}
