package com.bradaro.worker.bean;

/**
 * One vocational skill of the worker, as SkillItemAdapter shows it: the name, the equipment it
 * needs (empty when none) and the state (1 certified, 2 to upload, 3 in review, 4 rejected).
 */
public class SkillDataBean {
    private String skillName;
    private String equipDesc;
    /**
     * A primitive int, so an unset state reads as 0. That is outside the 1 to 4 range listed
     * above.
     */
    private int skillState;

    public String getSkillName() {
        return skillName;
    }

    public void setSkillName(String skillName) {
        this.skillName = skillName;
    }

    public String getEquipDesc() {
        return equipDesc;
    }

    public void setEquipDesc(String equipDesc) {
        this.equipDesc = equipDesc;
    }

    public int getSkillState() {
        return skillState;
    }

    public void setSkillState(int skillState) {
        this.skillState = skillState;
    }
}
