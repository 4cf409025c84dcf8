/*
 * A Serializable holder of a commitDate text, a message and a punishmentAmount.
 */
package com.bradaro.worker.bean;

import java.io.Serializable;

public class CheckWorkerNotifyBean implements Serializable {
    /**
     * Kept as text, so nothing here parses or checks its date format.
     */
    private String commitDate;
    private String message;
    /**
     * A boxed Long that is null when unset; unboxing a null value into a long throws
     * NullPointerException.
     */
    private Long punishmentAmount;

    public String getCommitDate() {
        return commitDate;
    }

    public void setCommitDate(String commitDate) {
        this.commitDate = commitDate;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Long getPunishmentAmount() {
        return punishmentAmount;
    }

    public void setPunishmentAmount(Long punishmentAmount) {
        this.punishmentAmount = punishmentAmount;
    }
}
