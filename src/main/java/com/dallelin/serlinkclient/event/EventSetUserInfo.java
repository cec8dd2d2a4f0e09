/*
 * Carrier for switching the payment account: the settlement number and name, both null until set.
 */
package com.dallelin.serlinkclient.event;

/**
 * 切换缴费帐号
 */
public class EventSetUserInfo {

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
