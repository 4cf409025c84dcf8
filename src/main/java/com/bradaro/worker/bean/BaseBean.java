/*
 * Pairs a codeUuid with a codeValue, both text and null until set; nothing here checks that the
 * two belong together.
 */
package com.bradaro.worker.bean;

public class BaseBean {
    private String codeUuid;
    private String codeValue;

    public String getCodeUuid() {
        return codeUuid;
    }

    public void setCodeUuid(String codeUuid) {
        this.codeUuid = codeUuid;
    }

    public String getCodeValue() {
        return codeValue;
    }

    public void setCodeValue(String codeValue) {
        this.codeValue = codeValue;
    }
}
