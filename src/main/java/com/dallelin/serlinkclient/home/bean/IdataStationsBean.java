/*
 * Holds one station record as a serializable data object: plain fields with matching getters and
 * setters, plus static nested classes for grouped readings. No method computes or checks anything,
 * so each getter returns what the last setter stored, or the Java default (null, 0, 0.0 or false)
 * if none ran. Getters return stored references, not copies, so a caller that edits a returned
 * list, map or nested object edits this record too. Several readings are kept twice, as text and
 * as a separate bean or map, and nothing keeps the two forms in step.
 */
package com.dallelin.serlinkclient.home.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Java serialization writes every non-static field here. Writing an instance succeeds only if each
 * nested bean, the chart object and the runtime List and Map objects it holds are serializable
 * too.
 */
public class IdataStationsBean implements Serializable{


    /**
     * Fixed so that serialized instances stay readable after compatible edits. The nested classes
     * declare none, so the JVM computes theirs from their members, and any change to those members
     * changes it.
     */
    private static final long serialVersionUID = 9177178325377063823L;
    /**
     * Set on its own; nothing here derives it from name, so the two disagree if only one is
     * updated.
     */
    private String firstLetter;
    /**
     * Primitive double, so an unset coordinate reads as 0.0, which is also a valid coordinate; the
     * class cannot tell missing from zero.
     */
    private double latitude;
    /**
     * Field and accessors share this spelling, and name-based mapping sees the property by it, so
     * renaming only some of them breaks the match.
     */
    private double logitude;
    private boolean isSelect = false;// item选中状态
    /**
     * Unset reads as 0; no range is enforced.
     */
    private int subtype;
    /**
     * Kept as raw text; this class does no date parsing or format check.
     */
    private String pilotRunDate;

    public String getPilotRunDate() {
        return pilotRunDate;
    }

    public void setPilotRunDate(String pilotRunDate) {
        this.pilotRunDate = pilotRunDate;
    }

    /**
     * Null until setIn runs; the returned object is the stored one, so changing its fields changes
     * this record.
     */
    public InBean getIn() {
        return in;
    }

    public void setIn(InBean in) {
        this.in = in;
    }

    /**
     * Null until setOut runs, so callers must check before reading its fields.
     */
    public OutBean getOut() {
        return out;
    }

    public void setOut(OutBean out) {
        this.out = out;
    }

    private InBean in;
    private OutBean out;
    /**
     * Null until set; the getter hands back the stored list, so adding or removing entries through
     * it changes this record.
     */
    private List<AttrsBean> attrs;
    /**
     * Has the same five fields as InBean and OutBean but is a separate type, so code written for
     * one of them cannot take the others.
     */
    private UnitConsumption unitConsumption;//单耗
    /**
     * Independent of runDate; setting one leaves the other as it was, so both must be set if both
     * are read.
     */
    private String runDateYMD;
    /**
     * Chart series for this station, null until set and shared by reference like the other nested
     * objects.
     */
    private StationChartDTO stationChartDTO;

    public List<AttrsBean> getAttrs() {
        return attrs;
    }

    public void setAttrs(List<AttrsBean> attrs) {
        this.attrs = attrs;
    }

    public UnitConsumption getUnitConsumption() {
        return unitConsumption;
    }

    public void setUnitConsumption(UnitConsumption unitConsumption) {
        this.unitConsumption = unitConsumption;
    }

    public String getRunDateYMD() {
        return runDateYMD;
    }

    public void setRunDateYMD(String runDateYMD) {
        this.runDateYMD = runDateYMD;
    }

    /**
     * 安全运行天数
     */
    private String safeRunDays;
    /**
     * 最近一次电能检测日期
     */
    private String lastelecttestDate;
    /**
     * 气表周期日期
     */
    private String meterDate;
    /**
     * id
     */
    private int id;
    private String addr;
    /**
     * 电站名称
     */
    private String name;
    private String layout;
    /**
     * 运营时间
     */
    private String runDate;
    /**
     * Unset reads as 0; any int is accepted.
     */
    private int workspace;
    /**
     * 下一次电能检测日期
     */
    private String nextElecttestDate;
    /**
     * Text form only; the structured form is in gasConsumptionIndexValue and is set separately.
     */
    private String gasConsumptionIndex;


    private GasConsumptionIndexValueBean gasConsumptionIndexValue;

    /**
     * The bean and the gasYesterday string below it are separate fields with no link, so a caller
     * updating one must update the other.
     */
    private GasYesterdayValueBean gasYesterdayValue;
    private String gasYesterday;
    /**
     * Same pairing as yesterday: gasTodayValue and gasToday are set independently.
     */
    private GasTodayValueBean gasTodayValue;
    private String gasToday;

    /**
     * Unlike the gas readings, the electricity readings have only the bean form, with no plain
     * String field beside them.
     */
    private EleYesterdayValueBean eleYesterdayValue;

    private EleTodayValueBean eleTodayValue;
    /**
     * An int rather than a boolean, so any value is accepted; unset reads as 0.
     */
    private int setTop;
    /**
     * Stored apart from lastelecttestDate and nextElecttestDate. Nothing here computes the next
     * date from the last date and this period, so the caller keeps all three consistent.
     */
    private int electtestPeriod;
    private String attr1;
    private String attr2;
    /**
     * String-to-string maps, null until set; the getters return the stored map, so edits by the
     * caller show up here.
     */
    private Map<String, String> heatAreaValue;
    private Map<String, String> inEnergyMonthValue;

    /**
     * Map forms of the daily values beside the String fields inEnergyDay and outEnergyDay; the two
     * forms are not kept in step.
     */
    private Map<String, String> inEnergyDayValue;
    private Map<String, String> outEnergyDayValue;
    /**
     * Text and map forms of the same day value, set through separate setters.
     */
    private String powerDay;
    private Map<String, String> powerDayValue;

    private String inEnergyDay;// 进站热量
    private String outEnergyDay;// 出站热量

    private String attr3;
    /**
     * Number held as text; parsing, and any null or non-numeric text, is left to the reader.
     */
    private String powerKw;
    private String prValue;
    /**
     * Unset reads as 0; no range is enforced.
     */
    private int status;


    /**
     * Stored as text; it is not computed from inEnergyDay or outEnergyDay.
     */
    private String energyRatio;

    public String getEnergyRatio() {
        return energyRatio;
    }

    public void setEnergyRatio(String energyRatio) {
        this.energyRatio = energyRatio;
    }

    public StationChartDTO getStationChartDTO() {
        return stationChartDTO;
    }

    public void setStationChartDTO(StationChartDTO stationChartDTO) {
        this.stationChartDTO = stationChartDTO;
    }

    public EleTodayValueBean getEleTodayValue() {
        return eleTodayValue;
    }

    public void setEleTodayValue(EleTodayValueBean eleTodayValue) {
        this.eleTodayValue = eleTodayValue;
    }

    public EleYesterdayValueBean getEleYesterdayValue() {
        return eleYesterdayValue;
    }

    public void setEleYesterdayValue(EleYesterdayValueBean eleYesterdayValue) {
        this.eleYesterdayValue = eleYesterdayValue;
    }

    public String getLayout() {
        return layout;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public int getSetTop() {
        return setTop;
    }

    public void setSetTop(int setTop) {
        this.setTop = setTop;
    }

    public GasConsumptionIndexValueBean getGasConsumptionIndexValue() {
        return gasConsumptionIndexValue;
    }

    public void setGasConsumptionIndexValue(GasConsumptionIndexValueBean gasConsumptionIndexValue) {
        this.gasConsumptionIndexValue = gasConsumptionIndexValue;
    }

    public Map<String, String> getPowerDayValue() {
        return powerDayValue;
    }

    public String getGasYesterday() {
        return gasYesterday;
    }

    public void setGasYesterday(String gasYesterday) {
        this.gasYesterday = gasYesterday;
    }

    public String getGasToday() {
        return gasToday;
    }

    public void setGasToday(String gasToday) {
        this.gasToday = gasToday;
    }

    public String getGasConsumptionIndex() {
        return gasConsumptionIndex;
    }

    public void setGasConsumptionIndex(String gasConsumptionIndex) {
        this.gasConsumptionIndex = gasConsumptionIndex;
    }

    public void setPowerDayValue(Map<String, String> powerDayValue) {
        this.powerDayValue = powerDayValue;
    }

    public Map<String, String> getInEnergyDayValue() {
        return inEnergyDayValue;
    }

    public void setInEnergyDayValue(Map<String, String> inEnergyDayValue) {
        this.inEnergyDayValue = inEnergyDayValue;
    }

    public Map<String, String> getOutEnergyDayValue() {
        return outEnergyDayValue;
    }

    public void setOutEnergyDayValue(Map<String, String> outEnergyDayValue) {
        this.outEnergyDayValue = outEnergyDayValue;
    }

    public String getPowerDay() {
        return powerDay;
    }

    public void setPowerDay(String powerDay) {
        this.powerDay = powerDay;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRunDate() {
        return runDate;
    }

    public void setRunDate(String runDate) {
        this.runDate = runDate;
    }

    public String getInEnergyDay() {
        return inEnergyDay;
    }

    public void setInEnergyDay(String inEnergyDay) {
        this.inEnergyDay = inEnergyDay;
    }

    public String getOutEnergyDay() {
        return outEnergyDay;
    }

    public void setOutEnergyDay(String outEnergyDay) {
        this.outEnergyDay = outEnergyDay;
    }

    public String getSafeRunDays() {
        return safeRunDays;
    }

    public void setSafeRunDays(String safeRunDays) {
        this.safeRunDays = safeRunDays;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLogitude() {
        return logitude;
    }

    public void setLogitude(double logitude) {
        this.logitude = logitude;
    }


    public int getWorkspace() {
        return workspace;
    }

    public void setWorkspace(int workspace) {
        this.workspace = workspace;
    }


    /**
     * A boolean getter may use the is prefix, so together with setSelect this forms a bean
     * property named select, not isSelect.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    /**
     * The parameter and field names differ, so the assignment needs no this qualifier.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getElecttestPeriod() {
        return electtestPeriod;
    }

    public void setElecttestPeriod(int electtestPeriod) {
        this.electtestPeriod = electtestPeriod;
    }

    public int getSubtype() {
        return subtype;
    }

    public void setSubtype(int subtype) {
        this.subtype = subtype;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public String getLastelecttestDate() {
        return lastelecttestDate;
    }

    public void setLastelecttestDate(String lastelecttestDate) {
        this.lastelecttestDate = lastelecttestDate;
    }

    public String getMeterDate() {
        return meterDate;
    }

    public void setMeterDate(String meterDate) {
        this.meterDate = meterDate;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getAttr1() {
        return attr1;
    }

    public void setAttr1(String attr1) {
        this.attr1 = attr1;
    }

    public String getAttr2() {
        return attr2;
    }

    public void setAttr2(String attr2) {
        this.attr2 = attr2;
    }

    public String getAttr3() {
        return attr3;
    }

    public void setAttr3(String attr3) {
        this.attr3 = attr3;
    }

    public Map<String, String> getHeatAreaValue() {
        return heatAreaValue;
    }

    public void setHeatAreaValue(Map<String, String> heatAreaValue) {
        this.heatAreaValue = heatAreaValue;
    }

    public Map<String, String> getInEnergyMonthValue() {
        return inEnergyMonthValue;
    }

    public void setInEnergyMonthValue(Map<String, String> inEnergyMonthValue) {
        this.inEnergyMonthValue = inEnergyMonthValue;
    }

    public String getPrValue() {
        return prValue;
    }

    public void setPrValue(String prValue) {
        this.prValue = prValue;
    }

    public String getPowerKw() {
        return powerKw;
    }

    public void setPowerKw(String powerKw) {
        this.powerKw = powerKw;
    }

    public String getNextElecttestDate() {
        return nextElecttestDate;
    }

    public void setNextElecttestDate(String nextElecttestDate) {
        this.nextElecttestDate = nextElecttestDate;
    }

    public GasYesterdayValueBean getGasYesterdayValue() {
        return gasYesterdayValue;
    }

    public void setGasYesterdayValue(GasYesterdayValueBean gasYesterdayValue) {
        this.gasYesterdayValue = gasYesterdayValue;
    }

    public GasTodayValueBean getGasTodayValue() {
        return gasTodayValue;
    }

    public void setGasTodayValue(GasTodayValueBean gasTodayValue) {
        this.gasTodayValue = gasTodayValue;
    }

    /**
     * One attribute row of name, value, unit and type; it declares no serialVersionUID, so its
     * stream ID follows its members.
     */
    public static class AttrsBean implements Serializable {
        private String name;
        private String value;
        private String unit;
        /**
         * Unset reads as 0.
         */
        private int type;

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Carries a numeric baseValue next to the text fields value and valueString; nothing here
     * derives one from another, so they can disagree.
     */
    public static class UnitConsumption implements Serializable {//单耗

        private String numUnit;
        private double baseValue;
        private String valueString;
        private String value;
        private String unit;

        public String getValueString() {
            return valueString;
        }

        public void setValueString(String valueString) {
            this.valueString = valueString;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public double getBaseValue() {
            return baseValue;
        }

        public void setBaseValue(double baseValue) {
            this.baseValue = baseValue;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getNumUnit() {
            return numUnit;
        }

        public void setNumUnit(String numUnit) {
            this.numUnit = numUnit;
        }
    }

    /**
     * Holds the same five fields as UnitConsumption in a different order, but shares no supertype
     * with it other than Serializable and Object.
     */
    public static class InBean implements Serializable {

        private double baseValue;
        private String unit;
        private String numUnit;
        private String value;
        private String valueString;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getValueString() {
            return valueString;
        }

        public void setValueString(String valueString) {
            this.valueString = valueString;
        }

        public double getBaseValue() {
            return baseValue;
        }

        public void setBaseValue(double baseValue) {
            this.baseValue = baseValue;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getNumUnit() {
            return numUnit;
        }

        public void setNumUnit(String numUnit) {
            this.numUnit = numUnit;
        }
    }

    /**
     * Structural twin of InBean; a field added to one is not picked up by the other.
     */
    public static class OutBean implements Serializable {

        private double baseValue;
        private String unit;
        private String numUnit;
        private String value;
        private String valueString;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getValueString() {
            return valueString;
        }

        public void setValueString(String valueString) {
            this.valueString = valueString;
        }

        public double getBaseValue() {
            return baseValue;
        }

        public void setBaseValue(double baseValue) {
            this.baseValue = baseValue;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getNumUnit() {
            return numUnit;
        }

        public void setNumUnit(String numUnit) {
            this.numUnit = numUnit;
        }
    }

    /**
     * Has four fields and lacks the valueString of InBean and OutBean, so display code reading
     * valueString has no counterpart here.
     */
    public static class EleYesterdayValueBean implements Serializable {
        private String unit;
        private String value;
        private String numUnit;
        private double baseValue;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public double getBaseValue() {
            return baseValue;
        }

        public void setBaseValue(double baseValue) {
            this.baseValue = baseValue;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getNumUnit() {
            return numUnit;
        }

        public void setNumUnit(String numUnit) {
            this.numUnit = numUnit;
        }
    }

    /**
     * Same four fields as EleYesterdayValueBean, but a distinct type.
     */
    public static class EleTodayValueBean implements Serializable {
        private String unit;
        private String value;
        private String numUnit;
        private double baseValue;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public double getBaseValue() {
            return baseValue;
        }

        public void setBaseValue(double baseValue) {
            this.baseValue = baseValue;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getNumUnit() {
            return numUnit;
        }

        public void setNumUnit(String numUnit) {
            this.numUnit = numUnit;
        }
    }

    /**
     * Four-field value holder matching the electricity beans; baseValue reads 0.0 when unset.
     */
    public static class GasYesterdayValueBean implements Serializable {

        private String unit;
        private String value;
        private String numUnit;
        private double baseValue;


        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public double getBaseValue() {
            return baseValue;
        }

        public void setBaseValue(double baseValue) {
            this.baseValue = baseValue;
        }


        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getNumUnit() {
            return numUnit;
        }

        public void setNumUnit(String numUnit) {
            this.numUnit = numUnit;
        }
    }

    /**
     * Same shape as GasYesterdayValueBean, kept as its own type.
     */
    public static class GasTodayValueBean implements Serializable {

        private String unit;
        private String value;
        private String numUnit;
        private double baseValue;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public double getBaseValue() {
            return baseValue;
        }

        public void setBaseValue(double baseValue) {
            this.baseValue = baseValue;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getNumUnit() {
            return numUnit;
        }

        public void setNumUnit(String numUnit) {
            this.numUnit = numUnit;
        }
    }

    /**
     * Structured form of gasConsumptionIndex, with the same four fields as the other gas beans.
     */
    public static class GasConsumptionIndexValueBean implements Serializable {

        private String unit;
        private String value;
        private String numUnit;
        private double baseValue;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public double getBaseValue() {
            return baseValue;
        }

        public void setBaseValue(double baseValue) {
            this.baseValue = baseValue;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getNumUnit() {
            return numUnit;
        }

        public void setNumUnit(String numUnit) {
            this.numUnit = numUnit;
        }
    }

}
