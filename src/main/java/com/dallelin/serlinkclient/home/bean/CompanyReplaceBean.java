/*
 * A plain mutable holder for five lists of strings, each with a matching getter and setter. Each
 * getter returns the stored list itself, and each setter keeps the caller's list without copying
 * it. Changes made to a list from either side therefore show up in the bean. Every field is null
 * until its setter runs.
 */
package com.dallelin.serlinkclient.home.bean;

import java.util.List;

public class CompanyReplaceBean {

    /**
     * Nothing here checks that these lists have equal length or related order.
     */
    private List<String> gongreCompanyId;
    private List<String> idataCompanyIdGongre;
    private List<String> idataCompanyIdFanneng;
    private List<String> fannengCompanyId;
    private List<String> idataCompanyName;

    public List<String> getGongreCompanyId() {
        return gongreCompanyId;
    }

    public void setGongreCompanyId(List<String> gongreCompanyId) {
        this.gongreCompanyId = gongreCompanyId;
    }

    public List<String> getIdataCompanyIdGongre() {
        return idataCompanyIdGongre;
    }

    public void setIdataCompanyIdGongre(List<String> idataCompanyIdGongre) {
        this.idataCompanyIdGongre = idataCompanyIdGongre;
    }

    public List<String> getIdataCompanyIdFanneng() {
        return idataCompanyIdFanneng;
    }

    public void setIdataCompanyIdFanneng(List<String> idataCompanyIdFanneng) {
        this.idataCompanyIdFanneng = idataCompanyIdFanneng;
    }

    public List<String> getFannengCompanyId() {
        return fannengCompanyId;
    }

    public void setFannengCompanyId(List<String> fannengCompanyId) {
        this.fannengCompanyId = fannengCompanyId;
    }

    public List<String> getIdataCompanyName() {
        return idataCompanyName;
    }

    public void setIdataCompanyName(List<String> idataCompanyName) {
        this.idataCompanyName = idataCompanyName;
    }
}
