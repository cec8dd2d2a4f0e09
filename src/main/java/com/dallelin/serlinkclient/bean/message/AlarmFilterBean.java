/*
 * Represents one filter group with a title, a sort number and a list of options. Each option has
 * display text, a code and a selection flag that exists only on the client.
 */
package com.dallelin.serlinkclient.bean.message;

import java.util.List;

/**
 * One filter group from system/alarm/filter-params ("状态" / "级别" / "类型"), with its options.
 */
public class AlarmFilterBean {

    private String title;
    /**
     * Only stored here; nothing in this class sorts groups by it, so callers that need this order
     * must sort the list themselves.
     */
    private int orderNum;
    /**
     * Null when not filled, so callers must check it before iterating.
     */
    private List<ItemsBean> items;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {
        private String text;
        private String code;
        /**
         * Chosen in the filter dialog; local only.
         */
        private boolean select;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
