/*
 * Runs the settings screen: rows for notification settings, cache size and the about page with the
 * app version, plus a logout button. Every click goes through one NoDoubleClickListener that
 * dispatches on the view id. Clearing the cache asks for confirmation, wipes the cache and shows
 * 0M. Logging out also asks for confirmation, then calls the server to log out and unbind this
 * device. Only after a 200 reply, and once the success tip is dismissed, does it clear the stored
 * session, post logout events and return to the splash screen.
 */
package com.dallelin.serlinkclient.me;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.SerlinkClientApp;
import com.dallelin.serlinkclient.base.BaseActivity;
import com.dallelin.serlinkclient.base.IBaseView;
import com.dallelin.serlinkclient.base.Presenter;
import com.dallelin.serlinkclient.event.EventShowCooperate;
import com.dallelin.serlinkclient.event.EventUserOutMsg;
import com.dallelin.serlinkclient.me.business.Urls;
import com.dallelin.serlinkclient.net.body.login.BaseBean;
import com.dallelin.serlinkclient.util.CommonUtil;
import com.dallelin.serlinkclient.util.DataCleanManagerUtils;
import com.dallelin.serlinkclient.util.EventBusUtils;
import com.dallelin.serlinkclient.util.IHandlerListener;
import com.dallelin.serlinkclient.util.IKey;
import com.dallelin.serlinkclient.util.InfoPrefs;
import com.dallelin.serlinkclient.util.IntentUtils;
import com.dallelin.serlinkclient.util.JsonUtils;
import com.dallelin.serlinkclient.util.PublicHander;
import com.dallelin.serlinkclient.util.SPUtil;
import com.dallelin.serlinkclient.wedgit.NoDoubleClickListener;
import com.dallelin.serlinkclient.wedgit.SettingChildLayout;

public class SettingActivity extends BaseActivity<Presenter> implements IBaseView, IHandlerListener {
    @BindView(R.id.tv_base_back_title)
    TextView tvTitle;
    @BindView(R.id.scl_setting_notification)
    SettingChildLayout sclNotification;
    @BindView(R.id.scl_setting_cache)
    SettingChildLayout sclCache;
    @BindView(R.id.scl_setting_us)
    SettingChildLayout sclUs;
    /**
     * The back icon and the logout button are matched here by id but are attached in init through
     * findViewById, because they are not bound fields. Unknown ids fall to default and do nothing.
     */
    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.iv_base_back:
                    finish();
                    break;
                case R.id.scl_setting_notification:
                    IntentUtils.getIntance().intent(SettingActivity.this, NotificationSetActivity.class, null);
                    break;
                case R.id.scl_setting_cache:
                    delete();
                    break;
                case R.id.scl_setting_us:
                    IntentUtils.getIntance().intent(SettingActivity.this, AboutUsActivity.class, null);
                    break;
                case R.id.btn_setting_submit:
                    loginOutDialog();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * The formatted size from DataCleanManagerUtils, shown as the cache row's content. It stays
     * null if computing it throws.
     */
    private String totalCacheSize;
    /**
     * Created in init and registered with this activity as its listener. destory removes pending
     * messages whose what is 20 and drops the handler.
     */
    private PublicHander publicHander;

    @Override
    protected void initPresenter() {
        mPresenter = new Presenter(this);
        mPresenter.init();
    }

    @Override
    protected void destory() {
        if (publicHander != null) {
            publicHander.removeMessages(20);
            publicHander = null;
        }

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    public void init() {
        // InfoPrefs is initialised with the xa_splash store before anything here reads or writes
        // it, including the device token read on logout.
        InfoPrefs.init("xa_splash", this);
        try {
            totalCacheSize = DataCleanManagerUtils.getTotalCacheSize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only created when absent, so running init again keeps the same handler.
        if (publicHander == null) {
            publicHander = new PublicHander();
        }
        tvTitle.setText("设置");
        publicHander.setHandlerListener(this);
        sclCache.setContentVisibility(true);
        sclCache.setContent(totalCacheSize);

        sclNotification.setTitle(getResources().getString(R.string.setting_notification));
        sclCache.setTitle(getResources().getString(R.string.setting_cache));
        sclUs.setTitle(getResources().getString(R.string.setting_us));
        // The about row shows 版本 with the version name appended.
        String appVersionName = CommonUtil.getIntance().getAppVersionName(mContext);
        sclUs.setContent("版本" + appVersionName);
        sclUs.setLineVisibility(false);
        sclUs.setContentVisibility(true);
        findViewById(R.id.iv_base_back).setOnClickListener(noDoubleClickListener);
        sclCache.setOnClickListener(noDoubleClickListener);
        sclNotification.setOnClickListener(noDoubleClickListener);
        sclUs.setOnClickListener(noDoubleClickListener);
        sclNotification.setOnClickListener(noDoubleClickListener);
        findViewById(R.id.btn_setting_submit).setOnClickListener(noDoubleClickListener);
    }

    /*清除缓存*/
    private void delete() {

        MessageDialog.show(SettingActivity.this, "提示", "确定清除缓存", "确认", "取消")
                .setMessageTextInfo(new TextInfo().setGravity(Gravity.CENTER)).setOnOkButtonClickListener((dialog, v) -> {
                    // Clearing happens only on confirm. The row is set to 0M directly instead of
                    // recomputing the size.
                    DataCleanManagerUtils.clearAllCache(mContext);
                    sclCache.setContent("0M");
                    return false;
                });
    }

    /*退出登录*/
    private void loginOutDialog() {

        MessageDialog.show(SettingActivity.this, R.string.dialog_setting_title, R.string.dialog_setting_content, R.string.dialog_setting_ok, R.string.dialog_setting_cancle)
                .setMessageTextInfo(new TextInfo().setGravity(Gravity.LEFT)).setOnOkButtonClickListener((dialog, v) -> {
                    // Shown before the request starts, so the user sees progress until a callback
                    // shows its tip.
                    WaitDialog.show(SettingActivity.this, R.string.dialog_setting_out);
                    getPaymengInfo();
                    return false;
                });
    }

    /*退出登录并解绑设备*/
    private void getPaymengInfo() {
        // Sends a GET to the logout-and-unbind address, carrying both user tokens as headers and
        // the stored device token as the deviceCode parameter. The request is tagged with this
        // activity.
        OkGo.<String>get(Urls.BUSINESS_LOGOUT_UNBIND_Device)
                .tag(this)
                .headers("x-serlink-token", SerlinkClientApp.getInstance().getUserToken())
                .headers("x-fanneng-token", SerlinkClientApp.getInstance().getUserCenterToken())
                .params("deviceCode", InfoPrefs.getData(IKey.KEY_SP_DEVICE_TOKEN))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is parsed into a BaseBean, and its code is compared as a
                        // string.
                        BaseBean bean = JsonUtils.parseByGson(response.body(), BaseBean.class);
                        // Only code 200 leads on. Any other code shows the failure tip.
                        if (bean.getCode().equals("200")) {
                            // The local logout runs in the tip's dismiss listener, so nothing is
                            // cleared until the success tip closes.
                            TipDialog.show(SettingActivity.this, R.string.dialog_setting_out_success, TipDialog.TYPE.SUCCESS).setOnDismissListener(() -> {
                                // Cleanup runs in this order: drop the coopeartion key, blank the
                                // user token, user id and user-center token, mark login_status as
                                // out, then remove the keys CommonUtil lists and the company
                                // cache.
                                InfoPrefs.removeKey("coopeartion");
                                SerlinkClientApp.getInstance().setUserToken("");
                                SerlinkClientApp.getInstance().setUserId("");
                                SerlinkClientApp.getInstance().setUserCenterToken("");
                                InfoPrefs.setData("login_status", "out");
                                InfoPrefs.removeKey(CommonUtil.getIntance().spKeys());
                                SPUtil.deleteCompanyCache();
                                // Subscribers get EventUserOutMsg first, then EventShowCooperate
                                // with s set to 2.
                                EventBusUtils.getIntance().eventSendMsg(new EventUserOutMsg());
                                EventShowCooperate showCooperate = new EventShowCooperate();
                                showCooperate.setS("2");
                                EventBusUtils.getIntance().eventSendMsg(showCooperate);
                                // login_type out is added to the activity's bundle, which is
                                // passed to the splash screen before this screen finishes.
                                bundle.putString("login_type", "out");
                                CommonUtil.getIntance().toSplashActivity(SettingActivity.this, bundle);
                                finish();
                            });
                        } else {
                            TipDialog.show(SettingActivity.this, "退出失败", TipDialog.TYPE.ERROR);
                        }
                    }

                    // A network or server error only shows the failure tip. Tokens and stored data
                    // stay as they were, so the user stays logged in locally.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        TipDialog.show(SettingActivity.this, "退出失败", TipDialog.TYPE.ERROR).setOnDismissListener(() -> {

                        });
                    }
                });
    }


    @Override
    public void handlerSendMsg(int what, Object obj) {

    }
}
