/*
 * Holds the data of one order: from and to addresses, locations and distances, countdowns and
 * times, fees, contacts, goods details and an optional help-buy block, each as a plain field with
 * accessors. Most values are Strings, so numbers, times and flags stay unparsed and callers
 * convert them. The int, long, double and boolean fields read 0 or false when never set. Because
 * the class is Serializable, every field type must be serializable too, which is why
 * HelpBuyDetailBean implements the interface. Two getters derive the first character of the
 * sender's and receiver's names without storing it.
 */
package com.bradaro.worker.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class's shape. Adding, removing
 * or retyping a field changes it, and bytes written before the change then fail to deserialize
 * with InvalidClassException.
 */
public class OrderListBean implements Serializable {
    /**
     * Both distances are doubles, so a value never set reads 0.0, the same as a real zero
     * distance, and a caller cannot tell the two apart.
     */
    private double distanceToFrom;
    private double distanceToTo;
    /**
     * Kept as a long, unlike the String pickUpCountdownTime, so it compares numerically: 9 sorts
     * before 10, whereas as Strings "10" sorts before "9".
     */
    private long pickUpCountdownTimeBySort;
    /**
     * Also a long; an unset value of 0 sorts before every positive one, so orders that lack it
     * come first in an ascending sort.
     */
    private long disUpCountdownTimeBySort;
    /**
     * A single String, which is null when the order has no photo value.
     */
    private String photoOrderImg;
    private String expressStatus;
    /**
     * This is an int, while pickupProveFlag is a String. An unset distribution flag reads 0 but an
     * unset pickup flag is null, so the two need different checks.
     */
    private int distributionProveFlag;
    private String orderNo;
    /**
     * An int flag beside the two countdown Strings; it reads 0 when never set, while the Strings
     * stay null.
     */
    private int countdownTimeFlag;
    private String pickUpCountdownTime;
    private String distributionCountdownTime;
    /**
     * Stored as a raw int, not as the OrderCreationType enum, so values the enum lacks are kept as
     * they come. Compare it with OrderCreationType.HelpBuyOrder.getType() and the like, rather
     * than with the enum constant.
     */
    private int orderCreationType;
    private String id;
    private String pickupProveFlag;
    /**
     * Null when the order carries no help-buy block, so check it before reading productCost or the
     * image fields.
     */
    private HelpBuyDetailBean expressOrderHelpBuyDetailDt;
    private String customerNote;
    private String orderRequirement;
    /**
     * helpBuyPrices is text while helpBuyType is an int, so the price needs parsing before any
     * arithmetic.
     */
    private String helpBuyPrices;
    private int helpBuyType;
    /**
     * The source platform and sequence are kept as given, with no parsing.
     */
    private String sourceOrderPlatform;
    private String sourceOrderSeq;
    /**
     * The income total is a String, so summing several orders needs each value parsed first, for
     * example with BigDecimal to avoid binary rounding of amounts such as 0.1.
     */
    private String workerIncomeTotalFee;
    /**
     * appointmentType is an int that reads 0 when unset; the matching appointmentTime is a String
     * that stays null.
     */
    private int appointmentType;
    /**
     * Both locations are Strings, unlike the double pair in the Location class, so callers parse
     * them before any numeric use.
     */
    private String fromLocation;
    private String toLocation;
    /**
     * A primitive boolean, so an unset value reads false; haveFromAddr below behaves the same way.
     */
    private boolean haveToAddr;
    /**
     * Text, like the radius in OrderRangeRadiusBean, so it needs parsing before it can be compared
     * with a distance.
     */
    private String rangeRadius;
    /**
     * An int code paired with a description String; the int reads 0 and the String null when never
     * set.
     */
    private int orderOneToMany;
    private String orderOneToManyDesc;
    /**
     * An int that reads 0 when never set.
     */
    private int signAction;
    /**
     * These time fields are Strings, so their format is whatever was stored, and ordering them as
     * text is correct only for fixed-width formats.
     */
    private String timePay;
    private String timeComplete;
    /**
     * Its getter is getIsActivityOrder, so under JavaBeans naming the property is isActivityOrder,
     * not activityOrder.
     */
    private String isActivityOrder;
    private String timeCancel;
    /**
     * The from address comes in three parts, base, detail and extra, and the to address below has
     * the same three.
     */
    private String fromAddress;
    private String fromAddressDetail;
    private String fromAddressExtra;
    private String toAddressDetail;
    private String toAddressExtra;
    private String toAddress;
    /**
     * A String amount, null when never set.
     */
    private String cancelWorkerIncomeAmount;
    private String pickDownTime;
    private String appointmentTime;
    private String distributionDownTime;
    private String timePickup;
    private boolean haveFromAddr;
    /**
     * Route mileage stored as text; parse it before any arithmetic.
     */
    private String planRouteMileageNum;
    private String goodsInfo;
    private String goodsWeight;
    /**
     * Three phone Strings, for sender, customer and receiver, each null until it is set.
     */
    private String fromPhone;
    private String customerPhone;
    private String toPhone;
    /**
     * The two names feed getToNameStart and getFromNameStart.
     */
    private String toName;
    private String fromName;
    private String distributionCountdownTimeStamp;
    private String timePicking;
    /**
     * A long that reads 0 when never set.
     */
    private long requestTime;
    /**
     * Has the same int name as the field in OrderAct, and reads 0 when never set.
     */
    private int actType;
    /**
     * An int that reads 0 when never set.
     */
    private int takeOrderOptType;

    public String getPhotoOrderImg() {
        return photoOrderImg;
    }

    public void setPhotoOrderImg(String photoOrderImg) {
        this.photoOrderImg = photoOrderImg;
    }

    public String getExpressStatus() {
        return expressStatus;
    }

    public void setExpressStatus(String expressStatus) {
        this.expressStatus = expressStatus;
    }

    public int getDistributionProveFlag() {
        return distributionProveFlag;
    }

    public void setDistributionProveFlag(int distributionProveFlag) {
        this.distributionProveFlag = distributionProveFlag;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getCountdownTimeFlag() {
        return countdownTimeFlag;
    }

    public void setCountdownTimeFlag(int countdownTimeFlag) {
        this.countdownTimeFlag = countdownTimeFlag;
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

    public int getOrderCreationType() {
        return orderCreationType;
    }

    public void setOrderCreationType(int orderCreationType) {
        this.orderCreationType = orderCreationType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPickupProveFlag() {
        return pickupProveFlag;
    }

    public void setPickupProveFlag(String pickupProveFlag) {
        this.pickupProveFlag = pickupProveFlag;
    }

    public HelpBuyDetailBean getExpressOrderHelpBuyDetailDt() {
        return expressOrderHelpBuyDetailDt;
    }

    public void setExpressOrderHelpBuyDetailDt(HelpBuyDetailBean expressOrderHelpBuyDetailDt) {
        this.expressOrderHelpBuyDetailDt = expressOrderHelpBuyDetailDt;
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

    public int getHelpBuyType() {
        return helpBuyType;
    }

    public void setHelpBuyType(int helpBuyType) {
        this.helpBuyType = helpBuyType;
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

    public String getWorkerIncomeTotalFee() {
        return workerIncomeTotalFee;
    }

    public void setWorkerIncomeTotalFee(String workerIncomeTotalFee) {
        this.workerIncomeTotalFee = workerIncomeTotalFee;
    }

    public int getAppointmentType() {
        return appointmentType;
    }

    public void setAppointmentType(int appointmentType) {
        this.appointmentType = appointmentType;
    }

    public String getFromLocation() {
        return fromLocation;
    }

    public void setFromLocation(String fromLocation) {
        this.fromLocation = fromLocation;
    }

    public String getToLocation() {
        return toLocation;
    }

    public void setToLocation(String toLocation) {
        this.toLocation = toLocation;
    }

    /**
     * Uses the is prefix that JavaBeans allows for boolean getters, so the property name is
     * haveToAddr.
     */
    public boolean isHaveToAddr() {
        return haveToAddr;
    }

    public void setHaveToAddr(boolean haveToAddr) {
        this.haveToAddr = haveToAddr;
    }

    public String getRangeRadius() {
        return rangeRadius;
    }

    public void setRangeRadius(String rangeRadius) {
        this.rangeRadius = rangeRadius;
    }

    public int getOrderOneToMany() {
        return orderOneToMany;
    }

    public void setOrderOneToMany(int orderOneToMany) {
        this.orderOneToMany = orderOneToMany;
    }

    public String getOrderOneToManyDesc() {
        return orderOneToManyDesc;
    }

    public void setOrderOneToManyDesc(String orderOneToManyDesc) {
        this.orderOneToManyDesc = orderOneToManyDesc;
    }

    public int getSignAction() {
        return signAction;
    }

    public void setSignAction(int signAction) {
        this.signAction = signAction;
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

    public String getIsActivityOrder() {
        return isActivityOrder;
    }

    public void setIsActivityOrder(String isActivityOrder) {
        this.isActivityOrder = isActivityOrder;
    }

    public String getTimeCancel() {
        return timeCancel;
    }

    public void setTimeCancel(String timeCancel) {
        this.timeCancel = timeCancel;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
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

    public String getToAddress() {
        return toAddress;
    }

    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }

    public String getCancelWorkerIncomeAmount() {
        return cancelWorkerIncomeAmount;
    }

    public void setCancelWorkerIncomeAmount(String cancelWorkerIncomeAmount) {
        this.cancelWorkerIncomeAmount = cancelWorkerIncomeAmount;
    }

    public String getPickDownTime() {
        return pickDownTime;
    }

    public void setPickDownTime(String pickDownTime) {
        this.pickDownTime = pickDownTime;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public String getDistributionDownTime() {
        return distributionDownTime;
    }

    public void setDistributionDownTime(String distributionDownTime) {
        this.distributionDownTime = distributionDownTime;
    }

    public String getTimePickup() {
        return timePickup;
    }

    public void setTimePickup(String timePickup) {
        this.timePickup = timePickup;
    }

    public boolean isHaveFromAddr() {
        return haveFromAddr;
    }

    public void setHaveFromAddr(boolean haveFromAddr) {
        this.haveFromAddr = haveFromAddr;
    }

    public String getPlanRouteMileageNum() {
        return planRouteMileageNum;
    }

    public void setPlanRouteMileageNum(String planRouteMileageNum) {
        this.planRouteMileageNum = planRouteMileageNum;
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

    public String getFromPhone() {
        return fromPhone;
    }

    public void setFromPhone(String fromPhone) {
        this.fromPhone = fromPhone;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getToPhone() {
        return toPhone;
    }

    public void setToPhone(String toPhone) {
        this.toPhone = toPhone;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    /**
     * The first character of the sender's name (the surname), or "" when there is no name.
     */
    public String getFromNameStart() {
        // Null is checked before isEmpty, so a null name returns "" instead of throwing. After
        // that check the name always has at least one character for substring(0, 1) to take, so
        // "abc" gives "a".
        return fromName == null || fromName.isEmpty() ? "" : fromName.substring(0, 1);
    }

    /**
     * The first character of the receiver's name (the surname), or "" when there is no name.
     */
    public String getToNameStart() {
        // Follows the same rule as getFromNameStart: null and "" both give "".
        return toName == null || toName.isEmpty() ? "" : toName.substring(0, 1);
    }

    public String getDistributionCountdownTimeStamp() {
        return distributionCountdownTimeStamp;
    }

    public void setDistributionCountdownTimeStamp(String distributionCountdownTimeStamp) {
        this.distributionCountdownTimeStamp = distributionCountdownTimeStamp;
    }

    public String getTimePicking() {
        return timePicking;
    }

    public void setTimePicking(String timePicking) {
        this.timePicking = timePicking;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public int getActType() {
        return actType;
    }

    public void setActType(int actType) {
        this.actType = actType;
    }

    public int getTakeOrderOptType() {
        return takeOrderOptType;
    }

    public void setTakeOrderOptType(int takeOrderOptType) {
        this.takeOrderOptType = takeOrderOptType;
    }

    /**
     * Static, so an instance holds no hidden reference to an enclosing OrderListBean and can be
     * built or serialized on its own. It must stay Serializable because OrderListBean keeps one in
     * a non-transient field.
     */
    public static class HelpBuyDetailBean implements Serializable {
        /**
         * The cost is a String, so parse it before any arithmetic.
         */
        private String productCost;
        /**
         * Each image field is a single String, null until it is set.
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
    /**
     * Accessors for the first four fields sit after the nested class; member order has no effect
     * at run time.
     */
    public double getDistanceToFrom() {
        return distanceToFrom;
    }

    public void setDistanceToFrom(double distanceToFrom) {
        this.distanceToFrom = distanceToFrom;
    }

    public double getDistanceToTo() {
        return distanceToTo;
    }

    public void setDistanceToTo(double distanceToTo) {
        this.distanceToTo = distanceToTo;
    }

    /**
     * Returns the numeric countdown, which suits Comparator.comparingLong when ordering a list of
     * orders.
     */
    public long getPickUpCountdownTimeBySort() {
        return pickUpCountdownTimeBySort;
    }

    public void setPickUpCountdownTimeBySort(long pickUpCountdownTimeBySort) {
        this.pickUpCountdownTimeBySort = pickUpCountdownTimeBySort;
    }

    public long getDisUpCountdownTimeBySort() {
        return disUpCountdownTimeBySort;
    }

    public void setDisUpCountdownTimeBySort(long disUpCountdownTimeBySort) {
        this.disUpCountdownTimeBySort = disUpCountdownTimeBySort;
    }
}
