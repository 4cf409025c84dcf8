/*
 * Lets one list item carry a data string plus a view type. The view type is returned through the
 * MultiItemEntity getItemType method, so a multi-type adapter can pick the layout for the item.
 */
package com.bradaro.worker.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TeamRightDataBean implements MultiItemEntity {
    /**
     * Set this before the item reaches the adapter; left unset, it reads 0.
     */
    private int itemType;
    private String data;

    @Override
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
