/*
 * Its only member is a nested subclass that adds nothing to UserCompany.CompanysBean, so it fits
 * wherever that type is expected.
 */
package com.dallelin.serlinkclient.home.bean;

import com.dallelin.serlinkclient.bean.message.UserCompany;

/**
 * 公司列表；公司项与 UserCompany.CompanysBean 相同
 */
public class CompanyBean {

    public static class CompanysBean extends UserCompany.CompanysBean {
    }
}
