/*
 * Binds a flat list of stations, each with its alarm count and its confirm and release totals. A
 * tap is reported by handing the listener the station's id as a string.
 */
package com.dallelin.serlinkclient.adapter.message;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.bean.message.AlarmBean;
import com.dallelin.serlinkclient.util.OnAdapterItemListener;
import com.dallelin.serlinkclient.wedgit.NoDoubleClickListener;

import java.util.List;

public class AlarmStationAdapter extends BaseQuickAdapter<AlarmBean, BaseViewHolder> {

    private OnAdapterItemListener onAdapterItemListener;

    public AlarmStationAdapter(int layoutResId, List<AlarmBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(final BaseViewHolder helper, AlarmBean item) {
        TextView messageTitle = helper.getView(R.id.tv_item_message_title);
        String alarmSiteName = item.getStationName();
        // For example, "East(12)" for a station whose size is 12.
        messageTitle.setText(alarmSiteName + "(" + item.getSize() + ")");
        // These rows have no expand action, so the arrow is hidden.
        helper.setVisible(R.id.arrow_bottom, false);
        // Both totals are always shown, even at zero ("0未确认"), and the wording does not follow the
        // "source" preference.
        helper.setText(R.id.tv_item_undetermined, item.getConfirmStatusTotal() + "未确认");
        helper.setText(R.id.tv_item_not_released, item.getRelieveStatusTotal() + "未解除");
        helper.getView(R.id.cl_item_alarm_message).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (onAdapterItemListener != null) {
                    // The third argument is the id as a String, so the listener must expect that
                    // type here instead of an AlarmBean.
                    onAdapterItemListener.onItemClickListener(v, helper.getAdapterPosition(), String.valueOf(item.getId()));
                }
            }
        });
    }

    public void setOnAdapterItemListener(OnAdapterItemListener onAdapterItemListener) {
        this.onAdapterItemListener = onAdapterItemListener;
    }
}
