/*
 * Holds a page of alarms with the counts of the whole query. Its items reuse ReportOkBean's list
 * type, so both alarm replies share one alarm model built on AlarmBean. The counts are strings,
 * while lastPage is an int.
 */
package com.dallelin.serlinkclient.bean.message;

import java.util.List;

/**
 * The data part of system/alarm as the Retrofit service reads it (IMessageApiServer
 * requestSystemAlarm): a page of alarms with its counts.
 */
public class ReportBean {

    /**
     * All three totals are strings, so any numeric use must parse them and handle null or
     * non-numeric text.
     */
    private String total;
    private String unConfirmTotal;
    private String unRelieveTotal;
    /**
     * Comparing the current page number with lastPage tells whether more pages remain; for
     * example, page 3 with lastPage 3 is the final page.
     */
    private int lastPage;
    /**
     * Null when not filled; its elements can be used anywhere an AlarmBean is expected.
     */
    private List<ReportOkBean.DataBean.ListBean> list;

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

    public int getLastPage() {
        return lastPage;
    }

    public void setLastPage(int lastPage) {
        this.lastPage = lastPage;
    }

    public List<ReportOkBean.DataBean.ListBean> getList() {
        return list;
    }

    public void setList(List<ReportOkBean.DataBean.ListBean> list) {
        this.list = list;
    }
}
