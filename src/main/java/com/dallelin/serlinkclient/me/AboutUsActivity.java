/*
 * Shows the installed version and offers an upgrade when the version check has stored a different
 * version name. Tapping the upgrade line posts EventVersion once. Download progress then arrives
 * as EventToAboutUpApk, whose text replaces the label.
 */
package com.dallelin.serlinkclient.me;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.base.BaseActivity;
import com.dallelin.serlinkclient.base.IBaseView;
import com.dallelin.serlinkclient.base.Presenter;
import com.dallelin.serlinkclient.event.EventToAboutUpApk;
import com.dallelin.serlinkclient.event.EventVersion;
import com.dallelin.serlinkclient.util.CommonUtil;
import com.dallelin.serlinkclient.util.EventBusUtils;
import com.dallelin.serlinkclient.util.InfoPrefs;
import com.dallelin.serlinkclient.wedgit.NoDoubleClickListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 关于我们：当前版本；有新版本（版本检查存下的 versionName）时可点击升级，
 * 由 MainActivity 收到 EventVersion 后下载，进度通过 EventToAboutUpApk 显示
 */
public class AboutUsActivity extends BaseActivity<Presenter> implements IBaseView {

    private TextView tvUpdate;

    @Override
    protected void initPresenter() {
        mPresenter = new Presenter(this);
        mPresenter.init();
    }

    @Override
    protected void destory() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void init() {
        // Initialised before the versionName read below, so the value is looked up in that named
        // store.
        InfoPrefs.init("xa_splash", this);
        TextView tvTitle = findViewById(R.id.tv_base_back_title);
        tvTitle.setText(getResources().getString(R.string.about_us_title));
        String versionName = CommonUtil.getIntance().getAppVersionName(this);
        TextView tvVersion = findViewById(R.id.tv_about_version);
        tvVersion.setText("版本" + versionName);
        tvUpdate = findViewById(R.id.tv_about_update);
        String newVersion = InfoPrefs.getData("versionName");
        // An upgrade is offered only if the stored name is non-empty, is not "0" and differs from
        // the installed one. With 1.2.0 installed, a stored 1.3.0 shows "发现新版本 v1.3.0". A stored
        // 1.2.0 or "0" shows the up-to-date text and sets no click listener.
        if (!TextUtils.isEmpty(newVersion) && !"0".equals(newVersion) && !newVersion.equals(versionName)) {
            tvUpdate.setText("发现新版本 v" + newVersion);
            tvUpdate.setOnClickListener(noDoubleClickListener);
        } else {
            tvUpdate.setText("已是最新版本");
        }
        findViewById(R.id.iv_base_back).setOnClickListener(noDoubleClickListener);
    }

    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.iv_base_back:
                    finish();
                    break;
                case R.id.tv_about_update:
                    // The listener is removed before posting, so further taps cannot send another
                    // EventVersion from this screen.
                    tvUpdate.setOnClickListener(null);
                    EventBusUtils.getIntance().eventSendMsg(new EventVersion());
                    break;
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventToAboutUpApk(EventToAboutUpApk eventToAboutUpApk) {
        // Events without text are ignored, so the label keeps its last value.
        if (eventToAboutUpApk != null && !TextUtils.isEmpty(eventToAboutUpApk.getProtxt())) {
            tvUpdate.setText(eventToAboutUpApk.getProtxt());
        }
    }
}
