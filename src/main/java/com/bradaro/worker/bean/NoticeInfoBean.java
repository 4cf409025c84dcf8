/*
 * Holds two int counts, one for message notices and one for rule notices, each 0 until set, with
 * plain accessors.
 */
package com.bradaro.worker.bean;

public class NoticeInfoBean {

    private int msgNoticeCount;
    private int ruleNoticeCount;

    public int getMsgNoticeCount() {
        return msgNoticeCount;
    }

    public int getRuleNoticeCount() {
        return ruleNoticeCount;
    }

    public void setMsgNoticeCount(int msgNoticeCount) {
        this.msgNoticeCount = msgNoticeCount;
    }

    public void setRuleNoticeCount(int ruleNoticeCount) {
        this.ruleNoticeCount = ruleNoticeCount;
    }
}
