/*
 * Gathers timing and sound settings for one order, keyed by orderNo: countdown values, a prompt
 * tone type, repeat and interval counts, a threshold and a flag that marks play as not needed. The
 * bean only stores these values; it runs no timer and plays nothing, so callers decide how the
 * fields combine.
 */
package com.bradaro.worker.bean;

public class TimeOrderBean {
    private int countTime;
    /**
     * A boxed Integer, so unlike the int fields it can be null when no tone type was set; unboxing
     * it into an int while it is null throws NullPointerException.
     */
    private Integer promptToneType;
    /**
     * The countdown times and playSoundTime are long, while countTime, the threshold and the
     * interval are int, so mixing them in arithmetic widens the ints to long.
     */
    private long distributionCountdownTime;
    private long pickUpCountdownTime;
    private int playbackThreshold;
    /**
     * A negative flag: true means play is not needed, so a new bean, with the default false, reads
     * as needing play.
     */
    private boolean notNeedPlay;
    private int repeatPrompt;
    private long playSoundTime;
    private int promptInterval;
    private String orderNo;

    public int getCountTime() {
        return countTime;
    }

    public void setCountTime(int countTime) {
        this.countTime = countTime;
    }

    public Integer getPromptToneType() {
        return promptToneType;
    }

    public void setPromptToneType(Integer promptToneType) {
        this.promptToneType = promptToneType;
    }

    public long getDistributionCountdownTime() {
        return distributionCountdownTime;
    }

    public void setDistributionCountdownTime(long distributionCountdownTime) {
        this.distributionCountdownTime = distributionCountdownTime;
    }

    public long getPickUpCountdownTime() {
        return pickUpCountdownTime;
    }

    public void setPickUpCountdownTime(long pickUpCountdownTime) {
        this.pickUpCountdownTime = pickUpCountdownTime;
    }

    public int getPlaybackThreshold() {
        return playbackThreshold;
    }

    public void setPlaybackThreshold(int playbackThreshold) {
        this.playbackThreshold = playbackThreshold;
    }

    public boolean isNotNeedPlay() {
        return notNeedPlay;
    }

    public void setNotNeedPlay(boolean notNeedPlay) {
        this.notNeedPlay = notNeedPlay;
    }

    public int getRepeatPrompt() {
        return repeatPrompt;
    }

    public void setRepeatPrompt(int repeatPrompt) {
        this.repeatPrompt = repeatPrompt;
    }

    public long getPlaySoundTime() {
        return playSoundTime;
    }

    public void setPlaySoundTime(long playSoundTime) {
        this.playSoundTime = playSoundTime;
    }

    public int getPromptInterval() {
        return promptInterval;
    }

    public void setPromptInterval(int promptInterval) {
        this.promptInterval = promptInterval;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
