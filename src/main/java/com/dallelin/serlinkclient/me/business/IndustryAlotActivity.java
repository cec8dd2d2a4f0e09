/*
 * Hosts a tabbed ViewPager with three fragments for residential, low-voltage and high-voltage
 * applications. init creates the fragments and their tab titles in matching order and passes them
 * to initViewPage. initViewPage attaches a ViewPagerFragmentAdapter and links the TabLayout, and
 * init then selects the first tab. The fragments are also kept in fields, so activity results can
 * be passed on to each of them.
 */
package com.dallelin.serlinkclient.me.business;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.base.BaseActivity;
import com.dallelin.serlinkclient.base.Presenter;
import com.dallelin.serlinkclient.me.adapter.ViewPagerFragmentAdapter;
import com.dallelin.serlinkclient.me.business.fragment.HighPressureFragment;
import com.dallelin.serlinkclient.me.business.fragment.LowPressureFragment;
import com.dallelin.serlinkclient.me.business.fragment.ResidentsALotFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 业扩报装
 */
public class IndustryAlotActivity extends BaseActivity<Presenter> {


    @BindView(R.id.iv_base_back)
    ImageView ivBaseBack;
    @BindView(R.id.tv_base_back_title)
    TextView tvBaseBackTitle;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * These are kept as fields, not only in the adapter's list, so onActivityResult can reach
     * them.
     */
    private ResidentsALotFragment residentsALotFragment;
    private LowPressureFragment lowPressureFragment;
    private HighPressureFragment highPressureFragment;


    @Override
    protected void initPresenter() {
        mPresenter = new Presenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        tvBaseBackTitle.setText("业扩报装");

        List<Fragment> fragments = new ArrayList<>();
        residentsALotFragment = new ResidentsALotFragment();
        lowPressureFragment = new LowPressureFragment();
        highPressureFragment = new HighPressureFragment();
        fragments.add(residentsALotFragment);
        fragments.add(lowPressureFragment);
        fragments.add(highPressureFragment);
        // Titles are paired with fragments by index, so title i labels fragment i and the two
        // lists must stay in the same order.
        List<String> titles = new ArrayList<>();
        titles.add("居民报装");
        titles.add("低压");
        titles.add("高压");

        initViewPage(fragments, titles);

        // This runs after initViewPage because setupWithViewPager creates the tabs there;
        // getTabAt(0) is only known to return a tab once they exist.
        tabLayout.getTabAt(0).select();

        ivBaseBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * Connects the adapter, the page listener and the tabs. The off-screen limit equals the page
     * count, so with three pages every fragment stays loaded and switching tabs does not rebuild
     * them.
     */
    private void initViewPage(List<Fragment> fragments, List<String> titles) {
        viewPager.setAdapter(new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragments, titles));
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
        // Creates one tab per adapter page, labelled with the adapter's page titles, and keeps the
        // selected tab and the shown page in step.
        tabLayout.setupWithViewPager(viewPager);
        //设置页面预加载
        viewPager.setOffscreenPageLimit(fragments.size());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to all three fragments, whatever its requestCode. This relies on init
        // having already set the fragment fields.
        residentsALotFragment.onActivityResult(requestCode, resultCode, data);
        lowPressureFragment.onActivityResult(requestCode, resultCode, data);
        highPressureFragment.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void destory() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_industry_alot;
    }

}
