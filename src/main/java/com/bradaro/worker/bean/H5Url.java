/*
 * Holds the relative paths of web pages the app opens, plus one absolute address, as compile-time
 * String constants. The class has no state and no methods. The paths come in three shapes: plain
 * .html files under /agreement/worker/, routes after a /#/ fragment, and routes after /h5/#/.
 */
package com.bradaro.worker.bean;

public class H5Url {

    /**
     * The five /agreement/worker/ entries point at static HTML files rather than at fragment
     * routes.
     */
    public static final String privateUrl = "/agreement/worker/WorkerPrivacyAgreement.html";
    public static final String userAgreementUrl = "/agreement/worker/WorkerUserAgreement.html";
    public static final String workerSpecificOrderDoc = "/agreement/worker/WorkerSpecificOrderDoc.html";
    public static final String workerCooperateAgreement = "/agreement/worker/WorkerCooperateAgreement.html";
    public static final String workerThirdDoc = "/agreement/worker/WorkerThirdDoc.html";
    /**
     * Everything after # is a URL fragment, which browsers do not send to the server; the page's
     * own script reads it to choose the screen.
     */
    public static final String rewardActivities = "/#/rewardActivities/index";
    public static final String signAgreement = "/#/signAgreement/read";
    // 协议签订提示界面
    public static final String signAgreementTipUrl = "/#/license/autograph";
    public static final String myWallet = "/#/myWallet";
    public static final String stationWallet = "/#/stationWallet";
    public static final String notificationCenter = "/#/notificationCenter/index";
    public static final String withdrawMoney = "/#/withdrawMoney";
    public static final String lessenData = "/#/lessenData";
    public static final String heatmap = "/#/heatmap";
    public static final String recommendationCode = "/#/recommendationCode/index";
    public static final String contactMaster = "/#/contactMaster";
    public static final String helpCenter = "/#/helpCenter";
    public static final String supportCenter = "/#/supportCenter/index";
    public static final String deliveryStatistics = "/#/deliveryStatistics/index";
    /**
     * Ends in activityNo= so a caller appends the number; for example automaticReward + "42" gives
     * /#/activity/automaticReward?activityNo=42.
     */
    public static final String automaticReward = "/#/activity/automaticReward?activityNo=";
    public static final String centralizedOrderCollection = "/#/centralizedOrderCollection";
    public static final String conversionDynamic = "/#/conversionDynamic/index";
    public static final String centralizedDistribution = "/#/centralizedDistribution";
    public static final String earnestMoneyTopUp = "/#/myWallet/earnestMoneyTopUp";
    public static final String punishmentAppeal = "/#/myWallet/punishmentAppeal";
    public static final String siteRanking = "/#/siteRanking/index";
    public static final String complaintsReport = "/#/complaintsReport/index";
    public static final String accidentReport = "/#/accidentReport";
    /**
     * These entries carry an extra /h5 segment before the fragment, unlike the /#/ routes above.
     */
    public static final String platformRegistrationAgreement = "/h5/#/license/crowdsourcingPlatformRegistrationAgreement";
    public static final String cooperationAgreement = "/h5/#/license/cooperationAgreement";
    public static final String cityCaptainCooperationAgreement = "/h5/#/license/cityCaptainCooperationAgreement";
    public static final String sharingEconomyPlatformServiceAgreement = "/h5/#/license/sharingEconomyPlatformServiceAgreement";
    public static final String onlineTraining = "/h5/#/trainingCenter/index";
    /**
     * Also ends in an open query value, id=, which must be appended before use.
     */
    public static final String onlineTrainingExamination = "/#/trainingCenter/examination/index?id=";
    /**
     * The only absolute address here, with scheme, host and a filled-in query, so joining it to a
     * base path as the relative entries need would give a broken address.
     */
    public static final String goReal = "https://cmccsign.com/identity_trust/#/loginZjh?companyTransactionId=YOUR_COMPANY_TRANSACTION_ID&platformId=YOUR_PLATFORM_ID";
}
