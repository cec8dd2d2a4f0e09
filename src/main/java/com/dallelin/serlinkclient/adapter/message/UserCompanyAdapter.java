/*
 * Binds a list of company entries into rows, showing each company's name and passing row taps to a
 * listener set from outside. The list adapter base calls convert for each row it binds. The click
 * handler keeps the holder and entry so a tap reports the holder's current position with that
 * entry. Taps go through a double-click guard and are dropped when no listener has been set.
 */
package com.dallelin.serlinkclient.adapter.message;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.bean.message.UserCompany;
import com.dallelin.serlinkclient.util.OnAdapterItemListener;
import com.dallelin.serlinkclient.wedgit.NoDoubleClickListener;

import java.util.List;

public class UserCompanyAdapter extends BaseQuickAdapter<UserCompany.CompanysBean, BaseViewHolder> {
    /**
     * Null until setOnAdapterItemListener is called; while null, row taps do nothing.
     */
    private OnAdapterItemListener onAdapterItemListener;

    public UserCompanyAdapter(int layoutResId, List<UserCompany.CompanysBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final UserCompany.CompanysBean item) {

        TextView tvCompanyName = helper.getView(R.id.tv_item_user_company);
        // A null or empty name clears the TextView's existing text.
        if (!TextUtils.isEmpty(item.getCompanyName())
        ) {
            tvCompanyName.setText(item.getCompanyName());
        } else {
            tvCompanyName.setText("");
        }
        LinearLayout llItem = helper.getView(R.id.ll_item_user_company);
        llItem.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (onAdapterItemListener != null) {
                    // The position is read when the tap happens, not when the row was bound, so it
                    // follows any moves made since binding.
                    onAdapterItemListener.onItemClickListener(v, helper.getAdapterPosition(), item);
                }
            }
        });

    }

    public void setOnAdapterItemListener(OnAdapterItemListener onAdapterItemListener) {
        this.onAdapterItemListener = onAdapterItemListener;
    }
}
