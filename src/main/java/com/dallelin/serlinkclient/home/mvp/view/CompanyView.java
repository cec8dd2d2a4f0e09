/*
 * Callback contract for company list and company detail requests; each has a success method and a
 * failure method that carries a token-expiry int and an error message.
 */
package com.dallelin.serlinkclient.home.mvp.view;

import com.dallelin.serlinkclient.base.IBaseView;

public interface CompanyView extends IBaseView {
    void requestCompanySuccess(Object object);

    void requestCompanyFailure(int tokenExpire, String errorMessage);

    void requestCompanyDetailSuccess(Object object);

    void requestCompanyDetailFailure(int tokenExpire, String errorMessage);
}
