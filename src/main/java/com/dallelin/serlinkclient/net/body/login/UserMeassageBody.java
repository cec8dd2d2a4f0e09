/*
 * Carries a user id, a type and an integer status for a message status update; the status is a
 * primitive int, so it is 0 rather than null until it is set.
 */
package com.dallelin.serlinkclient.net.body.login;

/**
 * Request body of the push-message status update.
 */
public class UserMeassageBody {
    private String userId;
    private String type;
    private int status;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
