/*
 * Plain data holder with seven String fields, each read and written through its own getter and
 * setter pair. Values are stored and returned exactly as given, with no parsing, checking or
 * formatting, and any field never set reads back as null.
 */
package com.dallelin.serlinkclient.event;

public class EventBusinessUserInfo {

    /**
     * Amounts are kept as String, so callers must parse them before doing arithmetic; nothing here
     * converts or validates them.
     */
    private String lastBalance;
    private String oweEleSum;
    private String eleMoneySum;
    private String oweMoneySum;
    private String punishMoneySum;
    /**
     * settlementName and settlementNo are set separately; nothing keeps them consistent with each
     * other.
     */
    private String settlementName;
    private String settlementNo;


    public String getLastBalance() {
        return lastBalance;
    }

    public void setLastBalance(String lastBalance) {
        this.lastBalance = lastBalance;
    }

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

    public String getOweMoneySum() {
        return oweMoneySum;
    }

    public void setOweMoneySum(String oweMoneySum) {
        this.oweMoneySum = oweMoneySum;
    }

    public String getPunishMoneySum() {
        return punishMoneySum;
    }

    public void setPunishMoneySum(String punishMoneySum) {
        this.punishMoneySum = punishMoneySum;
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
