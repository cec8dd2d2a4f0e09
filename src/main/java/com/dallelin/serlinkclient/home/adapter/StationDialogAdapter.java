/*
 * Renders station type tags for a selection list. The select flag picks a blue or grey text colour
 * and one of two backgrounds for the whole row group. Taps report the row's adapter position to
 * SelectListener, if one is set. The adapter never changes the flag itself, so the listener must
 * update the items and refresh the list.
 */
package com.dallelin.serlinkclient.home.adapter;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.home.bean.StationTypeBean;

public class StationDialogAdapter extends BaseQuickAdapter<StationTypeBean, BaseViewHolder> {

    public StationDialogAdapter() {
        super(R.layout.item_station_tag1);

    }

    @Override
    protected void convert(BaseViewHolder holder, StationTypeBean item) {
        //item里现有控件
        TextView tv = holder.getView(R.id.tv);
        LinearLayout ll_group = holder.getView(R.id.ll_item_group);

        tv.setText(item.getTypeName());
        tv.setTextColor(Color.parseColor(item.isSelect() ? "#6D90EF" : "#999999"));
        ll_group.setBackgroundResource(item.isSelect() ? R.drawable.bg_station_select : R.drawable.bg_station_no_select);

        // A new listener is set on each bind, and the position is read at tap time so it stays
        // current after rows move.
        ll_group.setOnClickListener(v -> {
            if (selectListener != null) {
                selectListener.select(holder.getAdapterPosition());
            }
        });
    }

    public interface SelectListener {
        public void select(int position);
    }

    private SelectListener selectListener;

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }
}
