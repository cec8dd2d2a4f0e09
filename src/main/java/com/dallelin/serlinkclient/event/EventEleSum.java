/*
 * Carrier for the settlement account of the electricity summary: a name and a number, both plain
 * strings that stay null until set.
 */
package com.dallelin.serlinkclient.event;

/**
 * 电费汇总的结算户
 */
public class EventEleSum {

    private String settlementName;
    private String settlementNo;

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
