/*
 * Pairs a UserCompany.CompanysBean with an int upCompanyType, each set and read independently. The
 * bean is kept by reference, so changes made to it elsewhere show through getUserCompany.
 */
package com.dallelin.serlinkclient.event;

import com.dallelin.serlinkclient.bean.message.UserCompany;

public class EventUserCompany {

    private UserCompany.CompanysBean userCompany;
    private int  upCompanyType;

    public UserCompany.CompanysBean getUserCompany() {
        return userCompany;
    }

    public void setUserCompany(UserCompany.CompanysBean userCompany) {
        this.userCompany = userCompany;
    }

    public int getUpCompanyType() {
        return upCompanyType;
    }

    public void setUpCompanyType(int upCompanyType) {
        this.upCompanyType = upCompanyType;
    }
}
