/*
 * Holds the ints currentTime, countDown and soundTriggerInterval, a long playTime, a boxed
 * openSound and a dtId text. It implements Serializable, so it can be written out whole.
 */
package com.bradaro.worker.bean;

import java.io.Serializable;

public class CheckWorkerBean implements Serializable {
    private int currentTime;
    private int countDown;
    /**
     * openSound is the only boxed number here. It is null when unset while the primitives read 0,
     * so compare it with null before unboxing it.
     */
    private Integer openSound;
    private long playTime;
    private int soundTriggerInterval;
    private String dtId;

    public int getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(int currentTime) {
        this.currentTime = currentTime;
    }

    public int getCountDown() {
        return countDown;
    }

    public void setCountDown(int countDown) {
        this.countDown = countDown;
    }

    public Integer getOpenSound() {
        return openSound;
    }

    public void setOpenSound(Integer openSound) {
        this.openSound = openSound;
    }

    public long getPlayTime() {
        return playTime;
    }

    public void setPlayTime(long playTime) {
        this.playTime = playTime;
    }

    public int getSoundTriggerInterval() {
        return soundTriggerInterval;
    }

    public void setSoundTriggerInterval(int soundTriggerInterval) {
        this.soundTriggerInterval = soundTriggerInterval;
    }

    public String getDtId() {
        return dtId;
    }

    public void setDtId(String dtId) {
        this.dtId = dtId;
    }
}
