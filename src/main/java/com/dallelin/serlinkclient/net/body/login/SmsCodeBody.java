package com.dallelin.serlinkclient.net.body.login;

/**
 * Request body for sending an SMS code (login, forgotten password, phone change).
 */
public class SmsCodeBody {
    private String userType;
    private String phoneNo;

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }
}
