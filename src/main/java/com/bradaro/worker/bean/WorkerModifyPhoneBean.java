/*
 * Carries a phone change request: the old and new numbers plus a verification code's value and its
 * identifier, all as unchecked strings.
 */
package com.bradaro.worker.bean;

public class WorkerModifyPhoneBean {

    /**
     * codeUuid : string
     * codeValue : string
     * newPhone : string
     * oldPhone : string
     */

    private String codeUuid;
    /**
     * Paired with codeUuid; this class does not check that both are set or that newPhone differs
     * from oldPhone.
     */
    private String codeValue;
    private String newPhone;
    private String oldPhone;

    public String getCodeUuid() {
        return codeUuid;
    }

    public String getCodeValue() {
        return codeValue;
    }

    public String getNewPhone() {
        return newPhone;
    }

    public String getOldPhone() {
        return oldPhone;
    }

    public void setCodeUuid(String codeUuid) {
        this.codeUuid = codeUuid;
    }

    public void setCodeValue(String codeValue) {
        this.codeValue = codeValue;
    }

    public void setNewPhone(String newPhone) {
        this.newPhone = newPhone;
    }

    public void setOldPhone(String oldPhone) {
        this.oldPhone = oldPhone;
    }
}
