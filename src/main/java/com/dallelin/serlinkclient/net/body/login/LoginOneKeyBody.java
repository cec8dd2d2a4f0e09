package com.dallelin.serlinkclient.net.body.login;

/**
 * Request body of business/akeyLogin: the carrier access token plus the device fields.
 */
public class LoginOneKeyBody {
    private String accessToken;
    private String deviceCode;
    private String osType;
    private String userType;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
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
