package com.dallelin.serlinkclient.me.business.bean;

/**
 * One proof picture of an application form, sent in the "pics" array: its slot type and uploaded
 * image address.
 */
public class PicsBean {
    private int type;
    private String image;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
