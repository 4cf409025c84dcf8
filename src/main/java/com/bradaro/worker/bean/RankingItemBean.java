/*
 * Holds one ranking row as four display strings: index, count, name and avatar.
 */
package com.bradaro.worker.bean;

public class RankingItemBean {
    /**
     * Index and count are Strings, so they show as given, and sorting rows by them as text puts
     * "10" before "9".
     */
    private String indexStr;
    private String countStr;
    private String name;
    private String avatar;

    public String getIndexStr() {
        return indexStr;
    }

    public void setIndexStr(String indexStr) {
        this.indexStr = indexStr;
    }

    public String getCountStr() {
        return countStr;
    }

    public void setCountStr(String countStr) {
        this.countStr = countStr;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
