/*
 * Pairs a tip text with a boxed Long time, both set by the constructor.
 */
package com.bradaro.worker.bean;

public class OrderProcessBean {
    // 时间提示文案
    private String timeTipText;

    /**
     * time is a Long that may be null; its unit is not fixed by this class.
     */
    private Long time;

    public OrderProcessBean(String timeTipText, Long time) {
        this.timeTipText = timeTipText;
        this.time = time;
    }


    public Long getTime() {
        return time;
    }

    public String getTimeTipText() {
        return timeTipText;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public void setTimeTipText(String timeTipText) {
        this.timeTipText = timeTipText;
    }
}
