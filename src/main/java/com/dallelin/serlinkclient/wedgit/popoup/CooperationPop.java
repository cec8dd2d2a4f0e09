/*
 * Full-width, bottom-docked dialog built on ABSDialog that forwards taps on one image to a
 * caller-supplied OnClickListener. The constructor sets the window attributes; the initView and
 * getLayoutResId overrides supply the wiring and the layout.
 */
package com.dallelin.serlinkclient.wedgit.popoup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.util.ABSDialog;

public class CooperationPop extends ABSDialog {

    private Context context;
    private OnClickListener onClickListener;

    public CooperationPop(Context context) {
        super(context, R.style.NormalDialogStyle);
        this.context = context;
        WindowManager.LayoutParams mParams = getWindow().getAttributes();
        // The keyboard starts hidden, and when it opens the window pans instead of resizing.
        mParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
        mParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(mParams);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void initView() {
        ImageView iv_cooperation = findViewById(R.id.iv_cooperation);
        iv_cooperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no null check, so setOnClickListener must be called before the image
                // can be tapped. The dialog does not dismiss itself here.
                onClickListener.ItemClick();
            }
        });

    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.popoup_cooperation_layout;
    }

    /**
     * Single-method callback that the caller implements to react to the image tap.
     */
    public interface OnClickListener {
        void ItemClick();
    }
}
