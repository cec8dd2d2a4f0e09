/*
 * Shows up to nine thumbnails in a three-column grid and reports taps on them to a callback. The
 * constructor creates nine hidden square image views once and keeps them for reuse. set() stores
 * the thumbnail and full-size lists, then rebuilds the grid. onSizeChanged also rebuilds, because
 * the column width depends on getWidth(). Each rebuild shows one view per thumbnail, places it by
 * translation, loads it with Glide and sets this layout's own height from the row count.
 */
package com.dallelin.serlinkclient.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luku.asnail.widget.SquareImageView;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 这是一个图片的总布局，
 */
public class FriendPicturesLayout extends FrameLayout {
    /**
     * Fixes how many child views are created, so thumbnails past the ninth are never shown.
     */
    public static final int MAX_DISPLAY_COUNT = 9;

    /**
     * The 2dp gap between cells, rounded to the nearest pixel by the +.5f.
     */
    private final int mSpace;
    /**
     * The 120dp cell width used when there is exactly one thumbnail.
     */
    private final int mSingleMaxSize;

    /**
     * One shared params object for every visible child, so every cell gets the same width and
     * height.
     */
    private final FrameLayout.LayoutParams lpChildImage = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    /**
     * 缩略图的 list
     */
    private List<String> mThumbDataList;

    /**
     * 真实文件地址的 List
     */
    private List<String> mDataList;

    /**
     * 所有图片布局的 list
     */
    private final List<ImageView> iPictureList = new ArrayList<>();

    /**
     * 真正显示的布局的 list
     */
    private final SparseArray<ImageView> mVisiblePictureList = new SparseArray<>();

    /**
     * 回调接口
     */
    private Callback mCallback;

    private boolean isGif = false;

    public FriendPicturesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        mSingleMaxSize = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120f, dm) + .5f);
        mSpace = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, dm) + .5f);

        for (int i = 0; i < MAX_DISPLAY_COUNT; i++) {
            // 添加所有可能的图片布局
            ImageView iPicture = new SquareImageView(context);
            iPicture.setScaleType(ImageView.ScaleType.CENTER_CROP);

            iPicture.setVisibility(GONE);

            final int position = i;
            // position is fixed per view, but mDataList is read at click time, so later set()
            // calls are seen.
            iPicture.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (mCallback != null)
                        mCallback.onThumbPictureClick(iPicture, mVisiblePictureList, mDataList, position);
                }
            });

            addView(iPicture);
            iPictureList.add(iPicture);
        }
    }

    public void set(List<String> thumbDataList, List<String> dataList, boolean isGif) {
        this.mThumbDataList = thumbDataList;
        this.mDataList = dataList;
        this.isGif = isGif;
        notifyDataChanged();
    }

    private void notifyDataChanged() {
        List<String> mBindPicture = mThumbDataList;
        int realCount = (mBindPicture == null ? 0 : mBindPicture.size());
        // 无图，直接隐藏自己
        if (mBindPicture == null || mBindPicture.size() < 1) {
            this.setVisibility(View.GONE);
            return;
        } else {
            this.setVisibility(VISIBLE);
            // The full-size list must hold at least as many entries as the thumbnail list, because
            // the click callback passes it with the tapped index.
            if (mBindPicture.size() > mDataList.size())
                throw new IllegalArgumentException("dataList.size(" + mDataList.size() + ") > thumbDataList.size(" + mBindPicture.size() + ")");
        }

        // Example: width 300px at density 2 gives mSpace 4, so picWidth = (300 - 8) / 3 = 97.
        int picWidth = (realCount == 1 ? mSingleMaxSize : (int) ((getWidth() * 1.0f - mSpace * (3 - 1)) / 3));
        lpChildImage.width = picWidth;
        // The height is a fixed 84dp, while the row step below uses picWidth.
        lpChildImage.height = DensityUtils.dip2px(getContext(), 84);

        // Cleared so that views hidden by a shorter list drop out of what the callback receives.
        mVisiblePictureList.clear();

        for (int i = 0; i < iPictureList.size(); i++) {
            ImageView iPicture = iPictureList.get(i);
            if (i < realCount) {
                iPicture.setVisibility(View.VISIBLE);
                mVisiblePictureList.put(i, iPicture);
                iPicture.setLayoutParams(lpChildImage);
                iPicture.setBackgroundResource(R.drawable.selector_color_dedede);
                if (isGif)
                    toGifoundCorners(iPicture, mBindPicture.get(i));
                else
                    toRoundCorners(iPicture, mBindPicture.get(i));
                // Index 4 with picWidth 97 and mSpace 4 gives column 1 and row 1, so it moves
                // 101px right and 101px down.
                iPicture.setTranslationX(i % 3 * (picWidth + mSpace));
                iPicture.setTranslationY(i / 3 * (picWidth + mSpace));
            } else {
                iPicture.setVisibility(View.GONE);
            }
        }

        // Rounds up to whole rows, for example 5 pictures give (5 + 2) / 3 = 2 rows.
        int rowCount = (Math.min(realCount, MAX_DISPLAY_COUNT) + 2) / 3;
        // Needs layout params from a parent already. With 2 rows this is one row step plus the
        // 84dp cell height.
        getLayoutParams().height = (rowCount - 1) * (picWidth + mSpace) + lpChildImage.height;
    }

    /**
     * 带圆角的gif图
     */
    private void toGifoundCorners(ImageView imageView, String url) {
        // optionalTransform rounds all four corners by 4dp where Glide can apply the transform to
        // the loaded type.
        RequestOptions options = new RequestOptions()
                .optionalTransform(new GlideRoundedCornersTransform(DensityUtils.dip2px(getContext(), 4),
                        GlideRoundedCornersTransform.CornerType.ALL));

        Glide.with(getContext())
                .asGif()
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载普通图片
     */
    private void toRoundCorners(ImageView imageView, String url) {

        // Loads with Glide's defaults and no corner transform.
        Glide.with(getContext())
                .load(url)
                .into(imageView);
    }

    public interface Callback {
        public void onThumbPictureClick(ImageView iPicture, SparseArray<ImageView> visiblePictureList, List<String> dataList, int position);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuilds so that the column width follows the new width.
        notifyDataChanged();
    }
}
