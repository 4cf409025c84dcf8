/*
 * A Serializable set of dialog values: a title, a message, and a text and a colour for the left
 * side and for the right side.
 */
package com.bradaro.worker.bean;

import java.io.Serializable;

public class DialogMessageBean implements Serializable {
    /**
     * The text fields are null until set, and nothing here supplies a fallback.
     */
    private String leftText;
    private String rightText;
    private String title;
    /**
     * Colours are plain ints that read 0 when unset; no default colour is applied here.
     */
    private int leftColor;
    private int rightColor;
    private String message;

    public String getLeftText() {
        return leftText;
    }

    public void setLeftText(String leftText) {
        this.leftText = leftText;
    }

    public String getRightText() {
        return rightText;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getLeftColor() {
        return leftColor;
    }

    public void setLeftColor(int leftColor) {
        this.leftColor = leftColor;
    }

    public int getRightColor() {
        return rightColor;
    }

    public void setRightColor(int rightColor) {
        this.rightColor = rightColor;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
