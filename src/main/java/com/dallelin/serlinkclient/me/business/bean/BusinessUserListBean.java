/*
 * Models the list of settlement accounts bound to the user: code, msg, and a list of DataBean,
 * each holding an account number and a display name.
 */
package com.dallelin.serlinkclient.me.business.bean;

import java.util.List;

/**
 * Reply of business/online/getUserList: the settlement accounts bound to the user.
 */
public class BusinessUserListBean {
    private int code;
    private String msg;
    /**
     * Null until set and possibly empty. A screen that picks a first account must handle both
     * before calling get(0).
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Kept as a string, so the account number keeps any leading zeros a numeric type would
         * drop.
         */
        private String settlementNo;
        private String settlementName;

        public String getSettlementNo() {
            return settlementNo;
        }

        public void setSettlementNo(String settlementNo) {
            this.settlementNo = settlementNo;
        }

        public String getSettlementName() {
            return settlementName;
        }

        public void setSettlementName(String settlementName) {
            this.settlementName = settlementName;
        }
    }
}
