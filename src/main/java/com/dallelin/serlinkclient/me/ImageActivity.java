/*
 * Full-screen viewer for one image. The title bar shows the "title" extra, Glide loads the "url"
 * extra into iv_image, and the back arrow closes the screen.
 */
package com.dallelin.serlinkclient.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.base.BaseActivity;
import com.dallelin.serlinkclient.base.IBaseView;
import com.dallelin.serlinkclient.base.Presenter;

/**
 * 网页中打开的图片（extras "url"、"title"）
 */
public class ImageActivity extends BaseActivity<Presenter> implements IBaseView {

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
        return R.layout.activity_image;
    }

    @Override
    public void init() {
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        TextView tvTitle = findViewById(R.id.tv_base_back_title);
        tvTitle.setText(title);
        findViewById(R.id.iv_base_back).setOnClickListener(v -> finish());
        ImageView ivImage = findViewById(R.id.iv_image);
        // Glide.with(this) binds the request to this activity's lifecycle, so the load is dropped
        // when the screen is destroyed.
        Glide.with(this).load(url).into(ivImage);
    }
}
