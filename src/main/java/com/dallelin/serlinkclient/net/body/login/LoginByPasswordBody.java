/*
 * Write-only request of a password login: user name and password, plus device code, OS type and
 * user type. Each field is null until its setter runs.
 */
package com.dallelin.serlinkclient.net.body.login;

/**
 * Request body of business/login.
 */
public class LoginByPasswordBody {
    private String username;
    /**
     * Held as plain text in this object until the request is sent.
     */
    private String password;
    private String deviceCode;
    private String osType;
    private String userType;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
