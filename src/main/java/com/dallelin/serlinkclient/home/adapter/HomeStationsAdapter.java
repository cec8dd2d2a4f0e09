/*
 * Shows stations in an alphabetical list where only the first station with each initial letter
 * displays that letter as a section title. A row's text color reflects the station's select flag.
 * Taps pass to an optional OnAdapterItemListener, and then the whole list is redrawn so any
 * changed flags show.
 */
package com.dallelin.serlinkclient.home.adapter;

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

public class HomeStationsAdapter extends BaseQuickAdapter<IdataStationsBean, BaseViewHolder> {


  private OnAdapterItemListener onAdapterItemListener;

  public HomeStationsAdapter(int layoutResId, List<IdataStationsBean> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, final IdataStationsBean item) {
    String firstStr = item.getFirstLetter();

    TextView tvItemCompanyTitle = helper.getView(R.id.tv_item_stations_title);
    TextView tvItemCompanyContent = helper.getView(R.id.tv_item_stations_content);

    tvItemCompanyTitle.setVisibility(View.VISIBLE);
    // Set visible on every bind because a recycled row may have had its title hidden before.
    tvItemCompanyTitle.setText(firstStr.toUpperCase());

    // The title stays only on the first row with this letter. With letters a, a, b, rows 0 and 2
    // show A and B and row 1 hides its title. This needs the data grouped by letter and scans the
    // list on each bind.
    int position = getPositionForSection(firstStr);
    if (helper.getAdapterPosition() != position) {
      tvItemCompanyTitle.setVisibility(View.GONE);
    }

    tvItemCompanyContent.setText(item.getName());
    tvItemCompanyContent.setTextColor(item.isSelect() ? ContextCompat.getColor(mContext, R.color.color_mian) : ContextCompat.getColor(mContext, R.color.color_333333));

    // NoDoubleClickListener filters rapid repeated taps. The position is read at tap time, so it
    // matches the row's current place in the list.
    tvItemCompanyContent.setOnClickListener(new NoDoubleClickListener() {
      @Override protected void onNoDoubleClick(View view) {
        if (onAdapterItemListener != null) {
          onAdapterItemListener.onItemClickListener(view, helper.getAdapterPosition(), item);
        }
        // The full redraw runs even when no listener is set, so select flags changed by the
        // callback appear on every row.
        notifyDataSetChanged();
      }
    });
  }

  public void setOnAdapterItemListener(OnAdapterItemListener onAdapterItemListener) {
    this.onAdapterItemListener = onAdapterItemListener;
  }

  /**
   * 获取首字母在列表中第一次出现的位置，没有则返回-1
   */
  public int getPositionForSection(String firstStr) {
    // The comparison ignores case, so "a" and "A" fall in the same section.
    for (int i = 0; i < mData.size(); i++) {
      if (firstStr.equalsIgnoreCase(mData.get(i).getFirstLetter())) {
        return i;
      }
    }
    return -1;
  }
}
