/*
 * Shows each total as a value above its title, and sizes every cell so that three fit across the
 * screen.
 */
package com.dallelin.serlinkclient.home.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.home.bean.StationTypeBean;
import com.dallelin.serlinkclient.util.DensityUtils;

public class RunDataAdapter extends BaseQuickAdapter<StationTypeBean.TotalsBean, BaseViewHolder> {

    public RunDataAdapter() {
        super(R.layout.item_run_data);
    }

    @Override
    protected void convert(BaseViewHolder holder, StationTypeBean.TotalsBean data) {
        TextView tv_data = holder.getView(R.id.tv_data);
        //28 左右总边距  每个item之间的边距
        int itemWidth = (DensityUtils.getScreenWidthPx(tv_data.getContext()) -
                DensityUtils.dip2px(tv_data.getContext(), 28) -
                DensityUtils.dip2px(tv_data.getContext(), 5) * 2) / 3;
        // The width computed above is the screen width minus 28dp of side margins and two 5dp
        // gaps, divided by three. For example, on a 1080px screen where 28dp is 84px and 5dp is
        // 15px, (1080 - 84 - 30) / 3 = 322px. The parent of tv_data must be a LinearLayout, or the
        // cast throws.
        LinearLayout ll_repeater_list = (LinearLayout) tv_data.getParent();
        ViewGroup.LayoutParams layoutParams = ll_repeater_list.getLayoutParams();
        layoutParams.width = itemWidth;
        ll_repeater_list.setLayoutParams(layoutParams);

        TextView tv_text = holder.getView(R.id.tv_text);
        tv_data.setText(data.getValue());
        tv_text.setText(data.getTitle());
    }

}
