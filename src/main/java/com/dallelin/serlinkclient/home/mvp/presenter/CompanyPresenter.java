/*
 * Sends company requests straight to the API service from ResquestManager and relays each outcome
 * to the attached CompanyView. Both requests follow the same shape: enqueue a call, then on
 * success, failure or exception invoke the matching view method. Each callback checks mView first,
 * because removeView clears it and a reply may arrive afterwards. A failure without a message and
 * every exception reach the view with the fixed retry text, so the view never receives an empty
 * message.
 */
package com.dallelin.serlinkclient.home.mvp.presenter;

import android.text.TextUtils;

import com.dallelin.serlinkclient.base.BasePresenter;
import com.dallelin.serlinkclient.bean.message.UserCompany;
import com.dallelin.serlinkclient.home.expand.ExpandGroupItemEntity;
import com.dallelin.serlinkclient.home.mvp.listener.CompanyListener;
import com.dallelin.serlinkclient.home.mvp.view.CompanyView;
import com.dallelin.serlinkclient.net.manager.RequestCallback;
import com.dallelin.serlinkclient.net.manager.ResquestManager;

import java.util.List;

public class CompanyPresenter extends BasePresenter<CompanyView> implements CompanyListener {

    public CompanyPresenter(CompanyView mView) {
        super(mView);
    }

    /**
     * Clearing the reference makes late callbacks skip the view instead of calling into one that
     * has been removed.
     */
    @Override
    protected void removeView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void requestCompanys(String userId, String token, String seach) {
        ResquestManager.getInstance()
                .iHomeApiServer()
                .requestCompanys(userId, token, seach).enqueue(new RequestCallback<List<ExpandGroupItemEntity<String, UserCompany.CompanysBean>>>() {
            @Override
            protected void onSuccess(List<ExpandGroupItemEntity<String, UserCompany.CompanysBean>> result, String message) {
                if (mView != null) {
                    mView.requestCompanySuccess(result);
                }
            }

            @Override
            protected void onFailure(int code, String msg) {
                if (mView != null) {
                    // A null or empty msg becomes the fixed retry text; for example, code 500 with
                    // "" reaches the view as 500 with that text.
                    String errorMsg = TextUtils.isEmpty(msg) ? "请求失败，请稍后重试" : msg;
                    mView.requestCompanyFailure(code, errorMsg);
                }
            }

            @Override
            protected void onException(Throwable throwable) {
                if (mView != null) {
                    // A thrown error has no code of its own here, so 404 and the fixed text are
                    // reported instead.
                    mView.requestCompanyFailure(404, "请求失败，请稍后重试");
                }
            }
        });
    }

    @Override
    public void requestCompanyDetail(String companyId, String token) {
        ResquestManager.getInstance()
                .iHomeApiServer()
                .requestCompany(companyId, token).enqueue(new RequestCallback<UserCompany.CompanysBean>() {
            @Override
            protected void onSuccess(UserCompany.CompanysBean result, String message) {
                if (mView != null) {
                    mView.requestCompanyDetailSuccess(result);
                }
            }

            @Override
            protected void onFailure(int code, String msg) {
                if (mView != null) {
                    String errorMsg = TextUtils.isEmpty(msg) ? "请求失败，请稍后重试" : msg;
                    mView.requestCompanyDetailFailure(code, errorMsg);
                }
            }

            @Override
            protected void onException(Throwable throwable) {
                if (mView != null) {
                    mView.requestCompanyDetailFailure(404, "请求失败，请稍后重试");
                }
            }
        });
    }

}
