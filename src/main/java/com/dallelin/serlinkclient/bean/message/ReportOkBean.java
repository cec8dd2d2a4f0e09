/*
 * Mirrors the whole alarm list reply: a code and a message at the top, then a data part with
 * string counts, paging numbers and the alarms. ListBean adds nothing to AlarmBean, so each list
 * item can be sorted, grouped or bundled like any other alarm.
 */
package com.dallelin.serlinkclient.bean.message;

import java.util.List;

/**
 * Response of system/alarm (OkGo, parsed whole): code "200", and a page of alarms with the
 * total / unconfirmed / unrelieved counts of the whole query.
 */
public class ReportOkBean {

    /**
     * code is a String, so success has to be tested by comparing the text with "200", not by
     * comparing numbers.
     */
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The counts are strings even though the paging fields are ints, so arithmetic on them
         * needs a parse that copes with null.
         */
        private String total;
        private String unConfirmTotal;
        private String unRelieveTotal;
        /**
         * pageNum and lastPage show where paging stands: pageNum 3 with lastPage 3 means the page
         * just read is the final one; pageSize is the page length.
         */
        private int pageNum;
        private int pageSize;
        private int lastPage;
        /**
         * Null when the reply has no list, so callers must check it before iterating or sorting.
         */
        private List<ListBean> list;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getUnConfirmTotal() {
            return unConfirmTotal;
        }

        public void setUnConfirmTotal(String unConfirmTotal) {
            this.unConfirmTotal = unConfirmTotal;
        }

        public String getUnRelieveTotal() {
            return unRelieveTotal;
        }

        public void setUnRelieveTotal(String unRelieveTotal) {
            this.unRelieveTotal = unRelieveTotal;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getLastPage() {
            return lastPage;
        }

        public void setLastPage(int lastPage) {
            this.lastPage = lastPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /** One alarm of the page: the fields of AlarmBean. */
        public static class ListBean extends AlarmBean {
        }
    }
}
