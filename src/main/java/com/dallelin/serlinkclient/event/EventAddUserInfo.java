/*
 * Carrier for adding a payment account: a settlement name, a settlement number and a pick string,
 * each set by the sender and read back unchanged by whoever receives the object.
 */
package com.dallelin.serlinkclient.event;

/**
 * 添加缴费帐号
 */
public class EventAddUserInfo {

    private String settlementName;
    private String settlementNo;
    private String pick;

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

    public String getPick() {
        return pick;
    }

    public void setPick(String pick) {
        this.pick = pick;
    }
}
