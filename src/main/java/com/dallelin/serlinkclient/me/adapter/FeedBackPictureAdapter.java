/*
 * Binds the feedback picture grid: each FeedBackPicture row shows either a loaded picture with its
 * close button or the add tile, chosen by the item's isDefault flag. The picture, close and add
 * views of a row share one listener guarded against double taps. That listener forwards the tapped
 * view, the row's current adapter position and the item's path to the listener set through
 * setOnAdapterItemListener.
 */
package com.dallelin.serlinkclient.me.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.me.bean.FeedBackPicture;
import com.dallelin.serlinkclient.util.OnAdapterItemListener;
import com.dallelin.serlinkclient.wedgit.NoDoubleClickListener;

import java.util.List;

/**
 * 意见反馈图片网格：已选图片带删除按钮，最后一项（无路径）为"添加"。点击回调传图片路径。
 */
public class FeedBackPictureAdapter extends BaseQuickAdapter<FeedBackPicture, BaseViewHolder> {

    /**
     * Null until setOnAdapterItemListener is called; while it is null, taps on any tile are
     * ignored.
     */
    private OnAdapterItemListener onAdapterItemListener;

    public FeedBackPictureAdapter(int layoutResId, List<FeedBackPicture> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedBackPicture item) {
        ImageView ivPicture = helper.getView(R.id.iv_item_picture);
        View ivClose = helper.getView(R.id.iv_item_picture_close);
        View ivAdd = helper.getView(R.id.iv_item_picture_add);
        // One flag drives all three visibilities, so a row shows either picture plus close button
        // or the add tile, never both.
        boolean isPicture = item.isDefault();
        ivPicture.setVisibility(isPicture ? View.VISIBLE : View.GONE);
        ivClose.setVisibility(isPicture ? View.VISIBLE : View.GONE);
        ivAdd.setVisibility(isPicture ? View.GONE : View.VISIBLE);
        if (isPicture) {
            // Glide loads only for picture rows; the add tile keeps whatever its layout shows.
            Glide.with(mContext).load(item.getPath()).into(ivPicture);
        }
        NoDoubleClickListener listener = new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (onAdapterItemListener != null) {
                    // Position is read at tap time, not bind time, so it follows rows that moved
                    // after binding. The receiver tells close, picture and add apart by the view
                    // v.
                    onAdapterItemListener.onItemClickListener(v, helper.getAdapterPosition(), item.getPath());
                }
            }
        };
        ivPicture.setOnClickListener(listener);
        ivClose.setOnClickListener(listener);
        ivAdd.setOnClickListener(listener);
    }

    public void setOnAdapterItemListener(OnAdapterItemListener onAdapterItemListener) {
        this.onAdapterItemListener = onAdapterItemListener;
    }
}
