/*
 * Holds one expandable group: a source string, a header value of type G, child items of type S,
 * and flags for expanded and default state, with plain accessors and no checks.
 */
package com.dallelin.serlinkclient.home.expand;

import java.util.List;

public class ExpandGroupItemEntity<G, S> {
    private String companySource;
    private G companySourceName;
    private boolean mExpand;
    /**
     * Stored and returned as the same reference, so changes made through getList are visible here;
     * null until setList is called.
     */
    private List<S> list;
    private boolean isDefault;

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public String getCompanySource() {
        return companySource;
    }

    public void setCompanySource(String companySource) {
        this.companySource = companySource;
    }

    public List<S> getList() {
        return list;
    }

    public void setList(List<S> list) {
        this.list = list;
    }

    public G getCompanySourceName() {
        return companySourceName;
    }

    public void setCompanySourceName(G companySourceName) {
        this.companySourceName = companySourceName;
    }

    public ExpandGroupItemEntity() {
    }

    public boolean isExpand() {
        return mExpand;
    }

    public void setExpand(boolean expand) {
        mExpand = expand;
    }

}
