/*
 * Bottom-anchored dialog offering three actions for a URL: open it with ACTION_VIEW, copy it to
 * the system clipboard, or cancel. initView inflates the layout once at construction and routes
 * all three buttons to this class's onClick. showPopWindow is the entry point that shows the
 * dialog, stores mUrl and sizes the window. The URL is read only when a button is tapped, so
 * setting it after show() is enough.
 */
package com.dallelin.serlinkclient.wedgit.popoup;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallelin.serlinkclient.R;

/***
 *
 * 浏览器弹窗
 *
 */
public class BrowserPopup extends Dialog implements android.view.View.OnClickListener {

    private View contentView;
    private Activity mContext;
    private String mUrl;

    public BrowserPopup(Activity context) {

        super(context);

        this.mContext = context;

        initView();
    }

    private void initView() {

        LinearLayout.LayoutParams windowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // Inflating with a null parent drops the layout's root parameters, so windowParams
        // supplies full width and content height instead.
        contentView = LayoutInflater.from(mContext).inflate(R.layout.browser_pop, null);

        setContentView(contentView, windowParams);

        TextView tv_browsder = contentView.findViewById(R.id.tv_browser);
        TextView tv_paste = contentView.findViewById(R.id.tv_paste);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel_btn);

        tv_browsder.setOnClickListener(this);
        tv_paste.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            //浏览器打开
            case R.id.tv_browser:
                Uri uri = Uri.parse(mUrl);
                // ACTION_VIEW lets the system choose an app for the URI's scheme; starting it from
                // the Activity means no new-task flag is needed.
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                mContext.startActivity(intent);
                dismiss();
                break;
            //复制
            case R.id.tv_paste:
                //将字符串复制到系统剪切版子
                //得到剪贴板管理器
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                //创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
                ClipData clipData = ClipData.newPlainText("Label", mUrl);
                //把数据集设置（复制）到剪贴板
                cm.setPrimaryClip(clipData);
                dismiss();
                break;
            //取消
            case R.id.tv_cancel_btn:
                dismiss();
                break;
        }
    }

    public void showPopWindow(String url) {
        super.show();

        this.mUrl = url;

        // Window changes made after show() still apply. The transparent background lets the
        // layout's own shape show, and bottom gravity docks it like a sheet.
        getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT,android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setGravity(Gravity.BOTTOM);

        //等同于屏幕宽度
        float w = mContext.getWindowManager().getDefaultDisplay().getWidth();

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Copying the current attributes keeps the gravity and background set above, so only width
        // and height are overridden.
        params.copyFrom(getWindow().getAttributes());
        params.width = (int) w;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        setCanceledOnTouchOutside(false);
        // Together with the line above, this blocks both outside taps and the back key, so one of
        // the three buttons must close the dialog.
        setCancelable(false);
    }
}
