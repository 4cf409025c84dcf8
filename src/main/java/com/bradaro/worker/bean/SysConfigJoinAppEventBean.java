/*
 * Carries one int flag, emergencyInfoFlag, which reads 0 until the setter assigns another value.
 */
package com.bradaro.worker.bean;

public class SysConfigJoinAppEventBean {
    private int emergencyInfoFlag;

    public int getEmergencyInfoFlag() {
        return emergencyInfoFlag;
    }

    public void setEmergencyInfoFlag(int emergencyInfoFlag) {
        this.emergencyInfoFlag = emergencyInfoFlag;
    }
}
