/*
 * Declares the company-list search and company-detail requests that CompanyPresenter implements.
 */
package com.dallelin.serlinkclient.home.mvp.listener;

public interface CompanyListener {

    void requestCompanys(String userId, String token, String seach);

    void requestCompanyDetail(String companyId, String token);
}
