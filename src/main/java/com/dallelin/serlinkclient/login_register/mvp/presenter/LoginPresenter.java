/*
 * Connects the login screen to its model. requestDefault puts the view in a 登录中... loading state
 * and sends the login through a LoginModelImpl. requestCode sends a verification-code request with
 * no loading state. The model reports back through this presenter's callbacks, which reach the
 * view only while removeView has not cleared it.
 */
package com.dallelin.serlinkclient.login_register.mvp.presenter;

import com.dallelin.serlinkclient.base.BasePresenter;
import com.dallelin.serlinkclient.login_register.mvp.impl.LoginModelImpl;
import com.dallelin.serlinkclient.login_register.mvp.listener.ILoginListener;
import com.dallelin.serlinkclient.login_register.mvp.model.ILoginModel;
import com.dallelin.serlinkclient.login_register.mvp.view.ILoginView;

/**
 * FileName: LoginPresenter.java
 * Description: 登录Presenter
 */
public class LoginPresenter extends BasePresenter<ILoginView> implements ILoginModel, ILoginListener {

	private LoginModelImpl model;

	public LoginPresenter(ILoginView view) {
		super(view);
		// The model receives this presenter as its listener, so its results come back here.
		model = new LoginModelImpl(this);
	}

	@Override
	protected void removeView() {
		if (mView != null) {
			mView = null;
		}
	}

	@Override
	public void requestSuccess(Object o) {
		if (mView != null) {
			mView.requestSuccess(o);
		}
	}

	@Override
	public void requestFailure(int code, String context) {
		if (mView != null) {
			mView.requestFailure(code, context);
		}
	}

	@Override
	public void requestDefault(Object o) {
		// Loading is shown before sending, so a result delivered during the send follows the
		// loading state rather than preceding it.
		if (mView != null) {
			mView.requestLoading("登录中...");
		}
		if (model != null) {
			model.requestDefault(o);
		}
	}

	@Override
	public void requestCodeSuccess(Object o) {
		if (mView != null) {
			mView.requestCodeSuccess(o);
		}
	}

	@Override
	public void requestCodeFailure(int code, String context) {
		if (mView != null) {
			mView.requestCodeFailure(code, context);
		}
	}

	@Override
	public void requestCode(Object o) {
		// No loading state is shown here; the view learns the outcome only through
		// requestCodeSuccess or requestCodeFailure.
		if (model != null) {
			model.requestCode(o);
		}
	}
}
