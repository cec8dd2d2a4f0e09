/*
 * Binds one station record per row of a search-results list, filling a single item layout from an
 * IdataStationsBean. MyAdapter overrides only convert, which BaseQuickAdapter calls for each row
 * it binds, passing a view holder that may be reused. convert first fills the parts that do not
 * depend on the station type: status icons, the outEnergy amount, the pinned badge and the name
 * margins. It then switches on the station subtype to choose the icon, labels, text sizes, colors
 * and the values that go into the same set of views. Because holders are reused, the branches set
 * visibility explicitly rather than relying on the layout's defaults.
 */
package com.dallelin.serlinkclient.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.home.bean.IdataStationsBean;
import com.dallelin.serlinkclient.util.DensityUtils;
import com.dallelin.serlinkclient.util.HandleEmptyUtils;
import com.dallelin.serlinkclient.util.InfoPrefs;
import com.dallelin.serlinkclient.util.SpannableUtils;

import java.util.Map;

/**
 * Every row uses the one layout item_search_results_layout; the subtype decides how its views are
 * labeled and shown, not which layout is inflated.
 */
public class MyAdapter extends BaseQuickAdapter<IdataStationsBean, BaseViewHolder> {
    /**
     * Context used in convert for drawables, colors and the DensityUtils.dip2px margin values; it
     * is set once by the constructor.
     */
    private Context mContext;

    /**
     * Passes the layout id to the base adapter, which inflates it for each new holder, and stores
     * the context for the resource calls in convert.
     */
    public MyAdapter(Context context) {
        super(R.layout.item_search_results_layout);
        this.mContext = context;
    }

    /**
     * Runs once per bind with the row's holder and its bean; views are looked up from the holder
     * on each call, so no per-row state is kept in fields.
     */
    @Override
    protected void convert(BaseViewHolder helper, IdataStationsBean item) {
        //名字
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView mTvData = helper.getView(R.id.tv_data);
        //图片
        ImageView mIvImg = helper.getView(R.id.iv_img);
        TextView mTvDuotoTime = helper.getView(R.id.tv_duoto_time);
        TextView mTvAmout = helper.getView(R.id.tv_amout);
        TextView mTvAmoutNumber = helper.getView(R.id.tv_amout_number);
        //单位
        TextView mTvAmoutUnit = helper.getView(R.id.tv_amout_unit);
        // tv_value_unit shows for subtypes 3, 201, 202 and 203, and tv_consumptionIndex_unit only
        // for 201, 202 and 203; the remaining branches hide them.
        TextView mTvValueUnit = helper.getView(R.id.tv_value_unit);
        //指标的单位
        TextView mTvConsumptionIndexUnit = helper.getView(R.id.tv_consumptionIndex_unit);
        TextView mTvAttr = helper.getView(R.id.tv_attr);
        // The ll_amout block is hidden for subtype 1 and the default branch and shown by every
        // other branch.
        LinearLayout mLlAmout = helper.getView(R.id.ll_amout);
        TextView mTvPowerType = helper.getView(R.id.tv_power_type);
        ImageView iv_debug = helper.getView(R.id.iv_debug);
        ImageView iv_off_stream = helper.getView(R.id.iv_off_stream);
        //置顶
        TextView mTv_top = helper.getView(R.id.tv_top);
        // mRight is shown only by the 202 and 203 branches, where it carries the styled
        // electricity text for today; the other branches hide it.
        TextView mRight = helper.getView(R.id.tv_right);
        // Status 3 shows iv_debug and status 2 shows iv_off_stream; since status is a single
        // value, at most one of the two icons is visible, and any other status hides both.
        if (item.getStatus() == 3) {
            iv_debug.setVisibility(View.VISIBLE);
        } else {
            iv_debug.setVisibility(View.GONE);
        }
        if (item.getStatus() == 2) {
            iv_off_stream.setVisibility(View.VISIBLE);
        } else {
            iv_off_stream.setVisibility(View.GONE);
        }
        //时间
        mTvDuotoTime.setText(item.getPilotRunDate());

        // A raw Map read by the keys "value", "numUnit" and "unit"; each entry is cast to String,
        // so a non-String entry would throw ClassCastException. The number view gets value and
        // numUnit joined before emptyAndNull, e.g. "35" and "" give "35", while unit goes to its
        // own view.
        Map pilotToDaValue = item.getOutEnergyDayValue();
        if (pilotToDaValue != null) {
            String rightData_1 = (String) pilotToDaValue.get("value");
            String rightUnit_1 = (String) pilotToDaValue.get("numUnit");
            String unit = (String) pilotToDaValue.get("unit");
            mTvAmoutUnit.setText(HandleEmptyUtils.returnEmpty(unit));
            mTvAmoutNumber.setText(HandleEmptyUtils.emptyAndNull(rightData_1 + rightUnit_1));

        } else {
            mTvAmoutUnit.setText("");
            mTvAmoutNumber.setText(HandleEmptyUtils.emptyAndNull(""));
        }

        //判断是否置顶
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_name.getLayoutParams();
        // Only setTop == 1 counts as pinned: the name gets a right margin of 58 through dip2px and
        // the tv_top badge shows. Any other value gives a right margin of 0 and hides the badge.
        // The left margin of 10 and top margin of 9 are the same in both branches.
        if (item.getSetTop() == 1) {
            layoutParams.setMargins(DensityUtils.dip2px(mContext, 10f), DensityUtils.dip2px(mContext, 9f), DensityUtils.dip2px(mContext, 58f), 0);
            tv_name.setLayoutParams(layoutParams);
            mTv_top.setVisibility(View.VISIBLE);
        } else {
            layoutParams.setMargins(DensityUtils.dip2px(mContext, 10f), DensityUtils.dip2px(mContext, 9f), 0, 0);
            tv_name.setLayoutParams(layoutParams);
            mTv_top.setVisibility(View.GONE);
        }
        tv_name.setText(item.getName());
        // Logs each bound name at error level under TAG, once per bind.
        Log.e(TAG, "convert: " + item.getName());
        //获取电站分类
        switch (item.getSubtype()) {
            case 1://配电

                // This branch hides the amount block and the right label, and uses the
                // electrical-test date as the orange highlighted value.
                mTvConsumptionIndexUnit.setVisibility(View.GONE);
                mTvValueUnit.setVisibility(View.GONE);
                mLlAmout.setVisibility(View.GONE);
                mRight.setVisibility(View.GONE);
                mTvAmout.setTextSize(14);
                mTvAmoutNumber.setTextSize(14);
                mTvAmoutUnit.setTextSize(14);
                mTvData.setTextSize(10);
                mIvImg.setBackground(mContext.getResources().getDrawable(R.drawable.icon_peidianshi));
                mTvPowerType.setText("电试到期");
                mTvDuotoTime.setTextColor(mContext.getResources().getColor(R.color.color_alarm_orange));
                mTvDuotoTime.setText(item.getNextElecttestDate());
                // TextUtils.isEmpty is true for null, so equals runs only on a non-null string. A
                // null, empty or "0" date hides both the label and the date; any other string
                // shows them.
                if (TextUtils.isEmpty(item.getNextElecttestDate()) || item.getNextElecttestDate().equals("0")) {
                    mTvPowerType.setVisibility(View.GONE);
                    mTvDuotoTime.setVisibility(View.GONE);
                } else {
                    mTvPowerType.setVisibility(View.VISIBLE);
                    mTvDuotoTime.setVisibility(View.VISIBLE);
                }
                // A non-empty meter date is shown inside the month text, e.g. "15" becomes
                // "每月15日". Otherwise the "source" preference decides: "2" hides the label and the
                // value, and anything else, including null because equals is called on the
                // literal, shows the label alone.
                if (!TextUtils.isEmpty(item.getMeterDate())) {
                    mTvData.setVisibility(View.VISIBLE);
                    mTvAttr.setVisibility(View.VISIBLE);
                    mTvAttr.setText("抄表日期");
                    mTvData.setText("每月" + item.getMeterDate() + "日");
                } else {
                    if ("2".equals(InfoPrefs.getData("source"))) {
                        mTvData.setVisibility(View.GONE);
                        mTvAttr.setVisibility(View.GONE);
                    } else {
                        mTvAttr.setVisibility(View.VISIBLE);
                        mTvAttr.setText("抄表日期");
                        mTvData.setVisibility(View.GONE);
                    }
                }
                break;
            case 3://光伏
                // Photovoltaic rows show the amount block and the value unit, and tv_duoto_time
                // shows the PR value with "%" appended after emptyAndNull.
                mTvConsumptionIndexUnit.setVisibility(View.GONE);
                mTvValueUnit.setVisibility(View.VISIBLE);
                mLlAmout.setVisibility(View.VISIBLE);
                mTvPowerType.setVisibility(View.VISIBLE);
                mTvDuotoTime.setVisibility(View.VISIBLE);
                mRight.setVisibility(View.GONE);
                mIvImg.setBackground(mContext.getResources().getDrawable(R.drawable.icon_guangfu));
                mTvData.setVisibility(View.VISIBLE);
                mTvAttr.setVisibility(View.VISIBLE);
                mTvDuotoTime.setTextColor(mContext.getResources().getColor(R.color.color_6d90ef));
                mTvAmout.setTextSize(14);
                mTvAmoutNumber.setTextSize(14);
                mTvAmoutUnit.setTextSize(14);
                mTvData.setTextSize(10);
                mTvAttr.setText("当前功率");
                mTvPowerType.setText("当前PR值");
                mTvAmout.setText("今日发电量");
                mTvDuotoTime.setText(HandleEmptyUtils.emptyAndNull(item.getPrValue()) + "%");
                // When the powerDay map is present it fills tv_data and tv_value_unit, but the two
                // calls after this block run unconditionally and set both views again, so
                // getPowerDay and "KW" are what the row ends up showing.
                Map pilotToDaValueGF = item.getPowerDayValue();
                if (pilotToDaValueGF != null) {
                    String rightData_1 = (String) pilotToDaValueGF.get("value");
                    String rightUnit_1 = (String) pilotToDaValueGF.get("numUnit");
                    String unit = (String) pilotToDaValueGF.get("unit");
                    mTvData.setText(rightData_1 + rightUnit_1);

                    mTvValueUnit.setText(unit);
                }
                mTvData.setText(item.getPowerDay());
                mTvValueUnit.setText("KW");
                mLlAmout.setVisibility(View.VISIBLE);
                break;
            case 20://供热
            case 16:
                // Subtypes 20 and 16 show the boiler icon, "今日供能" as the amount label and the
                // safe-running day count in tv_duoto_time.
                mTvConsumptionIndexUnit.setVisibility(View.GONE);
                mTvValueUnit.setVisibility(View.GONE);
                mLlAmout.setVisibility(View.VISIBLE);
                mTvPowerType.setVisibility(View.VISIBLE);
                mTvDuotoTime.setVisibility(View.VISIBLE);
                mRight.setVisibility(View.GONE);
                mTvAmout.setTextSize(14);
                mTvAmoutNumber.setTextSize(14);
                mTvAmoutUnit.setTextSize(14);
                mTvData.setTextSize(10);
                mIvImg.setBackground(mContext.getResources().getDrawable(R.drawable.icon_guolu));
                mTvDuotoTime.setTextColor(mContext.getResources().getColor(R.color.color_6d90ef));
                mTvPowerType.setText("安全运行天数");
                mTvAmout.setText("今日供能");

                // A null or empty day count hides the days label and value; the text is set below
                // in either case.
                if (TextUtils.isEmpty(item.getSafeRunDays())) {
                    mTvPowerType.setVisibility(View.GONE);
                    mTvDuotoTime.setVisibility(View.GONE);
                } else {
                    mTvPowerType.setVisibility(View.VISIBLE);
                    mTvDuotoTime.setVisibility(View.VISIBLE);

                }


                // Same meter-date rule as subtype 1: "每月" + date + "日" when a date is present,
                // otherwise the "source" preference decides whether the label shows alone or both
                // views are hidden.
                if (!TextUtils.isEmpty(item.getMeterDate())) {
                    mTvData.setVisibility(View.VISIBLE);
                    mTvAttr.setVisibility(View.VISIBLE);
                    mTvAttr.setText("抄表日期");
                    mTvData.setText("每月" + item.getMeterDate() + "日");
                } else {
                    if ("2".equals(InfoPrefs.getData("source"))) {
                        mTvData.setVisibility(View.GONE);
                        mTvAttr.setVisibility(View.GONE);
                    } else {
                        mTvAttr.setVisibility(View.VISIBLE);
                        mTvAttr.setText("抄表日期");
                        mTvData.setVisibility(View.GONE);
                    }
                }
                //安全运行天数
                mTvDuotoTime.setText(item.getSafeRunDays() + "天");
                break;
            case 201:
                // Subtype 201 fills three values from typed beans, all at text size 12: gas for
                // today in the amount views, gas for yesterday in tv_data and tv_value_unit, and
                // the consumption index in tv_duoto_time with its own unit view.
                mTvConsumptionIndexUnit.setVisibility(View.VISIBLE);
                mTvValueUnit.setVisibility(View.VISIBLE);
                mLlAmout.setVisibility(View.VISIBLE);
                mTvPowerType.setVisibility(View.VISIBLE);
                mTvDuotoTime.setVisibility(View.VISIBLE);
                mRight.setVisibility(View.GONE);
                mIvImg.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_heat));
                mTvData.setVisibility(View.VISIBLE);
                mTvAttr.setVisibility(View.VISIBLE);
                mTvDuotoTime.setTextColor(mContext.getResources().getColor(R.color.color_6d90ef));
                mTvAmout.setTextSize(12);
                mTvAmoutNumber.setTextSize(12);
                mTvAmoutUnit.setTextSize(12);
                mTvData.setTextSize(12);
                mTvAmout.setText("当日气耗");
                mTvAttr.setText("昨日气耗");
                mTvPowerType.setText("指标量");
                if (item != null) {
                    IdataStationsBean.GasTodayValueBean gasTodayValue = item.getGasTodayValue();
                    IdataStationsBean.GasYesterdayValueBean gasYesterdayValue = item.getGasYesterdayValue();
                    IdataStationsBean.GasConsumptionIndexValueBean gasConsumptionIndexValue = item.getGasConsumptionIndexValue();
                    // Each value follows one pattern. A non-empty value is joined to its numUnit,
                    // e.g. value "8.2" with numUnit "" gives "8.2", and a null bean or empty value
                    // gives "--". The unit falls back to "Nm³" only when the bean or its unit is
                    // null, so an empty unit string is kept as it is.
                    mTvAmoutNumber.setText(gasTodayValue != null && !TextUtils.isEmpty(gasTodayValue.getValue()) ? gasTodayValue.getValue() + gasTodayValue.getNumUnit() : "--");
                    mTvAmoutUnit.setText(gasTodayValue != null && gasTodayValue.getUnit() != null ? gasTodayValue.getUnit() : "Nm³");
                    mTvData.setText(gasYesterdayValue != null && !TextUtils.isEmpty(gasYesterdayValue.getValue()) ? gasYesterdayValue.getValue() + gasYesterdayValue.getNumUnit() : "--");
                    mTvValueUnit.setText(gasYesterdayValue != null && gasYesterdayValue.getUnit() != null ? gasYesterdayValue.getUnit() : "Nm³");
                    mTvDuotoTime.setText(gasConsumptionIndexValue != null && !TextUtils.isEmpty(gasConsumptionIndexValue.getValue()) ? gasConsumptionIndexValue.getValue() + gasConsumptionIndexValue.getNumUnit() : "--");
                    mTvConsumptionIndexUnit.setText(gasConsumptionIndexValue != null && gasConsumptionIndexValue.getUnit() != null ? gasConsumptionIndexValue.getUnit() : "Nm³");
                }
                break;
            case 202:
                // Subtypes 202 and 203 show gas for today and yesterday as in 201, electricity for
                // today in the right label, and electricity for yesterday in tv_duoto_time with
                // "kWh" as the fallback unit.
                mTvConsumptionIndexUnit.setVisibility(View.VISIBLE);
                mTvValueUnit.setVisibility(View.VISIBLE);
                mLlAmout.setVisibility(View.VISIBLE);
                mTvPowerType.setVisibility(View.VISIBLE);
                mTvDuotoTime.setVisibility(View.VISIBLE);
                mRight.setVisibility(View.VISIBLE);
                mIvImg.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_steam));
                mTvData.setVisibility(View.VISIBLE);
                mTvAttr.setVisibility(View.VISIBLE);
                mTvDuotoTime.setTextColor(mContext.getResources().getColor(R.color.color_6d90ef));
                mTvAmout.setTextSize(12);
                mTvAmoutNumber.setTextSize(12);
                mTvAmoutUnit.setTextSize(12);
                mTvData.setTextSize(12);
                mTvAmout.setText("今日气耗");
                mTvAttr.setText("昨日气耗");
                mTvPowerType.setText("电耗");
                if (item != null) {
                    IdataStationsBean.GasTodayValueBean gasTodayValue = item.getGasTodayValue();
                    IdataStationsBean.GasYesterdayValueBean gasYesterdayValue = item.getGasYesterdayValue();
                    IdataStationsBean.EleTodayValueBean eleTodayValue = item.getEleTodayValue();
                    IdataStationsBean.EleYesterdayValueBean eleYesterdayValue = item.getEleYesterdayValue();
                    mTvAmoutNumber.setText(gasTodayValue != null && !TextUtils.isEmpty(gasTodayValue.getValue()) ? gasTodayValue.getValue() + gasTodayValue.getNumUnit() : "--");
                    mTvAmoutUnit.setText(gasTodayValue != null && gasTodayValue.getUnit() != null ? gasTodayValue.getUnit() : "Nm³");
                    mTvData.setText(gasYesterdayValue != null && !TextUtils.isEmpty(gasYesterdayValue.getValue()) ? gasYesterdayValue.getValue() + gasYesterdayValue.getNumUnit() : "--");
                    mTvValueUnit.setText(gasYesterdayValue != null && gasYesterdayValue.getUnit() != null ? gasYesterdayValue.getUnit() : "Nm³");
                    // The right label is built as "电耗 {" + value + "} " + unit and passed to
                    // SpannableUtils.formatText with size 12 and color "#6D90EF". A missing value
                    // gives "{--}", and a null unit falls back to " kWh" with its leading space.
                    mRight.setText(SpannableUtils.formatText("电耗 {" + (eleTodayValue != null && !TextUtils.isEmpty(eleTodayValue.getValue()) ? eleTodayValue.getValue() + eleTodayValue.getNumUnit() : "--") + "} " + (eleTodayValue != null && eleTodayValue.getUnit() != null ? eleTodayValue.getUnit() : " kWh"), 12, "#6D90EF"));
                    mTvDuotoTime.setText(eleYesterdayValue != null && !TextUtils.isEmpty(eleYesterdayValue.getValue()) ? eleYesterdayValue.getValue() + eleYesterdayValue.getNumUnit() : "--");
                    mTvConsumptionIndexUnit.setText(eleYesterdayValue != null && eleYesterdayValue.getUnit() != null ? eleYesterdayValue.getUnit() : "kWh");
                }
                break;
            case 203:
                // Every field mapping here is the same as in 202; only the cold icon differs, so a
                // change to the mapping must be made in both branches to keep them alike.
                mTvConsumptionIndexUnit.setVisibility(View.VISIBLE);
                mTvValueUnit.setVisibility(View.VISIBLE);
                mLlAmout.setVisibility(View.VISIBLE);
                mTvPowerType.setVisibility(View.VISIBLE);
                mTvDuotoTime.setVisibility(View.VISIBLE);
                mRight.setVisibility(View.VISIBLE);
                mIvImg.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_cold));
                mTvData.setVisibility(View.VISIBLE);
                mTvAttr.setVisibility(View.VISIBLE);
                mTvDuotoTime.setTextColor(mContext.getResources().getColor(R.color.color_6d90ef));
                mTvAmout.setTextSize(12);
                mTvAmoutNumber.setTextSize(12);
                mTvAmoutUnit.setTextSize(12);
                mTvData.setTextSize(12);
                mTvAmout.setText("今日气耗");
                mTvAttr.setText("昨日气耗");
                mTvPowerType.setText("电耗");
                if (item != null) {
                    IdataStationsBean.GasTodayValueBean gasTodayValue = item.getGasTodayValue();
                    IdataStationsBean.GasYesterdayValueBean gasYesterdayValue = item.getGasYesterdayValue();
                    IdataStationsBean.EleTodayValueBean eleTodayValue = item.getEleTodayValue();
                    IdataStationsBean.EleYesterdayValueBean eleYesterdayValue = item.getEleYesterdayValue();
                    mTvAmoutNumber.setText(gasTodayValue != null && !TextUtils.isEmpty(gasTodayValue.getValue()) ? gasTodayValue.getValue() + gasTodayValue.getNumUnit() : "--");
                    mTvAmoutUnit.setText(gasTodayValue != null && gasTodayValue.getUnit() != null ? gasTodayValue.getUnit() : "Nm³");
                    mTvData.setText(gasYesterdayValue != null && !TextUtils.isEmpty(gasYesterdayValue.getValue()) ? gasYesterdayValue.getValue() + gasYesterdayValue.getNumUnit() : "--");
                    mTvValueUnit.setText(gasYesterdayValue != null && gasYesterdayValue.getUnit() != null ? gasYesterdayValue.getUnit() : "Nm³");
                    // Same right-label construction as in 202, including the braces around the
                    // value and the " kWh" fallback.
                    mRight.setText(SpannableUtils.formatText("电耗 {" + (eleTodayValue != null && !TextUtils.isEmpty(eleTodayValue.getValue()) ? eleTodayValue.getValue() + eleTodayValue.getNumUnit() : "--") + "} " + (eleTodayValue != null && eleTodayValue.getUnit() != null ? eleTodayValue.getUnit() : " kWh"), 12, "#6D90EF"));
                    mTvDuotoTime.setText(eleYesterdayValue != null && !TextUtils.isEmpty(eleYesterdayValue.getValue()) ? eleYesterdayValue.getValue() + eleYesterdayValue.getNumUnit() : "--");
                    mTvConsumptionIndexUnit.setText(eleYesterdayValue != null && eleYesterdayValue.getUnit() != null ? eleYesterdayValue.getUnit() : "kWh");
                }
                break;
            default:
                // Handles subtype 1's display for any subtype not listed, with the same icon, the
                // same orange test date and the same meter-date rules, so an unknown station type
                // still gets a complete row.
                mTvConsumptionIndexUnit.setVisibility(View.GONE);
                mTvValueUnit.setVisibility(View.GONE);
                mLlAmout.setVisibility(View.GONE);
                mRight.setVisibility(View.GONE);
                mTvAmout.setTextSize(14);
                mTvAmoutNumber.setTextSize(14);
                mTvAmoutUnit.setTextSize(14);
                mTvData.setTextSize(10);
                mIvImg.setBackground(mContext.getResources().getDrawable(R.drawable.icon_peidianshi));
                mTvPowerType.setText("电试到期");
                mTvDuotoTime.setTextColor(mContext.getResources().getColor(R.color.color_alarm_orange));
                mTvDuotoTime.setText(item.getNextElecttestDate());
                // A null, empty or "0" test date hides both the label and the date, as in subtype
                // 1.
                if (TextUtils.isEmpty(item.getNextElecttestDate()) || item.getNextElecttestDate().equals("0")) {
                    mTvPowerType.setVisibility(View.GONE);
                    mTvDuotoTime.setVisibility(View.GONE);
                } else {
                    mTvPowerType.setVisibility(View.VISIBLE);
                    mTvDuotoTime.setVisibility(View.VISIBLE);
                }
                // The meter-date text and the "source" preference check repeat subtype 1's rules
                // exactly.
                if (!TextUtils.isEmpty(item.getMeterDate())) {
                    mTvData.setVisibility(View.VISIBLE);
                    mTvAttr.setVisibility(View.VISIBLE);
                    mTvAttr.setText("抄表日期");
                    mTvData.setText("每月" + item.getMeterDate() + "日");
                } else {
                    if ("2".equals(InfoPrefs.getData("source"))) {
                        mTvData.setVisibility(View.GONE);
                        mTvAttr.setVisibility(View.GONE);
                    } else {
                        mTvAttr.setVisibility(View.VISIBLE);
                        mTvAttr.setText("抄表日期");
                        mTvData.setVisibility(View.GONE);
                    }
                }
        }
    }

}
