/*
 * Presents an upgrade dialog whose views are public fields for the caller to set and wire, with
 * setters for the content, version and progress text. Each text setter ignores a null or empty
 * string, so the earlier text stays on screen, and every setter skips a view reference that is
 * null.
 */
package com.dallelin.serlinkclient.wedgit.popoup;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dallelin.serlinkclient.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 版本升级弹框
 */
public class VersionUpApkPopoup extends BasePopupWindow {

    public TextView tvLeft;
    public TextView tvRight;
    public TextView tvTitle;
    public TextView tvContent;
    public TextView tvCode;
    public TextView tvProgres;
    public ProgressBar progressBar;

    public VersionUpApkPopoup(Context context) {
        super(context);
        setContentView(R.layout.popoup_version_up_apk);

        // Left and right are the cancel and submit views; their click handlers are attached by the
        // caller.
        tvLeft = (TextView) findViewById(R.id.tv_up_apk_cancle);
        tvRight = (TextView) findViewById(R.id.tv_up_apk_submit);
        tvTitle = (TextView) findViewById(R.id.tv_up_apk_title);
        tvContent = (TextView) findViewById(R.id.tv_up_apk_content);
        tvCode = (TextView) findViewById(R.id.tv_up_apk_version);
        tvProgres = (TextView) findViewById(R.id.tv_up_apk_progressbar);
    }

    public void setTvContent(String content) {
        if (tvContent!=null && !TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
    }

    public void setTvCode(String code) {
        if (tvCode!=null && !TextUtils.isEmpty(code)) {
            tvCode.setText(code);
        }
    }

    public void setProgressBar(int progress) {
        if (progressBar!=null) {
            progressBar.setProgress(progress);
        }
    }

    public void setTvProgres(String progres) {
        if (tvProgres!=null && !TextUtils.isEmpty(progres)) {
            tvProgres.setText(progres);
        }
    }
}
