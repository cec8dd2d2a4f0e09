/*
 * Holds one banner as four strings: an id, a title, the image address and the address a tap leads
 * to.
 */
package com.dallelin.serlinkclient.bean.message;

/**
 * One banner from system/banner/selectBannersNowByType: the picture and the page it opens.
 */
public class MessageBanner {

    private String id;
    private String title;
    private String bannerUrl;
    /**
     * No field is checked here, so the code that opens jumpUrl must handle a null or empty value
     * itself.
     */
    private String jumpUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
