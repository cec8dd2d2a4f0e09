/*
 * Models the reply for the filter dialog: a code and a message, then groups of options. Each
 * option has text, a code and a tick flag that starts false. Groups and options are plain mutable
 * objects, so the same parsed instances can hold the user's ticks for as long as they are kept.
 */
package com.dallelin.serlinkclient.bean.message;

import java.util.List;

/**
 * Response of system/alarm/params: the filter groups shown in MessageScreenDialog, in server
 * order (confirm status, relieve status / level, level / type, class).
 */
public class ScreenDialogBean {

    /**
     * Kept as text, so success has to be checked with a string comparison.
     */
    private String code;
    private String msg;
    /**
     * Null when not filled; callers must check it before building the dialog.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String title;
        /**
         * Options keep the order they were given in; nothing here sorts them.
         */
        private List<ItemsBean> items;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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
             * Ticked in the dialog; false until the user taps it.
             */
            private Boolean check = false;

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

            /**
             * Returns a boxed Boolean. It starts false, but a parser that writes null into the
             * field would make unboxing it in a condition throw NullPointerException.
             */
            public Boolean getCheck() {
                return check;
            }

            /**
             * Takes a primitive boolean, so setting the flag through this method can never make it
             * null.
             */
            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
