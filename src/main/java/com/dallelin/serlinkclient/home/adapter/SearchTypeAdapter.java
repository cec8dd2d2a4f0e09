/*
 * Shows station type tags whose text colour and background follow each item's select flag, and
 * reports taps to a listener by adapter position.
 */
package com.dallelin.serlinkclient.home.adapter;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.home.bean.StationTypeBean;

public class SearchTypeAdapter extends BaseQuickAdapter<StationTypeBean, BaseViewHolder> {

    public SearchTypeAdapter() {
        super(R.layout.item_station_tag);

    }

    @Override
    protected void convert(BaseViewHolder holder, StationTypeBean item) {
        //item里现有控件
        TextView tv = holder.getView(R.id.tv);
        LinearLayout ll_group = holder.getView(R.id.ll_item_group);
        RelativeLayout rl = holder.getView(R.id.rl_bg);

        tv.setText(item.getTypeName());
        tv.setTextColor(Color.parseColor(item.isSelect() ? "#6D90EF" : "#D0D0D0"));
        rl.setBackgroundResource(item.isSelect() ? R.drawable.bg_station_select : R.drawable.bg_station_no_select);

        // Reports the holder's position at tap time, which is RecyclerView.NO_POSITION if the row
        // is no longer bound. Nothing happens while no listener is set.
        ll_group.setOnClickListener(v -> {
            if (selectListener != null) {
                selectListener.select(holder.getAdapterPosition());
            }
        });
    }

    public interface SelectListener {
        public void select(int position);
    }

    /**
     * Typed as StationDialogAdapter.SelectListener, so callers pass that interface rather than the
     * one nested here.
     */
    private StationDialogAdapter.SelectListener selectListener;

    public void setSelectListener(StationDialogAdapter.SelectListener selectListener) {
        this.selectListener = selectListener;
    }
}
