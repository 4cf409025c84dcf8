/*
 * Describes one entry by an int resource id, a title and a cla string, all set through the
 * constructor and changeable later.
 */
package com.bradaro.worker.bean;

public class MineItem {
    /**
     * resourcesId is an int passed in by the caller; nothing here checks that it refers to a real
     * resource.
     */
    private int resourcesId;
    private String title;
    //表示跳转到哪里
    private String cla;
    public MineItem(int resourcesId, String title,String cla) {
        this.resourcesId = resourcesId;
        this.title = title;
        this.cla = cla;
    }

    public String getCla() {
        return cla;
    }

    public int getResourcesId() {
        return resourcesId;
    }

    public String getTitle() {
        return title;
    }

    public void setCla(String cla) {
        this.cla = cla;
    }

    public void setResourcesId(int resourcesId) {
        this.resourcesId = resourcesId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
