package com.bradaro.worker.bean;

import java.util.List;

public class DistrictsDataBean {
    private String name;
    private List<DistrictsDataBean> childDistricts;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<DistrictsDataBean> getChildDistricts() {
        return childDistricts;
    }

    public void setChildDistricts(List<DistrictsDataBean> childDistricts) {
        this.childDistricts = childDistricts;
    }
}
