/*
 * Binds one row per event-type summary. The title carries the group size, and the unconfirmed and
 * not-released badges show counts and are hidden when the count is zero. Time, text and severity
 * are shown as for a single alarm, and a tap filtered against repeats passes the position and the
 * bean to the registered listener.
 */
package com.dallelin.serlinkclient.adapter.message;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.bean.message.AlarmBean;
import com.dallelin.serlinkclient.util.InfoPrefs;
import com.dallelin.serlinkclient.util.OnAdapterItemListener;
import com.dallelin.serlinkclient.util.RadioUiUtil;
import com.dallelin.serlinkclient.wedgit.NoDoubleClickListener;

/**
 * 描述: 全部告警的一级分类
 */
public class AlarmEventAdapter extends BaseQuickAdapter<AlarmBean, BaseViewHolder> {

    private OnAdapterItemListener onAdapterItemListener;

    /**
     * Takes only the row layout; the rows are supplied to the adapter later.
     */
    public AlarmEventAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlarmBean item) {
        TextView messageTitle = helper.getView(R.id.tv_message_child_title);
        TextView undetermined = helper.getView(R.id.tv_item_child_undetermined);
        TextView notReleased = helper.getView(R.id.tv_item_child_not_released);
        String eventTypeName = item.getEventTypeName();
        // For example, the name "Smoke" with size 3 gives "Smoke(3)".
        messageTitle.setText(eventTypeName + "(" + item.getSize() + ")");
        helper.setVisible(R.id.view_point, !item.isReadFlag());
        int numUndetermined = item.getConfirmStatusTotal();
        int numNotReleased = item.getRelieveStatusTotal();
        // A count of 5 reads "5未确认" with source "2" and "5未查核" otherwise; a count of 0 or less
        // hides the badge.
        if (numUndetermined > 0) {
            helper.setVisible(R.id.tv_item_child_undetermined, true);
            helper.setText(R.id.tv_item_child_undetermined, "2".equals(InfoPrefs.getData("source")) ?(item.getConfirmStatusTotal() + "未确认") :(item.getConfirmStatusTotal() + "未查核"));
        } else {
            // GONE rather than INVISIBLE, so the hidden badge takes up no space in the row.
            undetermined.setVisibility(View.GONE);
        }

        if (numNotReleased > 0) {
            helper.setVisible(R.id.tv_item_child_not_released, true);
            helper.setText(R.id.tv_item_child_not_released, item.getRelieveStatusTotal() + "未解除");
        } else {
            notReleased.setVisibility(View.GONE);
        }
        if (item.getCreatedTime() != null) {
            helper.setText(R.id.tv_message_child_time, item.getCreatedTime());
        }
        // Cleared when empty so a recycled row shows no stale text.
        if (!TextUtils.isEmpty(item.getEventTxt())) {
            helper.setText(R.id.tv_message_child_content, item.getEventTxt());
        } else {
            helper.setText(R.id.tv_message_child_content, "");
        }
        RadioUiUtil.setEventColor(item.getEventLevel(), helper);
        helper.setText(R.id.tv_message_child_status, item.getEventLevel());
        final ConstraintLayout clItemAlarmMessage = helper.getView(R.id.cl_item_alarm_message);
        // The position is looked up when tapped, so inserts or removals after binding do not send
        // the wrong position.
        clItemAlarmMessage.setOnClickListener(new NoDoubleClickListener() {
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
