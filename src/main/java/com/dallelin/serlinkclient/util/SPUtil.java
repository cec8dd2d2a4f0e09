/*
 * Wraps SharedPreferences in two ways. Static helpers use an app context read at class
 * initialization: search history and a company cache live in the "superservice_ly" file, while
 * getSp, saveSp and the static boolean pair use a file named "SAVE" through a caller's context.
 * Instances bind one named file at construction and offer typed getters with defaults, and setters
 * that write with apply. Search history is one comma-joined string with the newest entry first and
 * at most ten entries. The company cache is a fastjson array with the newest entry first, matched
 * on company id plus source. Static writes use commit, which blocks until stored.
 */
package com.dallelin.serlinkclient.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dallelin.serlinkclient.SerlinkClientApp;
import com.dallelin.serlinkclient.bean.message.UserCompany;
import com.dallelin.serlinkclient.home.bean.CompanyBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SPUtil {

    /**
     * Tag for the key-removal log in removeKey.
     */
    private final static String TAG = SPUtil.class.getName();

    /**
     * Set once in the constructor; every instance getter and setter reads or edits this one file.
     */
    private SharedPreferences instance;
    /**
     * 配置名
     */
    private String configName;

    // 自己使用的默认配置
    private static final String PREFERENCE_NAME = "superservice_ly";
    /**
     * Read once when the class initializes; every static method on superservice_ly goes through
     * this context.
     */
    private static Context mContext = SerlinkClientApp.getContext();
    /**
     * 保存 字符串数组（最多10个 先进先出 去重）
     * @param strKey key
     * @param strValue 值
     */
    public static void saveSearchHistory(String strKey, String strValue) {
        SharedPreferences sp = mContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        // An empty or null value returns before anything is written.
        if (TextUtils.isEmpty(strValue)) {
            return;
        }
        String longhistory = sp.getString(strKey, "");
        // With nothing stored, "".split(",") gives one empty string, so the first save of "abc"
        // goes through the size>0 branch and stores "abc,,"; split drops trailing empty strings,
        // so later reads see just ["abc"].
        String[] tmpHistory = longhistory.split(",");
        List<String> tmpList = new ArrayList<String>(Arrays.asList(tmpHistory));
        SharedPreferences.Editor editor = sp.edit();
        if (tmpList.size() > 0) {
            // Only the first equal entry is removed, then the value is reinserted at index 0, so
            // saving "b" over "a,b,c" stores "b,a,c,".
            for (int i = 0; i < tmpList.size(); i++) {
                if (strValue.equals(tmpList.get(i))) {
                    tmpList.remove(i);
                    break;
                }
            }
            tmpList.add(0, strValue);
            // Dropping one tail entry keeps the list at ten when it held ten or fewer before: ten
            // stored plus one new gives eleven, then the oldest goes.
            if (tmpList.size() > 10) {
                tmpList.remove(tmpList.size() - 1);
            }

            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < tmpList.size(); i++) {
                // Every entry is followed by a comma, so the stored string ends with one; a value
                // that itself contains a comma reads back as separate entries.
                stringBuilder.append(tmpList.get(i) + ",");
            }
            editor.putString(strKey, stringBuilder.toString());
            editor.commit();
        } else {
            editor.putString(strKey, strValue + ",");
            editor.commit();
        }
    }

    /**
     * 通过 key获取 String集合
     */
    public static List<String> getSearchHistory(String strKey ) {
        SharedPreferences sp = mContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        String longhistory = sp.getString(strKey, "");
        String[] tmpHistory = longhistory.split(",");
        List<String> tmpList = new ArrayList<String>(Arrays.asList(tmpHistory));
        // Removes the lone empty string split yields for a missing key, so callers get an empty
        // list.
        if (tmpList.size() == 1 && tmpList.get(0).equals("")) {
            tmpList.clear();
        }
        return tmpList;
    }

    public static void deleteSearchHistory(){
        SharedPreferences sp = mContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        // clear() wipes every key in superservice_ly, including the company cache under
        // "cacheList", not just search history.
        sp.edit().clear().commit();
    }

    //公司筛选缓存,过滤公司用
    public static void saveCompanyHistory(UserCompany.CompanysBean bean) {
        if (bean == null) {
            return;
        }
        // 获取已缓存的公司列表
        List<UserCompany.CompanysBean> cacheList = getCompanyCache();
        if (cacheList.size() > 0) {
            for (int i = 0; i < cacheList.size(); i++) {
                UserCompany.CompanysBean companysBean = cacheList.get(i);
                if (companysBean != null) {
                    String id = companysBean.getCompanyId();
                    String source = companysBean.getCompanySource();

                    // An entry matches only when both its id and its source are non-null and equal
                    // the new bean's; removing it lets the re-add below move it to the front.
                    if (id != null && id.equals(bean.getCompanyId()) &&
                            source != null && source.equals(bean.getCompanySource())) {
                        cacheList.remove((cacheList.get(i)));
                    }
                }
            }
        }
        cacheList.add(0, bean);
        // One tail entry is dropped when the list passes fifteen.
        if (cacheList.size() > 15) {
            cacheList.remove(cacheList.size() - 1);
        }
        saveCompanyData(cacheList);
    }

    /**
     * 添加公司缓存
     */
    public  void addAll(List<UserCompany.CompanysBean> cacheList) {

        // Appends the given entries after the cached ones with no matching or trimming, then
        // saves.
        List<UserCompany.CompanysBean> cacheList1 = getCompanyCache();
        cacheList1.addAll(cacheList);

        saveCompanyData(cacheList1);
    }

    /**
     * 移除单个公司缓存
     */
    public  void remove(CompanyBean.CompanysBean cone) {
        List<UserCompany.CompanysBean> cacheList = getCompanyCache();
        // Walking backward lets remove(i) drop every match without skipping the element that
        // shifts down. A null cone removes nothing, but the list is still rewritten.
        for (int i = cacheList.size() - 1; cone != null && i >= 0; i--) {
            UserCompany.CompanysBean item = cacheList.get(i);
            if (item != null && item.getCompanyId() != null && item.getCompanyId().equals(cone.getCompanyId())
                    && item.getCompanySource() != null && item.getCompanySource().equals(cone.getCompanySource())) {
                cacheList.remove(i);
            }
        }
        saveCompanyData(cacheList);
    }

    /**
     * 获取已缓存的公司列表
     */
    public  static List<UserCompany.CompanysBean> getCompanyCache() {

        SharedPreferences settings = mContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        String cacheString = settings.getString("cacheList", null);
        // The null check gives callers an empty, mutable list whenever parseArray returns null, as
        // for a missing key.
        List<UserCompany.CompanysBean> cacheList = JSON.parseArray(cacheString, UserCompany.CompanysBean.class);
        if (cacheList == null) {
            cacheList = new ArrayList<>();
        }
        return cacheList;
    }

    public static void saveCompanyData(List<UserCompany.CompanysBean> cacheList) {
        SharedPreferences settings = mContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = settings.edit();
        // The whole list is serialized again and replaces the stored string on each save.
        edit.putString("cacheList", JSON.toJSONString(cacheList));
        edit.commit();
    }

    public static void deleteCompanyCache() {
        List<UserCompany.CompanysBean> cacheList = getCompanyCache();
        // Saving the cleared list stores "[]" instead of removing the key.
        cacheList.clear();
        saveCompanyData(cacheList);
    }

    /**
     * 通过key 获取转换了字符串
     */
    public static String getSp(Context context, String key) {
        // "SAVE" is a separate file from superservice_ly and from any instance file; a missing key
        // reads as "".
        SharedPreferences sharedPreferences = context.getSharedPreferences("SAVE", Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, "");
    }

    public static void saveSp(Context context, String key, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("SAVE", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(key, value);
        edit.commit();
    }

    public static void saveBoolean(Context context, String key, Boolean isFrist) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("SAVE", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean(key, isFrist);
        edit.commit();
    }
    /**
     * The caller's isFrist is returned when the key is absent.
     */
    public static boolean getBoolean(Context context, String key, boolean isFrist) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("SAVE", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(key, isFrist);
    }

    /**
     * 构造函数
     *
     * @param configName 配置名
     * @param context    上下文
     */
    public SPUtil(String configName, Context context) {
        // All instance methods use this file, opened in private mode.
        instance = context.getSharedPreferences(configName, Context.MODE_PRIVATE);
        this.configName = configName;
    }

    /**
     * 获取配置名
     *
     * @return 配置名
     */
    public String getConfigName() {
        return configName;
    }

    /**
     * 获取配置值
     *
     * @param key 配置键
     * @return 获取配置值
     */
    public boolean getBoolean(String key) {
        // Defaults when a key is absent: false here, -1 for int, float and long, and null for
        // String.
        return getBoolean(key, false);
    }

    /**
     * 获取配置值
     *
     * @param key 配置键
     * @param defaultValue 默认值
     * @return 获取配置值
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return instance.getBoolean(key, defaultValue);
    }

    /**
     * 设置配置值
     *
     * @param key 配置键
     * @param value 获取配置值
     */
    public void setBoolean(String key, boolean value) {
        // apply updates memory at once and writes to disk in the background, unlike the commit
        // used by the static helpers.
        instance.edit().putBoolean(key, value).apply();
    }

    /**
     * 获取配置值
     *
     * @param key 配置键
     * @return 获取配置值
     */
    public int getInt(String key) {
        return getInt(key, -1);
    }

    /**
     * 获取配置值
     *
     * @param key 配置键
     * @param defaultValue 默认值
     * @return 获取配置值
     */
    public int getInt(String key, int defaultValue) {
        return instance.getInt(key, defaultValue);
    }

    /**
     * 设置配置值
     *
     * @param key 配置键
     * @param value 获取配置值
     */
    public void setInt(String key, int value) {
        instance.edit().putInt(key, value).apply();
    }

    /**
     * 获取配置值
     *
     * @param key 配置键
     * @return 获取配置值
     */
    public float getFloat(String key) {
        return getFloat(key, -1f);
    }

    /**
     * 获取配置值
     *
     * @param key 配置键
     * @param defaultValue 默认值
     * @return 获取配置值
     */
    public float getFloat(String key, float defaultValue) {
        return instance.getFloat(key, defaultValue);
    }

    /**
     * 设置配置值
     *
     * @param key 配置键
     * @param value 获取配置值
     */
    public void setFloat(String key, float value) {
        instance.edit().putFloat(key, value).apply();
    }

    /**
     * 获取配置值
     *
     * @param key 配置键
     * @return 获取配置值
     */
    public long getLong(String key) {
        return getLong(key, -1);
    }

    /**
     * 获取配置值
     *
     * @param key 配置键
     * @param defaultValue 默认值
     * @return 获取配置值
     */
    public long getLong(String key, long defaultValue) {
        return instance.getLong(key, defaultValue);
    }

    /**
     * 设置配置值
     *
     * @param key 配置键
     * @param value 获取配置值
     */
    public void setLong(String key, long value) {
        instance.edit().putLong(key, value).apply();
    }

    /**
     * 获取配置值
     *
     * @param key 配置键
     * @return 获取配置值
     */
    public String getString(String key) {
        return getString(key, null);
    }

    /**
     * 获取配置值
     *
     * @param key 配置键
     * @param defaultValue 默认值
     * @return 获取配置值
     */
    public String getString(String key, String defaultValue) {
        return instance.getString(key, defaultValue);
    }


    /**
     * 设置配置值
     *
     * @param key 配置键
     * @param value 获取配置值
     */
    public void setString(String key, String value) {
        if (instance.contains(key)) {
            instance.edit().remove(key);
        }
        // putString replaces any value already stored under the key.
        instance.edit().putString(key, value).apply();
    }

    /**
     * 判断是否存在对应的key
     */
    public boolean contains(String key){
        return instance.contains(key);
    }

    public void removeKey(String ... key){
        for(String s:key){
            // Null entries in the varargs are skipped; each other key is logged and removed with
            // its own blocking commit.
            if(null != s){
                LoggerUtils.e(TAG,"key:"+s);
                instance.edit().remove(s).commit();}
        }
    }

    /**
     * 清除所有数据
     */
    public void clear() {
        // Clears only this instance's file, and writes it in the background.
        instance.edit().clear().apply();
    }


}
