/*
 * Holds the detail of one order as a flat serializable record of ids, addresses, locations,
 * phones, status, timing, money and image values, plus a nested HelpBuyDetailBean and a list of
 * ExpressOrderOverflowListBean rows. Every accessor just reads or assigns its field, with no
 * check, conversion or derived value, so the object holds exactly what its producer filled in.
 * Amounts, distances, durations and most times are strings, so any arithmetic or ordering must
 * parse them first. The class implements Serializable, and the two bean types it embeds implement
 * it as well.
 */
package com.bradaro.worker.bean;

import java.io.Serializable;

/**
 * No field is marked transient, so serializing an instance writes every field below, including the
 * nested bean and the overflow list.
 */
public class ExpressOrderAppDetailRequestBean implements Serializable {
    /**
     * Primitive int: an order with no creation type reads as 0, which cannot be told apart from an
     * explicit 0.
     */
    private int orderCreationType;
    /**
     * Also a primitive int, so an unset value reads as 0 rather than null.
     */
    private int helpBuyType;
    /**
     * The amount is text, null when unset, and must be parsed before any comparison or sum.
     */
    private String cancelWorkerIncomeAmount;
    /**
     * Primitive int, so 0 stands for both unset and an explicit 0.
     */
    private int appointmentType;
    /**
     * The order number is the only key this bean shares with the smaller order request beans, and
     * it is null until set.
     */
    private String orderNo;
    /**
     * A location kept as one string; this class fixes no format for it.
     */
    private String fromLocation;
    /**
     * A route duration kept as text rather than as a number.
     */
    private String planRouteMinuteNum;
    /**
     * Boxed Long, so it can be null; unboxing it into a long while null throws
     * NullPointerException.
     */
    private Long snatchOrdersCountdownTimeEnd;
    /**
     * Boxed Long like the field above, so callers must check for null before doing arithmetic with
     * it.
     */
    private Long countDownTime;
    /**
     * Primitive boolean that defaults to false. No setter ties it to fromAddress, so the flag and
     * the address string can disagree.
     */
    private boolean haveFromAddr;
    /**
     * Defaults to false and, like haveFromAddr, is not kept in step with toAddress.
     */
    private boolean haveToAddr;
    private String toLocation;
    private String travelModeStr;
    private String fromAddress;
    /**
     * The status is a string, so comparisons against it are text comparisons.
     */
    private String expressStatus;
    /**
     * A route distance kept as text, which has to be parsed before use.
     */
    private String planRouteMileageNum;
    /**
     * Held as a String while distributionProveFlag is an int, so code checking the two flags needs
     * different comparisons.
     */
    private String pickupProveFlag;
    /**
     * Primitive int, so it reads as 0 when unset.
     */
    private int distributionProveFlag;
    private String toAddress;
    private String rangeRadius;
    private String fromPhone;
    private String toPhone;
    private String toNameForSms;
    /**
     * The nested help-buy detail, which stays null when the order carries none.
     */
    private HelpBuyDetailBean expressOrderHelpBuyDetailDt;
    /**
     * A separate id string alongside orderNo and taskOrderId; nothing here links or checks the
     * three.
     */
    private String id;
    /**
     * Primitive int flag that defaults to 0.
     */
    private int countdownTimeFlag;
    private String signPenaltyAmount;
    /**
     * A countdown kept as text. pickUpCountdownTimeStamp is held separately, and neither setter
     * updates the other.
     */
    private String pickUpCountdownTime;
    /**
     * A countdown kept as text, independent of distributionCountdownTimeStamp.
     */
    private String distributionCountdownTime;
    /**
     * This and the following time fields are plain strings, so ordering them needs parsing and a
     * known format.
     */
    private String timePickup;
    private String timePicking;
    private String timeTake;
    private String timePay;
    private String timeCreateOrder;
    private String timeComplete;
    private String timeCancel;
    /**
     * Primitive int, so 0 doubles as the unset value.
     */
    private int isCompelSign;
    /**
     * Boxed Long, so it may be null, unlike the int fields of this class.
     */
    private Long taskOrderId;
    private String fromAddressDetail;
    private String fromAddressExtra;
    /**
     * An image value kept as one string; any list inside it has to be split by the caller.
     */
    private String photoOrderImg;
    private String goodsInfo;
    private String goodsWeight;
    /**
     * Primitive int that defaults to 0 when the order does not set it.
     */
    private int orderOneToMany;
    /**
     * Primitive int, so an unset value reads as 0.
     */
    private int signAction;
    private String toAddressDetail;
    private String toAddressExtra;
    /**
     * Income totals such as this one are strings and are never recomputed here from the other
     * amount fields.
     */
    private String workerIncomeTotalFee;
    private String distributionLimitTime;
    private String appointmentTime;
    private String pickupRewardAmount;
    private String receivedRewardAmount;
    /**
     * Stored as given and not derived from expressOrderOverflowList, so the two can differ.
     */
    private String workerIncludeOverflowAmount;
    private String workerIncomeTotalTipFee;
    private String transferAmount;
    private String customerPhone;
    /**
     * The timestamp string is kept apart from pickUpCountdownTime, and setting one leaves the
     * other unchanged.
     */
    private String pickUpCountdownTimeStamp;
    /**
     * This timestamp is likewise independent of distributionCountdownTime.
     */
    private String distributionCountdownTimeStamp;
    /**
     * An image value stored as a single string.
     */
    private String pickupGoodsImg;
    private String goodsImg;
    private String sourceOrderPlatform;
    private String sourceOrderSeq;
    private String customerNote;
    private String orderRequirement;
    /**
     * Help-buy prices are kept as one string, apart from the nested expressOrderHelpBuyDetailDt.
     */
    private String helpBuyPrices;
    /**
     * The product list is one unparsed string; turning it into items is left to the caller.
     */
    private String productList;
    /** The overflow (surcharge) plans of the order, one row each in the detail price list. */
    private java.util.List<ExpressOrderOverflowListBean> expressOrderOverflowList;

    /**
     * Returns the stored list itself, so changes made through it change this bean, and it is null
     * until set.
     */
    public java.util.List<ExpressOrderOverflowListBean> getExpressOrderOverflowList() {
        return expressOrderOverflowList;
    }

    /**
     * Stores the caller's list reference without copying it.
     */
    public void setExpressOrderOverflowList(java.util.List<ExpressOrderOverflowListBean> expressOrderOverflowList) {
        this.expressOrderOverflowList = expressOrderOverflowList;
    }

    public int getOrderCreationType() {
        return orderCreationType;
    }

    public void setOrderCreationType(int orderCreationType) {
        this.orderCreationType = orderCreationType;
    }

    public int getHelpBuyType() {
        return helpBuyType;
    }

    public void setHelpBuyType(int helpBuyType) {
        this.helpBuyType = helpBuyType;
    }

    public String getCancelWorkerIncomeAmount() {
        return cancelWorkerIncomeAmount;
    }

    public void setCancelWorkerIncomeAmount(String cancelWorkerIncomeAmount) {
        this.cancelWorkerIncomeAmount = cancelWorkerIncomeAmount;
    }

    public int getAppointmentType() {
        return appointmentType;
    }

    public void setAppointmentType(int appointmentType) {
        this.appointmentType = appointmentType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getFromLocation() {
        return fromLocation;
    }

    public void setFromLocation(String fromLocation) {
        this.fromLocation = fromLocation;
    }

    public String getPlanRouteMinuteNum() {
        return planRouteMinuteNum;
    }

    public void setPlanRouteMinuteNum(String planRouteMinuteNum) {
        this.planRouteMinuteNum = planRouteMinuteNum;
    }

    /**
     * May return null, since the field is a boxed Long.
     */
    public Long getSnatchOrdersCountdownTimeEnd() {
        return snatchOrdersCountdownTimeEnd;
    }

    public void setSnatchOrdersCountdownTimeEnd(Long snatchOrdersCountdownTimeEnd) {
        this.snatchOrdersCountdownTimeEnd = snatchOrdersCountdownTimeEnd;
    }

    /**
     * May return null; callers doing arithmetic must check for null first.
     */
    public Long getCountDownTime() {
        return countDownTime;
    }

    public void setCountDownTime(Long countDownTime) {
        this.countDownTime = countDownTime;
    }

    public boolean isHaveFromAddr() {
        return haveFromAddr;
    }

    public void setHaveFromAddr(boolean haveFromAddr) {
        this.haveFromAddr = haveFromAddr;
    }

    public boolean isHaveToAddr() {
        return haveToAddr;
    }

    public void setHaveToAddr(boolean haveToAddr) {
        this.haveToAddr = haveToAddr;
    }

    public String getToLocation() {
        return toLocation;
    }

    public void setToLocation(String toLocation) {
        this.toLocation = toLocation;
    }

    public String getTravelModeStr() {
        return travelModeStr;
    }

    public void setTravelModeStr(String travelModeStr) {
        this.travelModeStr = travelModeStr;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public String getExpressStatus() {
        return expressStatus;
    }

    public void setExpressStatus(String expressStatus) {
        this.expressStatus = expressStatus;
    }

    public String getPlanRouteMileageNum() {
        return planRouteMileageNum;
    }

    public void setPlanRouteMileageNum(String planRouteMileageNum) {
        this.planRouteMileageNum = planRouteMileageNum;
    }

    public String getPickupProveFlag() {
        return pickupProveFlag;
    }

    public void setPickupProveFlag(String pickupProveFlag) {
        this.pickupProveFlag = pickupProveFlag;
    }

    public int getDistributionProveFlag() {
        return distributionProveFlag;
    }

    public void setDistributionProveFlag(int distributionProveFlag) {
        this.distributionProveFlag = distributionProveFlag;
    }

    public String getToAddress() {
        return toAddress;
    }

    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }

    public String getRangeRadius() {
        return rangeRadius;
    }

    public void setRangeRadius(String rangeRadius) {
        this.rangeRadius = rangeRadius;
    }

    public String getFromPhone() {
        return fromPhone;
    }

    public void setFromPhone(String fromPhone) {
        this.fromPhone = fromPhone;
    }

    public String getToPhone() {
        return toPhone;
    }

    public void setToPhone(String toPhone) {
        this.toPhone = toPhone;
    }

    public String getToNameForSms() {
        return toNameForSms;
    }

    public void setToNameForSms(String toNameForSms) {
        this.toNameForSms = toNameForSms;
    }

    /**
     * Returns the nested bean by reference, so edits made through it show up in this order, and it
     * is null when unset.
     */
    public HelpBuyDetailBean getExpressOrderHelpBuyDetailDt() {
        return expressOrderHelpBuyDetailDt;
    }

    /**
     * Stores the given reference unchanged; passing null clears the help-buy detail.
     */
    public void setExpressOrderHelpBuyDetailDt(HelpBuyDetailBean expressOrderHelpBuyDetailDt) {
        this.expressOrderHelpBuyDetailDt = expressOrderHelpBuyDetailDt;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCountdownTimeFlag() {
        return countdownTimeFlag;
    }

    public void setCountdownTimeFlag(int countdownTimeFlag) {
        this.countdownTimeFlag = countdownTimeFlag;
    }

    public String getSignPenaltyAmount() {
        return signPenaltyAmount;
    }

    public void setSignPenaltyAmount(String signPenaltyAmount) {
        this.signPenaltyAmount = signPenaltyAmount;
    }

    public String getPickUpCountdownTime() {
        return pickUpCountdownTime;
    }

    public void setPickUpCountdownTime(String pickUpCountdownTime) {
        this.pickUpCountdownTime = pickUpCountdownTime;
    }

    public String getDistributionCountdownTime() {
        return distributionCountdownTime;
    }

    public void setDistributionCountdownTime(String distributionCountdownTime) {
        this.distributionCountdownTime = distributionCountdownTime;
    }

    public String getTimePickup() {
        return timePickup;
    }

    public void setTimePickup(String timePickup) {
        this.timePickup = timePickup;
    }

    public String getTimePicking() {
        return timePicking;
    }

    public void setTimePicking(String timePicking) {
        this.timePicking = timePicking;
    }

    public String getTimeTake() {
        return timeTake;
    }

    public void setTimeTake(String timeTake) {
        this.timeTake = timeTake;
    }

    public String getTimePay() {
        return timePay;
    }

    public void setTimePay(String timePay) {
        this.timePay = timePay;
    }

    public String getTimeComplete() {
        return timeComplete;
    }

    public void setTimeComplete(String timeComplete) {
        this.timeComplete = timeComplete;
    }

    public String getTimeCancel() {
        return timeCancel;
    }

    public void setTimeCancel(String timeCancel) {
        this.timeCancel = timeCancel;
    }

    public String getTimeCreateOrder() {
        return timeCreateOrder;
    }

    public void setTimeCreateOrder(String timeCreateOrder) {
        this.timeCreateOrder = timeCreateOrder;
    }

    public int getIsCompelSign() {
        return isCompelSign;
    }

    public void setIsCompelSign(int isCompelSign) {
        this.isCompelSign = isCompelSign;
    }

    /**
     * May return null, unlike the int getters of this class.
     */
    public Long getTaskOrderId() {
        return taskOrderId;
    }

    public void setTaskOrderId(Long taskOrderId) {
        this.taskOrderId = taskOrderId;
    }

    public String getFromAddressDetail() {
        return fromAddressDetail;
    }

    public void setFromAddressDetail(String fromAddressDetail) {
        this.fromAddressDetail = fromAddressDetail;
    }

    public String getFromAddressExtra() {
        return fromAddressExtra;
    }

    public void setFromAddressExtra(String fromAddressExtra) {
        this.fromAddressExtra = fromAddressExtra;
    }

    public String getPhotoOrderImg() {
        return photoOrderImg;
    }

    public void setPhotoOrderImg(String photoOrderImg) {
        this.photoOrderImg = photoOrderImg;
    }

    public String getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(String goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public String getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(String goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public int getOrderOneToMany() {
        return orderOneToMany;
    }

    public void setOrderOneToMany(int orderOneToMany) {
        this.orderOneToMany = orderOneToMany;
    }

    public int getSignAction() {
        return signAction;
    }

    public void setSignAction(int signAction) {
        this.signAction = signAction;
    }

    public String getToAddressDetail() {
        return toAddressDetail;
    }

    public void setToAddressDetail(String toAddressDetail) {
        this.toAddressDetail = toAddressDetail;
    }

    public String getToAddressExtra() {
        return toAddressExtra;
    }

    public void setToAddressExtra(String toAddressExtra) {
        this.toAddressExtra = toAddressExtra;
    }

    public String getWorkerIncomeTotalFee() {
        return workerIncomeTotalFee;
    }

    public void setWorkerIncomeTotalFee(String workerIncomeTotalFee) {
        this.workerIncomeTotalFee = workerIncomeTotalFee;
    }

    public String getDistributionLimitTime() {
        return distributionLimitTime;
    }

    public void setDistributionLimitTime(String distributionLimitTime) {
        this.distributionLimitTime = distributionLimitTime;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public String getPickupRewardAmount() {
        return pickupRewardAmount;
    }

    public void setPickupRewardAmount(String pickupRewardAmount) {
        this.pickupRewardAmount = pickupRewardAmount;
    }

    public String getReceivedRewardAmount() {
        return receivedRewardAmount;
    }

    public void setReceivedRewardAmount(String receivedRewardAmount) {
        this.receivedRewardAmount = receivedRewardAmount;
    }

    public String getWorkerIncludeOverflowAmount() {
        return workerIncludeOverflowAmount;
    }

    public void setWorkerIncludeOverflowAmount(String workerIncludeOverflowAmount) {
        this.workerIncludeOverflowAmount = workerIncludeOverflowAmount;
    }

    public String getWorkerIncomeTotalTipFee() {
        return workerIncomeTotalTipFee;
    }

    public void setWorkerIncomeTotalTipFee(String workerIncomeTotalTipFee) {
        this.workerIncomeTotalTipFee = workerIncomeTotalTipFee;
    }

    public String getTransferAmount() {
        return transferAmount;
    }

    public void setTransferAmount(String transferAmount) {
        this.transferAmount = transferAmount;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getPickUpCountdownTimeStamp() {
        return pickUpCountdownTimeStamp;
    }

    public void setPickUpCountdownTimeStamp(String pickUpCountdownTimeStamp) {
        this.pickUpCountdownTimeStamp = pickUpCountdownTimeStamp;
    }

    public String getDistributionCountdownTimeStamp() {
        return distributionCountdownTimeStamp;
    }

    public void setDistributionCountdownTimeStamp(String distributionCountdownTimeStamp) {
        this.distributionCountdownTimeStamp = distributionCountdownTimeStamp;
    }

    public String getPickupGoodsImg() {
        return pickupGoodsImg;
    }

    public void setPickupGoodsImg(String pickupGoodsImg) {
        this.pickupGoodsImg = pickupGoodsImg;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getSourceOrderPlatform() {
        return sourceOrderPlatform;
    }

    public void setSourceOrderPlatform(String sourceOrderPlatform) {
        this.sourceOrderPlatform = sourceOrderPlatform;
    }

    public String getSourceOrderSeq() {
        return sourceOrderSeq;
    }

    public void setSourceOrderSeq(String sourceOrderSeq) {
        this.sourceOrderSeq = sourceOrderSeq;
    }

    public String getCustomerNote() {
        return customerNote;
    }

    public void setCustomerNote(String customerNote) {
        this.customerNote = customerNote;
    }

    public String getOrderRequirement() {
        return orderRequirement;
    }

    public void setOrderRequirement(String orderRequirement) {
        this.orderRequirement = orderRequirement;
    }

    public String getHelpBuyPrices() {
        return helpBuyPrices;
    }

    public void setHelpBuyPrices(String helpBuyPrices) {
        this.helpBuyPrices = helpBuyPrices;
    }

    public String getProductList() {
        return productList;
    }

    public void setProductList(String productList) {
        this.productList = productList;
    }

    /**
     * Static nested class, so it can be built without an outer instance. It implements
     * Serializable so it can be serialized inside the outer bean.
     */
    public static class HelpBuyDetailBean implements Serializable {
        /**
         * The cost is text and must be parsed before arithmetic.
         */
        private String productCost;
        /**
         * Image values are held as single strings each, with no list structure here.
         */
        private String billImages;
        private String productImages;
        private String shopImages;

        public String getProductCost() {
            return productCost;
        }

        public void setProductCost(String productCost) {
            this.productCost = productCost;
        }

        public String getBillImages() {
            return billImages;
        }

        public void setBillImages(String billImages) {
            this.billImages = billImages;
        }

        public String getProductImages() {
            return productImages;
        }

        public void setProductImages(String productImages) {
            this.productImages = productImages;
        }

        public String getShopImages() {
            return shopImages;
        }

        public void setShopImages(String shopImages) {
            this.shopImages = shopImages;
        }
    }
}
