/*
 * Decides where an app launch goes. A tap on a push notification is routed to a detail page or the
 * main screen, and a launch brought to the front just closes. Any other launch shows an agreement
 * popup until the user accepts it. Accepting stores a marker, starts crash reporting and registers
 * for push; later launches skip the popup and register only when no token is cached. Once a token
 * exists, the phone-state permission is checked or requested, and toLogin picks one-key login, the
 * welcome screen or the main screen. The token and launch extras are kept in fields across these
 * asynchronous callbacks.
 */
package com.dallelin.serlinkclient;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.dallelin.serlinkclient.base.BaseActivity;
import com.dallelin.serlinkclient.base.IBaseView;
import com.dallelin.serlinkclient.base.Presenter;
import com.dallelin.serlinkclient.login_register.OneKeyLoginActivity;
import com.dallelin.serlinkclient.util.CommonUtil;
import com.dallelin.serlinkclient.util.ConfigUrl;
import com.dallelin.serlinkclient.util.InfoPrefs;
import com.dallelin.serlinkclient.util.IntentUtils;
import com.dallelin.serlinkclient.util.LoggerUtils;
import com.dallelin.serlinkclient.util.RouterUtil;
import com.dallelin.serlinkclient.util.SPUtil;
import com.dallelin.serlinkclient.util.ToastUtil;
import com.dallelin.serlinkclient.wedgit.popoup.AgreementPopoup;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class SplashActivity extends BaseActivity<Presenter> implements IBaseView, EasyPermissions.PermissionCallbacks {

    private AgreementPopoup agreementPopoup;
    private static final String TAG = SplashActivity.class.getName();
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Only READ_PHONE_STATE is asked for, and the answer does not change the outcome, because
     * grant and denial both lead to toLogin.
     */
    private String[] permissions = new String[]{Manifest.permission.READ_PHONE_STATE};
    /**
     * Push token: read from the push config in init, replaced by the registration callbacks, and
     * written to InfoPrefs under "divice_token" before navigation.
     */
    private String token;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_splash;
    }


    @Override
    protected void onPause() {
        super.onPause();
        LoggerUtils.e(TAG, "onPause");
        // Pairs with the onActivityStarted call in init, so the push SDK sees the activity leave
        // the foreground.
        XGPushManager.onActivityStoped(this);
    }

    @Override
    protected void initPresenter() {
        // Sets up InfoPrefs under the name "xa_splash" and captures the launch extras into bundle.
        InfoPrefs.init("xa_splash", this);
        bundle = getIntent().getExtras();
        mPresenter = new Presenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        // goToMainActivity and toLogin write into bundle, so it is replaced with an empty one when
        // the launch carried no extras.
        if (bundle == null) {
            bundle = new Bundle();
        }
        SPUtil.getSp(SplashActivity.this, "AgreementPopoup");
        // A non-null result means this launch came from tapping a push notification, and its
        // custom content decides the target page.
        XGPushClickedResult click = XGPushManager.onActivityStarted(this);
        if (click != null) {
            LoggerUtils.e(TAG, "click != null");
            goToMainActivity(click.getCustomContent());
            finish();
            return;
        }

        //Activity是被带到前台启动的，直接结束
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            LoggerUtils.e(TAG, "finish");
            finish();
        } else {
            if (agreementPopoup == null) {
                agreementPopoup = new AgreementPopoup(SplashActivity.this);
            }
            // With outside dismissal and outside touch off, the popup only closes through one of
            // its own options.
            agreementPopoup.setOutSideDismiss(false);
            agreementPopoup.setOutSideTouchable(false);
            token = XGPushConfig.getToken(SplashActivity.this);
            // The popup shows unless the stored value equals the fixed marker saved on acceptance.
            // Changing that marker string makes every user see the popup again.
            if (!InfoPrefs.getData("agreePop_show").equals("1.4.81" + "agreePop_show")) {
                if (agreementPopoup != null) {
                    runOnUiThread(() -> agreementPopoup.showPopupWindow());
                }
            } else {
                // An empty token or "0" counts as having none, so registration runs first and its
                // success callback continues to the permission check.
                if (TextUtils.isEmpty(token) || (token.equals("0"))) {
                    LoggerUtils.e(TAG, "TextUtils.isEmpty（）");
                    registerPush();
                } else {
                    LoggerUtils.e(TAG, "!TextUtils.isEmpty（）");
                    checkPhonePermission();
                }
            }
            // Positions 1 and 2 open the user agreement and privacy policy pages. Position 4
            // records acceptance, then starts crash reporting and push registration.
            agreementPopoup.setOnAdapterItemListener((view, position, data) -> {
                switch (position) {
                    case 1:
                        IntentUtils.getIntance().toWebVieTitlewActivity(SplashActivity.this, "https://portal.example/prod-serlink-user/usageAgreement.html", "用户隐私协议");
                        break;
                    case 2:
                        IntentUtils.getIntance().toWebVieTitlewActivity(SplashActivity.this, "https://portal.example/prod-serlink-user/privacyAgreement.html", "Serlink隐私政策");
                        break;
                    case 3:
                        System.exit(0);
                        finish();
                    case 4:
                        // The marker is saved before push setup, so the popup is skipped on the
                        // next launch even if registration later fails.
                        InfoPrefs.setData("agreePop_show", "1.4.81" + "agreePop_show");
                        initBugly();
                        initTnsPush();
                        break;
                }
            });
        }
    }

    private void initBugly() {
        // 获取当前包名
        String packageName = getApplicationContext().getPackageName();
        // 获取当前进程名
        String processName = getProcessName(android.os.Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());
        // Upload is on when the process name equals the package name, or when the name could not
        // be read (null). For a package "pkg", the process "pkg" uploads but "pkg:push" does not.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        strategy.setAppPackageName(packageName);
        // 初始化Bugly
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);
    }

    // 此处用于获取进程名
    public String getProcessName(int pid) {
        // Reads the first line of /proc/<pid>/cmdline. trim also strips the trailing NUL padding,
        // since it removes every char at or below U+0020. Any failure prints the trace and yields
        // null, and the reader is closed in the finally block whenever it was opened.
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    private void initTnsPush() {
        XGPushConfig.enableDebug(this, false);
        // The "alarmPush" notification channel is created before registering, so it already exists
        // when registerPush is called.
        XGPushManager.createNotificationChannel(this, "alarmPush", "告警推送", true, true, true, null);
        registerPush();

    }

    private void registerPush() {
        // Registration is asynchronous, and navigation continues only from inside these callbacks.
        XGPushManager.registerPush(SplashActivity.this, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object o, int i) {
                // On success the returned object is the token. It is persisted, and then the
                // permission check runs.
                token = (String) o;
                InfoPrefs.setData("divice_token", token);
                checkPhonePermission();
            }

            @Override
            public void onFail(Object o, int i, String s) {
                ToastUtil.show(getApplicationContext(), "token获取失败");
                LoggerUtils.e(TAG, "注册失败，错误码：" + i + ",错误信息：" + s);
                // On failure the cached token is re-read and the user goes straight to the main
                // screen, skipping the permission check and toLogin.
                token = XGPushConfig.getToken(SplashActivity.this);
                goToMainActivity(null);
            }
        });
    }


    private void checkPhonePermission() {
        // Request code 300 is passed here, and EasyPermissions reports the answer to
        // onPermissionsGranted or onPermissionsDenied.
        if (EasyPermissions.hasPermissions(SplashActivity.this, permissions)) {
            toLogin();
        } else {
            EasyPermissions.requestPermissions(SplashActivity.this, "您好需要您授权serlink获取设备信息", 300, permissions);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding neither EasyPermissions callback runs, and the splash would
        // never move on after the system dialog.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        toLogin();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denial still proceeds to login, so the permission is not needed to leave the splash.
        toLogin();
    }


    private void editIp() {
        AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_edit_ip, null);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        int width = 760;
        params.width = width;
        window.setAttributes(params);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        EditText et = view.findViewById(R.id.et_text);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(et.getText().toString())) {
                    String ipUrl = "http://" + et.getText().toString() + "/";
                    ConfigUrl.getIntance().setBase_url(ipUrl);
                    SPUtil.saveSp(SplashActivity.this, "et", et.getText().toString());
                } else {
                    String ipUrl = "http://" + SPUtil.getSp(SplashActivity.this, "et") + "/";
                    ConfigUrl.getIntance().setBase_url(ipUrl);
                }
                toLogin();
            }
        });
        dialog.show();

    }

    /**
     * Extras containing "login_type" go to one-key login with the token added. Otherwise a stored
     * "version" that differs from the current version name (first run or an upgrade) is updated
     * and opens the welcome screen once, and a match opens the main screen.
     */
    private void toLogin() {
        LoggerUtils.e(TAG, "注册成功，设备token为：" + token);
        InfoPrefs.setData("divice_token", token);
        if (bundle != null && bundle.containsKey("login_type")) {
            bundle.putString("token", token);
            IntentUtils.getIntance().intent(this, OneKeyLoginActivity.class, bundle);
            finish();
        } else {
            String version = CommonUtil.getIntance().getAppVersionName(mContext);
            if (!InfoPrefs.getData("version").equals(version)) {
                InfoPrefs.setData("version", version);
                IntentUtils.getIntance().intent(SplashActivity.this, WelComeActivity.class, null);
                finish();
            } else {
                goToMainActivity(null);
            }
        }
    }

    /**
     * 保存网络连接状态
     *
     * @param isConnect 是否已连接
     */
    @Override
    public void changeView(Boolean isConnect) {
        super.changeView(isConnect);
        // After the base handling, the connection state is persisted as a boolean under "isCon".
        SPUtil.saveBoolean(SplashActivity.this, "isCon", isConnect);
    }

    @Override
    protected void destory() {

    }

    private void goToMainActivity(String notifiStr) {
        // Null or empty content goes to the main screen with bundle. Otherwise the content is
        // parsed as JSON, and types "2" and "3" open the alarm detail and service order detail
        // pages. Other types and malformed JSON open nothing.
        if (notifiStr != null && notifiStr.length() != 0) {
            try {
                JSONObject obj = new JSONObject(notifiStr);
                // A missing or JSON-null "id" or "type" becomes "", which keeps the String switch
                // from receiving null.
                String id = obj.isNull("id") ? "" : obj.getString("id");
                String type = obj.isNull("type") ? "" : obj.getString("type");
                switch (type) {
                    case "2":  //告警详情
                        StringBuffer alarmDetailUrl = new StringBuffer();
                        alarmDetailUrl.append("https://portal.example/prod-serlink-user/#/historicalInfo?id=").append(id).append("&token=").append(InfoPrefs.getData("user_token"));
                        LoggerUtils.e(TAG, "告警详情id：" + id);
                        bundle.putString("web_view_url", alarmDetailUrl.toString());
                        bundle.putString("web_view_title", "告警详情");
                        IntentUtils.getIntance().clickNotification(SplashActivity.this, bundle);
                        break;
                    case "3": //服务单详情
                        StringBuffer serviceOrderUrl = new StringBuffer();
                        // For {"type":"3","id":"42"} the address ends with "?id=42&token="
                        // followed by the value saved under "user_token", and "show" is set to
                        // true.
                        serviceOrderUrl.append("https://portal.example/prod-serlink-user/#/serviceDetail?id=").append(id).append("&token=").append(InfoPrefs.getData("user_token"));
                        LoggerUtils.e(TAG, "服务单详情id：" + id);
                        bundle.putString("web_view_url", serviceOrderUrl.toString());
                        bundle.putBoolean("show", true);
                        IntentUtils.getIntance().clickNotification(SplashActivity.this, bundle);
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            RouterUtil.toMainActivity(this, bundle);
        }
        // Runs after every branch, so the splash never stays on the back stack once it has handed
        // off.
        finish();
    }
}
