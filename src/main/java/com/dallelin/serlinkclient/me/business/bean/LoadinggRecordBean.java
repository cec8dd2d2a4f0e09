/*
 * Models a settlement account's application records as code, msg and a list of DataBean. Each
 * record joins the account form, its processing status and its proof pictures. Only the record and
 * its nested types implement Serializable, not the outer reply, so each nested type must stay
 * Serializable or putting a record into a Bundle fails at runtime.
 */
package com.dallelin.serlinkclient.me.business.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of business/online/eleAccount/list: the application records of a settlement account.
 * A record is passed to the detail screens in a Bundle, so it and its parts are Serializable.
 */
public class LoadinggRecordBean {
    private int code;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Declares no serialVersionUID, so Java derives one from the class shape. Adding or removing a
     * field makes earlier serialized copies fail to read back.
     */
    public static class DataBean implements Serializable {
        private EleaccountBean eleaccount;
        private EleaccountStatusBean eleaccountStatus;
        /**
         * Null until set; detail screens that show pictures must handle both null and empty lists.
         */
        private List<PicsBean> pics;

        public EleaccountBean getEleaccount() {
            return eleaccount;
        }

        public void setEleaccount(EleaccountBean eleaccount) {
            this.eleaccount = eleaccount;
        }

        public EleaccountStatusBean getEleaccountStatus() {
            return eleaccountStatus;
        }

        public void setEleaccountStatus(EleaccountStatusBean eleaccountStatus) {
            this.eleaccountStatus = eleaccountStatus;
        }

        public List<PicsBean> getPics() {
            return pics;
        }

        public void setPics(List<PicsBean> pics) {
            this.pics = pics;
        }

        public static class EleaccountBean implements Serializable {
            /**
             * Account type 1 residents, 2 low voltage, 3 high voltage; a Double, as the list
             * screen matches its string form "1.0"/"2.0"/"3.0".
             */
            private Double type;
            /**
             * The form's text fields are kept exactly as received, with no trimming or validation.
             */
            private String accountName;
            private String accountId;
            private String orgCode;
            private String address;
            private String mobile;
            private String transactor;

            /**
             * Returns the boxed value, null when unset. String.valueOf then gives "null", which
             * matches none of the expected forms, and unboxing throws. For example, a type of 2 is
             * held as 2.0 and prints as "2.0".
             */
            public Double getType() {
                return type;
            }

            public void setType(Double type) {
                this.type = type;
            }

            public String getAccountName() {
                return accountName;
            }

            public void setAccountName(String accountName) {
                this.accountName = accountName;
            }

            public String getAccountId() {
                return accountId;
            }

            public void setAccountId(String accountId) {
                this.accountId = accountId;
            }

            public String getOrgCode() {
                return orgCode;
            }

            public void setOrgCode(String orgCode) {
                this.orgCode = orgCode;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getTransactor() {
                return transactor;
            }

            public void setTransactor(String transactor) {
                this.transactor = transactor;
            }
        }

        public static class EleaccountStatusBean implements Serializable {
            private String createTime;
            /**
             * Status is text, not a number, so compare it with equals rather than ==.
             */
            private String status;

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }

        public static class PicsBean implements Serializable {
            /**
             * Distinct from the top-level PicsBean of this package, which has the same two fields.
             * The two are not assignable to each other, and only this one is Serializable. As an
             * int, type reads 0 until set.
             */
            private int type;
            private String image;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }
    }
}
