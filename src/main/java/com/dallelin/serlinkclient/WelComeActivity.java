/*
 * Shows a swipeable intro of four full-bleed images and leaves for the main screen once the user
 * reaches the last page and taps the confirm text. init builds one ImageView per drawable in pics,
 * gives the list to the ViewPager adapter and registers this activity as the page listener.
 * onPageSelected then arms the confirm text only on the final page. Its click puts a "welcome"
 * marker in the bundle, routes on and finishes.
 */
package com.dallelin.serlinkclient;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dallelin.serlinkclient.base.BaseActivity;
import com.dallelin.serlinkclient.base.Presenter;
import com.dallelin.serlinkclient.home.adapter.VpAdapter;
import com.dallelin.serlinkclient.util.InfoPrefs;
import com.dallelin.serlinkclient.util.RouterUtil;

import java.util.ArrayList;

/**
 * 引导页
 */
public class WelComeActivity extends BaseActivity<Presenter> implements ViewPager.OnPageChangeListener {
    /**
     * Filled by WelComeActivity_ViewBinding, whose required-view lookup fails if either id is
     * missing from the layout.
     */
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    private VpAdapter vpAdapter;
    private ImageView[] points;
    // 当前页
    private int currentIndex;
    /**
     * Page order and page count come from this array; onPageSelected treats index pics.length - 1
     * (3 here) as the last page.
     */
    private static final int[] pics = {R.drawable.one, R.drawable.two, R.drawable.three, R.drawable.four};


    private ArrayList<View> views;

    @Override
    protected void initPresenter() {
        mPresenter = new Presenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        // The click handler writes into this bundle, so it must exist before the last page can be
        // reached.
        if (null == bundle) {
            bundle = new Bundle();
        }
        views = new ArrayList<View>();
        vpAdapter = new VpAdapter(views);
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // One view per drawable, in array order, becomes one page; CENTER_CROP fills the page and
        // crops the overflow.
        for (int i = 0; i < pics.length; i++) {
            ImageView mImage = new ImageView(this);
            mImage.setLayoutParams(mParams);
            mImage.setImageResource(pics[i]);
            mImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            views.add(mImage);
        }

        viewPager.setAdapter(vpAdapter);
        viewPager.setOnPageChangeListener(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_wel_come;
    }


    @Override
    protected void destory() {
    }


    @Override
    public void onPageSelected(int position) {
        // Only the last page attaches the click listener. Earlier pages add none, and once
        // attached it stays even if the user swipes back.
        if (position == pics.length - 1) {
            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bundle.putString("welcome", "welcome");
                    RouterUtil.toMainActivity(WelComeActivity.this, bundle);
                    WelComeActivity.this.finish();
                }
            });
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    private void startTimer() {
        Handler handler = new Handler();
        handler.postDelayed(() -> InfoPrefs.setData("welcome", "welcome"), 2 * 1000);
    }


    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

}
