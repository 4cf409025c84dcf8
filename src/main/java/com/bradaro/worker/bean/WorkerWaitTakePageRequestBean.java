/*
 * Holds a page of waiting orders as a list of ListBean entries, one per order, each carrying the
 * order number, fees, addresses, locations, times, goods text and several int type codes. Both
 * classes implement Serializable, so a whole page or a single entry can be written through Java
 * serialization, provided the list given to setList is itself of a serializable type. Most money
 * and place values are strings, so the bean keeps them exactly as set and does no arithmetic,
 * parsing or checks. Getters and setters only read and write fields, and no method derives one
 * value from another.
 */
package com.bradaro.worker.bean;

import java.io.Serializable;
import java.util.List;

public class WorkerWaitTakePageRequestBean implements Serializable {
    /**
     * The list reference is stored as given and is null until setList runs, so code reading
     * getList on a fresh bean has to handle null.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested and Serializable, so an entry can be passed on its own without the outer page.
     * No serialVersionUID is declared, so the JVM computes one from the class shape, and changing
     * the fields changes that id.
     */
    public static class ListBean implements Serializable {
        /**
         * A sortType field also exists in WorkerWaitTakePageBean; this class does not link the two
         * values.
         */
        private int sortType;
        private String timePay;
        /**
         * An int kept apart from the string workerIncomeTotalFee. Nothing here converts one into
         * the other, so they stay in step only if the code that fills them sets both.
         */
        private int workerIncomeTotalFeeInt;
        /**
         * A boxed Double, so it can be null when no distance was set; unboxing it to a double in
         * that case throws NullPointerException.
         */
        private Double distanceToFrom;
        /**
         * snatchOrdersCountdownTimeEnd and countDownTime are boxed Long values that may be null,
         * unlike the int fields, which read 0 when unset. Nothing in the bean states the unit
         * either one holds.
         */
        private Long snatchOrdersCountdownTimeEnd;
        private Long countDownTime;
        private String orderNo;
        /**
         * appointmentType, orderCreationType and helpBuyType are int codes with no range check. An
         * unset code reads 0, which can't be told apart from a code actually set to 0.
         */
        private int appointmentType;
        private int orderCreationType;
        private int helpBuyType;
        private String customerNote;
        private String orderRequirement;
        private String helpBuyPrices;
        /**
         * isTransfer and existFaceToFaceTransfer are ints rather than booleans, so they can hold
         * any value and are compared as numbers.
         */
        private int isTransfer;
        private int existFaceToFaceTransfer;
        /**
         * distributionLimitTime and appointmentTime are strings, so no time parsing or ordering
         * happens in the bean.
         */
        private String distributionLimitTime;
        private String appointmentTime;
        /**
         * The pickup side uses three address strings plus fromLocation, mirrored for the
         * destination by toAddress, toAddressDetail, toAddressExtra and toLocation. Each is set on
         * its own, and none is built from another.
         */
        private String fromAddress;
        private String fromAddressDetail;
        private String fromAddressExtra;
        private String goodsInfo;
        private String goodsWeight;
        /**
         * The reward amounts are strings, like the other fee fields, so they are stored and
         * returned exactly as text.
         */
        private String pickupRewardAmount;
        private String receivedRewardAmount;
        private String fromLocation;
        private String photoOrderImg;
        private String expressStatus;
        private String goodsMes;
        /**
         * An int code read as a number, which is 0 when unset.
         */
        private int orderOneToMany;
        /**
         * workerIncomeTotalFee, workerIncludeOverflowAmount, workerIncomeTotalTipFee and
         * transferAmount are four separate strings. The bean computes no total from them, so any
         * sum has to be done by the caller after parsing.
         */
        private String workerIncomeTotalFee;
        private String workerIncludeOverflowAmount;
        private String workerIncomeTotalTipFee;
        private String transferAmount;
        private String toAddress;
        private String toAddressDetail;
        private String toAddressExtra;
        private String toLocation;
        /**
         * A text value, so it can't be compared with the Double distanceToFrom until it is parsed.
         */
        private String planRouteMileageNum;

        public String getTimePay() {
            return timePay;
        }

        public void setTimePay(String timePay) {
            this.timePay = timePay;
        }

        public int getWorkerIncomeTotalFeeInt() {
            return workerIncomeTotalFeeInt;
        }

        public void setWorkerIncomeTotalFeeInt(int workerIncomeTotalFeeInt) {
            this.workerIncomeTotalFeeInt = workerIncomeTotalFeeInt;
        }

        public Double getDistanceToFrom() {
            return distanceToFrom;
        }

        /**
         * The accessor pairs are not kept in field order; the sort type pair sits between
         * getDistanceToFrom and its setter. Each accessor still reads or writes only its own
         * field.
         */
        public int getSortType() {
            return sortType;
        }

        public void setSortType(int sortType) {
            this.sortType = sortType;
        }

        public void setDistanceToFrom(Double distanceToFrom) {
            this.distanceToFrom = distanceToFrom;
        }

        public Long getSnatchOrdersCountdownTimeEnd() {
            return snatchOrdersCountdownTimeEnd;
        }

        public void setSnatchOrdersCountdownTimeEnd(Long snatchOrdersCountdownTimeEnd) {
            this.snatchOrdersCountdownTimeEnd = snatchOrdersCountdownTimeEnd;
        }

        public Long getCountDownTime() {
            return countDownTime;
        }

        public void setCountDownTime(Long countDownTime) {
            this.countDownTime = countDownTime;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getAppointmentType() {
            return appointmentType;
        }

        public void setAppointmentType(int appointmentType) {
            this.appointmentType = appointmentType;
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

        public int getIsTransfer() {
            return isTransfer;
        }

        public void setIsTransfer(int isTransfer) {
            this.isTransfer = isTransfer;
        }

        public int getExistFaceToFaceTransfer() {
            return existFaceToFaceTransfer;
        }

        public void setExistFaceToFaceTransfer(int existFaceToFaceTransfer) {
            this.existFaceToFaceTransfer = existFaceToFaceTransfer;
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

        public String getFromLocation() {
            return fromLocation;
        }

        public void setFromLocation(String fromLocation) {
            this.fromLocation = fromLocation;
        }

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

        public String getGoodsMes() {
            return goodsMes;
        }

        public void setGoodsMes(String goodsMes) {
            this.goodsMes = goodsMes;
        }

        public int getOrderOneToMany() {
            return orderOneToMany;
        }

        public void setOrderOneToMany(int orderOneToMany) {
            this.orderOneToMany = orderOneToMany;
        }

        public String getWorkerIncomeTotalFee() {
            return workerIncomeTotalFee;
        }

        public void setWorkerIncomeTotalFee(String workerIncomeTotalFee) {
            this.workerIncomeTotalFee = workerIncomeTotalFee;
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

        public String getToAddress() {
            return toAddress;
        }

        public void setToAddress(String toAddress) {
            this.toAddress = toAddress;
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

        public String getToLocation() {
            return toLocation;
        }

        public void setToLocation(String toLocation) {
            this.toLocation = toLocation;
        }

        public String getPlanRouteMileageNum() {
            return planRouteMileageNum;
        }

        public void setPlanRouteMileageNum(String planRouteMileageNum) {
            this.planRouteMileageNum = planRouteMileageNum;
        }
    }
}
