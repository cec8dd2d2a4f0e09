/*
 * Holds the reply of the electricity total query for one settlement account: a numeric code, a
 * message, and a DataBean with the owed amount, the charged total, the last balance and the
 * account's name and number. Every amount stays a string as received, so callers do any parsing or
 * formatting themselves.
 */
package com.dallelin.serlinkclient.me.bean;

/**
 * 网上营业厅：当前结算户的电费汇总 (business/online/getEleSum)
 */
public class EleSumBean {

    /**
     * Primitive int, so it reads 0 until set; this class gives no meaning to its values.
     */
    private int code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Amount strings are kept as sent, with no numeric check. A null or empty value reaches
         * the screen unchanged, so readers should handle both before showing or parsing it.
         */
        private String oweEleSum;
        private String eleMoneySum;
        private String lastBalance;
        private String settlementName;
        /**
         * The account number stays a string, so any leading zeros survive.
         */
        private String settlementNo;

        public String getOweEleSum() {
            return oweEleSum;
        }

        public void setOweEleSum(String oweEleSum) {
            this.oweEleSum = oweEleSum;
        }

        public String getEleMoneySum() {
            return eleMoneySum;
        }

        public void setEleMoneySum(String eleMoneySum) {
            this.eleMoneySum = eleMoneySum;
        }

        public String getLastBalance() {
            return lastBalance;
        }

        public void setLastBalance(String lastBalance) {
            this.lastBalance = lastBalance;
        }

        public String getSettlementName() {
            return settlementName;
        }

        public void setSettlementName(String settlementName) {
            this.settlementName = settlementName;
        }

        public String getSettlementNo() {
            return settlementNo;
        }

        public void setSettlementNo(String settlementNo) {
            this.settlementNo = settlementNo;
        }
    }
}
