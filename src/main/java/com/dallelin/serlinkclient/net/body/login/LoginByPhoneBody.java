/*
 * Write-only request of an SMS code login: phone number and code, plus device code, OS type and
 * user type. Each field is null until set.
 */
package com.dallelin.serlinkclient.net.body.login;

/**
 * Request body of business/loginByPhone.
 */
public class LoginByPhoneBody {
    private String phoneNo;
    /**
     * Stored as given; this class checks neither its length nor its digits.
     */
    private String smsCode;
    private String deviceCode;
    private String osType;
    private String userType;

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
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
