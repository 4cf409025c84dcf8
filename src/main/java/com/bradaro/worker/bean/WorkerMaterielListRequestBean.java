/*
 * Models a goods list split into a multi group and a single group, each a list of items whose
 * name, pictures, price, shop link and unit are stored as text. The two item types have identical
 * fields but are distinct classes, so a MultiGoodsBean cannot go into singleGoods, or the reverse,
 * without copying.
 */
package com.bradaro.worker.bean;

import java.util.List;

public class WorkerMaterielListRequestBean {

    /**
     * multiGoods : [{"name":"string","pictures":"string","price":"string","shopLink":"string","unit":"string"}]
     * singleGoods : [{"name":"string","pictures":"string","price":"string","shopLink":"string","unit":"string"}]
     */

    private List<MultiGoodsBean> multiGoods;
    /**
     * Null until set; an empty list and a missing list are different states, and callers must
     * handle both.
     */
    private List<SingleGoodsBean> singleGoods;

    /**
     * Returns the stored list itself, so adding or removing items through it changes this bean.
     */
    public List<MultiGoodsBean> getMultiGoods() {
        return multiGoods;
    }

    public List<SingleGoodsBean> getSingleGoods() {
        return singleGoods;
    }

    /**
     * Keeps the caller's list reference rather than copying it.
     */
    public void setMultiGoods(List<MultiGoodsBean> multiGoods) {
        this.multiGoods = multiGoods;
    }

    public void setSingleGoods(List<SingleGoodsBean> singleGoods) {
        this.singleGoods = singleGoods;
    }

    /**
     * Every field is a string, including price, so nothing here parses or checks amounts or links.
     */
    public static class MultiGoodsBean {
        /**
         * name : string
         * pictures : string
         * price : string
         * shopLink : string
         * unit : string
         */

        private String name;
        private String pictures;
        /**
         * Price is held as text, so callers that convert it must handle null or non-numeric input.
         */
        private String price;
        private String shopLink;
        private String unit;

        public String getName() {
            return name;
        }

        public String getPictures() {
            return pictures;
        }

        public String getPrice() {
            return price;
        }

        public String getShopLink() {
            return shopLink;
        }

        public String getUnit() {
            return unit;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPictures(String pictures) {
            this.pictures = pictures;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setShopLink(String shopLink) {
            this.shopLink = shopLink;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }

    /**
     * Has the same five fields as MultiGoodsBean, but a change to one class is not reflected in
     * the other.
     */
    public static class SingleGoodsBean {
        /**
         * name : string
         * pictures : string
         * price : string
         * shopLink : string
         * unit : string
         */

        private String name;
        private String pictures;
        private String price;
        private String shopLink;
        private String unit;

        public String getName() {
            return name;
        }

        public String getPictures() {
            return pictures;
        }

        public String getPrice() {
            return price;
        }

        public String getShopLink() {
            return shopLink;
        }

        public String getUnit() {
            return unit;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPictures(String pictures) {
            this.pictures = pictures;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setShopLink(String shopLink) {
            this.shopLink = shopLink;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
