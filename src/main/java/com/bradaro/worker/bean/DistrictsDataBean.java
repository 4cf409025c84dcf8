/*
 * A tree node with an int id, a name and childDistricts of the same type, so districts can nest to
 * any depth.
 */
package com.bradaro.worker.bean;

import java.util.List;

public class DistrictsDataBean {
    private int id;
    private String name;
    /**
     * Null until set, and may be null or empty at a leaf, so a walk over the tree must stop on
     * both.
     */
    private List<DistrictsDataBean> childDistricts;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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
