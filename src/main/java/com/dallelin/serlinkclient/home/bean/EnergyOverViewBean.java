/*
 * Holds one energy overview snapshot as a serializable tree of plain getter and setter beans. At
 * the top level are weather, temperature, area and station-count text, plus one nested cost
 * summary and four lists of nested row beans: running stations, per-kind consumption and two
 * rankings. The outer bean only stores references and computes or checks nothing, so every value
 * must already be in its final form when a setter is called. The ranking rows implement the
 * adapter library's MultiItemEntity, so a list view built on that library picks each row's layout
 * from the row's type field.
 */
package com.dallelin.serlinkclient.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Serialization only works if every object reachable from the fields is serializable too. The
 * nested beans all implement Serializable, but the four List fields hold whatever list the caller
 * sets. That list must itself be serializable, such as java.util.ArrayList, or writing the bean
 * throws NotSerializableException.
 */
public class EnergyOverViewBean implements Serializable {

    /**
     * A fixed UID keeps instances written before a field change readable after it, as long as this
     * number stays the same. Changing the number makes older serialized forms fail with
     * InvalidClassException when read back.
     */
    private static final long serialVersionUID = -6989805573961948616L;
    /**
     * Most measures in the outer bean are kept as String rather than numbers. Any arithmetic or
     * comparison needs parsing by the caller, and null means the value was never set.
     */
    private String gasConsumptionIndexHour;
    private String gasLoadForecastConsumption;
    /**
     * The weatherCondition, temperature and temWeather fields each come as a today, yesterday and
     * last-year triple. The bean does not build temWeather from the other two, so all nine are set
     * separately.
     */
    private String weatherConditionToday;
    private String weatherConditionYesterday;
    private String weatherConditionLastYear;
    private String temperatureToday;
    private String temperatureYesterday;
    private String temperatureLastYear;
    private String temWeatherToday;
    private String temWeatherYesterday;
    private String temWeatherLastYear;
    /**
     * Heating, cooling and steam figures sit in separate fields with no link between them. A
     * reader wanting totals must combine them itself.
     */
    private String heatingArea;
    private String floorArea;
    private String numberOfStations;
    private String coolingAreaCool;
    private String floorAreaCool;
    private String numberOfStationsCool;
    /**
     * numberBoilerSteam also appears per entry in RunStationListBean, and this outer value is not
     * computed from those entries.
     */
    private String numberOfStationsSteam;
    private String numberBoilerSteam;
    /**
     * An int, so it reads 0 when never set, and a real id of 0 cannot be told apart from an absent
     * one.
     */
    private int heatFactoryId;
    /**
     * The name and id are set separately, so nothing here guarantees they describe the same
     * record.
     */
    private String heatFactoryName;
    /**
     * Stored as given text; nothing here derives the titles from consumptionList or the other
     * fields.
     */
    private String totalUseEnergyTitle;
    private String consumptionListTitle;
    private String consumptionListSubTitle;
    /**
     * A single nested summary object rather than a list. It is null until set, so readers must
     * check it before calling its getters.
     */
    private EnterpriseCostDTOBean enterpriseCostDTO;
    /**
     * runStationList and consumptionList stay null, not empty, until a setter runs. A caller that
     * iterates them without a null check will throw NullPointerException.
     */
    private List<RunStationListBean> runStationList;
    private List<ConsumptionListBean> consumptionList;
    /**
     * Both ranking lists use RankBottomListBean as the element type, so top and bottom rows carry
     * the same fields and the same type-driven layout choice.
     */
    private List<RankBottomListBean> rankTopList;
    /**
     * Kept apart from rankTopList, but a row object placed in both lists is shared, so a change to
     * it shows in both.
     */
    private List<RankBottomListBean> rankBottomList;

    public int getHeatFactoryId() {
        return heatFactoryId;
    }

    public void setHeatFactoryId(int heatFactoryId) {
        this.heatFactoryId = heatFactoryId;
    }

    public String getHeatFactoryName() {
        return heatFactoryName;
    }

    public void setHeatFactoryName(String heatFactoryName) {
        this.heatFactoryName = heatFactoryName;
    }

    public String getGasConsumptionIndexHour() {
        return gasConsumptionIndexHour;
    }

    public void setGasConsumptionIndexHour(String gasConsumptionIndexHour) {
        this.gasConsumptionIndexHour = gasConsumptionIndexHour;
    }

    public String getGasLoadForecastConsumption() {
        return gasLoadForecastConsumption;
    }

    public void setGasLoadForecastConsumption(String gasLoadForecastConsumption) {
        this.gasLoadForecastConsumption = gasLoadForecastConsumption;
    }

    public String getWeatherConditionToday() {
        return weatherConditionToday;
    }

    public void setWeatherConditionToday(String weatherConditionToday) {
        this.weatherConditionToday = weatherConditionToday;
    }

    public String getWeatherConditionYesterday() {
        return weatherConditionYesterday;
    }

    public void setWeatherConditionYesterday(String weatherConditionYesterday) {
        this.weatherConditionYesterday = weatherConditionYesterday;
    }

    public String getWeatherConditionLastYear() {
        return weatherConditionLastYear;
    }

    public void setWeatherConditionLastYear(String weatherConditionLastYear) {
        this.weatherConditionLastYear = weatherConditionLastYear;
    }

    public String getTemperatureToday() {
        return temperatureToday;
    }

    public void setTemperatureToday(String temperatureToday) {
        this.temperatureToday = temperatureToday;
    }

    public String getTemperatureYesterday() {
        return temperatureYesterday;
    }

    public void setTemperatureYesterday(String temperatureYesterday) {
        this.temperatureYesterday = temperatureYesterday;
    }

    public String getTemperatureLastYear() {
        return temperatureLastYear;
    }

    public void setTemperatureLastYear(String temperatureLastYear) {
        this.temperatureLastYear = temperatureLastYear;
    }

    public String getTemWeatherToday() {
        return temWeatherToday;
    }

    public void setTemWeatherToday(String temWeatherToday) {
        this.temWeatherToday = temWeatherToday;
    }

    public String getTemWeatherYesterday() {
        return temWeatherYesterday;
    }

    public void setTemWeatherYesterday(String temWeatherYesterday) {
        this.temWeatherYesterday = temWeatherYesterday;
    }

    public String getTemWeatherLastYear() {
        return temWeatherLastYear;
    }

    public void setTemWeatherLastYear(String temWeatherLastYear) {
        this.temWeatherLastYear = temWeatherLastYear;
    }

    public String getHeatingArea() {
        return heatingArea;
    }

    public void setHeatingArea(String heatingArea) {
        this.heatingArea = heatingArea;
    }

    public String getFloorArea() {
        return floorArea;
    }

    public void setFloorArea(String floorArea) {
        this.floorArea = floorArea;
    }

    public String getNumberOfStations() {
        return numberOfStations;
    }

    public void setNumberOfStations(String numberOfStations) {
        this.numberOfStations = numberOfStations;
    }

    public String getCoolingAreaCool() {
        return coolingAreaCool;
    }

    public void setCoolingAreaCool(String coolingAreaCool) {
        this.coolingAreaCool = coolingAreaCool;
    }

    public String getFloorAreaCool() {
        return floorAreaCool;
    }

    public void setFloorAreaCool(String floorAreaCool) {
        this.floorAreaCool = floorAreaCool;
    }

    public String getNumberOfStationsCool() {
        return numberOfStationsCool;
    }

    public void setNumberOfStationsCool(String numberOfStationsCool) {
        this.numberOfStationsCool = numberOfStationsCool;
    }

    public String getNumberOfStationsSteam() {
        return numberOfStationsSteam;
    }

    public void setNumberOfStationsSteam(String numberOfStationsSteam) {
        this.numberOfStationsSteam = numberOfStationsSteam;
    }

    public String getNumberBoilerSteam() {
        return numberBoilerSteam;
    }

    public void setNumberBoilerSteam(String numberBoilerSteam) {
        this.numberBoilerSteam = numberBoilerSteam;
    }

    public String getTotalUseEnergyTitle() {
        return totalUseEnergyTitle;
    }

    public void setTotalUseEnergyTitle(String totalUseEnergyTitle) {
        this.totalUseEnergyTitle = totalUseEnergyTitle;
    }

    public String getConsumptionListTitle() {
        return consumptionListTitle;
    }

    public void setConsumptionListTitle(String consumptionListTitle) {
        this.consumptionListTitle = consumptionListTitle;
    }

    public String getConsumptionListSubTitle() {
        return consumptionListSubTitle;
    }

    public void setConsumptionListSubTitle(String consumptionListSubTitle) {
        this.consumptionListSubTitle = consumptionListSubTitle;
    }

    /**
     * Returns the stored cost object itself, or null if the setter has not run.
     */
    public EnterpriseCostDTOBean getEnterpriseCostDTO() {
        return enterpriseCostDTO;
    }

    /**
     * Stores the reference passed in, so later changes to that cost object are seen through this
     * bean.
     */
    public void setEnterpriseCostDTO(EnterpriseCostDTOBean enterpriseCostDTO) {
        this.enterpriseCostDTO = enterpriseCostDTO;
    }

    public List<RunStationListBean> getRunStationList() {
        return runStationList;
    }

    /**
     * Like every list setter here, this keeps the caller's list itself rather than a copy.
     */
    public void setRunStationList(List<RunStationListBean> runStationList) {
        this.runStationList = runStationList;
    }

    public List<ConsumptionListBean> getConsumptionList() {
        return consumptionList;
    }

    public void setConsumptionList(List<ConsumptionListBean> consumptionList) {
        this.consumptionList = consumptionList;
    }

    /**
     * Returns the stored list, not a copy, so adding or removing rows through it changes this
     * bean.
     */
    public List<RankBottomListBean> getRankTopList() {
        return rankTopList;
    }

    public void setRankTopList(List<RankBottomListBean> rankTopList) {
        this.rankTopList = rankTopList;
    }

    public List<RankBottomListBean> getRankBottomList() {
        return rankBottomList;
    }

    /**
     * Setting a new list replaces the old reference outright; rows in the previous list are not
     * merged in.
     */
    public void setRankBottomList(List<RankBottomListBean> rankBottomList) {
        this.rankBottomList = rankBottomList;
    }

    /**
     * One row per consumption kind. Each amount has its own unit string, so the reader must join
     * value and unit, and a unit that was never set is null.
     */
    public static class ConsumptionListBean implements Serializable {

        /**
         * An int, so a row whose type was never set reads as type 0.
         */
        private int consumptionType; // 消耗类型     // 0 气耗    1电耗     2水耗
        /**
         * The today, yesterday and last-year amounts each carry their own unit, so the three may
         * differ in unit and comparing them needs the units checked first.
         */
        private String consumptionToday;// 今日消耗
        private String consumptionTodayUnit;// 今日消耗单位
        private String consumptionYesterday;// 昨日消耗
        private String consumptionYesterdayUnit;// 昨日消耗单位
        private String consumptionLastYear;// 同期消耗
        private String consumptionLastYearUnit;// 同期消耗单位
        /**
         * The daily index and the accumulated total are independent text values; nothing here adds
         * daily amounts into consumptionAccumulated.
         */
        private String consumptionIndexDay;// 耗能指标日
        private String consumptionAccumulated;// 累计消耗
        /**
         * Separate from the outer bean's field of the same name; setting one leaves the other
         * unchanged.
         */
        private String gasLoadForecastConsumption;// 热负荷预测
        /**
         * squareMeterConsumption and indicatorUnitConsumption have no unit field of their own in
         * this row, unlike the today, yesterday and last-year amounts.
         */
        private String squareMeterConsumption;// 平米消耗
        private String indicatorUnitConsumption;// 指标单位消耗
        /**
         * Stored as text like the other measures; no rate is computed here from
         * consumptionIndexDay or the consumption fields.
         */
        private String deviationRate;          // 指标偏离率
        private String gasLoadForecastConsumptionUnit;// 热负荷预测消耗单位
        private String consumptionIndexDayUnit;// 耗能指标日单位

        public int getConsumptionType() {
            return consumptionType;
        }

        public void setConsumptionType(int consumptionType) {
            this.consumptionType = consumptionType;
        }

        public String getConsumptionToday() {
            return consumptionToday;
        }

        public void setConsumptionToday(String consumptionToday) {
            this.consumptionToday = consumptionToday;
        }

        public String getConsumptionTodayUnit() {
            return consumptionTodayUnit;
        }

        public void setConsumptionTodayUnit(String consumptionTodayUnit) {
            this.consumptionTodayUnit = consumptionTodayUnit;
        }

        public String getConsumptionYesterday() {
            return consumptionYesterday;
        }

        public void setConsumptionYesterday(String consumptionYesterday) {
            this.consumptionYesterday = consumptionYesterday;
        }

        public String getConsumptionYesterdayUnit() {
            return consumptionYesterdayUnit;
        }

        public void setConsumptionYesterdayUnit(String consumptionYesterdayUnit) {
            this.consumptionYesterdayUnit = consumptionYesterdayUnit;
        }

        public String getConsumptionLastYear() {
            return consumptionLastYear;
        }

        public void setConsumptionLastYear(String consumptionLastYear) {
            this.consumptionLastYear = consumptionLastYear;
        }

        public String getConsumptionLastYearUnit() {
            return consumptionLastYearUnit;
        }

        public void setConsumptionLastYearUnit(String consumptionLastYearUnit) {
            this.consumptionLastYearUnit = consumptionLastYearUnit;
        }

        public String getConsumptionIndexDay() {
            return consumptionIndexDay;
        }

        public void setConsumptionIndexDay(String consumptionIndexDay) {
            this.consumptionIndexDay = consumptionIndexDay;
        }

        public String getConsumptionAccumulated() {
            return consumptionAccumulated;
        }

        public void setConsumptionAccumulated(String consumptionAccumulated) {
            this.consumptionAccumulated = consumptionAccumulated;
        }

        public String getSquareMeterConsumption() {
            return squareMeterConsumption;
        }

        public void setSquareMeterConsumption(String squareMeterConsumption) {
            this.squareMeterConsumption = squareMeterConsumption;
        }

        public String getIndicatorUnitConsumption() {
            return indicatorUnitConsumption;
        }

        public void setIndicatorUnitConsumption(String indicatorUnitConsumption) {
            this.indicatorUnitConsumption = indicatorUnitConsumption;
        }

        public String getDeviationRate() {
            return deviationRate;
        }

        public void setDeviationRate(String deviationRate) {
            this.deviationRate = deviationRate;
        }

        public String getGasLoadForecastConsumption() {
            return gasLoadForecastConsumption;
        }

        public void setGasLoadForecastConsumption(String gasLoadForecastConsumption) {
            this.gasLoadForecastConsumption = gasLoadForecastConsumption;
        }

        public String getConsumptionIndexDayUnit() {
            return consumptionIndexDayUnit;
        }

        public void setConsumptionIndexDayUnit(String consumptionIndexDayUnit) {
            this.consumptionIndexDayUnit = consumptionIndexDayUnit;
        }

        public String getGasLoadForecastConsumptionUnit() {
            return gasLoadForecastConsumptionUnit;
        }

        public void setGasLoadForecastConsumptionUnit(String gasLoadForecastConsumptionUnit) {
            this.gasLoadForecastConsumptionUnit = gasLoadForecastConsumptionUnit;
        }
    }

    /**
     * One entry per station group, all as text. floorArea, numberOfStations and numberBoilerSteam
     * share names with outer fields but are independent per-entry values. typeOfStations is free
     * text, and no set of allowed values is checked here.
     */
    public static class RunStationListBean implements Serializable {

        /**
         * A single area field for every entry, whereas the outer bean keeps heatingArea and
         * coolingAreaCool apart.
         */
        private String useEnergyArea;
        private String floorArea;
        private String numberOfStations;
        private String typeOfStations;
        private String numberBoilerSteam;

        public String getUseEnergyArea() {
            return useEnergyArea;
        }

        public void setUseEnergyArea(String useEnergyArea) {
            this.useEnergyArea = useEnergyArea;
        }

        public String getFloorArea() {
            return floorArea;
        }

        public void setFloorArea(String floorArea) {
            this.floorArea = floorArea;
        }

        public String getNumberOfStations() {
            return numberOfStations;
        }

        public void setNumberOfStations(String numberOfStations) {
            this.numberOfStations = numberOfStations;
        }

        public String getTypeOfStations() {
            return typeOfStations;
        }

        public void setTypeOfStations(String typeOfStations) {
            this.typeOfStations = typeOfStations;
        }

        public String getNumberBoilerSteam() {
            return numberBoilerSteam;
        }

        public void setNumberBoilerSteam(String numberBoilerSteam) {
            this.numberBoilerSteam = numberBoilerSteam;
        }
    }


    /**
     * Mixes number types: costs are double, consumptions are int, and each cost has a parallel
     * unit string. Nothing here keeps costDay or costMonth equal to the sum of the water,
     * electricity and gas parts; each is set on its own.
     */
    public static class EnterpriseCostDTOBean implements Serializable {

        /**
         * Primitive doubles read 0.0 when never set, so an absent cost looks the same as a zero
         * cost.
         */
        private double costDay;
        private double waterCostDay;
        private double electricityCostDay;
        private double gasCostDay;
        private double costMonth;
        private double waterCostMonth;
        private double electricityCostMonth;
        private double gasCostMonth;
        /**
         * Unit strings are separate from the amounts. A unit may be null while its amount is 0.0,
         * since neither default is tied to the other.
         */
        private String costDayUnit;
        private String waterCostDayUnit;
        private String electricityCostDayUnit;
        private String gasCostDayUnit;
        private String costMonthUnit;
        private String waterCostMonthUnit;
        private String electricityCostMonthUnit;
        private String gasCostMonthUnit;
        /**
         * Consumption amounts are int, so they hold whole numbers only; a fractional reading
         * cannot be kept here without changing the type.
         */
        private int waterConsumptionDay;
        private int electricityConsumptionDay;
        private int gasConsumptionDay;
        private int waterConsumptionMonth;
        private int electricityConsumptionMonth;
        private int gasConsumptionMonth;
        /**
         * Averages are int like the totals, so they cannot hold a fraction. Only gas and
         * electricity have a monthly average field.
         */
        private int gasConsumptionMonthAvg;
        private int electricityConsumptionMonthAvg;
        private String factoryName;// 热力站名称
        /**
         * An int defaulting to 0, so an unset count and a count of zero read the same.
         */
        private int num; // 热力站数量

        public double getCostDay() {
            return costDay;
        }

        public void setCostDay(double costDay) {
            this.costDay = costDay;
        }

        public double getWaterCostDay() {
            return waterCostDay;
        }

        public void setWaterCostDay(double waterCostDay) {
            this.waterCostDay = waterCostDay;
        }

        public double getElectricityCostDay() {
            return electricityCostDay;
        }

        public void setElectricityCostDay(double electricityCostDay) {
            this.electricityCostDay = electricityCostDay;
        }

        public double getGasCostDay() {
            return gasCostDay;
        }

        public void setGasCostDay(double gasCostDay) {
            this.gasCostDay = gasCostDay;
        }

        public double getCostMonth() {
            return costMonth;
        }

        public void setCostMonth(double costMonth) {
            this.costMonth = costMonth;
        }

        public double getWaterCostMonth() {
            return waterCostMonth;
        }

        public void setWaterCostMonth(double waterCostMonth) {
            this.waterCostMonth = waterCostMonth;
        }

        public double getElectricityCostMonth() {
            return electricityCostMonth;
        }

        public void setElectricityCostMonth(double electricityCostMonth) {
            this.electricityCostMonth = electricityCostMonth;
        }

        public double getGasCostMonth() {
            return gasCostMonth;
        }

        public void setGasCostMonth(double gasCostMonth) {
            this.gasCostMonth = gasCostMonth;
        }

        public String getCostDayUnit() {
            return costDayUnit;
        }

        public void setCostDayUnit(String costDayUnit) {
            this.costDayUnit = costDayUnit;
        }

        public String getWaterCostDayUnit() {
            return waterCostDayUnit;
        }

        public void setWaterCostDayUnit(String waterCostDayUnit) {
            this.waterCostDayUnit = waterCostDayUnit;
        }

        public String getElectricityCostDayUnit() {
            return electricityCostDayUnit;
        }

        public void setElectricityCostDayUnit(String electricityCostDayUnit) {
            this.electricityCostDayUnit = electricityCostDayUnit;
        }

        public String getGasCostDayUnit() {
            return gasCostDayUnit;
        }

        public void setGasCostDayUnit(String gasCostDayUnit) {
            this.gasCostDayUnit = gasCostDayUnit;
        }

        public String getCostMonthUnit() {
            return costMonthUnit;
        }

        public void setCostMonthUnit(String costMonthUnit) {
            this.costMonthUnit = costMonthUnit;
        }

        public String getWaterCostMonthUnit() {
            return waterCostMonthUnit;
        }

        public void setWaterCostMonthUnit(String waterCostMonthUnit) {
            this.waterCostMonthUnit = waterCostMonthUnit;
        }

        public String getElectricityCostMonthUnit() {
            return electricityCostMonthUnit;
        }

        public void setElectricityCostMonthUnit(String electricityCostMonthUnit) {
            this.electricityCostMonthUnit = electricityCostMonthUnit;
        }

        public String getGasCostMonthUnit() {
            return gasCostMonthUnit;
        }

        public void setGasCostMonthUnit(String gasCostMonthUnit) {
            this.gasCostMonthUnit = gasCostMonthUnit;
        }

        public int getWaterConsumptionDay() {
            return waterConsumptionDay;
        }

        public void setWaterConsumptionDay(int waterConsumptionDay) {
            this.waterConsumptionDay = waterConsumptionDay;
        }

        public int getElectricityConsumptionDay() {
            return electricityConsumptionDay;
        }

        public void setElectricityConsumptionDay(int electricityConsumptionDay) {
            this.electricityConsumptionDay = electricityConsumptionDay;
        }

        public int getGasConsumptionDay() {
            return gasConsumptionDay;
        }

        public void setGasConsumptionDay(int gasConsumptionDay) {
            this.gasConsumptionDay = gasConsumptionDay;
        }

        public int getWaterConsumptionMonth() {
            return waterConsumptionMonth;
        }

        public void setWaterConsumptionMonth(int waterConsumptionMonth) {
            this.waterConsumptionMonth = waterConsumptionMonth;
        }

        public int getElectricityConsumptionMonth() {
            return electricityConsumptionMonth;
        }

        public void setElectricityConsumptionMonth(int electricityConsumptionMonth) {
            this.electricityConsumptionMonth = electricityConsumptionMonth;
        }

        public int getGasConsumptionMonth() {
            return gasConsumptionMonth;
        }

        public void setGasConsumptionMonth(int gasConsumptionMonth) {
            this.gasConsumptionMonth = gasConsumptionMonth;
        }

        public int getGasConsumptionMonthAvg() {
            return gasConsumptionMonthAvg;
        }

        public void setGasConsumptionMonthAvg(int gasConsumptionMonthAvg) {
            this.gasConsumptionMonthAvg = gasConsumptionMonthAvg;
        }

        public int getElectricityConsumptionMonthAvg() {
            return electricityConsumptionMonthAvg;
        }

        public void setElectricityConsumptionMonthAvg(int electricityConsumptionMonthAvg) {
            this.electricityConsumptionMonthAvg = electricityConsumptionMonthAvg;
        }

        public String getFactoryName() {
            return factoryName;
        }

        public void setFactoryName(String factoryName) {
            this.factoryName = factoryName;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }


    /**
     * Row bean for both ranking lists. Implementing MultiItemEntity lets a
     * BaseRecyclerViewAdapterHelper multi-type adapter pick each row's layout from getItemType.
     */
    public static class RankBottomListBean implements MultiItemEntity, Serializable {

        /**
         * Ranking values stay as text, so any sorting by consumption must parse them; the list
         * keeps rows in the order they were set.
         */
        private String gasConsumption;
        private String heatArea;
        private String heatExchangerName;
        private String unitConsumptionValue;
        /**
         * Defaults to 0 when never set, so a row without a set type takes the type-0 layout.
         */
        private int type;                // 0(热交站) 1、2、3

        public String getGasConsumption() {
            return gasConsumption;
        }

        public void setGasConsumption(String gasConsumption) {
            this.gasConsumption = gasConsumption;
        }

        public String getHeatArea() {
            return heatArea;
        }

        public void setHeatArea(String heatArea) {
            this.heatArea = heatArea;
        }

        public String getHeatExchangerName() {
            return heatExchangerName;
        }

        public void setHeatExchangerName(String heatExchangerName) {
            this.heatExchangerName = heatExchangerName;
        }

        public String getUnitConsumptionValue() {
            return unitConsumptionValue;
        }

        public void setUnitConsumptionValue(String unitConsumptionValue) {
            this.unitConsumptionValue = unitConsumptionValue;
        }

        public int getType() {
            return type;
        }

        /**
         * Changing type also changes what getItemType returns, so a row already shown can pick a
         * different layout on its next bind.
         */
        public void setType(int type) {
            this.type = type;
        }

        /**
         * Returns the raw type with no mapping or range check. Values 0 to 3 pass through
         * unchanged, and any other int is passed on as well.
         */
        @Override
        public int getItemType() {
            return this.type;
        }
    }
}
