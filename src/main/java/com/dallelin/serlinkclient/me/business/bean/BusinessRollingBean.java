package com.dallelin.serlinkclient.me.business.bean;

/**
 * One amount card of the business hall home: a label and its amount.
 */
public class BusinessRollingBean {
    private String context;
    private String money;

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
