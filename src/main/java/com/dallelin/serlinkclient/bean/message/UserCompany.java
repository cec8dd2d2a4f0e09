/*
 * Plain data holder for a company list, as a tree of nodes: each CompanysBean carries its own id,
 * source and parent id, how many children it has, the ancestor path as further CompanysBean
 * objects, a contact list and an optional BindBean pointing at another company. Every setter
 * stores the reference it is given and every getter hands the same reference back, so a list set
 * here and changed elsewhere changes here too.
 */
package com.dallelin.serlinkclient.bean.message;

import java.util.List;

/**
 * Companies (parks) the user may look at, from business/idataInfo/getCompanysAndUserInfo.
 * CompanysBean is also the company the whole app is switched to (saved in InfoPrefs, carried by
 * EventUserCompany, sent as JSON by the H5 pages).
 */
public class UserCompany {

    /**
     * Null until setCompanys is called; nothing here supplies an empty list, so readers must check
     * for null.
     */
    private List<CompanysBean> companys;

    public List<CompanysBean> getCompanys() {
        return companys;
    }

    public void setCompanys(List<CompanysBean> companys) {
        this.companys = companys;
    }

    /**
     * One node of the company tree; the same type is reused for the entries of upCompanys, so a
     * path entry has every field a full company has.
     */
    public static class CompanysBean {
        private String companyId;
        private String companyName;
        /**
         * companyId and companySource appear together here and again in BindBean, where the pair
         * is all that names the other company.
         */
        private String companySource;
        private String parentId;
        /**
         * Kept as a String, not a number, so any comparison of levels has to parse it first.
         */
        private String level;
        /**
         * Number of child companies; 0 for a leaf.
         */
        private int childs;
        /**
         * The path of parent companies from the top down to this one.
         */
        private List<CompanysBean> upCompanys;
        private List<ContactsBean> contacts;
        /**
         * The company whose alarms this one shows, when it is bound to another one.
         */
        private BindBean bind;
        /**
         * Defaults to false when never set.
         */
        private boolean showStationMore;

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCompanySource() {
            return companySource;
        }

        public void setCompanySource(String companySource) {
            this.companySource = companySource;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        /**
         * An unset count reads as 0, the same value a leaf has.
         */
        public int getChilds() {
            return childs;
        }

        public void setChilds(int childs) {
            this.childs = childs;
        }

        public List<CompanysBean> getUpCompanys() {
            return upCompanys;
        }

        public void setUpCompanys(List<CompanysBean> upCompanys) {
            this.upCompanys = upCompanys;
        }

        public List<ContactsBean> getContacts() {
            return contacts;
        }

        public void setContacts(List<ContactsBean> contacts) {
            this.contacts = contacts;
        }

        public BindBean getBind() {
            return bind;
        }

        public void setBind(BindBean bind) {
            this.bind = bind;
        }

        public boolean isShowStationMore() {
            return showStationMore;
        }

        public void setShowStationMore(boolean showStationMore) {
            this.showStationMore = showStationMore;
        }

        /**
         * A name paired with one contact string; both may be null when absent.
         */
        public static class ContactsBean {
            private String name;
            private String contact;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getContact() {
                return contact;
            }

            public void setContact(String contact) {
                this.contact = contact;
            }
        }

        /**
         * Holds only the id and source of the bound company, not a full CompanysBean, so its name
         * and tree position must be found elsewhere.
         */
        public static class BindBean {
            private String companyId;
            private String companySource;

            public String getCompanyId() {
                return companyId;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public String getCompanySource() {
                return companySource;
            }

            public void setCompanySource(String companySource) {
                this.companySource = companySource;
            }
        }
    }
}
