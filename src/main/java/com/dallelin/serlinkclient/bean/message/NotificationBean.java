/*
 * Models one page of articles: a count and the articles on this page. Each article has an id,
 * titles, a digest, an author, a link, a creation time of unfixed type and a list of pictures.
 */
package com.dallelin.serlinkclient.bean.message;

import java.util.List;

/**
 * A page of articles from business/article/listAll.
 */
public class NotificationBean {

    /**
     * total is a separate count from list.size(), so comparing the number of items loaded so far
     * with it tells a pager whether more pages remain.
     */
    private int total;
    /**
     * Null when not filled, so callers must check it before iterating.
     */
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String id;
        private String mainTitle;
        private String digest;
        private String author;
        private String url;
        /**
         * createTime is typed Object, so its runtime type depends on what the parser puts there,
         * and it may be null. Callers must check its type before formatting it rather than casting
         * it blindly.
         */
        private Object createTime;
        /**
         * May be null or empty, so an article shown without pictures must not index into it.
         */
        private List<PicListBean> picList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMainTitle() {
            return mainTitle;
        }

        public void setMainTitle(String mainTitle) {
            this.mainTitle = mainTitle;
        }

        public String getDigest() {
            return digest;
        }

        public void setDigest(String digest) {
            this.digest = digest;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public List<PicListBean> getPicList() {
            return picList;
        }

        public void setPicList(List<PicListBean> picList) {
            this.picList = picList;
        }

        /**
         * Each picture is only a URL string.
         */
        public static class PicListBean {
            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
