package com.dallelin.serlinkclient.me.business.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dallelin.serlinkclient.me.adapter.FeedBackPictureAdapter;
import com.dallelin.serlinkclient.me.bean.FeedBackPicture;

import java.util.List;

/**
 * Proof picture grid of the business application forms: the feedback picture grid, with the
 * "add" tile hidden once maxSelectNum pictures are shown.
 */
public class BusinessPictureAdapter extends FeedBackPictureAdapter {

    private int maxSelectNum;

    public BusinessPictureAdapter(int layoutResId, List<FeedBackPicture> data, int maxSelectNum) {
        super(layoutResId, data);
        this.maxSelectNum = maxSelectNum;
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedBackPicture item) {
        super.convert(helper, item);
        helper.itemView.setVisibility(!item.isDefault() && helper.getLayoutPosition() >= maxSelectNum ?
                View.GONE : View.VISIBLE);
    }
}
