/*
 * Holds the detail of one wallet entry as plain fields with getters and setters, and has no logic
 * of its own. Each setter stores its argument as given and each getter returns it unchanged.
 * Amounts and times are kept as strings, so any parsing or arithmetic is left to the caller. Both
 * this class and its nested CapitalRecordDto are Serializable, so an instance and its records can
 * go through Java serialization together, for example as a Serializable Intent extra.
 */
package com.bradaro.worker.bean;

import java.io.Serializable;
import java.util.List;

public class WorkerWalletDetailInfoRequestBean implements Serializable {
    /**
     * Amount fields such as this one, happenAmount, amount, depositAmount, balanceAmount,
     * insuranceAmount, withdrawFee, actualWithdrawAmount and incomeTotalFee are strings. The text
     * is kept exactly as set, so "12.50" keeps its trailing zero, and no sum, rounding or
     * comparison is done here.
     */
    private String penaltyAmount;
    /**
     * Time fields such as this one, happenTime, backTime, createTime and the withdraw and reject
     * times are strings as well. This class fixes no format and does no date conversion.
     */
    private String penaltyTime;
    private String orderNo;
    private String remark;
    private String penaltyId;
    /**
     * This is the only boxed Integer field, so it stays null until it is set. The int fields start
     * at 0 instead. Unboxing a null into an int throws NullPointerException, so check
     * getIsCanAppeal for null before you compare it.
     */
    private Integer isCanAppeal;
    private String happenTime;
    private String title;
    private String happenAmount;
    private String activityNo;
    private String backTime;
    private String amount;
    private String depositAmount;
    private String balanceAmount;
    private String insuranceAmount;
    private String createTime;
    /**
     * An int that defaults to 0 when it is never set, so a 0 here cannot be told apart from a
     * missing value.
     */
    private int penaltyType;
    private String orderFromAddress;
    private String orderToAddress;
    /**
     * Defaults to 0 when it is never set, the same as penaltyType.
     */
    private int orderType;
    private String orderCompleteTime;
    private String withDrawAccount;
    private String withDrawTime;
    private String withDrawNo;
    /**
     * Defaults to 0. A field with the same name and type also sits on each CapitalRecordDto, and
     * nothing here keeps the two in step.
     */
    private int withdrawStatus;
    private String withdrawFee;
    private String actualWithdrawAmount;
    private String withDrawDoneTime;
    /**
     * Null until setRecords is called, so callers must null-check it before they iterate.
     */
    private List<CapitalRecordDto> records;
    private String rejectTime;
    private String incomeTotalFee;
    /**
     * This three-part address (plain, detail, extra) is separate from orderFromAddress and
     * orderToAddress. This class never combines or copies between the two sets.
     */
    private String fromAddress;
    private String fromAddressDetail;
    private String fromAddressExtra;
    private String toAddress;
    private String toAddressDetail;
    private String toAddressExtra;
    private String timeComplete;

    public String getPenaltyAmount() {
        return penaltyAmount;
    }

    public void setPenaltyAmount(String penaltyAmount) {
        this.penaltyAmount = penaltyAmount;
    }

    public String getPenaltyTime() {
        return penaltyTime;
    }

    public void setPenaltyTime(String penaltyTime) {
        this.penaltyTime = penaltyTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPenaltyId() {
        return penaltyId;
    }

    public void setPenaltyId(String penaltyId) {
        this.penaltyId = penaltyId;
    }

    /**
     * Returns the boxed value, which may be null (see the field).
     */
    public Integer getIsCanAppeal() {
        return isCanAppeal;
    }

    public void setIsCanAppeal(Integer isCanAppeal) {
        this.isCanAppeal = isCanAppeal;
    }

    public String getHappenTime() {
        return happenTime;
    }

    public void setHappenTime(String happenTime) {
        this.happenTime = happenTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHappenAmount() {
        return happenAmount;
    }

    public void setHappenAmount(String happenAmount) {
        this.happenAmount = happenAmount;
    }

    public String getActivityNo() {
        return activityNo;
    }

    public void setActivityNo(String activityNo) {
        this.activityNo = activityNo;
    }

    public String getBackTime() {
        return backTime;
    }

    public void setBackTime(String backTime) {
        this.backTime = backTime;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDepositAmount() {
        return depositAmount;
    }

    public void setDepositAmount(String depositAmount) {
        this.depositAmount = depositAmount;
    }

    public String getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(String balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public String getInsuranceAmount() {
        return insuranceAmount;
    }

    public void setInsuranceAmount(String insuranceAmount) {
        this.insuranceAmount = insuranceAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getPenaltyType() {
        return penaltyType;
    }

    public void setPenaltyType(int penaltyType) {
        this.penaltyType = penaltyType;
    }

    public String getOrderFromAddress() {
        return orderFromAddress;
    }

    public void setOrderFromAddress(String orderFromAddress) {
        this.orderFromAddress = orderFromAddress;
    }

    public String getOrderToAddress() {
        return orderToAddress;
    }

    public void setOrderToAddress(String orderToAddress) {
        this.orderToAddress = orderToAddress;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getOrderCompleteTime() {
        return orderCompleteTime;
    }

    public void setOrderCompleteTime(String orderCompleteTime) {
        this.orderCompleteTime = orderCompleteTime;
    }

    public String getWithDrawAccount() {
        return withDrawAccount;
    }

    public void setWithDrawAccount(String withDrawAccount) {
        this.withDrawAccount = withDrawAccount;
    }

    public String getWithDrawTime() {
        return withDrawTime;
    }

    public void setWithDrawTime(String withDrawTime) {
        this.withDrawTime = withDrawTime;
    }

    public String getWithDrawNo() {
        return withDrawNo;
    }

    public void setWithDrawNo(String withDrawNo) {
        this.withDrawNo = withDrawNo;
    }

    public int getWithdrawStatus() {
        return withdrawStatus;
    }

    public void setWithdrawStatus(int withdrawStatus) {
        this.withdrawStatus = withdrawStatus;
    }

    public String getWithdrawFee() {
        return withdrawFee;
    }

    public void setWithdrawFee(String withdrawFee) {
        this.withdrawFee = withdrawFee;
    }

    public String getActualWithdrawAmount() {
        return actualWithdrawAmount;
    }

    public void setActualWithdrawAmount(String actualWithdrawAmount) {
        this.actualWithdrawAmount = actualWithdrawAmount;
    }

    public String getWithDrawDoneTime() {
        return withDrawDoneTime;
    }

    public void setWithDrawDoneTime(String withDrawDoneTime) {
        this.withDrawDoneTime = withDrawDoneTime;
    }

    public List<CapitalRecordDto> getRecords() {
        return records;
    }

    /**
     * Keeps the caller's list reference. If the caller changes that list later, the change shows
     * through getRecords.
     */
    public void setRecords(List<CapitalRecordDto> records) {
        this.records = records;
    }

    public String getRejectTime() {
        return rejectTime;
    }

    public void setRejectTime(String rejectTime) {
        this.rejectTime = rejectTime;
    }

    public String getIncomeTotalFee() {
        return incomeTotalFee;
    }

    public void setIncomeTotalFee(String incomeTotalFee) {
        this.incomeTotalFee = incomeTotalFee;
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

    public String getTimeComplete() {
        return timeComplete;
    }

    public void setTimeComplete(String timeComplete) {
        this.timeComplete = timeComplete;
    }

    /**
     * Static, so a record can be created without an outer instance. It implements Serializable
     * because serializing the outer object also writes every element of records.
     */
    public static class CapitalRecordDto implements Serializable {
        private String actualWithdrawAmount;
        private String processTime;
        /**
         * Stands on its own. Nothing here links it to the outer object's title.
         */
        private String titleX;
        private String withdrawFee;
        /**
         * Defaults to 0 when it is never set.
         */
        private int withdrawStatus;

        public String getActualWithdrawAmount() {
            return actualWithdrawAmount;
        }

        public void setActualWithdrawAmount(String actualWithdrawAmount) {
            this.actualWithdrawAmount = actualWithdrawAmount;
        }

        public String getProcessTime() {
            return processTime;
        }

        public void setProcessTime(String processTime) {
            this.processTime = processTime;
        }

        public String getTitleX() {
            return titleX;
        }

        public void setTitleX(String titleX) {
            this.titleX = titleX;
        }

        public String getWithdrawFee() {
            return withdrawFee;
        }

        public void setWithdrawFee(String withdrawFee) {
            this.withdrawFee = withdrawFee;
        }

        public int getWithdrawStatus() {
            return withdrawStatus;
        }

        public void setWithdrawStatus(int withdrawStatus) {
            this.withdrawStatus = withdrawStatus;
        }
    }
}
