/*
 * A debug login screen that runs three server calls in order: a password login for a token, then
 * the user's company, then its stations. Only after that does it point the app at a typed server
 * address and open MainActivity. Each step's callback records success in a boolean flag (companyId
 * too, for the company step), and the buttons read those flags to refuse steps out of order.
 * Results go to the SerlinkClientApp singleton and to InfoPrefs, which the company and station
 * requests also read their arguments from.
 */
package com.dallelin.serlinkclient.me;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;

import com.dallelin.serlinkclient.MainActivity;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.SerlinkClientApp;
import com.dallelin.serlinkclient.base.BaseActivity;
import com.dallelin.serlinkclient.base.IBaseView;
import com.dallelin.serlinkclient.base.Presenter;
import com.dallelin.serlinkclient.bean.login.LoginResponse;
import com.dallelin.serlinkclient.bean.message.UserCompany;
import com.dallelin.serlinkclient.home.bean.SingleStationBean;
import com.dallelin.serlinkclient.home.expand.ExpandGroupItemEntity;
import com.dallelin.serlinkclient.net.body.login.LoginByPasswordBody;
import com.dallelin.serlinkclient.net.manager.RequestCallback;
import com.dallelin.serlinkclient.net.manager.ResquestManager;
import com.dallelin.serlinkclient.util.ConfigUrl;
import com.dallelin.serlinkclient.util.InfoPrefs;
import com.dallelin.serlinkclient.util.IntentUtils;
import com.dallelin.serlinkclient.util.LoggerUtils;
import com.dallelin.serlinkclient.util.RegexUtil;
import com.dallelin.serlinkclient.util.ToastUtil;
import com.dallelin.serlinkclient.wedgit.NoDoubleClickListener;

import java.util.List;

public class TestWebViewActivity extends BaseActivity<Presenter> implements IBaseView {
	
	private static final String TAG = TestWebViewActivity.class.getName();
	@BindView(R.id.acet_ip)
	AppCompatEditText acetIp;
	@BindView(R.id.acet_user)
	AppCompatEditText acetUser;
	@BindView(R.id.acet_pass)
	AppCompatEditText acetPass;
	@BindView(R.id.btn_token)
	Button btnToken;
	@BindView(R.id.btn_company)
	Button btnCommpany;
	@BindView(R.id.btn_station)
	Button btnStation;
	@BindView(R.id.btn_submit)
	Button btnSubmit;
	@BindView(R.id.tv_token)
	TextView tvToken;
	@BindView(R.id.tv_company)
	TextView tvCompany;
	@BindView(R.id.tv_station)
	TextView tvStation;
	private String idataId;
	/**
	 * Set only when the company request returns at least one company; while it is empty the
	 * station button refuses to run.
	 */
	private String companyId;
	
	/**
	 * Each flag is set true by its request's success callback and false on failure or exception,
	 * and submit needs all three. Only those callbacks change them, so a later failed retry
	 * revokes an earlier success.
	 */
	private boolean isToken;
	private boolean isCompany;
	private boolean isStation;

	
	@Override
	protected int provideContentViewId() {
		return R.layout.activity_web_view;
	}

	@Override
	protected void initPresenter() {
		// InfoPrefs is initialised with the "xa_splash" name here, ahead of the click handlers
		// that read and write it.
		InfoPrefs.init("xa_splash", this);
		mPresenter = new Presenter(this);
		mPresenter.init();
	}

	@Override
	public void init() {
		// All four buttons share one listener, which tells them apart by view ID.
		btnToken.setOnClickListener(noDoubleClickListener);
		btnCommpany.setOnClickListener(noDoubleClickListener);
		btnStation.setOnClickListener(noDoubleClickListener);
		btnSubmit.setOnClickListener(noDoubleClickListener);
	}

	private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
		@Override
		protected void onNoDoubleClick(View v) {
			switch (v.getId()) {
				case R.id.btn_token:
					// Length gates only: a username under 10 characters or a password under 6
					// stops here with a toast, so a 9-character account is rejected before any
					// request is sent.
					if (RegexUtil.textToString(acetUser).length() < 10) {
						ToastUtil.showLong(getApplicationContext(), "输入账户");
						return;
					}
					if (RegexUtil.textToString(acetPass).length() < 6) {
						ToastUtil.showLong(getApplicationContext(), "输入密码");
						return;
					}
					getToken();
					break;
				case R.id.btn_company:
					// The company step needs a successful token step first, checked through
					// isToken.
					if (!isToken) {
						ToastUtil.showLong(getApplicationContext(), "先获取token");
						return;
					}
					getCompany();
					break;
				case R.id.btn_station:
					// Gated on companyId rather than isCompany: a company reply with no companies
					// sets isCompany but leaves companyId empty, so the station step stays
					// blocked.
					if (TextUtils.isEmpty(companyId)) {
						ToastUtil.showLong(getApplicationContext(), "先获取公司信息");
						return;
					}
					getStation();
					break;
				// Submit is not gated here because login does its own checks.
				case R.id.btn_submit:
					login();
					break;
			}
		}
	};

	private void login() {
		if (RegexUtil.textToString(acetIp).length() < 8) {
			ToastUtil.showLong(getApplicationContext(), "输入合法的IP地址");
			return;
		}
		// The flags are checked in request order, so the toast names the earliest step still
		// missing.
		if (!isToken) {
			ToastUtil.showLong(getApplicationContext(), "请获取token");
			return;
		}
		if(!isCompany){
			ToastUtil.showLong(getApplicationContext(), "请获取公司信息");
			return;
		}
		if(!isStation){
			ToastUtil.showLong(getApplicationContext(), "请获取站点信息");
			return;
		}

		String ip = "http://" + RegexUtil.textToString(acetIp) + "/";
		ConfigUrl.getIntance().setBase_url(ip);
		ConfigUrl.getIntance().setBase_url_details(ip);
		ConfigUrl.getIntance().setBase_url_user(ip);

		InfoPrefs.setData("net_ip", ip);
		// Finishing right after the start keeps this screen off the back stack once MainActivity
		// opens.
		IntentUtils.getIntance().intent(TestWebViewActivity.this, MainActivity.class, bundle);
		TestWebViewActivity.this.finish();
	}

	@Override
	protected void destory() {

	}

    /* 获取token */
    private void getToken() {
        // The body takes the username and password from the fields, the fixed osType "2" and
        // userType "1", and a device code only when one is stored under "divice_token".
        LoginByPasswordBody body = new LoginByPasswordBody();
        body.setUsername(RegexUtil.textToString(acetUser));
        if (InfoPrefs.contains("divice_token")) {
            body.setDeviceCode(InfoPrefs.getData("divice_token"));
        }
        body.setOsType("2");
        body.setUserType("1");
        body.setPassword(RegexUtil.textToString(acetPass));
        // The call is asynchronous, so the flag and the token label change only when a callback
        // runs.
        ResquestManager.getInstance()
                .iLoginApiServer()
                .requestLoginPassword(body)
                .enqueue(
                        new RequestCallback<LoginResponse>() {
                            @Override
                            protected void onSuccess(LoginResponse data, String msg) {
                                LoggerUtils.e(TAG, "onSuccess:" + msg);
								// The token, user ID and user-center token go onto the app
								// singleton, while the token, the user-center token and a
								// "success" login status go into InfoPrefs.
								SerlinkClientApp.getInstance().setUserToken(data.getToken());
								SerlinkClientApp.getInstance().setUserId(String.valueOf(data.getUserId()));
								SerlinkClientApp.getInstance().setUserCenterToken(data.getUserCenterToken());
                                InfoPrefs.setData("user_token", data.getToken());
                                InfoPrefs.setData("fanNen_token", data.getUserCenterToken());
                                InfoPrefs.setData("login_status", "success");
								isToken = true;
                                tvToken.setText("用户信息：" + data.getToken());
                            }

                            @Override
                            protected void onFailure(int errcode, String errmsg) {
                                ToastUtil.showLong(getApplicationContext(), errmsg);
								isToken = false;
                            }

                            @Override
                            protected void onException(Throwable e) {
                                ToastUtil.showLong(getApplicationContext(), e.getMessage());
								isToken = false;
                            }
                        });
    }
    
    

    /* 获取当前用户的公司 */
    private void getCompany() {
		SerlinkClientApp.getInstance().getUserToken();
        // When the stored parentId equals "0", the company source is sent as null; otherwise the
        // stored "companySource" value is sent alongside it.
        ResquestManager.getInstance()
                .iHomeApiServer()
                .requestCompanys(InfoPrefs.getData("parentId"),
                        "0".equals(InfoPrefs.getData("parentId"))
                                ? null
                                : InfoPrefs.getData("companySource"),
                        null)
                .enqueue(
                        new RequestCallback<List<ExpandGroupItemEntity<String, UserCompany.CompanysBean>>>() {
                            @Override
                            protected void onSuccess(List<ExpandGroupItemEntity<String, UserCompany.CompanysBean>> data, String msg) {
                                StringBuffer buffer = new StringBuffer();
                                // Only the first company of the first group is kept: it is stored
                                // through InfoPrefs.saveCompany and its ID becomes companyId. Null
                                // or empty data skips all of this.
                                if (data != null && !data.isEmpty()) {
									ExpandGroupItemEntity<String, UserCompany.CompanysBean> expandGroupItemEntity = data.get(0);
									if (expandGroupItemEntity != null) {
										List<UserCompany.CompanysBean> companysBeans = expandGroupItemEntity.getList();
										if (companysBeans != null && companysBeans.size() > 0) {
											UserCompany.CompanysBean companysBean = companysBeans.get(0);
											InfoPrefs.saveCompany(companysBean);
											companyId = String.valueOf(companysBean.getCompanyId());
										}
										buffer.append("当前登录账户公司信息：" + data.toString() + "\n");
									}
								}
								// Set on any success, even one with no companies, so submit's
								// isCompany check can pass while companyId stays empty.
								isCompany = true;
                            }

                            @Override
                            protected void onFailure(int errcode, String errmsg) {
                                ToastUtil.showLong(getApplicationContext(), errmsg);
								isCompany = false;
                            }

                            @Override
                            protected void onException(Throwable e) {
								isCompany = false;
                                ToastUtil.showLong(getApplicationContext(), e.getMessage());
                            }
                        });
    }

    /* 根据iDataId和公司获取站点 */
    private void getStation() {
        // Arguments come from the InfoPrefs keys "iDataId", "company" and "source", not from
        // companyId, which only gates the button; the trailing 1 and 1000 are passed as given.
        ResquestManager.getInstance()
                .iHomeApiServer()
                .requestStations(
                        InfoPrefs.getData("iDataId"),
                        InfoPrefs.getData("company"),
                        "",
                        InfoPrefs.getData("source"),
                        null,
                        null,
                        null,
                        1,
                        1000)
                .enqueue(
                        new RequestCallback<SingleStationBean>() {
                            @Override
                            protected void onSuccess(SingleStationBean data, String msg) {
                                // A null body leaves isStation unchanged, so a previous success
                                // still counts.
                                if (data != null) {
                                    StringBuffer buffer = new StringBuffer();
                                    buffer.append("站点信息：" + data.toString());
                                    tvStation.setText(buffer.toString());
									isStation = true;
                                }
                            }

                            @Override
                            protected void onFailure(int errcode, String errmsg) {
								isStation = false;
                                ToastUtil.showLong(getApplicationContext(), errmsg);
                            }

                            @Override
                            protected void onException(Throwable e) {
                                isStation = false;
                                ToastUtil.showLong(getApplicationContext(), e.getMessage());
                            }
                        });
    }
    
    
	
}
