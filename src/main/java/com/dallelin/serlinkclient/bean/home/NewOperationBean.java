/*
 * Models an operation summary: a title, a subtitle and a list of content items, each with a title,
 * a value and a radix. Every field is a string. Both classes are Serializable, so a summary can be
 * passed whole between screens.
 */
package com.dallelin.serlinkclient.bean.home;

import java.io.Serializable;
import java.util.List;

/**
 * 运行概况 (business/statistics/operation)
 */
public class NewOperationBean implements Serializable {
    private String title;
    private String subTitle;
    /**
     * Has no default, so it is null when not filled; callers must check it before iterating.
     */
    private List<ContentBean> content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean implements Serializable {
        private String title;
        /**
         * value and radix are text, not numbers; any arithmetic on them needs a parse that copes
         * with null or non-numeric strings.
         */
        private String value;
        private String radix;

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

        public String getRadix() {
            return radix;
        }

        public void setRadix(String radix) {
            this.radix = radix;
        }
    }
}
