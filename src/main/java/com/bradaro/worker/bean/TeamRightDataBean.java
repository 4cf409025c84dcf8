package com.bradaro.worker.bean;

public class TeamRightDataBean {
    private int itemType;
    private String data;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
