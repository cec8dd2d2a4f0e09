/*
 * Models the reply of a settlement account's bill query. After code and msg, a DataBean holds one
 * summary of amounts and a list of months. Each month holds per-meter arrears rows. The month list
 * is shown as expandable groups, and each month keeps its own right flag, so the screen needs no
 * separate record of which months are open. Every amount is a string and is not parsed here.
 */
package com.dallelin.serlinkclient.me.bean;

import java.util.List;

/**
 * 网上营业厅：结算户的电费信息 (business/online/getPaymengInfo)
 */
public class PayMengInfoBean {

    private int code;
    private String msg;
    /**
     * Null until set, so readers check data before reaching the summary or the months.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Summary and month list arrive together under data, but each is null until set, so each
         * needs its own check.
         */
        private EmeterEleSumVoBean emeterEleSumVo;
        /**
         * Order is kept as received; nothing here sorts the months.
         */
        private List<DetailsBean> details;

        public EmeterEleSumVoBean getEmeterEleSumVo() {
            return emeterEleSumVo;
        }

        public void setEmeterEleSumVo(EmeterEleSumVoBean emeterEleSumVo) {
            this.emeterEleSumVo = emeterEleSumVo;
        }

        public List<DetailsBean> getDetails() {
            return details;
        }

        public void setDetails(List<DetailsBean> details) {
            this.details = details;
        }

        /**
         * 应收电费 / 应收违约金 / 应收总金额 / 预存结余
         */
        public static class EmeterEleSumVoBean {
            /**
             * The five amount fields are independent strings. No getter sums them or checks one
             * against another.
             */
            private String oweEleSum;
            private String oweMoneySum;
            private String punishMoneySum;
            private String eleMoneySum;
            private String lastBalance;

            public String getOweEleSum() {
                return oweEleSum;
            }

            public void setOweEleSum(String oweEleSum) {
                this.oweEleSum = oweEleSum;
            }

            public String getOweMoneySum() {
                return oweMoneySum;
            }

            public void setOweMoneySum(String oweMoneySum) {
                this.oweMoneySum = oweMoneySum;
            }

            public String getPunishMoneySum() {
                return punishMoneySum;
            }

            public void setPunishMoneySum(String punishMoneySum) {
                this.punishMoneySum = punishMoneySum;
            }

            public String getEleMoneySum() {
                return eleMoneySum;
            }

            public void setEleMoneySum(String eleMoneySum) {
                this.eleMoneySum = eleMoneySum;
            }

            public String getLastBalance() {
                return lastBalance;
            }

            public void setLastBalance(String lastBalance) {
                this.lastBalance = lastBalance;
            }
        }

        /**
         * 一个月的电费；right: the bill list's next tap on the month expands it (as at first), else collapses it
         */
        public static class DetailsBean {
            private String mon;
            /**
             * The initializer runs for every new DetailsBean, so each freshly built month starts
             * collapsed. Keeping months open across a reload means copying the flag from the old
             * beans.
             */
            private boolean right = true;
            /**
             * Null until set; check it before iterating or counting the rows to expand.
             */
            private List<ArrearageDetailVosBean> arrearageDetailVos;

            public String getMon() {
                return mon;
            }

            public void setMon(String mon) {
                this.mon = mon;
            }

            public boolean isRight() {
                return right;
            }

            /**
             * Only stores the flag. The list showing this month must be refreshed after a change
             * before the rows and indicator follow it.
             */
            public void setRight(boolean right) {
                this.right = right;
            }

            public List<ArrearageDetailVosBean> getArrearageDetailVos() {
                return arrearageDetailVos;
            }

            public void setArrearageDetailVos(List<ArrearageDetailVosBean> arrearageDetailVos) {
                this.arrearageDetailVos = arrearageDetailVos;
            }

            /**
             * 一块电表的欠费明细
             */
            public static class ArrearageDetailVosBean {
                /**
                 * Each meter row repeats its month, so a row still names its month when taken out
                 * of its DetailsBean.
                 */
                private String mon;
                private String meterName;
                private String totalPower;
                private String price;
                /**
                 * receivable and oweMoney are separate strings. Nothing here checks them against
                 * totalPower times price, so they are shown as given.
                 */
                private String receivable;
                private String oweMoney;

                public String getMon() {
                    return mon;
                }

                public void setMon(String mon) {
                    this.mon = mon;
                }

                public String getMeterName() {
                    return meterName;
                }

                public void setMeterName(String meterName) {
                    this.meterName = meterName;
                }

                public String getTotalPower() {
                    return totalPower;
                }

                public void setTotalPower(String totalPower) {
                    this.totalPower = totalPower;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getReceivable() {
                    return receivable;
                }

                public void setReceivable(String receivable) {
                    this.receivable = receivable;
                }

                public String getOweMoney() {
                    return oweMoney;
                }

                public void setOweMoney(String oweMoney) {
                    this.oweMoney = oweMoney;
                }
            }
        }
    }
}
