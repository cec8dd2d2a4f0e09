/*
 * Shows device usage logs as three fragment pages in a ViewPager with a TabLayout above them. init
 * builds the three fragments from the same intent extras and hands them, with three tab titles, to
 * initViewPage, which wires the adapter, the page listener and the tabs. The back arrow is the
 * only other control, and it closes the page. A plain Presenter is created in initPresenter, and
 * destory has nothing to release.
 */
package com.dallelin.serlinkclient.me;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.base.BaseActivity;
import com.dallelin.serlinkclient.base.IBaseView;
import com.dallelin.serlinkclient.base.Presenter;
import com.dallelin.serlinkclient.me.adapter.ViewPagerFragmentAdapter;
import com.dallelin.serlinkclient.me.fragment.ElectricityBillsFragment;
import com.dallelin.serlinkclient.me.fragment.PhotovoltaicFragment;
import com.dallelin.serlinkclient.me.fragment.ThermalHostingFragment;
import com.dallelin.serlinkclient.wedgit.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备使用日志
 */
public class GadgetUsageLogActivity extends BaseActivity<Presenter> implements IBaseView {
    @BindView(R.id.iv_base_back)
    ImageView ivBack;

    @BindView(R.id.tv_base_back_title)
    TextView tvTitle;

    @BindView(R.id.cl_base_back)
    ConstraintLayout clBaseBack;

    @BindView(R.id.tv_base_back_cancle)
    TextView tvBaseBackCancle;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.ll_tab)
    LinearLayout llTab;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private Bundle bundle;

    @Override
    public void init() {
        tvTitle.setText(getResources().getString(R.string.Gadget_usage_log));
        // getExtras returns null when the intent carries no extras. Either way, the same value
        // goes to all three fragments.
        bundle = getIntent().getExtras();
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(ThermalHostingFragment.newInstance(bundle));
        fragmentList.add(PhotovoltaicFragment.newInstance(bundle));
        fragmentList.add(ElectricityBillsFragment.newInstance(bundle));
        // Titles go to the adapter together with the fragment list. setupWithViewPager later takes
        // the tab labels from that adapter.
        List<String> titleList = new ArrayList<>();
        titleList.add("光伏通");
        titleList.add("电力帐单");
        titleList.add("热力托管");
        initViewPage(fragmentList, titleList);
        ivBack.setOnClickListener(noDoubleClickListener);
    }

    /**
     * Handles only the back arrow; other view ids are ignored.
     */
    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.iv_base_back:
                    //关闭页面
                    finish();
                    break;
            }
        }
    };

    /**
     * 填充ViewPager
     *
     * @param fragmentList 页面列表
     * @param titlelList 标题列表
     */
    private void initViewPage(
            List<Fragment> fragmentList, List<String> titlelList) {
        ViewPagerFragmentAdapter adapter = new
                ViewPagerFragmentAdapter(getSupportFragmentManager(), fragmentList, titlelList);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                viewPager.setCurrentItem(position);
            }


            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Must come after setAdapter so that TabLayout can build its tabs from the adapter's
        // pages.
        tabLayout.setupWithViewPager(viewPager);
        // The limit equals the page count, 3 here, so no page is destroyed and recreated while the
        // user swipes between the three.
        viewPager.setOffscreenPageLimit(fragmentList.size());
    }

    /**
     * Nothing was registered by this page, so nothing needs releasing.
     */
    @Override
    protected void destory() {

    }

    @Override
    protected void initPresenter() {
        mPresenter = new Presenter(this);
        mPresenter.init();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_gadget_usage_log;
    }
}
