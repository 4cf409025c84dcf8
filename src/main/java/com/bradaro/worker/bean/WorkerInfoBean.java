/*
 * Carries one worker's profile, account, registration and payout data, plus a nested WeChat
 * profile, as a Serializable bean that is filled through setters and read through getters. Almost
 * every accessor passes its field through unchanged. The getters for the grab refresh value, the
 * new-version income and the net income instead substitute defaults when the stored value is null
 * or empty. Several flags have two setters or two getters on the same field, so either spelling
 * reads or writes the same state. Because the outer class holds a WechatInfoBean, that nested type
 * must also be Serializable for the whole object to serialize.
 */
package com.bradaro.worker.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * -0：新用户  非取消：待审核   取消：身份认证失败
 * -1：账户被冻结
 * -2：等待支付押金
 * -3：未提交信息
 * -4：提交过信息但信息不完整
 * -5：提交完整信息但未购买服务点
 * -6：购买完服务点等待审核
 */

public class WorkerInfoBean implements Serializable {

    /**
     * grabSingleRefresh : 5
     * appTimeConsumingDisplayStatus: 1 计时显示，2 倒计时显示
     * workerType : 1  ：0公司直聘，1灵活用工，2委托外包
     */

    private String accountNo;
    /**
     * Region code for the profile, kept apart from workAdCode; nothing in this class copies one
     * into the other.
     */
    private String adcode;
    private String agentId;
    private String agentName;
    /**
     * Primitive int, so it reads 0 when never set, which is neither of the two display modes
     * listed in the comment above.
     */
    private int appTimeConsumingDisplayStatus;
    private String contactNumber;
    private String createTime;
    /**
     * Primitive flag that reads 0 when never set; the setter accepts any int.
     */
    private int delFlag;
    private String deliveryMethodId;
    private String deliveryMethodName;
    /**
     * Amount kept as text that this class never parses, so callers that need a number must convert
     * it and handle a null or malformed value themselves.
     */
    private String depositAmount;
    /**
     * Written by both setDrivingLicenceAttachImgUrl and setdrivingLicenceAttachImgUrl, so
     * whichever call runs last decides the stored value.
     */
    private String drivingLicenceAttachImgUrl;
    private String drivingLicenceImgUrl;
    private String emergencyUserName;
    private String emergencyUserPhone;
    /**
     * Free text that stays null unless set; no default is applied on read.
     */
    private String failedReason;
    private String gender;
    /**
     * 为空时按5处理
     */
    private Integer grabSingleRefresh = 5;

    private String headImgUrl;
    private String healthLicenceImgUrl;
    private String id;
    private String identityCardBackImgUrl;
    private String identityCardFrontImgUrl;
    private String identityCardNo;
    private String identityCardPersonImgUrl;
    /**
     * Older income figure held as a long; it is not derived from or kept in step with
     * incomeNewVer, so the two can disagree.
     */
    private long income;
    /**
     * Stored as text; its getter turns null or "" into "0", but the raw value is kept as set.
     */
    private String incomeNewVer;
    private int isAndroidPush;//是否android推送 0开启  1不接收
    private int isFaceToFaceTransfer;
    private int isNeedDeposit;//是否需要缴纳押金
    /**
     * Held as text rather than an int flag like its neighbours, so checks need string equality and
     * must allow for null.
     */
    private String isPartTime;//是否是兼职工作者
    private int isProsecution;
    private int isSelfCityCaptain;//是否是自有城市队长
    private int isShowLeaderboard;//是否显示排行榜

    /**
     * Read through isSetPassword() and written through setSetPassword(); the field and its getter
     * share one name.
     */
    private boolean isSetPassword;
    /**
     * 是否显示福利推广转发二维码，默认下不展示
     */
    private boolean isShowWelfareRecommend;
    /**
     * Backs two getters (getIsTeamCaptain, isTeamCaptain) and two setters (setIsTeamCaptain,
     * setTeamCaptain), all acting on this one field.
     */
    private boolean isTeamCaptain;//是否是队长

    private String lastModifyPhoneTime;
    private String netIncomeNew;
    private String nickName;
    /**
     * Long count kept next to the int orderCountNewVer; neither is computed from the other.
     */
    private long orderCount;
    private int orderCountNewVer;
    private int paymentMethod;
    private String phone;
    private String realName;
    private String referralCode;//推荐码
    private String referralCodeUrl;//推荐人下载地址
    /**
     * Plain int with no range check in its setter; it reads 0 when never set.
     */
    private int registerStatus;//注册状态
    /**
     * Step flag held as a string, so "0" and "1" must be compared as text, and null is possible.
     */
    private String registerStepFlag;//注册的步骤是否走完,0未走完步骤，1走完步骤
    private String signAgreementUrl;//三方协议
    private int subsidyType; //补贴类型  0 无补贴 1 固定补贴 2 预提现补贴
    /**
     * Stored as text and not tied to subsidyType in code; the setter accepts any string or null.
     */
    private String subsidyVal;  //补贴多少
    private int takeOrderOptType;
    private String timeAuditOk;//审批通过时间
    private String timePayDeposit;//支付押金时间
    private String updateTime;
    /**
     * 用户抢单弹窗
     * 属性值：0-需要弹窗，1-不需要弹窗
     */
    private int userGrabOrdersPopupFlag;
    /**
     * Boxed Integer, so it is null when unset, and unboxing it without a check throws
     * NullPointerException.
     */
    private Integer vehicleType;//交通方式 1-步行 2-电动车 3-摩托车
    /**
     * Nested profile reference that is null until set; the getter and setter hand over this same
     * object, so changes through either reference are shared.
     */
    private WechatInfoBean wechatInfo;
    private String welfareRecommendUrl;//福利推广二维码显示图片
    private String wexinOpenId;//微信openId
    private String workAdCode;
    private String workCity;
    /**
     * 接单状态 0-停工，1-接单
     */
    private int workStatus;
    /**
     * 0公司直聘，1灵活用工，2委托外包
     */
    private int workerType;//工作者的工作类型
    /**
     * Withdrawal method kept as free text; no set of accepted values is enforced here.
     */
    private String workerWithdrawalMethod;//提现方式

    /**
     * The accessors below return their fields as stored, except getGrabSingleRefresh,
     * getIncomeNewVer and getNetIncomeNew, which replace missing values.
     */
    public String getAccountNo() {
        return accountNo;
    }

    public String getAdcode() {
        return adcode;
    }

    public String getAgentId() {
        return agentId;
    }

    public String getAgentName() {
        return agentName;
    }

    public int getAppTimeConsumingDisplayStatus() {
        return appTimeConsumingDisplayStatus;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public String getDeliveryMethodId() {
        return deliveryMethodId;
    }

    public String getDeliveryMethodName() {
        return deliveryMethodName;
    }

    public String getDepositAmount() {
        return depositAmount;
    }

    public String getDrivingLicenceAttachImgUrl() {
        return drivingLicenceAttachImgUrl;
    }

    public String getDrivingLicenceImgUrl() {
        return drivingLicenceImgUrl;
    }

    public String getEmergencyUserName() {
        return emergencyUserName;
    }

    public String getEmergencyUserPhone() {
        return emergencyUserPhone;
    }

    public String getFailedReason() {
        return failedReason;
    }

    public String getGender() {
        return gender;
    }


    /**
     * Falls back to 5 when the field is null, which happens after setGrabSingleRefresh(null) or
     * when a deserializer writes null over the field initializer; for example, a stored null
     * returns 5 and a stored 3 returns 3.
     */
    public Integer getGrabSingleRefresh() {
        return grabSingleRefresh == null ? 5 : grabSingleRefresh;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getHealthLicenceImgUrl() {
        return healthLicenceImgUrl;
    }

    public String getId() {
        return id;
    }

    public String getIdentityCardBackImgUrl() {
        return identityCardBackImgUrl;
    }

    public String getIdentityCardFrontImgUrl() {
        return identityCardFrontImgUrl;
    }

    public String getIdentityCardNo() {
        return identityCardNo;
    }

    public String getIdentityCardPersonImgUrl() {
        return identityCardPersonImgUrl;
    }

    public long getIncome() {
        return income;
    }

    public String getIncomeNewVer() {
        // TextUtils.isEmpty is true for both null and "", so either returns "0", while a stored
        // "12.5" comes back unchanged.
        if (TextUtils.isEmpty(incomeNewVer)){
            return "0";
        }else {
            return incomeNewVer;
        }
    }

    public int getIsAndroidPush() {
        return isAndroidPush;
    }

    public int getIsFaceToFaceTransfer() {
        return isFaceToFaceTransfer;
    }

    public int getIsNeedDeposit() {
        return isNeedDeposit;
    }

    public String getIsPartTime() {
        return isPartTime;
    }

    public int getIsProsecution() {
        return isProsecution;
    }

    public int getIsSelfCityCaptain() {
        return isSelfCityCaptain;
    }

    public int getIsShowLeaderboard() {
        return isShowLeaderboard;
    }

    /**
     * Reads the same field as isShowWelfareRecommend(), so both getters return the same value.
     */
    public boolean getIsShowWelfareRecommend() {
        return isShowWelfareRecommend;
    }

    /**
     * Reads the same field as isTeamCaptain(), so the two getters always agree.
     */
    public boolean getIsTeamCaptain() {
        return isTeamCaptain;
    }

    public String getLastModifyPhoneTime() {
        return lastModifyPhoneTime;
    }

    public String getNetIncomeNew() {
        // Same rule as getIncomeNewVer: null or "" becomes "0", and any other text, including
        // whitespace, is returned as is.
        if (TextUtils.isEmpty(netIncomeNew)){
            return "0";
        }else {
            return netIncomeNew;
        }
    }

    public String getNickName() {
        return nickName;
    }

    public long getOrderCount() {
        return orderCount;
    }

    public int getOrderCountNewVer() {
        return orderCountNewVer;
    }

    public int getPaymentMethod() {
        return paymentMethod;
    }

    public String getPhone() {
        return phone;
    }

    public String getRealName() {
        return realName;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public String getReferralCodeUrl() {
        return referralCodeUrl;
    }

    public int getRegisterStatus() {
        return registerStatus;
    }

    public String getRegisterStepFlag() {
        return registerStepFlag;
    }

    public String getSignAgreementUrl() {
        return signAgreementUrl;
    }

    public int getSubsidyType() {
        return subsidyType;
    }

    public String getSubsidyVal() {
        return subsidyVal;
    }

    public int getTakeOrderOptType() {
        return takeOrderOptType;
    }

    public String getTimeAuditOk() {
        return timeAuditOk;
    }

    public String getTimePayDeposit() {
        return timePayDeposit;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getUserGrabOrdersPopupFlag() {
        return userGrabOrdersPopupFlag;
    }

    public Integer getVehicleType() {
        return vehicleType;
    }

    /**
     * Returns the stored object itself, not a copy.
     */
    public WechatInfoBean getWechatInfo() {
        return wechatInfo;
    }

    public String getWelfareRecommendUrl() {
        return welfareRecommendUrl;
    }

    public String getWexinOpenId() {
        return wexinOpenId;
    }

    public String getWorkAdCode() {
        return workAdCode;
    }

    public String getWorkCity() {
        return workCity;
    }

    public int getWorkStatus() {
        return workStatus;
    }

    public int getWorkerType() {
        return workerType;
    }

    public String getWorkerWithdrawalMethod() {
        return workerWithdrawalMethod;
    }

    /**
     * The only getter for isSetPassword; its setter is named setSetPassword.
     */
    public boolean isSetPassword() {
        return isSetPassword;
    }

    public boolean isShowWelfareRecommend() {
        return isShowWelfareRecommend;
    }

    public boolean isTeamCaptain() {
        return isTeamCaptain;
    }

    /**
     * The setters below store the argument unchanged, with no validation or null checks, so
     * defaults appear only in the three getters noted above.
     */
    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setAppTimeConsumingDisplayStatus(int appTimeConsumingDisplayStatus) {
        this.appTimeConsumingDisplayStatus = appTimeConsumingDisplayStatus;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public void setDeliveryMethodId(String deliveryMethodId) {
        this.deliveryMethodId = deliveryMethodId;
    }

    public void setDeliveryMethodName(String deliveryMethodName) {
        this.deliveryMethodName = deliveryMethodName;
    }

    public void setDepositAmount(String depositAmount) {
        this.depositAmount = depositAmount;
    }

    public void setDrivingLicenceAttachImgUrl(String drivingLicenceAttachImgUrl) {
        this.drivingLicenceAttachImgUrl = drivingLicenceAttachImgUrl;
    }

    public void setDrivingLicenceImgUrl(String drivingLicenceImgUrl) {
        this.drivingLicenceImgUrl = drivingLicenceImgUrl;
    }

    public void setEmergencyUserName(String emergencyUserName) {
        this.emergencyUserName = emergencyUserName;
    }

    public void setEmergencyUserPhone(String emergencyUserPhone) {
        this.emergencyUserPhone = emergencyUserPhone;
    }

    public void setFailedReason(String failedReason) {
        this.failedReason = failedReason;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }


    /**
     * Accepts null; getGrabSingleRefresh still reports 5 in that case, but the field itself stays
     * null.
     */
    public void setGrabSingleRefresh(Integer grabSingleRefresh) {
        this.grabSingleRefresh = grabSingleRefresh;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setHealthLicenceImgUrl(String healthLicenceImgUrl) {
        this.healthLicenceImgUrl = healthLicenceImgUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdentityCardBackImgUrl(String identityCardBackImgUrl) {
        this.identityCardBackImgUrl = identityCardBackImgUrl;
    }

    public void setIdentityCardFrontImgUrl(String identityCardFrontImgUrl) {
        this.identityCardFrontImgUrl = identityCardFrontImgUrl;
    }

    public void setIdentityCardNo(String identityCardNo) {
        this.identityCardNo = identityCardNo;
    }

    public void setIdentityCardPersonImgUrl(String identityCardPersonImgUrl) {
        this.identityCardPersonImgUrl = identityCardPersonImgUrl;
    }

    public void setIncome(long income) {
        this.income = income;
    }

    /**
     * Stores the raw text, including null or ""; the "0" fallback happens only on read.
     */
    public void setIncomeNewVer(String incomeNewVer) {
        this.incomeNewVer = incomeNewVer;
    }

    public void setIsAndroidPush(int isAndroidPush) {
        this.isAndroidPush = isAndroidPush;
    }

    public void setIsFaceToFaceTransfer(int isFaceToFaceTransfer) {
        this.isFaceToFaceTransfer = isFaceToFaceTransfer;
    }

    public void setIsNeedDeposit(int isNeedDeposit) {
        this.isNeedDeposit = isNeedDeposit;
    }

    public void setIsPartTime(String isPartTime) {
        this.isPartTime = isPartTime;
    }

    public void setIsProsecution(int isProsecution) {
        this.isProsecution = isProsecution;
    }

    public void setIsSelfCityCaptain(int isSelfCityCaptain) {
        this.isSelfCityCaptain = isSelfCityCaptain;
    }

    public void setIsShowLeaderboard(int isShowLeaderboard) {
        this.isShowLeaderboard = isShowLeaderboard;
    }

    /**
     * Writes the same field as setShowWelfareRecommend, so whichever call runs last wins.
     */
    public void setIsShowWelfareRecommend(boolean showWelfareRecommend) {
        isShowWelfareRecommend = showWelfareRecommend;
    }

    /**
     * Writes the same field as setTeamCaptain, so whichever call runs last decides the value.
     */
    public void setIsTeamCaptain(boolean teamCaptain) {
        isTeamCaptain = teamCaptain;
    }

    public void setLastModifyPhoneTime(String lastModifyPhoneTime) {
        this.lastModifyPhoneTime = lastModifyPhoneTime;
    }

    public void setNetIncomeNew(String netIncomeNew) {
        this.netIncomeNew = netIncomeNew;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOrderCount(long orderCount) {
        this.orderCount = orderCount;
    }

    public void setOrderCountNewVer(int orderCountNewVer) {
        this.orderCountNewVer = orderCountNewVer;
    }

    public void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public void setReferralCodeUrl(String referralCodeUrl) {
        this.referralCodeUrl = referralCodeUrl;
    }

    public void setRegisterStatus(int registerStatus) {
        this.registerStatus = registerStatus;
    }

    public void setRegisterStepFlag(String registerStepFlag) {
        this.registerStepFlag = registerStepFlag;
    }

    /**
     * The only setter for isSetPassword.
     */
    public void setSetPassword(boolean setPassword) {
        isSetPassword = setPassword;
    }

    /**
     * Twin of setIsShowWelfareRecommend, acting on the same field.
     */
    public void setShowWelfareRecommend(boolean showWelfareRecommend) {
        isShowWelfareRecommend = showWelfareRecommend;
    }

    public void setSignAgreementUrl(String signAgreementUrl) {
        this.signAgreementUrl = signAgreementUrl;
    }

    public void setSubsidyType(int subsidyType) {
        this.subsidyType = subsidyType;
    }

    public void setSubsidyVal(String subsidyVal) {
        this.subsidyVal = subsidyVal;
    }

    public void setTakeOrderOptType(int takeOrderOptType) {
        this.takeOrderOptType = takeOrderOptType;
    }

    public void setTeamCaptain(boolean teamCaptain) {
        isTeamCaptain = teamCaptain;
    }

    public void setTimeAuditOk(String timeAuditOk) {
        this.timeAuditOk = timeAuditOk;
    }

    public void setTimePayDeposit(String timePayDeposit) {
        this.timePayDeposit = timePayDeposit;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserGrabOrdersPopupFlag(int userGrabOrdersPopupFlag) {
        this.userGrabOrdersPopupFlag = userGrabOrdersPopupFlag;
    }

    /**
     * Accepts null, which puts the value back to unset.
     */
    public void setVehicleType(Integer vehicleType) {
        this.vehicleType = vehicleType;
    }

    /**
     * Keeps the passed reference, so later edits to that WechatInfoBean show through
     * getWechatInfo.
     */
    public void setWechatInfo(WechatInfoBean wechatInfo) {
        this.wechatInfo = wechatInfo;
    }

    public void setWelfareRecommendUrl(String welfareRecommendUrl) {
        this.welfareRecommendUrl = welfareRecommendUrl;
    }

    public void setWexinOpenId(String wexinOpenId) {
        this.wexinOpenId = wexinOpenId;
    }

    public void setWorkAdCode(String workAdCode) {
        this.workAdCode = workAdCode;
    }

    public void setWorkCity(String workCity) {
        this.workCity = workCity;
    }

    public void setWorkStatus(int workStatus) {
        this.workStatus = workStatus;
    }

    public void setWorkerType(int workerType) {
        this.workerType = workerType;
    }

    public void setWorkerWithdrawalMethod(String workerWithdrawalMethod) {
        this.workerWithdrawalMethod = workerWithdrawalMethod;
    }

    /**
     * Same effect as setDrivingLicenceAttachImgUrl; the two names differ only in the case of one
     * letter.
     */
    public void setdrivingLicenceAttachImgUrl(String drivingLicenceAttachImgUrl) {
        this.drivingLicenceAttachImgUrl = drivingLicenceAttachImgUrl;
    }

    /**
     * Static nested, so it needs no outer instance. It implements Serializable because the outer
     * bean's wechatInfo field is serialized along with it, and a non-serializable member would
     * make serialization throw NotSerializableException.
     */
    public static class WechatInfoBean implements Serializable {

        /**
         * 微信身份证相关信息
         */
        private String cardId;
        /**
         * ID-card fields are kept as text, with no format check.
         */
        private String cardName;
        private String certId;
        private String wechatRealName;//微信用户身份真实名称

        private String city;
        private String country;
        private String headimgurl;
        /**
         * Its own id, separate from the outer bean's id.
         */
        private String id;
        private String nickname;
        /**
         * Not linked to the outer wexinOpenId; each is set on its own.
         */
        private String openId;
        /**
         * Held as one string, which this class does not split or parse.
         */
        private String privilege;
        private String province;
        /**
         * Text field separate from the outer gender field; nothing maps one to the other.
         */
        private String sex;
        private String telNo;
        private String unionid;

        /**
         * The getters below return stored values unchanged, or null when a value was never set.
         */
        public String getCardId() {
            return cardId;
        }

        public String getCardName() {
            return cardName;
        }

        public String getCertId() {
            return certId;
        }

        public String getCity() {
            return city;
        }

        public String getCountry() {
            return country;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getOpenId() {
            return openId;
        }

        public String getPrivilege() {
            return privilege;
        }

        public String getProvince() {
            return province;
        }

        public String getSex() {
            return sex;
        }

        public String getTelNo() {
            return telNo;
        }

        public String getUnionid() {
            return unionid;
        }

        public String getWechatRealName() {
            return wechatRealName;
        }

        /**
         * The setters store each value as given, without trimming or checks.
         */
        public void setCardId(String cardId) {
            this.cardId = cardId;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public void setCertId(String certId) {
            this.certId = certId;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public void setPrivilege(String privilege) {
            this.privilege = privilege;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setTelNo(String telNo) {
            this.telNo = telNo;
        }

        public void setUnionid(String unionid) {
            this.unionid = unionid;
        }

        public void setWechatRealName(String wechatRealName) {
            this.wechatRealName = wechatRealName;
        }
    }
}
