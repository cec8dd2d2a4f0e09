/*
 * Holds the parsed reply of an alarm-group request: a numeric status code, a message and a list of
 * groups. Each group carries server-side counts and text, plus two fields that live only on the
 * client and track whether the group is expanded and how far its children have been paged. The
 * server fields can only be read; stationId, open and pageNum can also be set after parsing.
 */
package com.dallelin.serlinkclient.bean;

import java.util.List;

/**
 * Alarm groups (by station or by event) with their counts: {"code": 200, "msg": ..., "data": [...]}.
 */
public class ReportGroupBean {
    private int code;
    private String msg;
    /**
     * Has no initialiser, so it stays null when the reply carries no data array; callers must
     * check before iterating.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int groupId;
        private String groupName;
        private int total;
        private int unConfirmTotal;
        private int unRelieveTotal;
        private int unReadTotal;
        private String eventTxt;
        private String eventLevel;
        private String createdTime;
        /**
         * This is the only server field with a setter, so the client can tag a group with a
         * station after the reply is parsed.
         */
        private int stationId;
        /** Client-side state: the group is expanded, and the page of its children loaded last (from 1). */
        private boolean open;
        /**
         * Starts at 1 rather than Java's default 0, so a group that has never loaded children
         * already points at the first page; callers update it after each page they load.
         */
        private int pageNum = 1;

        public int getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public int getTotal() {
            return total;
        }

        public int getUnConfirmTotal() {
            return unConfirmTotal;
        }

        public int getUnRelieveTotal() {
            return unRelieveTotal;
        }

        public int getUnReadTotal() {
            return unReadTotal;
        }

        public String getEventTxt() {
            return eventTxt;
        }

        public String getEventLevel() {
            return eventLevel;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public int getStationId() {
            return stationId;
        }

        public void setStationId(int stationId) {
            this.stationId = stationId;
        }

        public boolean isOpen() {
            return open;
        }

        /**
         * This only changes local state; nothing in this class loads or clears the group's
         * children when it flips.
         */
        public void setOpen(boolean open) {
            this.open = open;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }
}
