/*
 * Connects a MonitorFragment to the views of its layout in two steps. The constructor resolves
 * seventy-two views from the source view by resource id and stores each in a fragment field.
 * unbind nulls the same seventy-two fields and drops its own reference to the fragment. The
 * binding's target field is the only state shared by the two calls: construction sets it and the
 * first unbind clears it, so a repeated unbind throws. Lookups run top to bottom and stop at the
 * first id that is missing or has an unexpected view type, leaving earlier fields assigned and
 * later ones untouched.
 */
package com.dallelin.serlinkclient.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.robinhood.ticker.TickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.header.TwoLevelHeader;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.wedgit.idata.CustomTextView;
import com.dallelin.serlinkclient.wedgit.idata.RingChartView;
import com.dallelin.serlinkclient.wedgit.idata.SimpleCircleIndicator;

public class MonitorFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until the first unbind; null afterwards, which unbind
   * uses to detect a second call.
   */
  private MonitorFragment target;

  /**
   * Every lookup here is the required kind, so an absent id makes construction throw instead of
   * leaving a field null. The quoted strings only feed that exception's message, so they name
   * fields, not ids.
   */
  public MonitorFragment_ViewBinding(MonitorFragment target, View source) {
    this.target = target;

    // refreshLayout and refreshLayoutStation share the SmartRefreshLayout type. Swapping their ids
    // would still pass the type check and bind each field to the other view without any error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.secondFloor = Utils.findRequiredViewAsType(source, R.id.second_floor, "field 'secondFloor'", ImageView.class);
    target.secondFloorContent = Utils.findRequiredViewAsType(source, R.id.second_floor_content, "field 'secondFloorContent'", FrameLayout.class);
    // header must be a TwoLevelHeader and classics a ClassicsHeader. The fragment's field types
    // must accept these classes for the assignments to compile.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TwoLevelHeader.class);
    target.classics = Utils.findRequiredViewAsType(source, R.id.classics, "field 'classics'", ClassicsHeader.class);
    target.tvDataBroadcast = Utils.findRequiredViewAsType(source, R.id.tv_data_broadcast, "field 'tvDataBroadcast'", TextView.class);
    target.tvDateEnergyTitle = Utils.findRequiredViewAsType(source, R.id.tv_date_energy_title, "field 'tvDateEnergyTitle'", TextView.class);
    // The id tv_total differs from the field name tvEnergyTotal. Renaming one side does not
    // require renaming the other, since the quoted text is used only for error reporting.
    target.tvEnergyTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvEnergyTotal'", TextView.class);
    target.tvEnergyTotalUnit = Utils.findRequiredViewAsType(source, R.id.tv_energy_total_unit, "field 'tvEnergyTotalUnit'", TextView.class);
    target.tvTodayRadio = Utils.findRequiredViewAsType(source, R.id.tv_today_radio, "field 'tvTodayRadio'", TextView.class);
    target.ringChartView = Utils.findRequiredViewAsType(source, R.id.ring_chart_view, "field 'ringChartView'", RingChartView.class);
    target.rvStation = Utils.findRequiredViewAsType(source, R.id.rv_station, "field 'rvStation'", RecyclerView.class);
    // Nulling mWebView in unbind only removes the fragment's reference; it does not call any
    // WebView teardown method.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.ivMap = Utils.findRequiredViewAsType(source, R.id.iv_map, "field 'ivMap'", ImageView.class);
    // tv_park and abl_system_challenge_details are also bound by the message fragment's binding.
    // Each binding searches only its own source view, so the shared id names do not collide.
    target.tvPark = Utils.findRequiredViewAsType(source, R.id.tv_park, "field 'tvPark'", TextView.class);
    target.linMap = Utils.findRequiredViewAsType(source, R.id.lin_map, "field 'linMap'", LinearLayout.class);
    target.ablSystemChallengeDetails = Utils.findRequiredViewAsType(source, R.id.abl_system_challenge_details, "field 'ablSystemChallengeDetails'", AppBarLayout.class);
    target.llStationHeat = Utils.findRequiredViewAsType(source, R.id.ll_station_heat, "field 'llStationHeat'", LinearLayout.class);
    target.tvStationSort = Utils.findRequiredViewAsType(source, R.id.tv_station_sort, "field 'tvStationSort'", TextView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    // linNoData is a RelativeLayout found under lin_nodata; the class argument, not the field
    // prefix, decides which view type is accepted.
    target.linNoData = Utils.findRequiredViewAsType(source, R.id.lin_nodata, "field 'linNoData'", RelativeLayout.class);
    target.llDateRun = Utils.findRequiredViewAsType(source, R.id.ll_date_run, "field 'llDateRun'", LinearLayout.class);
    target.rvOperation = Utils.findRequiredViewAsType(source, R.id.rv_operation, "field 'rvOperation'", RecyclerView.class);
    target.rvStationType = Utils.findRequiredViewAsType(source, R.id.rv_station_type, "field 'rvStationType'", RecyclerView.class);
    target.rvRunData = Utils.findRequiredViewAsType(source, R.id.rv_run_data, "field 'rvRunData'", RecyclerView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.sci_indicator, "field 'mIndicator'", SimpleCircleIndicator.class);
    target.tvRunExplain = Utils.findRequiredViewAsType(source, R.id.tv_run_explain, "field 'tvRunExplain'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    // The check accepts a TickerView or any subclass at this id; a layout declaring some other
    // view there makes construction throw.
    target.tickerView = Utils.findRequiredViewAsType(source, R.id.tickerView, "field 'tickerView'", TickerView.class);
    target.rvOverviewConsumption = Utils.findRequiredViewAsType(source, R.id.rv_overview_consumption, "field 'rvOverviewConsumption'", RecyclerView.class);
    target.ivFloorContent = Utils.findRequiredViewAsType(source, R.id.iv_floor_content, "field 'ivFloorContent'", ImageView.class);
    target.tvDun = Utils.findRequiredViewAsType(source, R.id.tv_dun, "field 'tvDun'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.ivBgEnergy = Utils.findRequiredViewAsType(source, R.id.iv_bg_energy, "field 'ivBgEnergy'", ImageView.class);
    target.rlOperation = Utils.findRequiredViewAsType(source, R.id.rl_operation, "field 'rlOperation'", RelativeLayout.class);
    target.tvTitleOperation = Utils.findRequiredViewAsType(source, R.id.tv_title_operation, "field 'tvTitleOperation'", TextView.class);
    target.llDateHeat = Utils.findRequiredViewAsType(source, R.id.ll_date_heat, "field 'llDateHeat'", LinearLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.refreshLayoutStation = Utils.findRequiredViewAsType(source, R.id.refreshLayout_station, "field 'refreshLayoutStation'", SmartRefreshLayout.class);
    target.rlStation = Utils.findRequiredViewAsType(source, R.id.rl_station, "field 'rlStation'", RelativeLayout.class);
    target.tvSearchIdata = Utils.findRequiredViewAsType(source, R.id.tv_search_idata, "field 'tvSearchIdata'", TextView.class);
    target.llStationIdata = Utils.findRequiredViewAsType(source, R.id.ll_station_idata, "field 'llStationIdata'", LinearLayout.class);
    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'tvItemTitle'", TextView.class);
    target.tvRightWeather = Utils.findRequiredViewAsType(source, R.id.tv_right_weather, "field 'tvRightWeather'", TextView.class);
    target.llConsumptionTab = Utils.findRequiredViewAsType(source, R.id.ll_consumption_tab, "field 'llConsumptionTab'", LinearLayout.class);
    target.tvGas = Utils.findRequiredViewAsType(source, R.id.tv_gas, "field 'tvGas'", TextView.class);
    target.tvElectric = Utils.findRequiredViewAsType(source, R.id.tv_electric, "field 'tvElectric'", TextView.class);
    target.tvWater = Utils.findRequiredViewAsType(source, R.id.tv_water, "field 'tvWater'", TextView.class);
    // llGasConsumption is checked as a ConstraintLayout, so the layout must declare that class, or
    // a subclass, at ll_gas_consumption.
    target.llGasConsumption = Utils.findRequiredViewAsType(source, R.id.ll_gas_consumption, "field 'llGasConsumption'", ConstraintLayout.class);
    target.llDuty = Utils.findRequiredViewAsType(source, R.id.ll_duty, "field 'llDuty'", LinearLayout.class);
    // tvDutyNum requires the app's own CustomTextView, so a plain TextView declared at tv_duty_num
    // fails this check.
    target.tvDutyNum = Utils.findRequiredViewAsType(source, R.id.tv_duty_num, "field 'tvDutyNum'", CustomTextView.class);
    target.tvIndexQuantity = Utils.findRequiredViewAsType(source, R.id.tv_index_quantity, "field 'tvIndexQuantity'", TextView.class);
    target.tvPre = Utils.findRequiredViewAsType(source, R.id.tv_pre, "field 'tvPre'", TextView.class);
    target.pbDuty = Utils.findRequiredViewAsType(source, R.id.pb_duty, "field 'pbDuty'", ProgressBar.class);
    // viewIndex and viewPre are fetched without a class argument and typed as plain View, so any
    // widget at these ids is accepted.
    target.viewIndex = Utils.findRequiredView(source, R.id.view_index, "field 'viewIndex'");
    target.viewPre = Utils.findRequiredView(source, R.id.view_pre, "field 'viewPre'");
    target.tvYesterdayNum = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_num, "field 'tvYesterdayNum'", TextView.class);
    target.tvYesterdayWeather = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_weather, "field 'tvYesterdayWeather'", TextView.class);
    target.tvLastYearNum = Utils.findRequiredViewAsType(source, R.id.tv_lastYear_num, "field 'tvLastYearNum'", TextView.class);
    target.tvLastYearWeather = Utils.findRequiredViewAsType(source, R.id.tv_lastYear_weather, "field 'tvLastYearWeather'", TextView.class);
    target.tvIndexText = Utils.findRequiredViewAsType(source, R.id.tv_index_text, "field 'tvIndexText'", TextView.class);
    target.tvIndexNum = Utils.findRequiredViewAsType(source, R.id.tv_index_num, "field 'tvIndexNum'", TextView.class);
    target.tvDeviationRate = Utils.findRequiredViewAsType(source, R.id.tv_deviation_rate, "field 'tvDeviationRate'", TextView.class);
    target.tvStationText = Utils.findRequiredViewAsType(source, R.id.tv_station_text, "field 'tvStationText'", TextView.class);
    target.classicsFooter = Utils.findRequiredViewAsType(source, R.id.classicsFooter, "field 'classicsFooter'", ClassicsFooter.class);
    target.flEnergy = Utils.findRequiredViewAsType(source, R.id.fl_energy, "field 'flEnergy'", FrameLayout.class);
    // The id fl_data_heat and the field flDateHeat are spelled differently. Likewise nsv_container
    // feeds the field container on the next line.
    target.flDateHeat = Utils.findRequiredViewAsType(source, R.id.fl_data_heat, "field 'flDateHeat'", FrameLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.nsv_container, "field 'container'", NestedScrollView.class);
    target.llStation = Utils.findRequiredViewAsType(source, R.id.ll_station, "field 'llStation'", LinearLayout.class);
    // If construction reaches past this lookup, all seventy-two fields hold views.
    target.llRunData = Utils.findRequiredViewAsType(source, R.id.ll_run_data, "field 'llRunData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MonitorFragment target = this.target;
    // Reading target into a local lets the null check and the clearing below use one value. A
    // second unbind finds null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference here marks the binding as used, which is what makes unbind one-shot.
    this.target = null;

    // Fields are nulled in the same order the constructor assigns them. Adding a view to one list
    // needs a matching line in the other, or the fragment keeps a stale view after unbind.
    target.refreshLayout = null;
    target.toolbar = null;
    target.secondFloor = null;
    target.secondFloorContent = null;
    target.header = null;
    target.classics = null;
    target.tvDataBroadcast = null;
    target.tvDateEnergyTitle = null;
    target.tvEnergyTotal = null;
    target.tvEnergyTotalUnit = null;
    target.tvTodayRadio = null;
    target.ringChartView = null;
    target.rvStation = null;
    target.mWebView = null;
    target.ivMap = null;
    target.tvPark = null;
    target.linMap = null;
    target.ablSystemChallengeDetails = null;
    target.llStationHeat = null;
    target.tvStationSort = null;
    target.coordinatorLayout = null;
    target.linNoData = null;
    target.llDateRun = null;
    target.rvOperation = null;
    target.rvStationType = null;
    target.rvRunData = null;
    target.mIndicator = null;
    target.tvRunExplain = null;
    target.tvDate = null;
    target.tvMonth = null;
    target.tickerView = null;
    target.rvOverviewConsumption = null;
    target.ivFloorContent = null;
    target.tvDun = null;
    target.tvMore = null;
    target.ivBgEnergy = null;
    target.rlOperation = null;
    target.tvTitleOperation = null;
    target.llDateHeat = null;
    target.tvSearch = null;
    target.refreshLayoutStation = null;
    target.rlStation = null;
    target.tvSearchIdata = null;
    target.llStationIdata = null;
    target.tvItemTitle = null;
    target.tvRightWeather = null;
    target.llConsumptionTab = null;
    target.tvGas = null;
    target.tvElectric = null;
    target.tvWater = null;
    target.llGasConsumption = null;
    target.llDuty = null;
    target.tvDutyNum = null;
    target.tvIndexQuantity = null;
    target.tvPre = null;
    target.pbDuty = null;
    target.viewIndex = null;
    target.viewPre = null;
    target.tvYesterdayNum = null;
    target.tvYesterdayWeather = null;
    target.tvLastYearNum = null;
    target.tvLastYearWeather = null;
    target.tvIndexText = null;
    target.tvIndexNum = null;
    target.tvDeviationRate = null;
    target.tvStationText = null;
    target.classicsFooter = null;
    target.flEnergy = null;
    target.flDateHeat = null;
    target.container = null;
    target.llStation = null;
    // From here on every bound view field of the fragment is null, so fragment code running after
    // unbind must not dereference them until a new binding runs.
    target.llRunData = null;
  }
}
