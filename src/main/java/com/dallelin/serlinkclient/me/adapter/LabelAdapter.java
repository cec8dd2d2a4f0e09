/*
 * Shows each user tag as one item_label row whose tv_label text is the tag's name.
 */
package com.dallelin.serlinkclient.me.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.me.bean.UserInfoResponse;

/**
 * 用户标签
 */
public class LabelAdapter extends BaseQuickAdapter<UserInfoResponse.TagBean, BaseViewHolder> {

    /**
     * The layout is fixed here; rows come from data handed to the base adapter later.
     */
    public LabelAdapter() {
        super(R.layout.item_label);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfoResponse.TagBean item) {
        helper.setText(R.id.tv_label, item.getName());
    }
}
