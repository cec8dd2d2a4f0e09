/*
 * Binds one station from IdataStationsBean into a row of a BaseQuickAdapter list. It picks which
 * fields fill which views by the station's subtype. convert first writes shared defaults: the
 * debug tag from status, the pilot run date, the out-energy day amount, the pin marker and the
 * energy-ratio badge. The subtype switch then overwrites many of those views and sets the icon,
 * labels and visibilities; for subtype 204 it can take over the ratio badge entirely. The parsed
 * layout value, whether below 3 or not, and the stored "source" preference further decide how
 * units and date rows appear. setText is the shared helper that shows "--" for empty or "null"
 * strings.
 */
package com.dallelin.serlinkclient.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.home.bean.IdataStationsBean;
import com.dallelin.serlinkclient.util.HandleEmptyUtils;
import com.dallelin.serlinkclient.util.InfoPrefs;
import com.dallelin.serlinkclient.util.SpannableUtils;
import com.dallelin.serlinkclient.wedgit.TypeConversionUtil;

import java.util.List;
import java.util.Map;

/**
 * The row layout comes from the constructor. The base adapter calls convert for each
 * IdataStationsBean it binds to a row.
 */
public class MyAdapter2 extends BaseQuickAdapter<IdataStationsBean, BaseViewHolder> {

    /**
     * Used only to reach Resources for drawables and colours, and held for as long as the adapter
     * lives.
     */
    private Context mContext;
    private boolean isGride;

    /**
     * Uses the item_search_results_layout2 row layout and leaves isGride false.
     */
    public MyAdapter2(Context context) {
        super(R.layout.item_search_results_layout2);
        this.mContext = context;
    }

    /**
     * Takes a row layout resource id from the caller and sets isGride to true.
     */
    public MyAdapter2(Context context, int layout) {
        super(layout);
        this.isGride = true;
        this.mContext = context;
    }

    /**
     * Shared defaults run first and the subtype switch runs second, so any view both of them touch
     * ends up with the switch's value. Moving the defaults after the switch would change what most
     * rows show.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, IdataStationsBean idataStationsBean) {
        // Every view is looked up by id on each bind. The row layout passed to the constructor
        // must contain all of these ids for the lookups to find them.
        TextView tvName = baseViewHolder.getView(R.id.tv_name);
        TextView tvData = baseViewHolder.getView(R.id.tv_data);
        ImageView ivImg = baseViewHolder.getView(R.id.iv_img);
        TextView tvDuotoTime = baseViewHolder.getView(R.id.tv_duoto_time);
        TextView tvAmout = baseViewHolder.getView(R.id.tv_amout);
        TextView tvAmoutNumber = baseViewHolder.getView(R.id.tv_amout_number);
        TextView tvAmoutUnit = baseViewHolder.getView(R.id.tv_amout_unit);
        TextView tvConsumptionIndexUnit = baseViewHolder.getView(R.id.tv_consumptionIndex_unit);
        TextView tvAttr = baseViewHolder.getView(R.id.tv_attr);
        LinearLayout llAmout = baseViewHolder.getView(R.id.ll_amout);
        TextView tvPowerType = baseViewHolder.getView(R.id.tv_power_type);
        TextView tv_debug = baseViewHolder.getView(R.id.tv_debug);
        ImageView ivOffStream = baseViewHolder.getView(R.id.iv_off_stream);
        TextView tvTop = baseViewHolder.getView(R.id.tv_top);
        TextView tvRight = baseViewHolder.getView(R.id.tv_right);
        TextView tvCompare = baseViewHolder.getView(R.id.tv_compare);
        TextView tv_cpValue = baseViewHolder.getView(R.id.tv_cpValue);
        ImageView imgCp = baseViewHolder.getView(R.id.img_cp);
        baseViewHolder.getView(R.id.v_bottom_padding);
        // Keeps this holder out of the RecyclerView pool. Branches leave different views
        // untouched; case 1 never sets tvPowerType visibility, for example. A reused holder could
        // therefore show state left over from a row of another subtype.
        baseViewHolder.setIsRecyclable(false);
        // Only status 3 shows the debug tag; every other status hides it.
        tv_debug.setVisibility(idataStationsBean.getStatus() == 3 ? View.VISIBLE : View.GONE);
        idataStationsBean.equals(getData().get(getData().size() - 1));
        // Default text for tvDuotoTime. Most branches overwrite it, but subtype 203 keeps it when
        // heatAreaValue is null.
        setText(tvDuotoTime, idataStationsBean.getPilotRunDate());
        // The map's value, numUnit and unit entries are read as strings. If the map is missing,
        // the unit is cleared and the number shows "--" through setText.
        Map<String, String> outEnergyDayValue = idataStationsBean.getOutEnergyDayValue();
        if (outEnergyDayValue != null) {
            String number = outEnergyDayValue.get("value");
            String numUnit = outEnergyDayValue.get("numUnit");
            String danwei = outEnergyDayValue.get("unit");
            int layout = TypeConversionUtil.stringToInt(idataStationsBean.getLayout());
            // Layouts that parse below 3 put the unit inside parentheses; layouts 3 and above show
            // it without them.
            if (layout < 3) {
                tvAmoutUnit.setText("(" + HandleEmptyUtils.returnEmpty(danwei) + ")");
            } else {
                tvAmoutUnit.setText(HandleEmptyUtils.returnEmpty(danwei));
            }
            // Value 12.5 with an empty numUnit shows 12.5. An empty result becomes "--" in
            // setText.
            setText(tvAmoutNumber, number + numUnit);
        } else {
            tvAmoutUnit.setText("");
            setText(tvAmoutNumber, "");
        }
        // Only setTop equal to 1 shows the top marker; any other value hides it.
        if (idataStationsBean.getSetTop() == 1) {
            tvTop.setVisibility(View.VISIBLE);
        } else {
            tvTop.setVisibility(View.GONE);
        }
        tvName.setText(idataStationsBean.getName());
        String energyRatio = idataStationsBean.getEnergyRatio();
        // The badge colour and arrow depend on the ratio text. Text containing "-" gets green and
        // the down arrow; anything else gets red and the up arrow.
        if (!TextUtils.isEmpty(energyRatio)) {
            //对比百分比
            imgCp.setVisibility(View.VISIBLE);
            if (energyRatio.contains("-")) {
                //负数
                tv_cpValue.setTextColor(Color.parseColor("#14BA9A"));
                @SuppressLint("UseCompatLoadingForDrawables")
                Drawable drawable = ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.icon_arrow_down, null);
                imgCp.setBackground(drawable);
            } else {
                // Only values that parse above zero get a plus sign, so 5.2 becomes +5.2%. A value
                // that does not parse above zero keeps its text as it is and still uses the red up
                // arrow.
                float cp = TypeConversionUtil.stringToFloat(energyRatio);
                if (cp > 0) {
                    energyRatio = "+" + energyRatio;
                }
                tv_cpValue.setTextColor(Color.parseColor("#F85E51"));
                @SuppressLint("UseCompatLoadingForDrawables")
                Drawable drawable = ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.icon_arrow_up, null);
                imgCp.setBackground(drawable);
            }
            // The percent sign is always added here, so -3.1 shows -3.1% in green.
            tv_cpValue.setText(energyRatio + "%");
        } else {
            tv_cpValue.setTextColor(Color.parseColor("#333333"));
            setText(tv_cpValue, "--");
            imgCp.setVisibility(View.GONE);
        }
        // Subtypes 1 and 16 share one branch. Any subtype not listed falls through to default,
        // which shows the electrical test due date instead of an amount row.
        switch (idataStationsBean.getSubtype()) {
            case 1:
            case 16:
                tvConsumptionIndexUnit.setVisibility(View.VISIBLE);
                llAmout.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.GONE);
                // The icon is set on every bind because each subtype uses its own drawable.
                ivImg.setBackground(ResourcesCompat.getDrawable(mContext.getResources(),
                        R.mipmap.icon_peidianshi, null));
                // Label for today's real-time electricity. The day value from inEnergyDayValue
                // below replaces the pilot run date in tvDuotoTime.
                tvPowerType.setText("今日实时电量");
                Map<String, String> inEnergyDayValue = idataStationsBean.getInEnergyDayValue();
                if (inEnergyDayValue != null) {
                    String number_day = inEnergyDayValue.get("value");
                    String numUnit_day = inEnergyDayValue.get("numUnit");
                    String danwei_day = inEnergyDayValue.get("unit");
                    tvConsumptionIndexUnit.setText(danwei_day);
                    setText(tvDuotoTime, number_day + numUnit_day);
                } else {
                    tvConsumptionIndexUnit.setText("");
                    setText(tvDuotoTime, "");
                }

                // The amount row switches to this month's in-energy, overwriting the out-energy
                // amount written before the switch. It uses the same below-3 parentheses rule for
                // the unit.
                tvCompare.setText("比上月");
                tvAmout.setText("本月电量");
                Map<String, String> inEnergyMonthValue = idataStationsBean.getInEnergyMonthValue();
                if (inEnergyMonthValue != null) {
                    String number = inEnergyMonthValue.get("value");
                    String numUnit = inEnergyMonthValue.get("numUnit");
                    String danwei = inEnergyMonthValue.get("unit");
                    int layout = TypeConversionUtil.stringToInt(idataStationsBean.getLayout());
                    if (layout < 3) {
                        tvAmoutUnit.setText("(" + HandleEmptyUtils.returnEmpty(danwei) + ")");
                    } else {
                        tvAmoutUnit.setText(HandleEmptyUtils.returnEmpty(danwei));
                    }
                    setText(tvAmoutNumber, number + numUnit);
                } else {
                    tvAmoutUnit.setText("");
                    setText(tvAmoutNumber, "");
                }
                // Each branch sets the colour of tvDuotoTime; only the default branch uses alarm
                // orange.
                tvDuotoTime.setTextColor(mContext.getResources().getColor(R.color.color_6d90ef));
                // Meter date rule. A non-empty date shows as 每月<date>日, so 15 gives 每月15日.
                // Otherwise a stored source of "2" hides both views, and any other source keeps
                // the 抄表日期 label but hides the date.
                if (!TextUtils.isEmpty(idataStationsBean.getMeterDate())) {
                    tvData.setVisibility(View.VISIBLE);
                    tvAttr.setVisibility(View.VISIBLE);
                    tvAttr.setText("抄表日期");
                    tvData.setText("每月" + idataStationsBean.getMeterDate() + "日");
                } else if ("2".equals(InfoPrefs.getData("source"))) {
                    tvData.setVisibility(View.GONE);
                    tvAttr.setVisibility(View.GONE);
                } else {
                    tvAttr.setVisibility(View.VISIBLE);
                    tvAttr.setText("抄表日期");
                    tvData.setVisibility(View.GONE);
                }
                break;
            case 3://光伏
                tvConsumptionIndexUnit.setVisibility(View.GONE);
                llAmout.setVisibility(View.VISIBLE);
                tvPowerType.setVisibility(View.VISIBLE);
                tvDuotoTime.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.GONE);
                ivImg.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.icon_guangfu, null));
                tvDuotoTime.setTextColor(mContext.getResources().getColor(R.color.color_6d90ef));
                // The grid date row shows when getRunDateYMD is non-empty. Otherwise the same
                // source "2" rule as the meter date applies: both views are hidden, and other
                // sources show only the label.
                if (!TextUtils.isEmpty(idataStationsBean.getRunDateYMD())) {
                    tvData.setVisibility(View.VISIBLE);
                    tvAttr.setVisibility(View.VISIBLE);
                } else {
                    String source = InfoPrefs.getData("source");
                    if ("2".equals(source)) {
                        tvData.setVisibility(View.GONE);
                        tvAttr.setVisibility(View.GONE);
                    } else {
                        tvAttr.setVisibility(View.VISIBLE);
                        tvData.setVisibility(View.GONE);
                    }
                }
                tvAttr.setText("并网日期");

                tvPowerType.setText("今日PR值");
                tvAmout.setText("今日发电");
                tvCompare.setText("比昨日");
                // The PR value gets a percent sign, so 85 shows 85%; empty or null shows "--".
                tvDuotoTime.setText(TextUtils.isEmpty(idataStationsBean.getPrValue()) ? "--" : idataStationsBean.getPrValue() + "%");
                Map<String, String> powerDayValue = idataStationsBean.getPowerDayValue();
                if (powerDayValue != null) {
                    String number = powerDayValue.get("value");
                    String numUnit = powerDayValue.get("numUnit");
                    String danwei = powerDayValue.get("unit");
                    setText(tvData, number + numUnit);
                }
                tvData.setText(idataStationsBean.getRunDateYMD());
                llAmout.setVisibility(View.VISIBLE);
                break;
            case 20:
                tvConsumptionIndexUnit.setVisibility(View.GONE);
                tvRight.setVisibility(View.GONE);

                llAmout.setVisibility(View.VISIBLE);
                tvPowerType.setVisibility(View.VISIBLE);
                tvDuotoTime.setVisibility(View.VISIBLE);
                ivImg.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.icon_guolu, null));
                tvDuotoTime.setTextColor(mContext.getResources().getColor(R.color.color_6d90ef));
                // The label comes from attr1, but whether label and value show depends on
                // getSafeRunDays being non-empty, not on attr1 itself.
                tvPowerType.setText(idataStationsBean.getAttr1());
                tvAmout.setText("今日供能");
                if (TextUtils.isEmpty(idataStationsBean.getSafeRunDays())) {
                    tvPowerType.setVisibility(View.GONE);
                    tvDuotoTime.setVisibility(View.GONE);
                } else {
                    tvPowerType.setVisibility(View.VISIBLE);
                    tvDuotoTime.setVisibility(View.VISIBLE);
                }

                String str2 = idataStationsBean.getAttr2();
                if (str2 == null || str2.isEmpty()) {
                    str2 = "--";
                }
                // A missing attr2 becomes "--". attr3 is placed in braces and passed to formatText
                // with size 11 and grey #999999, so attr2 30 and attr3 d give 30{d}.
                CharSequence text2 = SpannableUtils.formatText(str2 + "{" + HandleEmptyUtils.returnEmpty(idataStationsBean.getAttr3()) + "}", 11, "#999999");
                tvDuotoTime.setText(text2);

                // Same meter date rule as subtypes 1 and 16.
                if (!TextUtils.isEmpty(idataStationsBean.getMeterDate())) {
                    tvData.setVisibility(View.VISIBLE);
                    tvAttr.setVisibility(View.VISIBLE);
                    tvAttr.setText("抄表日期");
                    tvData.setText("每月" + idataStationsBean.getMeterDate() + "日");
                } else if ("2".equals(InfoPrefs.getData("source"))) {
                    tvData.setVisibility(View.GONE);
                    tvAttr.setVisibility(View.GONE);
                } else {
                    tvAttr.setVisibility(View.VISIBLE);
                    tvAttr.setText("抄表日期");
                    tvData.setVisibility(View.GONE);
                }
                break;
            case 201:
                tvConsumptionIndexUnit.setVisibility(View.VISIBLE);
                llAmout.setVisibility(View.VISIBLE);
                tvPowerType.setVisibility(View.VISIBLE);
                tvDuotoTime.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.GONE);
                tvAttr.setVisibility(View.VISIBLE);
                tvData.setVisibility(View.VISIBLE);
                ivImg.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.icon_heat, null));
                tvDuotoTime.setTextColor(mContext.getResources().getColor(R.color.color_6d90ef));
                tvAmout.setText("今日气耗");
                // tvDuotoTime under this 指标量 label is filled from getGasConsumptionIndexValue
                // further down.
                tvPowerType.setText("指标量");

                tvCompare.setText("比昨日");
                tvAttr.setText("累计单耗");

                if (idataStationsBean != null) {
                    IdataStationsBean.GasTodayValueBean gasTodayValueBean = idataStationsBean.getGasTodayValue();
                    idataStationsBean.getGasYesterdayValue();
                    IdataStationsBean.GasConsumptionIndexValueBean gasConsumptionIndexValue = idataStationsBean.getGasConsumptionIndexValue();
                    IdataStationsBean.UnitConsumption unitConsumption = idataStationsBean.getUnitConsumption();
                    // Value and unit are checked separately. An empty value shows "--" but a
                    // non-null unit still shows; a null unit falls back to Nm³.
                    if (gasTodayValueBean != null && !TextUtils.isEmpty(gasTodayValueBean.getValue())) {
                        tvAmoutNumber.setText(gasTodayValueBean.getValue() + gasTodayValueBean.getNumUnit());
                    } else {
                        tvAmoutNumber.setText("--");
                    }

                    if (gasTodayValueBean != null && gasTodayValueBean.getUnit() != null) {
                        tvAmoutUnit.setText(gasTodayValueBean.getUnit());
                    } else {
                        tvAmoutUnit.setText("Nm³");
                    }

                    CharSequence text3 = "--";
                    // Accumulated unit consumption: value 1.2 with an empty numUnit passes {1.2}
                    // Nm³/m² to formatText with size 11 and #6D90EF. Without a value, the plain
                    // text -- Nm³/m² is shown.
                    if (unitConsumption != null && !TextUtils.isEmpty(unitConsumption.getValue())) {
                        text3 = SpannableUtils.formatText("{" + unitConsumption.getValue() + unitConsumption.getNumUnit() + "} Nm³/m²", 11, "#6D90EF");
                    } else {
                        text3 = "-- Nm³/m²";
                    }
                    tvData.setText(text3);

                    // The consumption index fills tvDuotoTime, with its unit defaulting to Nm³.
                    if (gasConsumptionIndexValue != null && !TextUtils.isEmpty(gasConsumptionIndexValue.getValue())) {
                        tvDuotoTime.setText(gasConsumptionIndexValue.getValue() + gasConsumptionIndexValue.getNumUnit());
                    } else {
                        tvDuotoTime.setText("--");
                    }

                    if (gasConsumptionIndexValue != null && gasConsumptionIndexValue.getUnit() != null) {
                        tvConsumptionIndexUnit.setText(gasConsumptionIndexValue.getUnit());
                    } else {
                        tvConsumptionIndexUnit.setText("Nm³");
                    }
                }
                break;
            case 202://燃气锅炉
                tvConsumptionIndexUnit.setVisibility(View.VISIBLE);
                llAmout.setVisibility(View.VISIBLE);
                tvPowerType.setVisibility(View.VISIBLE);
                tvDuotoTime.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.GONE);
                tvAttr.setVisibility(View.VISIBLE);
                tvData.setVisibility(View.VISIBLE);
                ivImg.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.icon_guolu, null));
                tvDuotoTime.setTextColor(mContext.getResources().getColor(R.color.color_6d90ef));
                tvAmout.setText("今日气耗");

                tvCompare.setText("比昨日");
                // tvDuotoTime under this label is filled from getEleYesterdayValue further down.
                tvPowerType.setText("今日电耗");
                tvAttr.setText("累计单耗");

                if (idataStationsBean != null) {
                    IdataStationsBean.GasTodayValueBean gasTodayValueBean1 = idataStationsBean.getGasTodayValue();
                    idataStationsBean.getGasYesterdayValue();
                    IdataStationsBean.EleTodayValueBean eleTodayValueBean = idataStationsBean.getEleTodayValue();
                    IdataStationsBean.EleYesterdayValueBean eleYesterdayValueBean = idataStationsBean.getEleYesterdayValue();
                    IdataStationsBean.UnitConsumption unitConsumption1 = idataStationsBean.getUnitConsumption();
                    // The gas amount and its unit follow the same separate value and unit checks
                    // as subtype 201.
                    if (gasTodayValueBean1 != null && !TextUtils.isEmpty(gasTodayValueBean1.getValue())) {
                        tvAmoutNumber.setText(gasTodayValueBean1.getValue() + gasTodayValueBean1.getNumUnit());
                    } else {
                        tvAmoutNumber.setText("--");
                    }

                    if (gasTodayValueBean1 != null && gasTodayValueBean1.getUnit() != null) {
                        tvAmoutUnit.setText(gasTodayValueBean1.getUnit());
                    } else {
                        tvAmoutUnit.setText("Nm³");
                    }

                    CharSequence text3 = "--";
                    if (unitConsumption1 != null && !TextUtils.isEmpty(unitConsumption1.getValue())) {
                        text3 = SpannableUtils.formatText("{" + unitConsumption1.getValue() + unitConsumption1.getNumUnit() + "} Nm³/m²", 11, "#6D90EF");
                    } else {
                        text3 = "-- Nm³/m²";
                    }
                    tvData.setText(text3);

                    // Builds the 电耗 line from today's electricity. The value falls back to "--"
                    // and the unit to " kWh", with a leading space, when missing.
                    String text4 = "--";
                    if (eleTodayValueBean != null && !TextUtils.isEmpty(eleTodayValueBean.getValue())) {
                        text4 = eleTodayValueBean.getValue() + eleTodayValueBean.getNumUnit();
                    }
                    String unit4 = " kWh";
                    if (eleTodayValueBean != null && eleTodayValueBean.getUnit() != null) {
                        unit4 = eleTodayValueBean.getUnit();
                    }
                    tvRight.setText(SpannableUtils.formatText("电耗 {" + text4 + "} " + unit4, 12, "#6D90EF"));

                    // Only null is checked here, so an empty value shows just its numUnit rather
                    // than "--".
                    if (eleYesterdayValueBean != null && eleYesterdayValueBean.getValue() != null) {
                        tvDuotoTime.setText(eleYesterdayValueBean.getValue() + eleYesterdayValueBean.getNumUnit());
                    } else {
                        tvDuotoTime.setText("--");
                    }

                    // The unit falls back to kWh when eleYesterdayValueBean or its unit is null.
                    if (eleYesterdayValueBean != null && eleYesterdayValueBean.getUnit() != null) {
                        tvConsumptionIndexUnit.setText(eleYesterdayValueBean.getUnit());
                    } else {
                        tvConsumptionIndexUnit.setText("kWh");
                    }
                }
                break;
            case 203:
                tvConsumptionIndexUnit.setVisibility(View.GONE);
                llAmout.setVisibility(View.VISIBLE);
                tvPowerType.setVisibility(View.VISIBLE);
                tvDuotoTime.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.GONE);
                tvAttr.setVisibility(View.VISIBLE);
                tvData.setVisibility(View.VISIBLE);
                ivImg.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.icon_cold, null));
                tvDuotoTime.setTextColor(mContext.getResources().getColor(R.color.color_6d90ef));
                tvAmout.setText("今日电耗");
                // Label for supply-cooling area; tvDuotoTime gets the heat area only when
                // heatAreaValue exists.
                tvPowerType.setText("供冷面积");

                tvCompare.setText("比昨日");
                tvAttr.setText("累计单耗");

                if (idataStationsBean != null) {
                    idataStationsBean.getGasYesterdayValue();
                    IdataStationsBean.EleTodayValueBean eleTodayValueBean2 = idataStationsBean.getEleTodayValue();
                    IdataStationsBean.EleYesterdayValueBean eleYesterdayValueBean2 = idataStationsBean.getEleYesterdayValue();
                    IdataStationsBean.UnitConsumption unitConsumption2 = idataStationsBean.getUnitConsumption();
                    // Today's electricity fills the main amount, with kWh as the default unit.
                    if (eleTodayValueBean2 != null && !TextUtils.isEmpty(eleTodayValueBean2.getValue())) {
                        tvAmoutNumber.setText(eleTodayValueBean2.getValue() + eleTodayValueBean2.getNumUnit());
                    } else {
                        tvAmoutNumber.setText("--");
                    }

                    if (eleTodayValueBean2 != null && eleTodayValueBean2.getUnit() != null) {
                        tvAmoutUnit.setText(eleTodayValueBean2.getUnit());
                    } else {
                        tvAmoutUnit.setText("kWh");
                    }

                    CharSequence text3 = "--";
                    // The unit-consumption line uses the same format and "--" fallback as subtypes
                    // 201 and 202.
                    if (unitConsumption2 != null && !TextUtils.isEmpty(unitConsumption2.getValue())) {
                        text3 = SpannableUtils.formatText("{" + unitConsumption2.getValue() + unitConsumption2.getNumUnit() + "} Nm³/m²", 11, "#6D90EF");
                    } else {
                        text3 = "-- Nm³/m²";
                    }
                    tvData.setText(text3);

                    String text4 = "--";
                    if (eleTodayValueBean2 != null && !TextUtils.isEmpty(eleTodayValueBean2.getValue())) {
                        text4 = eleTodayValueBean2.getValue() + eleTodayValueBean2.getNumUnit();
                    }
                    String unit4 = " kWh";
                    if (eleTodayValueBean2 != null && eleTodayValueBean2.getUnit() != null) {
                        unit4 = eleTodayValueBean2.getUnit();
                    }
                    tvRight.setText(SpannableUtils.formatText("电耗 {" + text4 + "} " + unit4, 12, "#6D90EF"));

                    if (eleYesterdayValueBean2 != null && eleYesterdayValueBean2.getUnit() != null) {
                        tvConsumptionIndexUnit.setText(eleYesterdayValueBean2.getUnit());
                    } else {
                        tvConsumptionIndexUnit.setText("kWh");
                    }

                    // The area value passes through emptyAndNull before it is joined with numUnit
                    // and the braced unit. When the map is null, tvDuotoTime keeps the pilot run
                    // date set before the switch.
                    Map<String, String> heatAreaValue = idataStationsBean.getHeatAreaValue();
                    if (heatAreaValue != null) {
                        String number_day = heatAreaValue.get("value");
                        String numUnit_day = heatAreaValue.get("numUnit");
                        String danwei_day = heatAreaValue.get("unit");
                        number_day = HandleEmptyUtils.emptyAndNull(number_day);
                        CharSequence str_hot = SpannableUtils.formatText(number_day + numUnit_day + "{" + danwei_day + "}", 11, "#999999");
                        tvDuotoTime.setText(str_hot);
                    }
                }
                break;
            case 204:
                tvConsumptionIndexUnit.setVisibility(View.VISIBLE);
                llAmout.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.GONE);
                tvPowerType.setVisibility(View.VISIBLE);
                // This subtype hides the date row up front; the layout check below may show tvAttr
                // again for attribute text.
                tvAttr.setVisibility(View.GONE);
                tvData.setVisibility(View.GONE);
                ivImg.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.ic_fannen, null));
                tvDuotoTime.setTextColor(mContext.getResources().getColor(R.color.color_6d90ef));
                // Input energy fills the amount row. Its unit uses the same below-3 parentheses
                // rule, and a null bean shows "--" with no unit.
                IdataStationsBean.InBean dataIn = idataStationsBean.getIn();
                if (dataIn != null) {
                    setText(tvAmoutNumber, dataIn.getValueString() + dataIn.getNumUnit());
                    int layout = TypeConversionUtil.stringToInt(idataStationsBean.getLayout());
                    if (layout < 3) {
                        tvAmoutUnit.setText("(" + HandleEmptyUtils.returnEmpty(dataIn.getUnit()) + ")");
                    } else {
                        tvAmoutUnit.setText(HandleEmptyUtils.returnEmpty(dataIn.getUnit()));
                    }
                } else {
                    tvAmoutNumber.setText("--");
                    tvAmoutUnit.setText("");
                }
                tvAmout.setText("今日能耗");
                // Each non-null attribute adds its name, a space, its value and its unit; type 0
                // puts the value in braces. Entries are joined with no separator, so A/12/type
                // 0/kW followed by B/3/type 1/no unit gives A {12}kWB 3.
                List<IdataStationsBean.AttrsBean> locationAttrs = idataStationsBean.getAttrs();
                String attrText = "";
                if (locationAttrs != null && locationAttrs.size() > 0) {
                    for (int num = 0; num < locationAttrs.size(); num++) {
                        IdataStationsBean.AttrsBean attrsBean = locationAttrs.get(num);
                        if (attrsBean != null) {
                            String text3 = "";
                            if (attrsBean.getType() == 0) {
                                text3 = "{" + attrsBean.getValue() + "}";
                            } else {
                                text3 = attrsBean.getValue();
                            }
                            String attrsUnit = "";
                            if (!TextUtils.isEmpty(attrsBean.getUnit())) {
                                attrsUnit = attrsBean.getUnit();
                            }
                            attrText += attrsBean.getName() + " " + text3 + attrsUnit;
                        }
                    }
                }
                String outUnit = "";
                String dayNumber = "--";
                IdataStationsBean.OutBean outBean = idataStationsBean.getOut();
                if (outBean != null) {
                    // dayNumber stays "--" when the value is null or the value plus numUnit is
                    // empty; otherwise it is their concatenation.
                    if (outBean.getValue() == null || TextUtils.isEmpty(outBean.getValue() + HandleEmptyUtils.returnEmpty(outBean.getNumUnit()))) {
                        dayNumber = "--";
                    } else {
                        dayNumber = outBean.getValue() + HandleEmptyUtils.returnEmpty(outBean.getNumUnit());
                    }
                    // outUnit stays the empty string when outBean is null.
                    outUnit = outBean.getUnit();
                }

                // Layouts below 3 show production in tvDuotoTime with its unit, and the attribute
                // text in tvAttr.
                if (TypeConversionUtil.stringToInt(idataStationsBean.getLayout()) < 3) {
                    tvCompare.setText("比昨日");
                    tvPowerType.setText("今日产能");
                    tvDuotoTime.setVisibility(View.VISIBLE);
                    tvDuotoTime.setText(dayNumber);
                    tvConsumptionIndexUnit.setText(outUnit);
                    tvAttr.setVisibility(View.VISIBLE);
                    tvAttr.setText(SpannableUtils.formatText(attrText, 11, "#6D90EF"));
                } else {
                    // Layouts 3 and above take over the ratio badge. The arrow is hidden and the
                    // colour reset, and tv_cpValue, already set by the ratio block, is overwritten
                    // with the day output, or "--" when outBean is null.
                    tvDuotoTime.setVisibility(View.GONE);
                    tvAttr.setVisibility(View.GONE);
                    imgCp.setVisibility(View.GONE);
                    tv_cpValue.setTextColor(Color.parseColor("#333333"));
                    // In this layout the attribute text moves into tvPowerType, and tvCompare now
                    // labels the production.
                    tvPowerType.setText(SpannableUtils.formatText(attrText, 11, "#6D90EF"));
                    tvCompare.setText("今日产能");
                    if (outBean != null) {
                        CharSequence text3 = SpannableUtils.formatText("{" + dayNumber + "} " + outUnit, 13, "#6D90EF");
                        tv_cpValue.setText(text3);
                    } else {
                        tv_cpValue.setText("--");
                    }
                }
                break;
            default:
                tvConsumptionIndexUnit.setVisibility(View.GONE);
                // The amount row is hidden because this branch shows no energy amount.
                llAmout.setVisibility(View.GONE);
                tvRight.setVisibility(View.GONE);
                ivImg.setBackground(ResourcesCompat.getDrawable(mContext.getResources(),
                        R.mipmap.icon_peidianshi, null));
                // Electrical test due date, shown in alarm orange.
                tvPowerType.setText("电试到期");
                tvDuotoTime.setTextColor(mContext.getResources().getColor(R.color.color_alarm_orange));
                // setText shows "--" for an empty date, but the check below hides both views in
                // that case and also when the date is the string "0".
                setText(tvDuotoTime, idataStationsBean.getNextElecttestDate());
                //电试到期
                if (TextUtils.isEmpty(idataStationsBean.getNextElecttestDate()) ||
                        idataStationsBean.getNextElecttestDate().equals("0")) {
                    tvPowerType.setVisibility(View.GONE);
                    tvDuotoTime.setVisibility(View.GONE);
                } else {
                    tvPowerType.setVisibility(View.VISIBLE);
                    tvDuotoTime.setVisibility(View.VISIBLE);
                }

                // Same meter date rule as subtypes 1 and 16.
                if (!TextUtils.isEmpty(idataStationsBean.getMeterDate())) {
                    tvData.setVisibility(View.VISIBLE);
                    tvAttr.setVisibility(View.VISIBLE);
                    tvAttr.setText("抄表日期");
                    tvData.setText("每月" + idataStationsBean.getMeterDate() + "日");
                } else {
                    String source = InfoPrefs.getData("source");
                    if ("2".equals(source)) {
                        tvData.setVisibility(View.GONE);
                        tvAttr.setVisibility(View.GONE);
                    } else {
                        tvAttr.setVisibility(View.VISIBLE);
                        tvAttr.setText("抄表日期");
                        tvData.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    /**
     * Shows "--" for null, for empty text, or for the literal "null" that string concatenation
     * produces from a lone null reference. Any other text is shown unchanged.
     */
    protected void setText(TextView textView, String s) {
        if (TextUtils.isEmpty(s) || "null".equals(s)) {
            s = "--";
        }
        textView.setText(s);
    }
}
