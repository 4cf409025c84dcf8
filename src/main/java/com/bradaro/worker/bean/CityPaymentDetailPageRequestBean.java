/*
 * Holds one page of rows in list together with an int total; both are plain fields with getters
 * and setters.
 */
package com.bradaro.worker.bean;

import java.util.List;

public class CityPaymentDetailPageRequestBean {
    private List<ListBean> list;
    /**
     * Reads 0 when unset, so a reply without a total cannot be told from an empty result.
     */
    private int total;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One row: an examineRemark, a paymentCreateTime text, an int paymentStatus and a settleAmount
     * text.
     */
    public static class ListBean {
        private String examineRemark;
        private String paymentCreateTime;
        /**
         * A bare int with no named values here, and it reads 0 when unset.
         */
        private int paymentStatus;
        private String settleAmount;

        public String getExamineRemark() {
            return examineRemark;
        }

        public void setExamineRemark(String examineRemark) {
            this.examineRemark = examineRemark;
        }

        public String getPaymentCreateTime() {
            return paymentCreateTime;
        }

        public void setPaymentCreateTime(String paymentCreateTime) {
            this.paymentCreateTime = paymentCreateTime;
        }

        public int getPaymentStatus() {
            return paymentStatus;
        }

        public void setPaymentStatus(int paymentStatus) {
            this.paymentStatus = paymentStatus;
        }

        public String getSettleAmount() {
            return settleAmount;
        }

        public void setSettleAmount(String settleAmount) {
            this.settleAmount = settleAmount;
        }
    }
}
