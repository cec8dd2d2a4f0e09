/*
 * Fills one energy-use card per item: the name on top, the value with its unit in the middle, and
 * a growth rate with an arrow at the bottom. The rate string picks one of three looks: grey with
 * no icon for "--" or "0", a green down arrow for a leading minus, and a red up arrow otherwise.
 * Long rates are cut to three characters plus an ellipsis. Tapping the bottom text then shows the
 * full rate in a TipPopup tinted to match.
 */
package com.dallelin.serlinkclient.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.home.bean.DateRunBean;
import com.dallelin.serlinkclient.util.DensityUtils;
import com.dallelin.serlinkclient.util.HandleEmptyUtils;
import com.dallelin.serlinkclient.util.RadioUiUtil;
import com.dallelin.serlinkclient.util.SpannableUtils;
import com.dallelin.serlinkclient.wedgit.idata.CustomTextView;
import com.dallelin.serlinkclient.wedgit.idata.TipPopup;

public class OverviewConsumptionAdapter extends BaseQuickAdapter<DateRunBean.UseEnergyBean.ContentBean.UseEnergysBean,
        BaseViewHolder> {

    private Context mContext;

    public OverviewConsumptionAdapter(Context context) {
        super(R.layout.layout_energy_break);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DateRunBean.UseEnergyBean.ContentBean.UseEnergysBean mod) {
        TextView tvTop = helper.getView(R.id.tv_top);
        CustomTextView tvMiddle = helper.getView(R.id.tv_middle);
        CustomTextView tvBottom = helper.getView(R.id.tv_bottom);
        // A new popup is built on every bind, so each bound row holds its own popup instance.
        TipPopup tipPopup = new TipPopup(mContext);
        tvTop.setText(mod.getName());
        tvMiddle.setText(SpannableUtils.formatText(HandleEmptyUtils.emptyAndNull(mod.getValue().getValue()) + "{" +
                mod.getValue().getNumUnit() + "}", 12, null));
        String growthRate = mod.getGrowthRate();
        if (growthRate.contains("--") || growthRate.equals("0")) {
            //为--或者0的情况时候
            tvBottom.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tvBottom.setTextColor(Color.parseColor("#999999"));
            tvBottom.setText(mod.getDateRadioText() + "--");
        } else {
            // The minus sign is dropped both for display and for the value the popup captures, so
            // "-7.5" shows as "7.5%" next to a green down arrow.
            if (growthRate.startsWith("-")) {
                //负数 下降
                growthRate = growthRate.substring(1);
                //加下拉图标
                tipPopup.setTextColor(Color.parseColor("#14BA9A"));
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_arrow_comparison_green);
                tvBottom.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                tvBottom.setText(SpannableUtils.formatText(mod.getDateRadioText() + "{" + processGrowthRate(growthRate) + "%}", 14, "#14BA9A"));
            } else {
                //正数 上升
                //加上升图标
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_arrow_comparison_red);
                tvBottom.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                tvBottom.setText(SpannableUtils.formatText(mod.getDateRadioText() + "{" + processGrowthRate(growthRate) + "%}", 14, "#F85E51"));
                tipPopup.setTextColor(Color.parseColor("#F85E51"));
            }
        }

        // Copied into an effectively final local so the click lambda can capture the possibly
        // shortened variable.
        String finalGrowthRate = growthRate;
        tvBottom.setOnClickListener(v -> {
            // Only rates longer than five characters were shortened, so shorter ones have nothing
            // to reveal. For example, "12.3456" displays as "12.…%" and the popup shows
            // "12.3456%".
            if (finalGrowthRate.length() > 5) {
                tipPopup.showAsDropDown(tvBottom, 0, -DensityUtils.dip2px(mContext, 10));
                tipPopup.setText(finalGrowthRate + "%");
            }
        });

        RadioUiUtil.handleTextDot(mod.getId(), tvTop, mContext);
    }

    /**
     * Strings of up to five characters are kept whole, and longer ones become their first three
     * characters plus "…". For example, the six-character "123.45" becomes "123…".
     */
    private String processGrowthRate(String s) {
        if (s.length() > 5)
            //超过5位时只保留前3位并加省略号
            return s.substring(0, 3) + "…";
        else return s;
    }
}
