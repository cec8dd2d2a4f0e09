/*
 * Lists the companies of one network level, treating the first entry of the data as the parent
 * company and the rest as its children. The parent row is indented less, always drawn bold and
 * shows only a checked or unchecked state. A child that has its own children shows an arrow and
 * drills further down when tapped. Taps go to the ShowNetMoreListener, which must be set through
 * showNetMoreListener before a row is tapped.
 */
package com.dallelin.serlinkclient.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.bean.message.UserCompany;
import com.dallelin.serlinkclient.util.CommonUtil;
import com.dallelin.serlinkclient.util.DensityUtils;
import com.dallelin.serlinkclient.util.InfoPrefs;

public class CompanyNetAdapter extends BaseQuickAdapter<UserCompany.CompanysBean, BaseViewHolder> {

    /**
     * Used to turn the dp indents into pixels.
     */
    private Context mContext;
    
    private ShowNetMoreListener showNetMoreListener;

    public CompanyNetAdapter(Context context){
        super(R.layout.item_company_list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserCompany.CompanysBean item) {
        TextView tvCompanyName = helper.itemView.findViewById(R.id.text_company_name);
        ImageView ivState = helper.itemView.findViewById(R.id.iv_state);
        LinearLayout llCompany = helper.itemView.findViewById(R.id.ll_company);
        // Made visible before the null check, so a null item leaves the rest of the recycled row
        // as it was.
        ivState.setVisibility(View.VISIBLE);
        if (item == null) return;
        
        // indexOf uses equals and returns the first match, so an item equal to the first entry is
        // also treated as the parent. The lookup is a linear scan on every bind.
        boolean    isFirst = mData.indexOf(item)==0 ? true :false;
        // The cast requires the name view to sit in a RelativeLayout in item_company_list.
        RelativeLayout.LayoutParams  layoutParams = (RelativeLayout.LayoutParams) tvCompanyName.getLayoutParams();
        if (isFirst){
            // The parent gets a 16dp indent and children get 30dp. The margin is set in both
            // branches because a recycled row can switch between the two roles.
            layoutParams.leftMargin = DensityUtils.dip2px(mContext,16);
            tvCompanyName.setLayoutParams(layoutParams);
            ivState.setImageResource(CommonUtil.isSameCompany(item) ? R.mipmap.ic_on_checked : R.mipmap.ic_un_checked);
            // The parent's color depends only on isSameCompany, not on the saved company path.
            tvCompanyName.setTextColor(CommonUtil.isSameCompany(item) ? Color.parseColor("#6D90EE") : Color.parseColor("#333333"));
        }else {
            layoutParams.leftMargin = DensityUtils.dip2px(mContext,30);
            tvCompanyName.setLayoutParams(layoutParams);
    
            int resId;
            // Children that have their own children show the drill-down arrow instead of a check
            // state.
            if (item.getChilds() > 0) {
                resId = R.mipmap.icon_arrow;
            } else {
                resId = CommonUtil.isSameCompany(item) ? R.mipmap.ic_on_checked : R.mipmap.ic_un_checked;
            }
            ivState.setImageResource(resId);
            // A child is highlighted when it is in the saved company path or is the same company.
            tvCompanyName.setTextColor(CommonUtil.isContainCompanyList(InfoPrefs.getCompanyPath(), item) ||
                    CommonUtil.isSameCompany(item) ?
                    Color.parseColor("#6D90EE") : Color.parseColor("#333333"));
        }
        
        tvCompanyName.setText(item.getCompanyName());
        // The parent is always bold. Others are bold only under the same test as the highlight
        // color.
        tvCompanyName.setTypeface(isFirst || CommonUtil.isContainCompanyList(InfoPrefs.getCompanyPath(), item) ||
                CommonUtil.isSameCompany(item) ?
                Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        
        llCompany.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                
                // The parent always selects, even when it has children. For example, a parent with
                // childs 3 goes to selectCompany, so tapping it never reopens the level already
                // shown.
                if (item.getChilds() > 0 && !isFirst) {
                    showNetMoreListener.showNet(item);
                } else {
                    showNetMoreListener.selectCompany(item);
                }
            }
        });
    }
    
    public interface ShowNetMoreListener{
        void showNet(UserCompany.CompanysBean bean);
        void selectCompany(UserCompany.CompanysBean bean);
    }
    
    public void showNetMoreListener(ShowNetMoreListener listener){
        this.showNetMoreListener = listener;
    }
}
