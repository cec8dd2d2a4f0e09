/*
 * Binds each operation entry to a row with its title and value, and hides the divider view on the
 * last row. When a radix is present, the value and radix are joined with the radix wrapped in
 * "{/...}" and passed to SpannableUtils.formatText with size 11. Otherwise the plain value is
 * shown.
 */
package com.dallelin.serlinkclient.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.bean.home.NewOperationBean;
import com.dallelin.serlinkclient.util.SpannableUtils;

public class OperationAdapter extends BaseQuickAdapter<NewOperationBean.ContentBean, BaseViewHolder> {

    public OperationAdapter() {
        super(R.layout.item_operation);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewOperationBean.ContentBean mod) {
        TextView tv_operation_text = helper.getView(R.id.tv_operation_text);
        TextView tv_operation_num = helper.getView(R.id.tv_operation_num);
        // indexOf matches by equals, so the last-row check uses the position of the first element
        // equal to mod.
        boolean isLast = mData.indexOf(mod) == mData.size() - 1;
        helper.getView(R.id.view).setVisibility(isLast ? View.GONE : View.VISIBLE);
        tv_operation_text.setText(mod.getTitle());
        if (!TextUtils.isEmpty(mod.getRadix())) {
            tv_operation_num.setText(SpannableUtils.formatText(mod.getValue() + "{/" + mod.getRadix() + "}", 11, null));
        } else {
            tv_operation_num.setText(mod.getValue());
        }
    }
}
