/*
 * Wraps one page of wallet rows one level deeper than CityPaymentDetailPageRequestBean. The list
 * and its total sit inside record, so a reader goes through getRecord() first.
 */
package com.bradaro.worker.bean;

import java.util.List;

public class CityWalletDetailPageRequestBean {
    /**
     * Null until set, and then getRecord().getList() throws NullPointerException, so check record
     * before reaching the list.
     */
    private RecordBean record;

    public RecordBean getRecord() {
        return record;
    }

    public void setRecord(RecordBean record) {
        this.record = record;
    }

    public static class RecordBean {
        private List<ListBean> list;
        /**
         * The row count as an int, 0 when unset.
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
         * One row with balanceAmount, businessName, an int businessType, happenAmount and
         * happenTime. Unlike CityWalletDetailBean it carries a balanceAmount but no businessNo or
         * remark.
         */
        public static class ListBean {
            /**
             * Amounts are text, so checking a balance, such as "100" minus "30" giving 70, needs
             * both values parsed first.
             */
            private String balanceAmount;
            private String businessName;
            private int businessType;
            private String happenAmount;
            private String happenTime;

            public String getBalanceAmount() {
                return balanceAmount;
            }

            public void setBalanceAmount(String balanceAmount) {
                this.balanceAmount = balanceAmount;
            }

            public String getBusinessName() {
                return businessName;
            }

            public void setBusinessName(String businessName) {
                this.businessName = businessName;
            }

            public int getBusinessType() {
                return businessType;
            }

            public void setBusinessType(int businessType) {
                this.businessType = businessType;
            }

            public String getHappenAmount() {
                return happenAmount;
            }

            public void setHappenAmount(String happenAmount) {
                this.happenAmount = happenAmount;
            }

            public String getHappenTime() {
                return happenTime;
            }

            public void setHappenTime(String happenTime) {
                this.happenTime = happenTime;
            }
        }
    }
}
