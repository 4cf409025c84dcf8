/*
 * Wraps one name string, which is null until setName is called.
 */
package com.bradaro.worker.bean;

public class ModeOfTransportationBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
