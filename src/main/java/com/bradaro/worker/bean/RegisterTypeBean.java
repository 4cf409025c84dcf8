/*
 * Gathers the data of one registration: URLs of identity-card, health-licence and driving-licence
 * images, the registrant's name, card id, sex and city, the agent's name and id, and an emergency
 * contact. Every field is a String that stays null until it is set. It implements Serializable,
 * and since all fields are Strings the whole object serializes without extra work.
 */
package com.bradaro.worker.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class's shape, and any field
 * change breaks deserialization of bytes written earlier.
 */
public class RegisterTypeBean implements Serializable {
    /**
     * Three identity-card image URLs: front, back and the holder's photo.
     */
    private String identityCardFrontImgUrl;
    private String identityCardBackImgUrl;
    private String identityCardPersonImgUrl;
    private String healthLicenceImgUrl;
    private String drivingLicenceImgUrl;
    /**
     * Attachment image of the driving licence; two setters write this one field.
     */
    private String drivingLicenceAttachImgUrl;
    /**
     * Registrant details, all kept as text, including sex and city.
     */
    private String registerName;
    private String cardId;
    private String sex;
    private String city;
    private String agentName;
    private String agentId;
    /**
     * The emergency contact's name and phone, kept as Strings like every other field.
     */
    private String emergencyUserName;
    private String emergencyUserPhone;

    public String getIdentityCardFrontImgUrl() {
        return identityCardFrontImgUrl;
    }

    public void setIdentityCardFrontImgUrl(String identityCardFrontImgUrl) {
        this.identityCardFrontImgUrl = identityCardFrontImgUrl;
    }

    public String getIdentityCardBackImgUrl() {
        return identityCardBackImgUrl;
    }

    public void setIdentityCardBackImgUrl(String identityCardBackImgUrl) {
        this.identityCardBackImgUrl = identityCardBackImgUrl;
    }

    public String getIdentityCardPersonImgUrl() {
        return identityCardPersonImgUrl;
    }

    public void setIdentityCardPersonImgUrl(String identityCardPersonImgUrl) {
        this.identityCardPersonImgUrl = identityCardPersonImgUrl;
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
     * Writes the same field as setDrivingLicenceAttachImgUrl, so whichever of the two runs last
     * decides the stored value.
     */
    public void setdrivingLicenceAttachImgUrl(String drivingLicenceAttachImgUrl) {
        this.drivingLicenceAttachImgUrl = drivingLicenceAttachImgUrl;
    }

    public String getRegisterName() {
        return registerName;
    }

    public void setRegisterName(String registerName) {
        this.registerName = registerName;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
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
}
