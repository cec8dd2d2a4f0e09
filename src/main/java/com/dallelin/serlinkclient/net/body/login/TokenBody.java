/*
 * Holds the username, password and project name for a token request; the fields are only written,
 * through the three setters, and this class has no getters.
 */
package com.dallelin.serlinkclient.net.body.login;

/**
 * Request body of the file server's getToken.
 */
public class TokenBody {
    private String username;
    private String password;
    private String projectName;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }
}
