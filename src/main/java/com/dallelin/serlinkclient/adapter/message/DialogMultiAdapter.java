/*
 * Renders filter groups, each as a title above a FlowLayout of selectable chips, and toggles chip
 * selection on the AlarmFilterBean items. convert sets the group title and passes the group to
 * setEventClassData, which rebuilds all of its chips from the item list. A chip click changes only
 * the select flags and then calls notifyDataSetChanged, so the next binding redraws every chip
 * from those flags. The select flags in the beans are the only state, shared by chip styling and
 * the click logic.
 */
package com.dallelin.serlinkclient.adapter.message;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.bean.message.AlarmFilterBean;
import com.dallelin.serlinkclient.util.InfoPrefs;
import com.dallelin.serlinkclient.wedgit.FlowLayout;
import com.dallelin.serlinkclient.wedgit.NoDoubleClickListener;

public class DialogMultiAdapter extends BaseQuickAdapter<AlarmFilterBean, BaseViewHolder> {

    public DialogMultiAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlarmFilterBean item) {
        if (!TextUtils.isEmpty(item.getTitle())) {
            helper.setText(R.id.tv_dialog_type, item.getTitle());
        }
        FlowLayout stateFlowLayout = helper.getView(R.id.fl_dialog_message_type);
        setEventClassData(stateFlowLayout, item);
    }

    private void setEventClassData(FlowLayout flowLayout, AlarmFilterBean filterBean) {
        // Chips are recreated on every bind, so the old ones are removed first; otherwise a reused
        // or re-notified row would stack duplicate chips.
        flowLayout.removeAllViews();
        if (filterBean.getItems().isEmpty())
            return;
        for (int i = 0; i < filterBean.getItems().size(); i++) {
            AlarmFilterBean.ItemsBean itemsBean = filterBean.getItems().get(i);
            TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_dialog_select, flowLayout, false);
            tv.setTextColor(itemsBean.isSelect() ? ContextCompat.getColor(mContext, R.color.white) : ContextCompat.getColor(mContext, R.color.color_333333));
            tv.setBackgroundResource(itemsBean.isSelect() ? R.drawable.color_main_radius6 : R.drawable.color_ccc_radius6_stroke1);
            tv.setText(itemsBean.getText());
            // "已确认" and "未确认" are shown as stored only when the "source" preference equals "2";
            // otherwise they display as "已查核" and "未查核". Only the shown text changes, and the
            // click logic still compares against the bean text.
            if (itemsBean.getText().equals("已确认")) {
                tv.setText("2".equals(InfoPrefs.getData("source")) ? itemsBean.getText() : "已查核");
            } else if (itemsBean.getText().equals("未确认")) {
                tv.setText("2".equals(InfoPrefs.getData("source")) ? itemsBean.getText() : "未查核");
            }
            tv.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // In the group titled "类型", picking "所有" selects every item whose code matches
                    // its own and clears the rest. Picking any other item clears index 0, which is
                    // taken to be the "所有" chip, and toggles itself. E.g. items [所有, A, B] with 所有
                    // selected: clicking A leaves [off, on, off].
                    if (filterBean.getTitle().equals("类型")) {
                        if (itemsBean.getText().equals("所有")) {
                            for (AlarmFilterBean.ItemsBean itBean : filterBean.getItems()) {
                                if (itBean.getCode().equals(itemsBean.getCode())) {
                                    itBean.setSelect(true);
                                } else {
                                    itBean.setSelect(false);
                                }
                            }
                        } else {
                            filterBean.getItems().get(0).setSelect(false);
                            itemsBean.setSelect(!itemsBean.isSelect());
                        }
                    } else {
                        // Every other group is plain multi-select: a click flips just this chip.
                        itemsBean.setSelect(!itemsBean.isSelect());
                    }
                    notifyDataSetChanged();
                }
            });
            flowLayout.addView(tv);
        }
    }
}
