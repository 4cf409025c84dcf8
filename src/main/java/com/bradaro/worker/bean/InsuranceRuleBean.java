/*
 * Holds a title and a rule text as two strings, each null until its setter is called.
 */
package com.bradaro.worker.bean;

public class InsuranceRuleBean {
    private String title;
    private String rule;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }
}
