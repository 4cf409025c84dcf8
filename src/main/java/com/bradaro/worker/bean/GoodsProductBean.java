/*
 * Holds goods details in two forms: a parsed list of Item rows and the raw list string, plus a
 * flag for whether JSON parsing succeeded. The class parses nothing itself. The flag and both
 * forms are set separately, so consumers should check jsonParseSuccess before relying on the list,
 * and fall back to the string otherwise.
 */
package com.bradaro.worker.bean;

import java.util.List;

public class GoodsProductBean {
    /**
     * Primitive boolean that defaults to false, so a bean that was never marked successful reads
     * as a failed parse.
     */
    private boolean jsonParseSuccess;
    /**
     * The parsed rows are null until set, and the setter keeps the caller's list reference.
     */
    private List<Item> goodsDetailList;
    /**
     * The raw string is kept next to the parsed list, and no setter keeps the two in agreement.
     */
    private String goodsDetailListStr;

    public boolean isJsonParseSuccess() {
        return jsonParseSuccess;
    }

    public void setJsonParseSuccess(boolean jsonParseSuccess) {
        this.jsonParseSuccess = jsonParseSuccess;
    }

    public List<Item> getGoodsDetailList() {
        return goodsDetailList;
    }

    public void setGoodsDetailList(List<Item> goodsDetailList) {
        this.goodsDetailList = goodsDetailList;
    }

    public String getGoodsDetailListStr() {
        return goodsDetailListStr;
    }

    public void setGoodsDetailListStr(String goodsDetailListStr) {
        this.goodsDetailListStr = goodsDetailListStr;
    }

    /**
     * Static nested class, so items can be created without a GoodsProductBean. Count, name and
     * price are all strings.
     */
    public static class Item {
        /**
         * The count and price are text, so a line total such as count times price needs both
         * parsed first.
         */
        private String count;
        private String name;
        private String price;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
