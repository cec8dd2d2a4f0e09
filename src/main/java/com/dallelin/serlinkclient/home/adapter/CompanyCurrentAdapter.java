/*
 * Lists companies in a single-line row layout, colouring the names of companies that have children
 * and showing an arrow after the last item only.
 */
package com.dallelin.serlinkclient.home.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.bean.message.UserCompany;

public class CompanyCurrentAdapter extends BaseQuickAdapter<UserCompany.CompanysBean, BaseViewHolder> {

    public CompanyCurrentAdapter() {
        super(R.layout.item_current_company);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserCompany.CompanysBean item) {
        TextView tv_company_name = helper.getView(R.id.tv_company_name);
        if (item == null) {
            return;
        }
        // A positive child count gives the accent colour, and zero or fewer gives the default dark
        // text.
        tv_company_name.setTextColor(Color.parseColor(item.getChilds() > 0 ? "#6D90EE" : "#333333"));
        // indexOf compares with equals and returns the first match, so the arrow appears only when
        // this item's first occurrence is the final element.
        boolean hide = mData.indexOf(item) != mData.size() - 1;
        tv_company_name.setCompoundDrawablesWithIntrinsicBounds(null, null, hide? null:mContext.getResources().getDrawable(R.mipmap.icon_arrow), null);
        tv_company_name.setText(item.getCompanyName());
    }
}
