/*
 * Holds a single time value as a string, with no parsing.
 */
package com.bradaro.worker.bean;

public class TimeOfAppointmentBean {
    private String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
