/*
 * Holds the current user's profile: name, role, company, mobile, avatar, an external user id and
 * four flags. psset is a primitive boolean, while the other three flags are Boolean objects. Those
 * three can be null, so a reader can tell "not sent" from false. TagBean is nested here and is the
 * row type LabelAdapter binds.
 */
package com.dallelin.serlinkclient.me.bean;

/**
 * 当前用户信息 (business/userCenter/getUser)
 */
public class UserInfoResponse {

    private String realName;
    private String systemRole;
    private String companyName;
    private String mobile;
    private String avatar;
    private String idataUserId;
    /**
     * Primitive, so it is false until set and cannot show that the value was missing.
     */
    private boolean psset;
    /**
     * Boxed flags are null until set. Unboxing one, as in if (getEnnUser()), throws
     * NullPointerException, so compare with Boolean.TRUE.equals(...) instead.
     */
    private Boolean ennUser;
    private Boolean cooperateUser;
    private Boolean cooperateApplyPost;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getSystemRole() {
        return systemRole;
    }

    public void setSystemRole(String systemRole) {
        this.systemRole = systemRole;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getIdataUserId() {
        return idataUserId;
    }

    public void setIdataUserId(String idataUserId) {
        this.idataUserId = idataUserId;
    }

    public boolean getPsset() {
        return psset;
    }

    public void setPsset(boolean psset) {
        this.psset = psset;
    }

    public Boolean getEnnUser() {
        return ennUser;
    }

    public void setEnnUser(Boolean ennUser) {
        this.ennUser = ennUser;
    }

    public Boolean getCooperateUser() {
        return cooperateUser;
    }

    public void setCooperateUser(Boolean cooperateUser) {
        this.cooperateUser = cooperateUser;
    }

    public Boolean getCooperateApplyPost() {
        return cooperateApplyPost;
    }

    public void setCooperateApplyPost(Boolean cooperateApplyPost) {
        this.cooperateApplyPost = cooperateApplyPost;
    }

    /**
     * 用户标签
     */
    public static class TagBean {
        /**
         * The tag text LabelAdapter writes into tv_label.
         */
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
