/*
 * Shows stations sorted under first-letter section headings; a row shows its uppercase letter
 * heading only if it is the first row with that letter. Tapping a station toggles its select flag,
 * reports the tap to the optional listener and redraws the whole list so the text colors match the
 * flags.
 */
package com.dallelin.serlinkclient.adapter.message;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.home.bean.IdataStationsBean;
import com.dallelin.serlinkclient.util.OnAdapterItemListener;
import com.dallelin.serlinkclient.wedgit.NoDoubleClickListener;

import java.util.List;

public class StationsAdapter extends BaseQuickAdapter<IdataStationsBean, BaseViewHolder> {

    private OnAdapterItemListener onAdapterItemListener;

    public StationsAdapter(int layoutResId, List<IdataStationsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IdataStationsBean item) {
        String section = item.getFirstLetter();
        TextView tvTitle = helper.getView(R.id.tv_item_stations_title);
        TextView tvContent = helper.getView(R.id.tv_item_stations_content);
        // getPositionForSection finds the first data index with this letter, and only the row at
        // that index shows the heading. E.g. letters [a, a, b] put "A" above row 0 and "B" above
        // row 2.
        if (helper.getAdapterPosition() == getPositionForSection(section)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(item.getFirstLetter().toUpperCase());
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        tvContent.setText(item.getName());
        tvContent.setTextColor(item.isSelect() ? ContextCompat.getColor(mContext, R.color.color_mian) :
                ContextCompat.getColor(mContext, R.color.color_333333));
        tvContent.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The flag is flipped before the listener runs, so the listener sees the new
                // state.
                item.setSelect(!item.isSelect());
                if (onAdapterItemListener != null) {
                    onAdapterItemListener.onItemClickListener(v, helper.getAdapterPosition(), item);
                }

                notifyDataSetChanged();
            }
        });
    }

    public void setOnAdapterItemListener(OnAdapterItemListener onAdapterItemListener) {
        this.onAdapterItemListener = onAdapterItemListener;
    }

    /**
     * 获取索引位置
     */
    public int getPositionForSection(String section) {
        // A linear scan that runs once per bound row; letters are compared case-insensitively, and
        // -1 means no row has the letter.
        for (int i = 0; i < mData.size(); i++) {
            IdataStationsBean stateBean = mData.get(i);
            String sortStr = stateBean.getFirstLetter();
            if (section.equalsIgnoreCase(sortStr)) {
                return i;
            }
        }

        return -1;
    }

}
