/*
 * Keeps app settings in one static SPUtil, which init creates, or replaces when the file name
 * differs from the current one. Most setters and getters use that instance directly, so init must
 * run first or they throw NullPointerException; deleteData, contains and removeKey instead do
 * nothing or return false while it is unset. saveCompany flattens a selected company into separate
 * keys, storing nested parts as Gson JSON. The getCompanyPath, getCompanyBean, getContactList and
 * getBindBean readers parse those keys back, falling back to an empty list or null.
 */
package com.dallelin.serlinkclient.util;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallelin.serlinkclient.bean.message.UserCompany;

import java.util.ArrayList;
import java.util.List;

public class InfoPrefs {
    //声明一个SharedPrefereancesUtil变量
    private static SPUtil sp;

    //初始化SPF，配置名变化时重建
    public static void init(String fileName , Context context) {
        // The null check comes first, so getConfigName is never called on a missing instance;
        // calling init again with the same name keeps the existing instance.
        if (sp == null|| !sp.getConfigName().equals(fileName)){
            sp = new SPUtil(fileName,context);

        }
    }

    //存数据
    public static void setData(String key, String value) {
        sp.setString(key,value);
    }

    //存数据
    public static void setIntData(String key, int value) {
        sp.setInt(key,value);
    }

    //取数据
    public static String getData(String key) {
        // A missing key yields "0", not null or empty, so callers cannot tell a stored "0" from no
        // entry.
        return sp.getString(key,"0");
    }

    public static int getIntData(String key){
        return sp.getInt(key,0);
    }

    //判断有无key
    public static boolean hasKey(String mkey) {

        return sp.contains(mkey);
    }
    //存数据boolean
    public static void setBoolean(String key,boolean value){
        sp.setBoolean(key,value);
    }
    //取数据boolean
    public static boolean getBoolean(String key){
        return sp.getBoolean(key);
    }
    //取数据long
    public static Long getLong(String key){
        return sp.getLong(key);
    }
    public static void setLong(String key,Long value){
        sp.setLong(key,value);
    }
    //删除数据  （清除全部数据）
    public static void deleteData(){
        if(sp != null){
            sp.clear();
        }
    }

    /**
     * 判断key是否存在
     * @param key
     * @return
     */
    public static boolean contains(String key) {
        if (sp != null) {
            return sp.contains(key);
        }
        return false;
    }

    /**
     * 删除对应key的数据
     * @param keys
     */
    public static void removeKey(String... keys) {
        if (sp != null) {
            sp.removeKey(keys);
        }
    }

    /**
     * 存  选中 运维公司的 数据
     * @param companysBean
     */
    public static void saveCompany(UserCompany.CompanysBean companysBean) {
        // A null bean is ignored, which leaves the previously saved company keys in place.
        if (companysBean != null) {
            setData(IKey.KEY_COMPANY_BEAN, new Gson().toJson(companysBean));
            setData(IKey.KEY_SP_COMPANY, companysBean.getCompanyId());
            setData(IKey.KEY_COMPANY_NAME, companysBean.getCompanyName());
            setData(IKey.KEY_SOURCE, companysBean.getCompanySource());
            setData(IKey.KEY_PARENT_ID, companysBean.getParentId());
            setIntData(IKey.KEY_CHILDS, companysBean.getChilds());
            // If getUpCompanys returns null, Gson writes the text "null", which getCompanyPath
            // treats as absent.
            setData(IKey.KEY_COMPANY_PATH, new Gson().toJson(companysBean.getUpCompanys()));
            setData(IKey.KEY_LEVEL, companysBean.getLevel());
            setData(IKey.KEY_CONTACT_LIST, new Gson().toJson(companysBean.getContacts()));
            setData(IKey.KEY_BIND_BEAN, new Gson().toJson(companysBean.getBind()));
            setBoolean(IKey.KEY_SHOW_STATION_MORE, companysBean.isShowStationMore());
        }


    }
    public static List<UserCompany.CompanysBean> getCompanyPath() {
        try {
            String list = getData(IKey.KEY_COMPANY_PATH);
            // With no saved entry, getData returns "0". That passes both checks, Gson then fails
            // to read a number as a list, and the catch turns the failure into the empty list
            // below.
            if (!TextUtils.isEmpty(list) && !"null".equals(list)) {
                return new Gson().fromJson(list, new TypeToken<List<UserCompany.CompanysBean>>() {}.getType());
            }
        } catch (Exception e) {
        }
        return new ArrayList<>();
    }

    public static UserCompany.CompanysBean getCompanyBean() {
        try {
            String list = getData(IKey.KEY_COMPANY_BEAN);
            if (!TextUtils.isEmpty(list) && !"null".equals(list)) {
                return new Gson().fromJson(list, UserCompany.CompanysBean.class);
            }
        } catch (Exception e) {
        }
        // Also reached for the default "0" and for JSON that does not parse as a bean, so null
        // means there is no usable company.
        return null;
    }

    public static List<UserCompany.CompanysBean.ContactsBean> getContactList() {
        try {
            String list = getData(IKey.KEY_CONTACT_LIST);
            if (!TextUtils.isEmpty(list) && !"null".equals(list)) {
                return new Gson().fromJson(list, new TypeToken<List<UserCompany.CompanysBean.ContactsBean>>() {}.getType());
            }
        } catch (Exception e) {
        }
        return new ArrayList<>();
    }

    public static UserCompany.CompanysBean.BindBean getBindBean() {
        try {
            String list = getData(IKey.KEY_BIND_BEAN);
            if (!TextUtils.isEmpty(list) && !"null".equals(list)) {
                return new Gson().fromJson(list, UserCompany.CompanysBean.BindBean.class);
            }
        } catch (Exception e) {
        }
        return null;
    }
}
