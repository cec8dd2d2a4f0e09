/*
 * One station type with its code, display name and a list of title/value totals, plus a select
 * flag that screens toggle for the current choice. Everything is Serializable, so a list of these
 * can travel between screens.
 */
package com.dallelin.serlinkclient.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 企业下电站类型 (business/statistics/station)
 */
public class StationTypeBean implements Serializable {
    private String type;
    private String typeName;
    /**
     * May be null when absent, so check it before iterating.
     */
    private List<TotalsBean> totals;
    //本地选中状态
    private boolean select;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public List<TotalsBean> getTotals() {
        return totals;
    }

    public void setTotals(List<TotalsBean> totals) {
        this.totals = totals;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Both title and value are Strings, so a value can be shown as it is but must be parsed before
     * any arithmetic.
     */
    public static class TotalsBean implements Serializable {
        private String title;
        private String value;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
