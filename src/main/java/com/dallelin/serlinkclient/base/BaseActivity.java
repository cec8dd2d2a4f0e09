/*
 * Abstract base for the app's screens. onCreate sets dark status bar fonts and the refresh header
 * texts, inflates the layout id the subclass gives and binds its views. It then registers a
 * connectivity receiver and this page as an EventBus subscriber, and last asks the subclass to
 * create its presenter. onDestroy detaches the presenter view, unregisters both, then calls the
 * subclass's destory hook. getActivityData caches the first Serializable found under INTENT_DATA,
 * and a logout event on the bus sends the user to the one-key login screen and closes the page.
 */
package com.dallelin.serlinkclient.base;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.dallelin.serlinkclient.event.EventNotifiRefreshData;
import com.dallelin.serlinkclient.event.EventUserOutMsg;
import com.dallelin.serlinkclient.login_register.OneKeyLoginActivity;
import com.dallelin.serlinkclient.util.ConnectionChangeReceiver;
import com.dallelin.serlinkclient.util.EventBusUtils;
import com.dallelin.serlinkclient.util.IntentUtils;
import com.dallelin.serlinkclient.util.systembartint.StatusBarUtils;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity implements IBaseView, CustomAdapt {

    static {
        //设置刷新头的全局文字
        ClassicsHeader.REFRESH_HEADER_PULLING = "下拉可以刷新";
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "正在刷新...";
        ClassicsHeader.REFRESH_HEADER_RELEASE = "释放立即刷新";
        ClassicsHeader.REFRESH_HEADER_FINISH = "刷新完成";
        ClassicsHeader.REFRESH_HEADER_FAILED = "刷新失败";
        ClassicsHeader.REFRESH_HEADER_SECONDARY = "释放进入二楼";
    }

    public static final String INTENT_DATA = "INTENT_DATA"; // 用于在Activity之间传递数据
    protected Bundle bundle;
    protected T mPresenter;
    /**
     * Created once per instance with this page; registered in onCreate and unregistered in
     * onDestroy so the two calls stay paired.
     */
    private ConnectionChangeReceiver mReceiver = new ConnectionChangeReceiver(this);
    protected Context mContext;
    protected Object mActivityData;// Activity之间传递的数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //参数为true，状态栏字体是深色，  参数为false，状态栏字体是浅白色
        StatusBarUtils.setStatusBarDarkFont(this, true);
        //设置刷新头的全局文字
        ClassicsHeader.REFRESH_HEADER_PULLING = "下拉刷新";
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "正在刷新";
        ClassicsHeader.REFRESH_HEADER_RELEASE = "松开刷新";
        ClassicsHeader.REFRESH_HEADER_FINISH = "刷新完成";
        ClassicsHeader.REFRESH_HEADER_FAILED = "刷新完成";
        ClassicsHeader.REFRESH_HEADER_SECONDARY = "继续下拉进入二楼";

        if (bundle == null) {
            bundle = new Bundle();
        }

        // The layout must be set before ButterKnife.bind, which looks up the annotated views
        // inside it.
        setContentView(provideContentViewId());
        ButterKnife.bind(this);
        mContext = this;

        // 注册广播   (接受网络状态的变化)
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mReceiver, filter);
        //注册EventBus
        EventBusUtils.getIntance().register(this);
        // Runs last so the presenter sees bound views and a set mContext; it must assign
        // mPresenter, because onDestroy calls removeView on it without a null check.
        initPresenter();
    }

    protected abstract void initPresenter();

    protected abstract void destory();

    protected abstract int provideContentViewId();

    @Override
    protected void onDestroy() {
        mPresenter.removeView();
        unregisterReceiver(mReceiver);
        //解绑EventBus
        EventBusUtils.getIntance().unregister(this);
        destory();
        super.onDestroy();
    }

    public void changeView(Boolean isNetAvailable) {

    }

    @Override
    public final void onBackPressed() {
        // Subclasses override onBackPressedInternal and return true to consume back; false keeps
        // the default behaviour of closing the page.
        if (!onBackPressedInternal())
            super.onBackPressed();

    }

    public boolean onBackPressedInternal() {
        return false;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 667;
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // A fresh default Configuration has fontScale 1, so each call undoes the system font size
        // setting and text keeps its designed size.
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * 获取页面传递的参数
     *
     * @return 通过Intent的getSerializableExtra取得的对象，已取得时直接返回缓存的对象
     */
    public Object getActivityData() {
        // Only a non-null result is cached; if the extra is absent or the cast fails, the value
        // stays null and the Intent is read again next call.
        if (mActivityData != null) {
            return mActivityData;
        }
        Intent i = getIntent();
        if (i != null) {
            try {
                mActivityData = i.getSerializableExtra("INTENT_DATA");
            } catch (ClassCastException e) {
            }
        }
        return mActivityData;
    }
    //EventBus接收用户退出
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUserOutMsg(EventUserOutMsg outMsg) {
        //发送刷新数据通知
        EventBusUtils.getIntance().eventSendMsg(new EventNotifiRefreshData());
        // The shared bundle, empty unless a subclass filled it, goes to the login screen; finish
        // then closes this page, and every registered page handles the same event.
        IntentUtils.getIntance().intent(this, OneKeyLoginActivity.class, bundle);
        finish();
    }

}
