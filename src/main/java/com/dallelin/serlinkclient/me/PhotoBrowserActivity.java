/*
 * Pages through the list of image addresses passed under PhotoBrowserProcessor.EXTRA_PHOTOS,
 * starting at EXTRA_POSITION. PhotoAdapter builds one Glide-loaded ImageView per page. The pager's
 * scroll and selection callbacks are forwarded to the indicator so it follows the visible page,
 * and tapping any image closes the screen.
 */
package com.dallelin.serlinkclient.me;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.base.BaseActivity;
import com.dallelin.serlinkclient.base.IBaseView;
import com.dallelin.serlinkclient.base.Presenter;
import com.dallelin.serlinkclient.wedgit.picture_help.HackyViewPager;
import com.dallelin.serlinkclient.wedgit.picture_help.IndicatorContainer;
import com.dallelin.serlinkclient.wedgit.picture_help.PhotoBrowserProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片浏览：PhotoBrowserProcessor 传入的图片列表，从起始位置左右翻页，点击图片关闭
 */
public class PhotoBrowserActivity extends BaseActivity<Presenter> implements IBaseView {

    @BindView(R.id.view_background)
    View viewBackground;
    @BindView(R.id.view_pager)
    HackyViewPager viewPager;
    @BindView(R.id.view_indicator)
    IndicatorContainer viewIndicator;

    private List<String> photos;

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
        return R.layout.activity_photo_browser;
    }

    @Override
    public void init() {
        photos = getIntent().getStringArrayListExtra(PhotoBrowserProcessor.EXTRA_PHOTOS);
        // A missing list becomes empty, so getCount returns 0 and the pager shows no pages instead
        // of failing on photos.size().
        if (photos == null) {
            photos = new ArrayList<>();
        }
        int position = getIntent().getIntExtra(PhotoBrowserProcessor.EXTRA_POSITION, 0);
        viewPager.setAdapter(new PhotoAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                viewIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                viewIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The indicator is told the page count first and is shown only with two or more photos, so
        // a single image hides it.
        viewIndicator.onDataSizeChange(photos.size());
        viewIndicator.setVisibility(photos.size() > 1 ? View.VISIBLE : View.GONE);
        // false jumps straight to the start page without the slide animation.
        viewPager.setCurrentItem(position, false);
        // Called directly because the pager does not report a selection when the start page is
        // already current, as with position 0.
        viewIndicator.onPageSelected(position);
    }

    private class PhotoAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key is its ImageView itself, so an identity check is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(PhotoBrowserActivity.this).load(photos.get(position)).into(imageView);
            imageView.setOnClickListener(v -> finish());
            // The page is added to the pager at full size before it is returned, as PagerAdapter
            // requires.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the ImageView added in instantiateItem when the pager drops that page.
            container.removeView((View) object);
        }
    }
}
