/*
 * Pairs a floor label string with a selected flag; the flag starts false, so a new item reads as
 * not selected.
 */
package com.bradaro.worker.bean;

public class SelectFloorBean {
    private String floor;
    private boolean selected;

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
