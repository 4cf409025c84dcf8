/*
 * Collects a worker's base registration data in one mutable object: int codes, and strings for
 * identity, city, image URLs, an emergency contact and a referral code. Nothing is validated on
 * set, so each setter accepts null or any text, and int codes that are never set read 0. Each
 * field has a getter and setter pair, and the attach image URL has a second setter as well.
 */
package com.bradaro.worker.bean;

public class WorkerBaseInfoReqBean {
    /**
     * deliveryMethodId, gender and workerType are ints with no range check here. The codes they
     * stand for are not defined in this class, and 0 is what an unset one reads.
     */
    private int deliveryMethodId;
    private int gender;
    /**
     * Each image is referenced by a URL string, so this bean holds only the link, never the image
     * data.
     */
    private String identityCardBackImgUrl;
    private String identityCardFrontImgUrl;
    /**
     * The card number is a plain string; its format and length are not checked here.
     */
    private String identityCardNo;
    private String identityCardPersonImgUrl;
    private String realName;
    private String workCity;
    private int workerType;
    private String healthLicenceImgUrl;
    private String drivingLicenceImgUrl;
    private String drivingLicenceAttachImgUrl;
    /**
     * The emergency contact name and phone are two independent strings; setting one does not
     * require or clear the other.
     */
    private String emergencyUserName;
    private String emergencyUserPhone;
    /**
     * The referral code is stored as given, with no trimming and no case change.
     */
    private String referralCode;

    public int getDeliveryMethodId() {
        return deliveryMethodId;
    }

    public void setDeliveryMethodId(int deliveryMethodId) {
        this.deliveryMethodId = deliveryMethodId;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getIdentityCardBackImgUrl() {
        return identityCardBackImgUrl;
    }

    public void setIdentityCardBackImgUrl(String identityCardBackImgUrl) {
        this.identityCardBackImgUrl = identityCardBackImgUrl;
    }

    public String getIdentityCardFrontImgUrl() {
        return identityCardFrontImgUrl;
    }

    public void setIdentityCardFrontImgUrl(String identityCardFrontImgUrl) {
        this.identityCardFrontImgUrl = identityCardFrontImgUrl;
    }

    public String getIdentityCardNo() {
        return identityCardNo;
    }

    public void setIdentityCardNo(String identityCardNo) {
        this.identityCardNo = identityCardNo;
    }

    public String getIdentityCardPersonImgUrl() {
        return identityCardPersonImgUrl;
    }

    public void setIdentityCardPersonImgUrl(String identityCardPersonImgUrl) {
        this.identityCardPersonImgUrl = identityCardPersonImgUrl;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getWorkCity() {
        return workCity;
    }

    public void setWorkCity(String workCity) {
        this.workCity = workCity;
    }

    public int getWorkerType() {
        return workerType;
    }

    public void setWorkerType(int workerType) {
        this.workerType = workerType;
    }

    public String getHealthLicenceImgUrl() {
        return healthLicenceImgUrl;
    }

    public void setHealthLicenceImgUrl(String healthLicenceImgUrl) {
        this.healthLicenceImgUrl = healthLicenceImgUrl;
    }

    public String getDrivingLicenceImgUrl() {
        return drivingLicenceImgUrl;
    }

    public void setDrivingLicenceImgUrl(String drivingLicenceImgUrl) {
        this.drivingLicenceImgUrl = drivingLicenceImgUrl;
    }

    public String getDrivingLicenceAttachImgUrl() {
        return drivingLicenceAttachImgUrl;
    }

    public void setDrivingLicenceAttachImgUrl(String drivingLicenceAttachImgUrl) {
        this.drivingLicenceAttachImgUrl = drivingLicenceAttachImgUrl;
    }

    /**
     * Writes the same drivingLicenceAttachImgUrl field as setDrivingLicenceAttachImgUrl above.
     * Whichever of the two runs last decides the value that getDrivingLicenceAttachImgUrl returns.
     */
    public void setdrivingLicenceAttachImgUrl(String drivingLicenceAttachImgUrl) {
        this.drivingLicenceAttachImgUrl = drivingLicenceAttachImgUrl;
    }

    public String getEmergencyUserName() {
        return emergencyUserName;
    }

    public void setEmergencyUserName(String emergencyUserName) {
        this.emergencyUserName = emergencyUserName;
    }

    public String getEmergencyUserPhone() {
        return emergencyUserPhone;
    }

    public void setEmergencyUserPhone(String emergencyUserPhone) {
        this.emergencyUserPhone = emergencyUserPhone;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }
}
