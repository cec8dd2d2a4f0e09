/*
 * Hosts the app's three-tab main screen and decides at start-up whether the stored session can be
 * used. initPresenter reads the launch extras, registers for EventBus and creates the presenter.
 * init then checks login status and both token expiry times. With valid tokens it builds the
 * pager, popups, user data, version check and listeners in that order; otherwise the presenter
 * refreshes the token and its success callback runs the same sequence. Presenter callbacks store
 * version, company and profile data in InfoPrefs, while EventBus subscribers react to login,
 * navigation, version and picture-upload events through shared flags such as isAboutUs,
 * isLoginSuccess, isBack and force.
 */
package com.dallelin.serlinkclient;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.gson.Gson;
import com.kongzue.dialog.v3.TipDialog;
import com.dallelin.serlinkclient.base.BaseActivity;
import com.dallelin.serlinkclient.bean.UpLoadPicture;
import com.dallelin.serlinkclient.bean.home.VersionBean;
import com.dallelin.serlinkclient.bean.login.RefreshTokenBean;
import com.dallelin.serlinkclient.bean.message.UserCompany;
import com.dallelin.serlinkclient.event.EventLoginRefresh;
import com.dallelin.serlinkclient.event.EventLoginSuccessMsg;
import com.dallelin.serlinkclient.event.EventNavType;
import com.dallelin.serlinkclient.event.EventNoCon;
import com.dallelin.serlinkclient.event.EventShowCooperate;
import com.dallelin.serlinkclient.event.EventToAboutUpApk;
import com.dallelin.serlinkclient.event.EventVersion;
import com.dallelin.serlinkclient.event.EventWebGoBack;
import com.dallelin.serlinkclient.event.GetTokenMsg;
import com.dallelin.serlinkclient.event.HtmlUpPictureMsg;
import com.dallelin.serlinkclient.fragment.MeFragment;
import com.dallelin.serlinkclient.fragment.MessageFragment;
import com.dallelin.serlinkclient.fragment.MonitorFragment;
import com.dallelin.serlinkclient.home.expand.ExpandGroupItemEntity;
import com.dallelin.serlinkclient.login_register.OneKeyLoginActivity;
import com.dallelin.serlinkclient.me.bean.UserInfoResponse;
import com.dallelin.serlinkclient.me.mvp.presenter.MainPresenter;
import com.dallelin.serlinkclient.me.mvp.view.IMainView;
import com.dallelin.serlinkclient.net.body.login.VersionBody;
import com.dallelin.serlinkclient.room.entity.UserInfo;
import com.dallelin.serlinkclient.service.UpLoadPictureService;
import com.dallelin.serlinkclient.util.BuriedpointUtil;
import com.dallelin.serlinkclient.util.CommonUtil;
import com.dallelin.serlinkclient.util.EventBusUtils;
import com.dallelin.serlinkclient.util.IHandlerListener;
import com.dallelin.serlinkclient.util.InfoPrefs;
import com.dallelin.serlinkclient.util.IntentUtils;
import com.dallelin.serlinkclient.util.LoadingDialog;
import com.dallelin.serlinkclient.util.LoggerUtils;
import com.dallelin.serlinkclient.util.PublicHander;
import com.dallelin.serlinkclient.util.SPUtil;
import com.dallelin.serlinkclient.util.ToastUtil;
import com.dallelin.serlinkclient.wedgit.FragmentAdapter;
import com.dallelin.serlinkclient.wedgit.NoDoubleClickListener;
import com.dallelin.serlinkclient.wedgit.NoSlidingViewPager;
import com.dallelin.serlinkclient.wedgit.popoup.AgreementPopoup;
import com.dallelin.serlinkclient.wedgit.popoup.VersionUpApkPopoup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

public class MainActivity extends BaseActivity<MainPresenter> implements IHandlerListener, IMainView {

    private static final String TAG = MainActivity.class.getName();
    /**
     * Created lazily in init with this activity as listener; initPopuop queues message 39 on it
     * and destory removes that message before dropping the reference.
     */
    private PublicHander publicHander;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initPresenter() {
        // Falls back to an empty Bundle so that later putString calls and the fragment factories
        // receive a non-null bundle.
        bundle = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        InfoPrefs.init("xa_splash", this);
        // Lets the @Subscribe methods below receive events; the matching unregister is in destory,
        // so registration lasts for this activity's life.
        EventBusUtils.getIntance().register(this);
        mPresenter = new MainPresenter(this);
        mPresenter.init();
    }

    @Override
    protected void destory() {
        // Clearing this key lets a cooperation banner closed with ivClose appear again next time,
        // because both banner checks hide it only while the key exists.
        InfoPrefs.removeKey("coopeartion");
        if (mPresenter != null) mPresenter.onUnbindService(this);
        if (publicHander != null) {
            // Drops a still-pending delayed message 39 so it is not handled after this activity is
            // gone.
            publicHander.removeMessages(39);
            publicHander = null;
        }
        EventBusUtils.getIntance().unregister(this);
        // isBound is true only while the picture-upload service bound in tokenMsg is still held;
        // the upload callbacks may already have unbound it, and unbinding a connection that is not
        // bound throws IllegalArgumentException.
        if (isBound) {
            unbindService(mConnection);
            isBound = false;
        }
    }

    /**
     * super is not called and outState is left untouched, so nothing from this activity or its
     * fragments is saved for re-creation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    /**
     * Pager pages follow the order in fragments(): index 0 is MeFragment, 1 is MonitorFragment
     * (home tab), 2 is MessageFragment.
     */
    @BindView(R.id.vp_fragment_list_top)
    NoSlidingViewPager noSlidingViewPager;
    @BindView(R.id.rl_index_bottom_bar_home)
    RelativeLayout rlHomeUnSelect;
    @BindView(R.id.ll_home_select)
    RelativeLayout llHomeSelect;
    @BindView(R.id.iv_index_bottom_bar_message_image)
    ImageView ivMessage;
    @BindView(R.id.iv_index_bottom_bar_home_image)
    ImageView ivHome;
    @BindView(R.id.iv_index_bottom_bar_me_image)
    ImageView ivMe;
    @BindView(R.id.ll_tab_bottom)
    LinearLayout llTab;
    @BindView(R.id.tv_index_bottom_bar_me)
    TextView tvMe;
    @BindView(R.id.tv_index_bottom_bar_home)
    TextView tvHome;
    @BindView(R.id.tv_index_bottom_bar_message)
    TextView tvMessage;
    /**
     * Tracks the fragment of the selected page; reassigned after each setCurrentItem made by
     * setFragmentAdapter and the tab listener, and stays null until setFragmentAdapter first runs.
     */
    private Fragment mCurrentFragment;
    @BindView(R.id.cl_root_view)
    ConstraintLayout mRootView;
    @BindView(R.id.tv_message_point)
    TextView tvMessagePoint;
    @BindView(R.id.tv_me_point)
    TextView tvMePoint;
    @BindView(R.id.tv_home_point)
    TextView tvHomePoint;

    private AgreementPopoup agreementPopoup;
    private VersionUpApkPopoup popoup;
    /**
     * Set only by onEventUpdataVersion and never cleared here; once true, a newer version
     * downloads at once without the popup, and progress is forwarded as EventToAboutUpApk.
     */
    private boolean isAboutUs;
    /**
     * Gates loginRefresh; set by the login-success event and whenever a company is saved from the
     * company query.
     */
    private boolean isLoginSuccess;
    /**
     * Download URL from the latest version response, handed to the download service by
     * downApkServiceStart.
     */
    private String download;
    /**
     * Forced-update flag from the version response; any value above 0 hides the cancel button and
     * blocks dismissal of the update popup.
     */
    private int force;
    /**
     * Mirrors EventNavType.isMainShow; while false the back key posts EventWebGoBack instead of
     * starting the exit sequence.
     */
    private boolean isBack = true;
    private UpLoadPictureService.ServiceBinder serviceBinder;
    /**
     * Picture path from the latest GetTokenMsg, read in onServiceConnected, so it must be stored
     * before bindService is called.
     */
    private String pathString;
    private UpLoadPictureService upLoadPictureService;
    private boolean isBound;
    /**
     * Updated by EventShowCooperate; the value "2" together with a successful login triggers a new
     * user-info request.
     */
    private String cooperateState = "1";//合作申请
    @BindView(R.id.ra_coopeartion)
    RelativeLayout raCoopeartion;
    @BindView(R.id.iv_cooperation)
    ImageView ivCooperation;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    /**
     * Stay null until requestGetUserInfoSuccess runs; onEventNavType leaves the banner untouched
     * while either is still null.
     */
    private Boolean cooperateApplyPost;
    private Boolean cooperateUser;

    @Override
    public void init() {
        InfoPrefs.setData("xa_home", "xa_home");
        String welcome = null;
        if (bundle != null)
            welcome = bundle.getString("welcome");
        if (publicHander == null) {
            publicHander = new PublicHander();
        }
        publicHander.setHandlerListener(this);
        // With a non-empty "welcome" extra the stored login status is checked first; without it
        // only the token expiry times decide.
        if (!TextUtils.isEmpty(welcome)) {
            // Only the literal "success" counts as logged in; any other stored value opens
            // OneKeyLoginActivity with the same bundle.
            if (InfoPrefs.getData("login_status").equals("success")) {//登录成功

                long currentTimeMillis = System.currentTimeMillis();
                long tokenExpire = InfoPrefs.getLong("tokenExpire");
                long fnTokenExpire = InfoPrefs.getLong("fnTokenExpire");
                // Both tokens must be unexpired, compared as epoch milliseconds: with now 1000,
                // tokenExpire 2000 and fnTokenExpire 900 the second test fails and a refresh is
                // requested.
                if (currentTimeMillis < tokenExpire && currentTimeMillis < fnTokenExpire) {
                    // initPopuop must run before initListener because initListener dereferences
                    // popoup.tvRight, which initPopuop creates; setFragmentAdapter comes first so
                    // the pager exists before loginRefresh uses it.
                    setFragmentAdapter();
                    initPopuop();
                    setUserInfo();
                    requestVersion();
                    initListener();
                } else {
                    // The outcome returns through requestRefreshTokenSuccess, which runs the
                    // start-up sequence, or requestRefreshTokenFailure, which opens the login
                    // screen.
                    mPresenter.requestRefreshToken();
                }
            } else {
                IntentUtils.getIntance().intent(this, OneKeyLoginActivity.class, bundle);
            }
        } else {
            long currentTimeMillis = System.currentTimeMillis();
            long tokenExpire = InfoPrefs.getLong("tokenExpire");
            long fnTokenExpire = InfoPrefs.getLong("fnTokenExpire");
            if (currentTimeMillis < tokenExpire && currentTimeMillis < fnTokenExpire) {
                setFragmentAdapter();
                initPopuop();
                setUserInfo();
                requestVersion();
                initListener();
            } else {
                mPresenter.requestRefreshToken();
            }
        }
    }

    private void setFragmentAdapter() {
        // Records the c_s_index point with the stored phone and the "1"/"0" cooperation flag
        // written by requestGetUserInfoSuccess.
        BuriedpointUtil.getstationsSurvey("c_s_index", "", InfoPrefs.getData("idataPhone"), InfoPrefs.getData("cooperateUser"), "");
        FragmentAdapter list_adapter = new FragmentAdapter(getSupportFragmentManager(), fragments());
        noSlidingViewPager.setAdapter(list_adapter);
        // Swiping is turned off, so pages change only through the bottom tab listener and
        // loginRefresh.
        noSlidingViewPager.setScroll(false);
        noSlidingViewPager.setOffscreenPageLimit(0);
        // Starts on index 1, the MonitorFragment, which is shown as the home tab.
        noSlidingViewPager.setCurrentItem(1);
        // fragments() returns the cached list, so the fragment looked up here is the same instance
        // the adapter received.
        mCurrentFragment = fragments().get(noSlidingViewPager.getCurrentItem());
        iconClickView(false, true, false);
    }

    public Fragment getCurrentFragment() {
        return mCurrentFragment;
    }

    /**
     * Builds a UserInfo from whichever of the four keys exist, leaving fields unset for absent
     * keys, and copies id and both tokens into the application singleton used by other requests.
     */
    private void setUserInfo() {
        UserInfo user = new UserInfo();
        if (InfoPrefs.contains("user_id")) {
            user.setUserid(InfoPrefs.getData("user_id"));
        }
        if (InfoPrefs.contains("user_phone")) {
            user.setPhone(InfoPrefs.getData("user_phone"));
        }
        if (InfoPrefs.contains("user_token")) {
            user.setToken(InfoPrefs.getData("user_token"));
        }
        if (InfoPrefs.contains("fanNen_token")) {
            user.setUserCenterToken(InfoPrefs.getData("fanNen_token"));
        }

        SerlinkClientApp.getInstance().setUserId(user.getUserid());
        SerlinkClientApp.getInstance().setUserToken(user.getToken());
        SerlinkClientApp.getInstance().setUserCenterToken(user.getUserCenterToken());
        LoggerUtils.e(TAG, "userId:" + user.getUserid());
        // The profile request is skipped after logout; its result arrives in
        // requestGetUserInfoSuccess.
        if (!CommonUtil.getIntance().isLoginOut())//没有退出登录
            requestGetSerlinkUserInfo();//用户系统接口
        // A cached company (both "company" and "source" present) is reused without a network call;
        // otherwise the company query runs, and its success handler also ends with loginRefresh.
        if (InfoPrefs.contains("company") && InfoPrefs.contains("source")) {
            UserCompany.CompanysBean bean = InfoPrefs.getCompanyBean();
            SPUtil.saveCompanyHistory(bean);
            loginRefresh();
        } else {
            requestIdataUserInfo();//获取企业信息
        }
        if (InfoPrefs.contains("iDataId"))
            SerlinkClientApp.getInstance().setIdataUserId(InfoPrefs.getData("iDataId"));
    }

    private void initPopuop() {
        // A non-empty stored value means the scheduling branch below has already run once, so it
        // is not repeated on later launches.
        String agre = SPUtil.getSp(this, "AgreementPopoup");
        if (agreementPopoup == null)
            agreementPopoup = new AgreementPopoup(this);
        if (CommonUtil.getIntance().isLoginOut() && TextUtils.isEmpty(agre)) {//已退出登录且未显示过协议
            SPUtil.saveSp(this, "AgreementPopoup", "AgreementPopoup");
            // Removing before sending keeps at most one message 39 pending, even if initPopuop
            // runs again from the login event.
            publicHander.removeMessages(39);
            Message msg = publicHander.obtainMessage(39);
            publicHander.sendMessageDelayed(msg, 1500);
        } else notification();
        // The update popup is created once and reused; outside taps neither dismiss it nor pass
        // through.
        if (popoup == null) popoup = new VersionUpApkPopoup(this);
        popoup.setOutSideDismiss(false).setOutSideTouchable(false);
    }

    /**
     * May run more than once (start-up, token refresh, login event); each call replaces the
     * previous listeners instead of adding new ones.
     */
    private void initListener() {
        popoup.tvRight.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Disables the update button and shows the progress text until onComplete or
                // onFail calls setPopoupSubmitEnabled(true).
                setPopoupSubmitEnabled(false);
                downApkServiceStart();
            }
        });
        popoup.tvLeft.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                popoup.dismiss();
            }
        });
        popoup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public boolean onBeforeDismiss() {
                // BasePopupWindow dismisses only when this returns true, so with a forced update
                // (force above 0) the popup cannot be closed.
                return force == 0;
            }

            @Override
            public void onDismiss() {
            }
        });
        raCoopeartion.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Opens the cooperation application page in a titled web view with the current
                // user token appended as a query parameter.
                IntentUtils.getIntance().toWebVieTitlewActivity(MainActivity.this, "https://portal.example/prod-user/#/cooperationApply?token=" + SerlinkClientApp.getInstance().getUserToken(), "合作申请");
            }
        });
        ivClose.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Storing this key keeps the banner hidden in both visibility checks until destory
                // removes it.
                InfoPrefs.setData("coopeartion", "coopeartion");
                raCoopeartion.setVisibility(View.GONE);
            }
        });
        // All three bottom tabs share the one listener below, which switches on the clicked view
        // id.
        findViewById(R.id.rl_index_bottom_bar_home).setOnClickListener(noDoubleClickListener);
        findViewById(R.id.rl_index_bottom_bar_message).setOnClickListener(noDoubleClickListener);
        findViewById(R.id.rl_index_bottom_bar_me).setOnClickListener(noDoubleClickListener);
    }

    private void downApkServiceStart() {
        mPresenter.startDownFileService(download);
        mPresenter.onBindService(this);
    }

    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            // While logged out, any tab tap goes back to the splash screen with login_type "out"
            // instead of switching pages.
            if (CommonUtil.getIntance().isLoginOut()) {//已退出登录
                bundle.putString("login_type", "out");
                CommonUtil.getIntance().toSplashActivity(MainActivity.this, bundle);
                return;
            }
            switch (v.getId()) {
                case R.id.ll_home_select:
                case R.id.rl_index_bottom_bar_home:
                    // Page indexes match fragments(): 1 home, 2 messages, 0 me; each case updates
                    // mCurrentFragment, icons and the recorded point.
                    noSlidingViewPager.setCurrentItem(1);
                    mCurrentFragment = fragments().get(noSlidingViewPager.getCurrentItem());
                    iconClickView(false, true, false);
                    BuriedpointUtil.getstationsSurvey("c_s_index", "", InfoPrefs.getData("idataPhone"), InfoPrefs.getData("cooperateUser"), "");
                    // Re-selecting home asks the MonitorFragment to show its popup again.
                    if (mCurrentFragment instanceof MonitorFragment) {
                        MonitorFragment monitorFragment = (MonitorFragment) mCurrentFragment;
                        monitorFragment.setShowPop();
                    }
                    break;
                case R.id.rl_index_bottom_bar_message: {
                    BuriedpointUtil.getstationsSurvey("c_dynamic_message", "", InfoPrefs.getData("idataPhone"), InfoPrefs.getData("cooperateUser"), "");
                    noSlidingViewPager.setCurrentItem(2);
                    iconClickView(false, false, true);
                    mCurrentFragment = fragments().get(noSlidingViewPager.getCurrentItem());
                }
                break;
                case R.id.rl_index_bottom_bar_me:
                    noSlidingViewPager.setCurrentItem(0);
                    BuriedpointUtil.getstationsSurvey("c_s_person", "", InfoPrefs.getData("idataPhone"), InfoPrefs.getData("cooperateUser"), "");
                    iconClickView(true, false, false);
                    mCurrentFragment = fragments().get(noSlidingViewPager.getCurrentItem());
                    break;
            }
        }
    };

    /**
     * The home tab swaps a separate selected layout with its unselected one, while message and me
     * swap drawables and text colours; exactly one flag is true in every call here.
     */
    private void iconClickView(boolean isMy, boolean isHome, boolean isMessage) {
        llHomeSelect.setVisibility(isHome ? View.VISIBLE : View.GONE);
        rlHomeUnSelect.setVisibility(isHome ? View.INVISIBLE : View.VISIBLE);
        ivMessage.setImageResource(isMessage ? R.drawable.tab_message_on : R.drawable.tab_message_un);
        ivMe.setImageResource(isMy ? R.drawable.tab_me_on : R.drawable.tab_me_un);
        tvMessage.setTextColor(isMessage ? ContextCompat.getColor(this, R.color.color_5F88F6) : ContextCompat.getColor(this, R.color.color_363636));
        tvMe.setTextColor(isMy ? ContextCompat.getColor(this, R.color.color_5F88F6) : ContextCompat.getColor(this, R.color.color_363636));
    }

    List<Fragment> fragmentList = new ArrayList<>();

    /**
     * The list is filled only on first use, so repeated calls return the same three instances in
     * adapter order; each receives the activity bundle.
     */
    private List<Fragment> fragments() {
        // 只创建一次，保证与适配器中的页面一致
        if (fragmentList.isEmpty()) {
            fragmentList.add(MeFragment.newInstance(bundle));
            fragmentList.add(MonitorFragment.newInstance(bundle));
            fragmentList.add(MessageFragment.newInstance(bundle));
        }
        return fragmentList;
    }

    /**
     * Sends the installed version name; the presenter reports the result through requestSuccess.
     */
    private void requestVersion() {
        String versionName = CommonUtil.getIntance().getAppVersionName(this);
        VersionBody body = new VersionBody();
        body.setVersions(versionName);
        mPresenter.requrstVersion(body);
    }


    /**
     * Shown only when notifications are off; the dialog has no button that closes it except the
     * one that opens settings.
     */
    private void notification() {
        if (isNotificationEnabled(this) == false) {
            AlertDialog alertDialog = new AlertDialog.Builder(this)
                    .create();
            // show() comes before setContentView because AlertDialog installs its own layout when
            // it is first created, which would replace a view set earlier.
            alertDialog.show();
            View view = LayoutInflater.from(this).inflate(R.layout.item_version_updata, null);
            // A transparent background lets the inflated layout's own shape show instead of the
            // dialog frame.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            alertDialog.setContentView(view);
            Window window = alertDialog.getWindow();
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = window.getAttributes();
            DisplayMetrics dm = getResources().getDisplayMetrics();
            int screenWidth = dm.widthPixels;
            // Width is two thirds of the screen: a 1080-pixel-wide display gives a 720-pixel
            // dialog.
            params.width = screenWidth * 2 / 3;
            alertDialog.getWindow().setAttributes(params);
            TextView tvContent = view.findViewById(R.id.tv_content);
            tvContent.setText("您好,为了您能正常接收告警推送消息，请您按照指示打开推送接收开关。");
            Button btnOk = view.findViewById(R.id.btn_ok);
            btnOk.setText("前往打开");
            btnOk.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    goToSetNotification(MainActivity.this);
                    alertDialog.dismiss();
                }
            });
        }
    }

    /**
     * Any exception from the query is logged and reported as disabled, so the prompt is shown
     * rather than skipped.
     */
    private boolean isNotificationEnabled(Context context) {
        boolean areNotificationsEnabled = false;
        try {
            areNotificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return areNotificationsEnabled;
    }

    public static void goToSetNotification(Context context) {
        Intent intent = new Intent();
        // API 26 and later read the package from the extra key named by
        // Settings.EXTRA_APP_PACKAGE; API 21 to 25 use the app_package and app_uid extras; older
        // versions open the app details page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        } else {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        // NEW_TASK is required because the static method may receive a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//在新任务栈中启动
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShowCooperateApply(EventShowCooperate eventShowCooperate) {
        // The message's value replaces cooperateState; only "2" with a successful stored login
        // starts a user-info request, which recomputes the banner.
        cooperateState = eventShowCooperate.getS();
        if (!TextUtils.isEmpty(cooperateState)) {
            if (cooperateState.equals("2") && InfoPrefs.getData("login_status").equals("success")) {
                mPresenter.requestGetUserInfo();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only back does anything; super.onKeyDown is not called and false is returned for every
        // key.
        if (keyCode == event.KEYCODE_BACK) exitBy2Click();
        return false;
    }

    /**
     * Static, so the flag is shared by every instance of this activity within the process.
     */
    private static Boolean isExit = false;

    /**
     * First back press sets the flag, shows a toast and starts a timer that clears it after 2000
     * ms; a second press within that window finishes the activity.
     */
    private void exitBy2Click() {
        if (!isBack) {
            // When a web page replaces the main tabs (isBack false), back is forwarded for the
            // page to handle and no exit timer starts.
            EventBusUtils.getIntance().eventSendMsg(new EventWebGoBack());
            return;
        }
        final Timer tExit;
        if (!isExit) {
            isExit = true; // 准备退出
            ToastUtil.show(getApplicationContext(), "再按一次退出程序");
            tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                    // The timer cancels itself after its single run so its thread does not stay
                    // alive.
                    tExit.cancel();
                }
            }, 2000); // 2秒后重置退出状态
        } else {
            finish();
        }
    }

    @Override
    public void handlerSendMsg(int what, Object msg) {
    }

    private void requestIdataUserInfo() {//查询企业及用户信息
        // The loading dialog is keyed by the request path; both result handlers dismiss it with
        // the same key.
        LoadingDialog.showAtomicDialog(this, "数据加载中...",
                "business/idataInfo/getCompanysAndUserInfo");
        mPresenter.requestIdataUserInfo();
    }

    private void requestGetSerlinkUserInfo() {//查询用户基础信息
        mPresenter.requestGetUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tokenMsg(GetTokenMsg getTokenMsg) {
        if (getTokenMsg != null) {
            // The path must be stored before binding because onServiceConnected reads it, possibly
            // after this method returns.
            pathString = getTokenMsg.getPathString();
            LoggerUtils.e(TAG, TAG + ":接收到获取token发送的通知消息--");
            Intent intent = new Intent(this, UpLoadPictureService.class);
            // BIND_AUTO_CREATE starts the service if needed; isBound records whether the bind call
            // succeeded.
            isBound = bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * On connection it asks the service for a token for pathString and listens for the upload
     * result; each outcome unbinds once and posts an HtmlUpPictureMsg carrying the file URL, or an
     * empty string on failure.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            serviceBinder = (UpLoadPictureService.ServiceBinder) service;
            upLoadPictureService = serviceBinder.getService();
            if (upLoadPictureService != null) {
                upLoadPictureService.getToken(pathString);
                upLoadPictureService.setUpPictureListener(new UpLoadPictureService.UpPictureListener() {
                    @Override
                    public void requestUpPictureSuccess(Object body) {
                        UpLoadPicture upLoadPicture = (UpLoadPicture) body;
                        // A null result still unbinds below but posts no message.
                        if (upLoadPicture != null) {
                            HtmlUpPictureMsg htmlUpPictureMsg = new HtmlUpPictureMsg();
                            htmlUpPictureMsg.setPathString(upLoadPicture.getFileUrl());
                            EventBusUtils.getIntance().eventSendMsg(htmlUpPictureMsg);
                        }
                        // The guard keeps this unbind, the failure handler and destory from
                        // unbinding the same connection twice.
                        if (isBound) {
                            MainActivity.this.unbindService(mConnection);
                            isBound = false;
                        }
                    }

                    @Override
                    public void requestPlanUploadFailure(int code, String msg) {
                        if (isBound) {
                            MainActivity.this.unbindService(mConnection);
                            isBound = false;
                        }
                        HtmlUpPictureMsg htmlUpPictureMsg = new HtmlUpPictureMsg();
                        // The empty path lets subscribers tell a failed upload from one that
                        // returned a URL.
                        htmlUpPictureMsg.setPathString("");
                        EventBusUtils.getIntance().eventSendMsg(htmlUpPictureMsg);
                        LoggerUtils.e(TAG, "requestPlanUploadFailure.status:" + code + ",errorMsg:" + msg);
                    }
                });
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Called when the connection to the service is lost, not after unbindService; the
            // references are dropped so the stale service is not used.
            upLoadPictureService = null;
            serviceBinder = null;
        }
    };

    @Override
    public void requestFailure(int code, String msg) {

    }

    /**
     * Passing true hides the progress text and re-enables the update button; false shows progress
     * and disables it.
     */
    private void setPopoupSubmitEnabled(boolean enabled) {
        popoup.tvProgres.setVisibility(enabled ? View.INVISIBLE : View.VISIBLE);
        popoup.tvRight.setEnabled(enabled);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpdataVersion(EventVersion eventVersion) {
        if (eventVersion != null) {
            isAboutUs = true;
            // isAboutUs is set before the request so requestSuccess starts the download directly
            // instead of showing the popup.
            requestVersion();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLoginSuccessMsg(EventLoginSuccessMsg eventLoginSuccessMsg) {
        if (eventLoginSuccessMsg != null) {
            InfoPrefs.setData("login_status", "success");//是否登录标识
            // The adapter is built only if missing, so a second login event does not replace the
            // existing pages.
            if (noSlidingViewPager.getAdapter() == null) setFragmentAdapter();
            initPopuop();
            setUserInfo();
            requestVersion();
            initListener();
            // The flag is set after setUserInfo, so on a first login its cached-company
            // loginRefresh posts nothing; the later profile or company result posts the refresh.
            isLoginSuccess = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNavType(EventNavType eventNavType) {
        if (eventNavType != null) {//合作申请显示设置

            // The tab bar and the back-key behaviour both follow isMainShow.
            isBack = eventNavType.isMainShow();
            llTab.setVisibility(eventNavType.isMainShow() ? View.VISIBLE : View.GONE);
            if (cooperateUser != null) {
                if (cooperateApplyPost != null) {
                    // Shows the banner only on the main tabs, for a user who has neither applied
                    // nor already cooperates, has not closed it, and holds a user token.
                    if (isBack && !cooperateApplyPost && !cooperateUser && !InfoPrefs.contains("coopeartion") && InfoPrefs.contains("user_token")) {
                        raCoopeartion.setVisibility(View.VISIBLE);
                    } else {
                        raCoopeartion.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public void requestSuccess(Object body) {//版本更新
        VersionBean versionBean = (VersionBean) body;
        if (versionBean != null) {
            // Stored before comparison so the popup's dismiss guard uses the latest forced flag.
            force = versionBean.getForced();
            String versionsName = CommonUtil.getIntance().getAppVersionName(SerlinkClientApp.getContext());

            // Plain string inequality, so any difference counts as an update: installed "1.2.0"
            // and server "1.2.1" give the label "v1.2.1".
            if (!versionBean.getVersions().equals(versionsName)) {
                String code = "v" + versionBean.getVersions();
                if (!isAboutUs) {

                    // A forced update hides the cancel button, leaving only the download button.
                    popoup.tvLeft.setVisibility(force > 0 ? View.GONE : View.VISIBLE);
                    popoup.setTvCode(code);
                    popoup.setTvContent(versionBean.getUpdates());
                    popoup.showPopupWindow();
                    download = versionBean.getDownload();
                } else {
                    download = versionBean.getDownload();
                    downApkServiceStart();
                }
                // Stored so other screens can read the newest version, URL and notes later.
                InfoPrefs.setData("versionName", versionBean.getVersions());
                InfoPrefs.setData("up_apk_url", versionBean.getDownload());
                InfoPrefs.setData("up_apk_content", versionBean.getUpdates());
            }
        } else {
            // A null response clears the stored version name.
            InfoPrefs.setData("versionName", "");
        }
    }

    @Override
    public void requestRefreshTokenSuccess(Object body) {
        // Stores the new tokens and expiry times both in InfoPrefs and in the app singleton, then
        // runs the start-up sequence even when the body is null.
        RefreshTokenBean bean = (RefreshTokenBean) body;
        if (bean != null) {
            InfoPrefs.setData("user_token", bean.getToken());
            InfoPrefs.setData("fanNen_token", bean.getFnToken());
            InfoPrefs.setLong("fnTokenExpire", bean.getFnTokenExpire());
            InfoPrefs.setLong("tokenExpire", bean.getTokenExpire());
            SerlinkClientApp.getInstance().setUserCenterToken(bean.getFnToken());
            SerlinkClientApp.getInstance().setUserToken(bean.getToken());
        }
        setFragmentAdapter();
        initPopuop();
        setUserInfo();
        requestVersion();
        initListener();
    }

    @Override
    public void requestRefreshTokenFailure(int code, String msg) {
        // A failed refresh sends the user to one-key login with the original bundle.
        IntentUtils.getIntance().intent(this, OneKeyLoginActivity.class, bundle);
    }

    @Override
    public void requestIdataUserInfoSuccess(Object object) {
        LoadingDialog.dismissAtomic("business/idataInfo/getCompanysAndUserInfo");
        List<ExpandGroupItemEntity<String, UserCompany.CompanysBean>> list = (List<ExpandGroupItemEntity<String, UserCompany.CompanysBean>>) object;
        // A default company group wins; if none is found, the first company of the first group is
        // saved instead; an empty list saves nothing.
        if (list != null && list.size() > 0) {
            if (!isContainDefaultCompany(list))//是否含有默认选中的企业
                requestDataSuccess(list);
        }
        // Runs on every successful response, but posts only when a company was saved now or
        // isLoginSuccess was already set.
        loginRefresh();
    }

    private void requestDataSuccess(List<ExpandGroupItemEntity<String, UserCompany.CompanysBean>> list) {
        if (list != null) {
            // The caller has already checked that the list is non-empty, so index 0 exists.
            ExpandGroupItemEntity groupItemEntity = list.get(0);
            if (groupItemEntity != null) {
                List<UserCompany.CompanysBean> childList = groupItemEntity.getList();
                if (childList != null && childList.size() > 0) {
                    UserCompany.CompanysBean bean = childList.get(0);
                    SPUtil.saveCompanyHistory(bean);
                    InfoPrefs.saveCompany(bean);
                    isLoginSuccess = true;
                }
            }
        }
    }

    @Override
    public void requestIdataUserInfoFailure(int code, String msg) {
        LoadingDialog.dismissAtomic("business/idataInfo/getCompanysAndUserInfo");
        LoggerUtils.e(TAG, "requestFailure.status:" + code + ",errorMsg:" + msg);
        if (!TextUtils.isEmpty(msg)) {
            // The server message is shown only when non-empty; nothing else on screen changes.
            TipDialog.show(this, msg, TipDialog.TYPE.ERROR);
        }
    }

    /**
     * Scans groups in order and stops at the first default group with a non-empty company list,
     * saving its first company; a default group with an empty list is skipped and scanning
     * continues.
     */
    public boolean isContainDefaultCompany(List<ExpandGroupItemEntity<String, UserCompany.CompanysBean>> companysBeans) {
        for (int i = 0; i < companysBeans.size(); i++) {
            ExpandGroupItemEntity<String, UserCompany.CompanysBean> itemEntity = companysBeans.get(i);
            if (itemEntity != null) {
                if (itemEntity.isDefault()) {//是否是默认选中的企业，如果是取出list第一个企业
                    List<UserCompany.CompanysBean> list = itemEntity.getList();
                    if (list != null && list.size() > 0) {
                        UserCompany.CompanysBean bean = list.get(0);
                        SPUtil.saveCompanyHistory(bean);
                        InfoPrefs.saveCompany(bean);
                        isLoginSuccess = true;
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Moves the pager to the home page and posts EventLoginRefresh carrying index 1;
     * mCurrentFragment and the tab icons are not changed here.
     */
    private void loginRefresh() {
        if (isLoginSuccess) {
            EventLoginRefresh eventLoginRefresh = new EventLoginRefresh();
            noSlidingViewPager.setCurrentItem(1);
            eventLoginRefresh.setCheck(noSlidingViewPager.getCurrentItem());//默认显示首页
            EventBusUtils.getIntance().eventSendMsg(eventLoginRefresh);
        }
    }

    @Override
    public void requestGetUserInfoSuccess(Object object) {
        UserInfoResponse infoResponse = (UserInfoResponse) object;
        if (infoResponse != null) {
            // The whole response is kept as JSON, and single fields are stored separately for
            // other screens and for the recorded points.
            InfoPrefs.setData("userBean", new Gson().toJson(infoResponse));
            InfoPrefs.setData("user_real_name", infoResponse.getRealName());
            InfoPrefs.setData("user_cid", infoResponse.getSystemRole());
            InfoPrefs.setData("user_header_url", infoResponse.getAvatar());
            InfoPrefs.setData("idataPhone", infoResponse.getMobile());
            InfoPrefs.setData("iDataId", infoResponse.getIdataUserId());
            SPUtil.saveBoolean(this, "cooperateApplyPost", infoResponse.getCooperateApplyPost());
            SPUtil.saveBoolean(this, "cooperateUser", infoResponse.getCooperateUser());
            cooperateUser = infoResponse.getCooperateUser();
            // Stored as "1" or "0" because the point recording calls read this key as a string.
            InfoPrefs.setData("cooperateUser", cooperateUser ? "1" : "0");
            cooperateApplyPost = infoResponse.getCooperateApplyPost();
            // Same banner rule as onEventNavType except for the isBack check; setting both fields
            // also lets later navigation events recompute it.
            if (!cooperateApplyPost && !cooperateUser && !InfoPrefs.contains("coopeartion") && InfoPrefs.contains("user_token")) {//合作申请
                raCoopeartion.setVisibility(View.VISIBLE);
            } else {
                raCoopeartion.setVisibility(View.GONE);
            }
            loginRefresh();
        }
    }

    @Override
    public void requestGetUserInfoFailure(int status, String msg) {
    }

    @Override
    public void changeView(Boolean isCon) {
        super.changeView(isCon);
        EventNoCon eventNoCon = new EventNoCon();
        eventNoCon.setCon(isCon);//断网标识
        EventBusUtils.getIntance().eventSendMsg(eventNoCon);
        SPUtil.saveBoolean(this, "isCon", isCon);
        if (!isCon) {
            ToastUtil.show(this, "当前网络连接已断开");
        }
    }

    @Override
    public void onProgress(int progress, String msg) {
        // About-page downloads forward only the text, while popup downloads update both the
        // progress bar and the progress label.
        if (isAboutUs) {
            EventToAboutUpApk eventVersion = new EventToAboutUpApk();
            eventVersion.setProtxt(msg);
            EventBusUtils.getIntance().eventSendMsg(eventVersion);
        } else {
            popoup.setProgressBar(progress);
            popoup.setTvProgres(msg);
        }
    }

    @Override
    public void onComplete(File apk) {
        // The download service binding is released before installing the downloaded file.
        mPresenter.onUnbindService(this);
        // The popup is reset and closed only in the popup flow; the about-page flow never showed
        // it.
        if (!isAboutUs) {
            setPopoupSubmitEnabled(true);
            popoup.dismiss();
        }
        CommonUtil.getIntance().installApk(apk, this);
    }

    @Override
    public void onFail(String msg) {
        ToastUtil.show(getApplicationContext(), msg);
        // The failure message is always shown; the button is re-enabled only in the popup flow so
        // the user can retry.
        if (!isAboutUs) {
            setPopoupSubmitEnabled(true);
        }
    }
}
