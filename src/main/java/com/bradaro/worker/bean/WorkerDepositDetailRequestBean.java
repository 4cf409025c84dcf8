/*
 * Models a three-level deposit record. The top level holds deposit and arrears amounts as strings,
 * a nested WorkerDepositsBean holds a list and a total, and each ListBean entry holds one amount,
 * a deposit type and an operation time.
 */
package com.bradaro.worker.bean;

import java.util.List;

public class WorkerDepositDetailRequestBean {
    private String deposit;
    /**
     * Both amounts are strings, so they keep whatever text was set and are never summed or
     * compared here.
     */
    private String arrearsDeposit;
    private WorkerDepositsBean workerDeposits;

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getArrearsDeposit() {
        return arrearsDeposit;
    }

    public void setArrearsDeposit(String arrearsDeposit) {
        this.arrearsDeposit = arrearsDeposit;
    }

    public WorkerDepositsBean getWorkerDeposits() {
        return workerDeposits;
    }

    public void setWorkerDeposits(WorkerDepositsBean workerDeposits) {
        this.workerDeposits = workerDeposits;
    }

    /**
     * Static nested, so it can be built without an outer WorkerDepositDetailRequestBean instance.
     */
    public static class WorkerDepositsBean {
        private List<ListBean> list;
        /**
         * The total is separate from the list and is not derived from its size, so the two can
         * differ; for example, a total of 25 can sit beside a list of 10 entries.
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
         * Each entry's depositType is an int with no check here and reads 0 when unset, while the
         * amount and the operation time stay as plain text.
         */
        public static class ListBean {
            private String amount;
            private int depositType;
            private String operationTime;

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public int getDepositType() {
                return depositType;
            }

            public void setDepositType(int depositType) {
                this.depositType = depositType;
            }

            public String getOperationTime() {
                return operationTime;
            }

            public void setOperationTime(String operationTime) {
                this.operationTime = operationTime;
            }
        }
    }
}
