/*
 * Binds notification list rows: title, digest and author text, an optional picture area, a
 * creation time and a click target for the whole card. Picture display follows the size of the pic
 * list: none hides both picture views, one loads into a single ImageView, and more than one fills
 * a FriendPicturesLayout grid. The card and the grid both report clicks through the one
 * OnAdapterItemListener. That listener is read at click time, so it can be set after rows are
 * bound.
 */
package com.dallelin.serlinkclient.adapter.message;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.bean.message.NotificationBean;
import com.dallelin.serlinkclient.util.GlideImgloaderHelper;
import com.dallelin.serlinkclient.util.OnAdapterItemListener;
import com.dallelin.serlinkclient.wedgit.FriendPicturesLayout;
import com.dallelin.serlinkclient.wedgit.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

public class NotificationAdapter extends BaseQuickAdapter<NotificationBean.ListBean, BaseViewHolder> {

    private OnAdapterItemListener onAdapterItemListener;

    public NotificationAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, NotificationBean.ListBean item) {
        // Each text is set to "" when empty rather than skipped, because the holder is reused and
        // would otherwise keep the previous row's text.
        if (!TextUtils.isEmpty(item.getMainTitle())) {
            helper.setText(R.id.tv_notification_title, item.getMainTitle());
        } else {
            helper.setText(R.id.tv_notification_title, "");
        }
        if (!TextUtils.isEmpty(item.getDigest())) {
            helper.setText(R.id.tv_notification_content, item.getDigest());
        } else {
            helper.setText(R.id.tv_notification_content, "");
        }
        if (!TextUtils.isEmpty(item.getAuthor())) {
            helper.setText(R.id.tv_item_notification_author, item.getAuthor());
        } else {
            helper.setText(R.id.tv_item_notification_author, "");
        }
        LinearLayout llPicture = helper.getView(R.id.ll_item_notification_picture);
        ImageView ivPicture = helper.getView(R.id.iv_item_notification);
        FriendPicturesLayout pictures = helper.getView(R.id.fpl_notification);

        // Both picture views are hidden here, since either may still be visible from an earlier
        // row bound to this holder.
        if (item.getPicList() == null || item.getPicList().isEmpty()) {
            llPicture.setVisibility(View.GONE);
            pictures.setVisibility(View.GONE);
        } else {
            if (item.getPicList().size() > 1) {
                llPicture.setVisibility(View.GONE);
                List<String> list = new ArrayList<>();
                for (int i = 0; i < item.getPicList().size(); i++) {
                    list.add(item.getPicList().get(i).getUrl());
                }
                pictures.set(list, list, false);
                pictures.setVisibility(View.VISIBLE);
                // Grid clicks pass the callback's index argument i, while card clicks pass the
                // adapter position; both pass this row's item through the same listener method.
                pictures.setCallback((view, list1, list2, i) -> {
                    if (onAdapterItemListener != null) {
                        onAdapterItemListener.onItemClickListener(view, i, item);
                    }
                });
            } else {
                // With exactly one picture the grid is hidden and the first URL is loaded into the
                // single ImageView through GlideImgloaderHelper.
                pictures.setVisibility(View.GONE);
                GlideImgloaderHelper.getInstance().chansimPicture(mContext, item.getPicList().get(0).getUrl(), ivPicture);
                llPicture.setVisibility(View.VISIBLE);
            }
        }
        if (item.getCreateTime() != null) {
            helper.setText(R.id.tv_message_child_time, item.getCreateTime().toString());
        }
        ((ConstraintLayout) helper.getView(R.id.cl_notification)).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (onAdapterItemListener != null) {
                    // getAdapterPosition is read when the click happens, so it reflects the row's
                    // position at that moment rather than when it was bound.
                    onAdapterItemListener.onItemClickListener(v, helper.getAdapterPosition(), item);
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; null turns off click reporting, since every call site checks
     * for null.
     */
    public void setOnAdapterItemListener(OnAdapterItemListener onAdapterItemListener) {
        this.onAdapterItemListener = onAdapterItemListener;
    }
}
