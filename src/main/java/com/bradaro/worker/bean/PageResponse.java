/*
 * Wraps a paged reply in code, msg and data, with PageData carrying pageNo, pageSize, total and a
 * list of T.
 */
package com.bradaro.worker.bean;

import java.util.List;

/**
 * Paged reply: the envelope fields plus data, which holds the page number, the total number of
 * records and this page's list.
 */
public class PageResponse<T> {
    /**
     * code and msg form the reply envelope; code reads 0 when never set.
     */
    private int code;
    private String msg;
    /**
     * Null when never set, so callers check it before calling getList, which may itself return
     * null.
     */
    private PageData<T> data;

    public int getCode() {
        return code;
    }

    public PageData<T> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(PageData<T> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static, so PageData<T> can be built on its own. Because of type erasure, a deserializer
     * needs the full parameterized type, such as through a type token, to produce list elements of
     * T rather than untyped objects.
     */
    public static class PageData<T> {
        private int pageNo;
        private int pageSize;
        private int total;
        private List<T> list;

        public List<T> getList() {
            return list;
        }

        public int getPageNo() {
            return pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotal() {
            return total;
        }

        public void setList(List<T> list) {
            this.list = list;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
