/*
 * Holds a list of price packages. Each package has its price, limits and fees as text, its car
 * type as an int and a list of price rule rows. Every field is reached only through its plain
 * getter and setter, and nothing here computes a value.
 */
package com.bradaro.worker.bean;

import java.util.List;

public class AllPricePackageRequestBean {
    /**
     * Null until set, like every object field here, so a reader must check for null before looping
     * over it.
     */
    private List<AllPricePackageBean> allPricePackage;

    public List<AllPricePackageBean> getAllPricePackage() {
        return allPricePackage;
    }

    public void setAllPricePackage(List<AllPricePackageBean> allPricePackage) {
        this.allPricePackage = allPricePackage;
    }

    /**
     * Static, so it is created without an outer AllPricePackageRequestBean instance.
     */
    public static class AllPricePackageBean {
        private String id;
        private String packageName;
        /**
         * The price, limits and fees are kept as String, so they hold the text as given and must
         * be parsed before any sum. An empty or non-numeric text fails at that parse, not here.
         */
        private String price;
        /**
         * carType is the only primitive field of a package, so it reads 0 when never set, which
         * cannot be told apart from a real 0.
         */
        private int carType;
        private String maxFlagcarryMeter;
        private String maxFloor;
        private String maxMileage;
        private String overFloorFee;
        private String overMileageFee;
        private String remark;
        private String workerNumber;
        /**
         * The price rule rows of this package, each a beginVal-to-endVal range with its price;
         * null until set.
         */
        private List<PriceRuleDetailVOListBean> priceRuleDetailVOList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getCarType() {
            return carType;
        }

        public void setCarType(int carType) {
            this.carType = carType;
        }

        public String getMaxFlagcarryMeter() {
            return maxFlagcarryMeter;
        }

        public void setMaxFlagcarryMeter(String maxFlagcarryMeter) {
            this.maxFlagcarryMeter = maxFlagcarryMeter;
        }

        public String getMaxFloor() {
            return maxFloor;
        }

        public void setMaxFloor(String maxFloor) {
            this.maxFloor = maxFloor;
        }

        public String getMaxMileage() {
            return maxMileage;
        }

        public void setMaxMileage(String maxMileage) {
            this.maxMileage = maxMileage;
        }

        public String getOverFloorFee() {
            return overFloorFee;
        }

        public void setOverFloorFee(String overFloorFee) {
            this.overFloorFee = overFloorFee;
        }

        public String getOverMileageFee() {
            return overMileageFee;
        }

        public void setOverMileageFee(String overMileageFee) {
            this.overMileageFee = overMileageFee;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getWorkerNumber() {
            return workerNumber;
        }

        public void setWorkerNumber(String workerNumber) {
            this.workerNumber = workerNumber;
        }

        public List<PriceRuleDetailVOListBean> getPriceRuleDetailVOList() {
            return priceRuleDetailVOList;
        }

        public void setPriceRuleDetailVOList(List<PriceRuleDetailVOListBean> priceRuleDetailVOList) {
            this.priceRuleDetailVOList = priceRuleDetailVOList;
        }

        /**
         * One rule row whose three values are all text, so checking a value against beginVal and
         * endVal needs parsing first: as strings, "10" sorts before "9".
         */
        public static class PriceRuleDetailVOListBean {
            private String beginVal;
            private String endVal;
            private String price;

            public String getBeginVal() {
                return beginVal;
            }

            public void setBeginVal(String beginVal) {
                this.beginVal = beginVal;
            }

            public String getEndVal() {
                return endVal;
            }

            public void setEndVal(String endVal) {
                this.endVal = endVal;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}
