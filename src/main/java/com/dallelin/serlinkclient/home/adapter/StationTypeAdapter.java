/*
 * Draws station type tags for MonitorFragment and can turn the fifth slot into a "more" toggle.
 * When the constructor's list has more than five entries, position 4 shows the more label and an
 * arrow in place of its own item, and its taps go to onMoreClickListener. Other positions show
 * their name and selection state and report taps to selectListener. The fragment's
 * selectStationTypePopup is read on each tap.
 */
package com.dallelin.serlinkclient.home.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.fragment.MonitorFragment;
import com.dallelin.serlinkclient.home.bean.StationTypeBean;

import java.util.List;

public class StationTypeAdapter extends BaseQuickAdapter<StationTypeBean, BaseViewHolder> {

    private MonitorFragment mContext;

    /**
     * Only its size is read, to decide whether the more slot appears; it is the list passed in,
     * not mData.
     */
    private List<StationTypeBean> mList;

    public StationTypeAdapter(MonitorFragment context, List<StationTypeBean> list) {
        super(R.layout.item_station_tag);
        mList = list;
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, StationTypeBean item) {
        //item里现有控件
        TextView tv = holder.getView(R.id.tv);
        LinearLayout ll_group = holder.getView(R.id.ll_item_group);
        RelativeLayout rl = holder.getView(R.id.rl_bg);

        if (item == null) return;

        // For example, with six types slot 4 shows the more label and the fifth type is not drawn
        // there, while with exactly five types every one is drawn normally.
        if(mList.size() > 5 && holder.getAdapterPosition() == 4) {
            tv.setText("更多");
            tv.setEnabled(true);
            tv.setTextColor(Color.parseColor("#6D90EF"));
            rl.setBackgroundResource(R.drawable.bg_station_select);

            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_station_down);
            tv.setCompoundDrawablesWithIntrinsicBounds(null,null, drawable,null);

            ll_group.setOnClickListener(v -> {
                // The arrow is chosen from the popup state before the more listener runs: down
                // when the popup is showing, up otherwise.
                if (mContext.selectStationTypePopup != null && mContext.selectStationTypePopup.isShowing()) {
                    //隐藏状态
                    Drawable drawable1 = mContext.getResources().getDrawable(R.mipmap.icon_station_down);
                    tv.setCompoundDrawablesWithIntrinsicBounds(null,null, drawable1,null);
                } else { //展示状态
                    Drawable drawable1 = mContext.getResources().getDrawable(R.mipmap.icon_station_up);
                    tv.setCompoundDrawablesWithIntrinsicBounds(null,null, drawable1,null);

                }
                if (onMoreClickListener != null) onMoreClickListener.onClick(v);
            });

        } else {
            // Clears any arrow that a recycled view kept from the more slot.
            tv.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            tv.setText(item.getTypeName());
            tv.setTextColor(item.isSelect() ? Color.parseColor("#6D90EF") : Color.parseColor("#D0D0D0"));
            rl.setBackgroundResource(item.isSelect() ? R.drawable.bg_station_select : R.drawable.bg_station_no_select);

            ll_group.setOnClickListener(v -> {
                // Tag taps are ignored while the popup is showing, so selection cannot change
                // under it.
                if (mContext.selectStationTypePopup != null && mContext.selectStationTypePopup.isShowing()) {
                    return;
                }
                if (selectListener != null) {
                    selectListener.select(holder.getAdapterPosition());
                }
            });
        }

    }


    private StationDialogAdapter.SelectListener selectListener;

    public void setSelectListener(StationDialogAdapter.SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    private View.OnClickListener onMoreClickListener;

    public void setOnMoreClickListener(View.OnClickListener onMoreClickListener) {
        this.onMoreClickListener = onMoreClickListener;
    }

    public interface SelectListener {
        public void select(int position);
    }
}
