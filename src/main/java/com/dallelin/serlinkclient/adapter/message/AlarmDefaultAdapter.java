/*
 * Binds one alarm record per row: the event type title, an unread dot, colored confirm and release
 * badges, the time, the text and the severity. A row tap is filtered against repeats and forwarded
 * to the listener set through setOnAdapterItemListener. The wording of the confirmation badge
 * depends on the stored "source" preference.
 */
package com.dallelin.serlinkclient.adapter.message;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.bean.message.AlarmBean;
import com.dallelin.serlinkclient.util.InfoPrefs;
import com.dallelin.serlinkclient.util.OnAdapterItemListener;
import com.dallelin.serlinkclient.util.RadioUiUtil;
import com.dallelin.serlinkclient.wedgit.NoDoubleClickListener;

import java.util.List;

/**
 *  全部告警的一级分类
 */
public class AlarmDefaultAdapter extends BaseQuickAdapter<AlarmBean, BaseViewHolder> {

    /**
     * Optional; taps are dropped while it is null.
     */
    private OnAdapterItemListener onAdapterItemListener;

    public AlarmDefaultAdapter(int layoutResId, List<AlarmBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, AlarmBean item) {
        TextView messageTitle = helper.getView(R.id.tv_message_child_title);
        TextView undetermined = helper.getView(R.id.tv_item_child_undetermined);
        TextView notReleased = helper.getView(R.id.tv_item_child_not_released);

        if (!TextUtils.isEmpty(item.getEventTypeName())) {
            messageTitle.setText(item.getEventTypeName());
            Log.e(TAG, "convert: "+ item.getEventTypeName());
        } else {
            messageTitle.setText("");
        }

        // The dot is visible for unread records only.
        helper.setVisible(R.id.view_point, !item.isReadFlag());
        // Only the two known statuses restyle the badge; any other non-empty value leaves its text
        // and colors unchanged.
        if (!TextUtils.isEmpty(item.getConfirmStatus())){
            if (item.getConfirmStatus().equals("未确认")){
                undetermined.setBackgroundResource(R.drawable.color_fff6eb_radius2);
                undetermined.setTextColor(Color.parseColor("#FD9F2D"));
                // With source "2" the badge shows the status text as received; otherwise it says
                // "未查核" (not checked), and the confirmed branch below likewise says "已查核".
                undetermined.setText(("2".equals(InfoPrefs.getData("source"))? item.getConfirmStatus() : "未查核"));
            }else if (item.getConfirmStatus().equals("已确认")){
                undetermined.setBackgroundResource(R.drawable.color_cccccc_radius2);
                undetermined.setTextColor(Color.WHITE);
                undetermined.setText(("2".equals(InfoPrefs.getData("source"))? item.getConfirmStatus() : "已查核"));
            }
        }
        if (!TextUtils.isEmpty(item.getRelieveStatus())){
            // "未解除" (not released) gets red text on a pale badge; every other status is white on
            // gray. The text is the status itself.
            notReleased.setBackgroundResource("未解除".equals(item.getRelieveStatus()) ? R.drawable.color_fdf0f0_radius2 : R.drawable.color_cccccc_radius2);
            notReleased.setTextColor("未解除".equals(item.getRelieveStatus()) ? Color.parseColor("#F85E51") : Color.WHITE);
            notReleased.setText(item.getRelieveStatus());
        }

        if (item.getCreatedTime() != null) {
            helper.setText(R.id.tv_message_child_time, item.getCreatedTime());
        }
        // An empty text is written as "" so a reused row does not keep the previous alarm's
        // content.
        if (!TextUtils.isEmpty(item.getEventTxt())) {
            helper.setText(R.id.tv_message_child_content, item.getEventTxt());
        } else {
            helper.setText(R.id.tv_message_child_content, "");
        }
        // RadioUiUtil styles the row from the level value, and the level string is also shown as
        // it is.
        RadioUiUtil.setEventColor(item.getEventLevel(), helper);
        helper.setText(R.id.tv_message_child_status, item.getEventLevel());

        // The position is read at tap time through getAdapterPosition, so it matches the row's
        // current place in the list.
        helper.getView(R.id.cl_item_alarm_message).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (onAdapterItemListener != null) {
                    onAdapterItemListener.onItemClickListener(v, helper.getAdapterPosition(), item);
                }
            }
        });
    }

    public void setOnAdapterItemListener(OnAdapterItemListener onAdapterItemListener) {
        this.onAdapterItemListener = onAdapterItemListener;
    }
}
