/*
 * Write-only feedback request: the text, opinion type, phone brand, OS, app version, a numeric
 * user id and photoar, each filled by a setter before sending.
 */
package com.dallelin.serlinkclient.net.body.login;

/**
 * Request body of the feedback save.
 */
public class SaveFeedbackBody {
    private String content;
    private String opinionType;
    private String brandType;
    private String softwareSystem;
    private String version;
    /**
     * A primitive int, so it is 0 if never set. A string id must be parsed before it is set.
     */
    private int userId;
    /**
     * A single String, so any list of pictures has to be packed into one value before setting.
     */
    private String photoar;

    public void setContent(String content) {
        this.content = content;
    }

    public void setOpinionType(String opinionType) {
        this.opinionType = opinionType;
    }

    public void setBrandType(String brandType) {
        this.brandType = brandType;
    }

    public void setSoftwareSystem(String softwareSystem) {
        this.softwareSystem = softwareSystem;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setPhotoar(String photoar) {
        this.photoar = photoar;
    }
}
