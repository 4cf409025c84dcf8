/*
 * Holds one study record as twelve string fields that cover identity, contact, time span, place
 * and status. No field is parsed or checked, so every value stays as whatever text was set, and
 * any field left unset reads as null.
 */
package com.bradaro.worker.bean;

public class StudyLineRecordBean {
    private String studyNo;
    private String contactPhone;
    /**
     * A location string kept apart from the three address strings below; nothing here ties it to
     * them or converts it.
     */
    private String studyLocation;
    /**
     * studyAddressDetail, studyAddress and studyAddressExtra are three separate strings. The bean
     * does not join them, so a caller shows or sends each one itself.
     */
    private String studyAddressDetail;
    private String studyAddress;
    private String studyAddressExtra;
    private String studyName;
    /**
     * beginTime and endTime are plain strings, so the bean does not check that either is well
     * formed or that the end comes after the begin.
     */
    private String beginTime;
    private String endTime;
    private String contactName;
    private String studyRemark;
    /**
     * Status is text, not a number, so any comparison on it is a string comparison.
     */
    private String studyStatus;

    public String getStudyNo() {
        return studyNo;
    }

    public void setStudyNo(String studyNo) {
        this.studyNo = studyNo;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getStudyLocation() {
        return studyLocation;
    }

    public void setStudyLocation(String studyLocation) {
        this.studyLocation = studyLocation;
    }

    public String getStudyAddressDetail() {
        return studyAddressDetail;
    }

    public void setStudyAddressDetail(String studyAddressDetail) {
        this.studyAddressDetail = studyAddressDetail;
    }

    public String getStudyAddress() {
        return studyAddress;
    }

    public void setStudyAddress(String studyAddress) {
        this.studyAddress = studyAddress;
    }

    public String getStudyAddressExtra() {
        return studyAddressExtra;
    }

    public void setStudyAddressExtra(String studyAddressExtra) {
        this.studyAddressExtra = studyAddressExtra;
    }

    public String getStudyName() {
        return studyName;
    }

    public void setStudyName(String studyName) {
        this.studyName = studyName;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getStudyRemark() {
        return studyRemark;
    }

    public void setStudyRemark(String studyRemark) {
        this.studyRemark = studyRemark;
    }

    public String getStudyStatus() {
        return studyStatus;
    }

    public void setStudyStatus(String studyStatus) {
        this.studyStatus = studyStatus;
    }
}
