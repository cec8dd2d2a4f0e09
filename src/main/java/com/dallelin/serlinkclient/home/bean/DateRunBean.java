/*
 * The outer class has no fields, and all data sits in nested static classes. UseEnergyBean holds a
 * title, tips and a ContentBean. ContentBean has an int show flag and a list of UseEnergysBean
 * entries. Each entry has an id and name, a ValueBeanX value with its unit, a TceBean figure with
 * its unit, and two rate strings. Every level implements Serializable, so the tree can be put in a
 * Bundle or Intent as long as the list instances it holds are serializable too.
 */
package com.dallelin.serlinkclient.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页用能概况 (business/statistics/useEnergy)
 */
public class DateRunBean implements Serializable {

    public static class UseEnergyBean implements Serializable {
        private String tips;
        private String title;
        private ContentBean content;

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public ContentBean getContent() {
            return content;
        }

        public void setContent(ContentBean content) {
            this.content = content;
        }

        public static class ContentBean implements Serializable {
            /**
             * isShow is a plain int rather than a boolean, so callers compare it with a number. It
             * is 0 when never set.
             */
            private int isShow;
            /**
             * Stays null if never set, so check it before iterating.
             */
            private List<UseEnergysBean> useEnergys;

            public int getIsShow() {
                return isShow;
            }

            public void setIsShow(int isShow) {
                this.isShow = isShow;
            }

            public List<UseEnergysBean> getUseEnergys() {
                return useEnergys;
            }

            public void setUseEnergys(List<UseEnergysBean> useEnergys) {
                this.useEnergys = useEnergys;
            }

            public static class UseEnergysBean implements Serializable {
                private int id;
                private String name;
                /**
                 * The amount is a String kept alongside numUnit, so it must be parsed before any
                 * arithmetic.
                 */
                private ValueBeanX value;
                /**
                 * TceBean's amount field is named valueString, unlike ValueBeanX's value, so
                 * name-based mapping needs that exact key.
                 */
                private TceBean tce;
                /**
                 * growthRate and rate are plain Strings, and no formatting is added to them here.
                 */
                private String growthRate;
                private String rate;
                //比昨日/比上月，本地赋值
                private String dateRadioText;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public ValueBeanX getValue() {
                    return value;
                }

                public void setValue(ValueBeanX value) {
                    this.value = value;
                }

                public TceBean getTce() {
                    return tce;
                }

                public void setTce(TceBean tce) {
                    this.tce = tce;
                }

                public String getGrowthRate() {
                    return growthRate;
                }

                public void setGrowthRate(String growthRate) {
                    this.growthRate = growthRate;
                }

                public String getRate() {
                    return rate;
                }

                public void setRate(String rate) {
                    this.rate = rate;
                }

                public String getDateRadioText() {
                    return dateRadioText;
                }

                public void setDateRadioText(String dateRadioText) {
                    this.dateRadioText = dateRadioText;
                }

                /**
                 * Holds a number as text plus its unit. Both may be null when absent.
                 */
                public static class ValueBeanX implements Serializable {
                    private String value;
                    private String numUnit;

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    public String getNumUnit() {
                        return numUnit;
                    }

                    public void setNumUnit(String numUnit) {
                        this.numUnit = numUnit;
                    }
                }

                /**
                 * Same shape as ValueBeanX except that the amount field is named valueString.
                 */
                public static class TceBean implements Serializable {
                    private String valueString;
                    private String numUnit;

                    public String getValueString() {
                        return valueString;
                    }

                    public void setValueString(String valueString) {
                        this.valueString = valueString;
                    }

                    public String getNumUnit() {
                        return numUnit;
                    }

                    public void setNumUnit(String numUnit) {
                        this.numUnit = numUnit;
                    }
                }
            }
        }
    }
}
