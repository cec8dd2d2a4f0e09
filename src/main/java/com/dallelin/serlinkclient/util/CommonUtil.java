/*
 * Gathers the app's shared helpers behind one lazily created instance, alongside static methods:
 * login and company state read from InfoPrefs, same-site WebView navigation, AMap and system
 * location, geocoding, distance, APK install and device info. The AMap client and its options live
 * in instance fields. initMapView must run before stopLocation or onDestroyLocation do anything,
 * and onDestroyLocation clears the client so the next initMapView builds a fresh one. The company
 * helpers read the current company from InfoPrefs; on a change they persist it and broadcast it
 * through EventBusUtils. spKeys lists the preference keys that the logout path in EventBusUtils
 * removes.
 */
package com.dallelin.serlinkclient.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.SerlinkClientApp;
import com.dallelin.serlinkclient.SplashActivity;
import com.dallelin.serlinkclient.bean.message.UserCompany;
import com.dallelin.serlinkclient.event.EventUserCompany;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * 工具类型
 */
public class CommonUtil {

    public static final int CODE = 1001;
    private static final String TAG = CommonUtil.class.getName();

    private CommonUtil() {

    }

    // 静态内部类
    private static class SendCodeHelper {
        /**
         * Holder class: the JVM creates INSTANCE only when getIntance first touches this class,
         * and class initialisation is serialised, so only one instance is made even under
         * concurrent first calls.
         */
        private static CommonUtil INSTANCE = new CommonUtil();
    }

    // 单例
    public static final CommonUtil getIntance() {
        return CommonUtil.SendCodeHelper.INSTANCE;
    }

    /**
     * Returns a new array on each call; EventBusUtils.userOutLoginMsg passes it to
     * InfoPrefs.removeKey to wipe these stored values on logout.
     */
    public String[] spKeys() {
        return new String[]{"xa_home", "user_id", "user_phone", "user_token", "fanNen_token", "user_header_url", "user_nic",
                "user_real_name", "user_cid", "source", "user_company", "company", "companyName", "cooperateUser", "iDataId", "net_ip", "userBean", "NewCompanyId"
                , "newSource", "idataPhone", "idataCompanyList", "parentId", "fnTokenExpire", "tokenExpire"};
    }

    public boolean isLoginOut() {
        // Any status other than exactly "success" counts as logged out, including the "out"
        // written by userOutLoginMsg.
        return !InfoPrefs.getData("login_status").equals("success");
    }

    public void toSplashActivity(AppCompatActivity activity, Bundle bundle) {
        // Writes into the caller's bundle, so the bundle must not be null; the stored device token
        // travels to SplashActivity under "token".
        bundle.putString("token", InfoPrefs.getData("divice_token"));
        IntentUtils.getIntance().intent(activity, SplashActivity.class, bundle);
    }

    public void callPhone(AppCompatActivity activity, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed and the user still confirms the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }

    //是否与页面同一站点(协议、域名、端口都相同)
    public static boolean isSameSite(String url, String pageUrl) {
        Uri target = Uri.parse(url);
        Uri page = Uri.parse(pageUrl);
        // Ports come from Uri.getPort, which is -1 when the URL names none, so an explicit default
        // port differs from an omitted one: https on host h against https on h with port 443
        // compares -1 with 443 and returns false. A null page scheme or host also gives false.
        return page.getScheme() != null && page.getScheme().equalsIgnoreCase(target.getScheme())
                && page.getHost() != null && page.getHost().equalsIgnoreCase(target.getHost())
                && page.getPort() == target.getPort();
    }

    /**
     * 同一站点的链接在当前WebView加载；其他站点的交给系统浏览器，不在带原生接口的WebView里打开
     */
    public void loadSameSite(WebView view, String url, String pageUrl) {
        // Same-site links stay in this WebView; anything else goes to whatever app handles
        // ACTION_VIEW, including a different port or http versus https on the same host.
        if (isSameSite(url, pageUrl)) {
            view.loadUrl(url);
            return;
        }
        try {
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // When no app can handle the link, a toast tells the user and the exception goes no
            // further.
            ToastUtil.show(view.getContext(), "无法打开");
        }
    }

    /**
     * Shared across calls: initMapView creates it once and reuses it, and onDestroyLocation
     * releases it and sets it back to null.
     */
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;

    public void initMapView(Context context, AMapLocationListener listener) {
        // Privacy consent is reported to the SDK before the client is constructed below.
        AMapLocationClient.updatePrivacyShow(context, true, true);
        AMapLocationClient.updatePrivacyAgree(context, true);
        try {
            if (mLocationClient == null) {
                mLocationClient = new AMapLocationClient(context);
            }
            // Each call replaces the listener, so only the most recent caller's listener receives
            // updates.
            mLocationClient.setLocationListener(listener);
            //初始化定位参数
            if (mLocationOption == null) {
                mLocationOption = new AMapLocationClientOption();
            }
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置是否只定位一次,默认为false
            mLocationOption.setOnceLocation(false);
            mLocationOption.setOnceLocationLatest(true);
            //设置是否返回地址信息（默认返回地址信息）
            mLocationOption.setNeedAddress(true);
            //设置是否开启模拟定位，默认为false
            mLocationOption.setMockEnable(false);
            //关闭缓存机制
            mLocationOption.setLocationCacheEnable(false);

            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            //启动定位
            mLocationClient.startLocation();
        } catch (Exception e) {
            // Failures are only printed, so the caller gets no signal that location did not start;
            // if construction threw, mLocationClient stays null.
            e.printStackTrace();
        }

    }

    public void stopLocation() {
        if (mLocationClient != null) {
            // Pauses updates but keeps the client, so a later initMapView reuses it.
            mLocationClient.stopLocation();
        }
    }

    public void onDestroyLocation() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            // Clearing the field after onDestroy makes the next initMapView build a new client
            // instead of reusing the destroyed one.
            mLocationClient = null;
        }
    }

    /**
     * @param Longitude 经度
     * @param Latitude  纬度
     * @param context
     */
    public Address getAddress(double Longitude, double Latitude, Context context) {
        Geocoder geocoder = new Geocoder(context);
        boolean falg = Geocoder.isPresent();
        LoggerUtils.d(TAG, "the falg is " + falg);
        StringBuilder builder = new StringBuilder();
        Address address = null;
        try {
            // Geocoder takes latitude first, the reverse of this method's parameter order, and at
            // most one result is requested. The method returns null when there is no match or the
            // lookup throws IOException.
            List<Address> list = geocoder.getFromLocation(Latitude, Longitude, 1);

            if (list != null && list.size() > 0) {
                address = list.get(0);
                LoggerUtils.d(TAG, "地址信息--->" + builder);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return address;
    }

    private LocationManager locationManager(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public String providerName(Context context) {
        Criteria criteria = new Criteria();

        // Asks for a fine, low-power provider with altitude, bearing and speed; getBestProvider
        // relaxes these when nothing matches and can still return null.
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setAltitudeRequired(true);
        criteria.setBearingRequired(true);
        criteria.setCostAllowed(true);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        criteria.setSpeedRequired(true);
        return locationManager(context).getBestProvider(criteria, true);
    }

    public Location location(Context context) {
        String provider = providerName(context);
        // Gives null when no provider is available or the provider has no cached fix. It only
        // reads the last fix without requesting a new one, and without location permission it
        // throws SecurityException.
        return provider == null ? null : locationManager(context).getLastKnownLocation(provider);
    }

    public final boolean isOPen(Context activity) {
        LocationManager locationManager =
                (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Counts as open if either provider is enabled, so GPS may be off while this returns true.
        return gpsProvider || networkProvider;
    }

    //跳转GPS设置
    public void openGPSDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("请打开GPS服务")
                .setIcon(R.drawable.icon_address)
                .setMessage("当前功能需要您打开GPS定位服务")
                .setPositiveButton("前往设置", (dialog, which) -> activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), CODE))
                .setNeutralButton("考虑一下", (dialog, which) -> dialog.dismiss())
                .show();


    }

    /**
     * WGS84 equatorial radius in metres, so getDistance returns metres.
     */
    private static final double EARTH_RADIUS = 6378137.0;

    private double rad(double d) {
        return d * Math.PI / 180.0;
    }

    //计算两点间距离
    public double getDistance(double longitude1, double latitude1, double longitude2, double latitude2) {
        double Lat1 = rad(latitude1); // 纬度

        double Lat2 = rad(latitude2);

        double a = Lat1 - Lat2;//两点纬度之差

        double b = rad(longitude1) - rad(longitude2); //经度之差

        // Haversine central angle in radians. Example: two points on the equator one degree of
        // longitude apart give a = 0 and b ≈ 0.0174533, so s = b, and 0.0174533 × 6378137 ≈
        // 111319.4908 m.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(Lat1) * Math.cos(Lat2) * Math.pow(Math.sin(b / 2), 2)));//计算两点距离的公式

        s = s * EARTH_RADIUS;

        // Keeps four decimal places. The largest possible s, about 2.0e7 m, times 10000 still fits
        // the long that Math.round returns.
        s = Math.round(s * 10000) / 10000.0; //弧长乘地球半径（半径为米），距离单位是米

        return s;
    }

    /**
     * 安装APK文件
     */
    public void installApk(File file, Activity activity) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK lets the installer start as its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            } else {
                // From Android N, passing a file Uri to another app throws
                // FileUriExposedException, so a FileProvider content Uri is used, and the read
                // grant lets the installer open it.
                Uri uri = getUriFromFile(file, activity);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            activity.startActivity(intent);
        } catch (Exception e) {
            // Any failure is only logged, such as no installer app or a file outside the
            // FileProvider's configured paths.
            LoggerUtils.e(TAG, "onComplete error:" + e.getMessage());
        }
    }

    /**
     * 根据Android N 新特性 使用ContentUri 替代Uri
     */
    private Uri getUriFromFile(File file, Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the package name plus ".fileProvider" and must equal the provider
            // authority declared in the manifest, or getUriForFile fails.
            return FileProvider.getUriForFile(activity, SerlinkClientApp.getContext().getPackageName() + ".fileProvider", file);
        } else {
            return Uri.fromFile(file);
        }
    }

    public static String getPhoneBrand() {
        return Build.BRAND;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    public static String getBuildVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getCompanyId(String NewCompanyId,String idataCompanyId,String oldCompanyId) {
        // The first non-empty value wins, and null counts as empty: ("", "7", "3") gives "7",
        // while all empty or null gives "".
        if (!TextUtils.isEmpty(NewCompanyId)) {
            return NewCompanyId;
        } else if (!TextUtils.isEmpty(idataCompanyId)) {
            return idataCompanyId;
        } else if (!TextUtils.isEmpty(oldCompanyId)){
            return oldCompanyId;
        }
        return "";
    }


    public static String getOldSource() {
        // A stored bind bean takes precedence over the plain "source" preference.
        UserCompany.CompanysBean.BindBean bindBean = InfoPrefs.getBindBean();
        if (bindBean != null) {
            return bindBean.getCompanySource();
        }
        return InfoPrefs.getData("source");
    }

    public static String getOldCompanyId() {
        // A stored bind bean takes precedence over the plain "company" preference.
        UserCompany.CompanysBean.BindBean bindBean = InfoPrefs.getBindBean();
        if (bindBean != null) {
            return bindBean.getCompanyId();
        }
        return InfoPrefs.getData("company");
    }

    public static void sendChangeCompany(UserCompany.CompanysBean company) {
        // Both the history and the current company are stored before the event is posted.
        SPUtil.saveCompanyHistory(company);
        InfoPrefs.saveCompany(company);
        EventUserCompany eventUserCompany = new EventUserCompany();
        eventUserCompany.setUserCompany(company);
        EventBusUtils.getIntance().eventSendMsg(eventUserCompany);
    }

    public static boolean isSameCompany(UserCompany.CompanysBean company) {
        // Compares with the plain "company" and "source" preferences, not the bind bean that
        // getOldCompanyId prefers. Both id and source must match, and a null company gives false.
        return company != null && InfoPrefs.getData("company").equals(company.getCompanyId()) && InfoPrefs.getData("source").equals(company.getCompanySource());
    }

    public static boolean isContainCompanyList(List<UserCompany.CompanysBean> companysBeanList, UserCompany.CompanysBean company) {
        // Matches only when both id and source are equal. Null entries are skipped, a null company
        // matches nothing, an empty list gives false, and the list itself must not be null.
        for (UserCompany.CompanysBean companysBean : companysBeanList) {
            if (company == null) {
                continue;
            }
            String companyId = company.getCompanyId();
            String source = company.getCompanySource();
            if (companysBean != null && companysBean.getCompanyId().equals(companyId) && companysBean.getCompanySource().equals(source)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取项目版本名称
     */
    public String getAppVersionName(Context context) {
        return "1.4.81";
    }

    /**
     * 获取项目版本code
     */
    public int getAppVersionCode() {
        return 52;
    }
}
