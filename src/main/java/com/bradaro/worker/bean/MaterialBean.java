package com.bradaro.worker.bean;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

/**
 * Implements Serializable but holds Drawable fields, which are not Serializable, so they are transient
 * and are not carried over when an instance is serialized.
 */
public class MaterialBean implements Serializable {

    //未选中时的背景
    private transient Drawable bg;
    //选中时的背景
    private transient Drawable selectedBg;
    private String label;
    private String value;
    /**
     * select decides which of bg or selectedBg is shown.
     */
    private boolean select;

    public Drawable getBg() {
        return bg;
    }

    public String getLabel() {
        return label;
    }

    public Drawable getSelectedBg() {
        return selectedBg;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelect() {
        return select;
    }

    public void setBg(Drawable bg) {
        this.bg = bg;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setSelectedBg(Drawable selectedBg) {
        this.selectedBg = selectedBg;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
