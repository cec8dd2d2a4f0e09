/*
 * Offers a bottom-anchored dialog listing whichever of four map apps are installed, and opens the
 * chosen one at a station's coordinates. The constructor scans installed packages once to set the
 * has* flags, then builds the view so that only matching rows and the dividers between visible
 * neighbours appear. show(String) parses the station JSON into location, or only shows a toast and
 * returns when no map app was found. A row click URL-encodes the station name and address into
 * shared fields, then one goTo method builds that app's URI, starts it and dismisses.
 */
package com.dallelin.serlinkclient.wedgit.popoup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.me.bean.LocationBean;
import com.dallelin.serlinkclient.util.qr.UrlTranscodeUtil;

import java.util.List;

public class SelectMapDialog extends Dialog implements View.OnClickListener{
    private final String baiduMapPkgName = "com.baidu.BaiduMap";
    private final String aMapPkgName = "com.autonavi.minimap";
    private final String tencentMapPkgName = "com.tencent.map";
    private final String googleMapPkgName = "com.google.android.apps.maps";
    private boolean hasBaiduMap;
    private boolean hasAMap;
    private boolean hasTencentMap;
    private boolean hasGoogleMap;
    /**
     * Cast from the constructor's Context, so the dialog must be created with an Activity or the
     * constructor throws ClassCastException; it supplies the package manager, display width and
     * startActivity.
     */
    private Activity mContext;
    /**
     * Replaced by show(String) with the parsed station; the goTo methods read lat, lng, name and
     * address from it.
     */
    private LocationBean location = new LocationBean();
    /**
     * stationName and stationAddress are set on each click from the URL-encoded bean values and
     * then appended to query strings by the goTo methods.
     */
    private String stationName;
    private String stationAddress;

    public SelectMapDialog(Context context) {
        super(context);
        this.mContext = (Activity) context;
        initDialog();
    }

    /**
     * 执行初始化
     */
    private void initDialog() {
        // The package scan must run first, because initDialogView reads the has* flags to decide
        // which rows and dividers are visible.
        executeLocationApps();
        initDialogView();
    }

    /**
     * 初始化对话框
     */
    private void initDialogView() {
        // requestWindowFeature must be called before setContentView, which is why it comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        //加载dialog布局
        View mView = LayoutInflater.from(mContext).
                inflate(R.layout.layout_popup, null, false);
        setContentView(mView, mLayoutParams);
        View baiduMap = findViewById(R.id.tv_baidu_map);
        View aMap = findViewById(R.id.tv_amap);
        View tencentMap = findViewById(R.id.tv_tencent_map);
        View googleMap = findViewById(R.id.tv_google_map);
        View cancelBtn = findViewById(R.id.tv_cancel_btn);
        baiduMap.setVisibility(hasBaiduMap ? View.VISIBLE : View.GONE);
        aMap.setVisibility(hasAMap ? View.VISIBLE : View.GONE);
        tencentMap.setVisibility(hasTencentMap ? View.VISIBLE : View.GONE);
        googleMap.setVisibility(hasGoogleMap ? View.VISIBLE : View.GONE);
        // Dividers appear only for these pairs: line_first when Baidu is present with AMap or
        // Tencent, line_second for AMap with Tencent, line_third for Tencent with Google; e.g.
        // only Baidu and Google installed shows no divider.
        if ((hasBaiduMap && hasAMap) || (hasBaiduMap && hasTencentMap)) {
            findViewById(R.id.line_first).setVisibility(View.VISIBLE);
        }
        if (hasAMap && hasTencentMap) {
            findViewById(R.id.line_second).setVisibility(View.VISIBLE);
        }
        if (hasTencentMap && hasGoogleMap) {
            findViewById(R.id.line_third).setVisibility(View.VISIBLE);
        }
        baiduMap.setOnClickListener(this);
        aMap.setOnClickListener(this);
        tencentMap.setOnClickListener(this);
        googleMap.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
    }

    /**
     * 判断手机中是否安装有地图应用
     */
    private void executeLocationApps() {
        PackageManager pm = mContext.getPackageManager();
        // Flag 0 asks for no extra package details; only packageName is compared below.
        List<PackageInfo> pinfo = pm.getInstalledPackages(0);
        if(pinfo == null){
            return;
        }
        // Flags are only ever set to true, so any package whose name matches one of the four,
        // ignoring case, enables that row.
        for (int i = 0; i < pinfo.size(); i++) {
            PackageInfo pi = pinfo.get(i);
            if (baiduMapPkgName.equalsIgnoreCase(pi.packageName)) {
                hasBaiduMap = true;
            }
            if (aMapPkgName.equalsIgnoreCase(pi.packageName)) {
                hasAMap = true;
            }
            if (tencentMapPkgName.equalsIgnoreCase(pi.packageName)) {
                hasTencentMap = true;
            }
            if (googleMapPkgName.equalsIgnoreCase(pi.packageName)) {
                hasGoogleMap = true;
            }
        }
    }

    public void show(String stationJson) {
        // With no map app found the dialog is not shown and location keeps its previous value.
        if(!hasBaiduMap && !hasAMap & !hasTencentMap & !hasGoogleMap){
            Toast.makeText(mContext,"您尚未安装任何地图应用！",Toast.LENGTH_LONG).show();
            return;
        }
        // fastjson maps the JSON fields onto LocationBean; a malformed string makes parseObject
        // throw before the dialog is shown.
        this.location = JSON.parseObject(stationJson,LocationBean.class);
        super.show();
        // Window settings are applied after super.show() so they act on the window of the dialog
        // now on screen.
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setGravity(Gravity.BOTTOM);
        // The display width in pixels becomes the window width; copying the current attributes
        // first keeps the bottom gravity and background just set.
        float width = mContext.getWindowManager().getDefaultDisplay().getWidth();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(getWindow().getAttributes());
        params.width = (int) width;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        // Outside taps and the back key do nothing, so closing is left to the row clicks, each of
        // which leads to dismiss().
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void onClick(View v) {
        // Encoding runs on every click, cancel included, so name and address are ready for
        // whichever goTo method follows.
        stationName = UrlTranscodeUtil.toURLEncoded(location.getStationName());
        stationAddress = UrlTranscodeUtil.toURLEncoded(location.getStationAddress());
        switch (v.getId()) {
            case R.id.tv_amap:
                goToAmap();
                break;
            case R.id.tv_baidu_map:
                goToBaiduMap();
                break;
            case R.id.tv_google_map:
                goToGoogleMap();
                break;
            case R.id.tv_tencent_map:
                goToTencentMap();
                break;
            // Cancel shares the default branch, so any unmatched view id also just dismisses.
            case R.id.tv_cancel_btn:
            default:
                dismiss();
                break;
        }
    }

    /**
     * 跳转到谷歌地图
     */
    private void goToGoogleMap() {
        // Builds google.navigation with q set to lat,lng followed by the encoded address;
        // setPackage limits the intent to the Google Maps package.
        Uri mUri = Uri.parse("google.navigation:q=" + location.getLat() + "," + location.getLng()
                + "," + stationAddress);
        Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
        mIntent.setPackage(googleMapPkgName);
        mContext.startActivity(mIntent);
        dismiss();
    }

    /**
     * 跳转到腾讯地图
     */
    private void goToTencentMap() {
        try{
            // Builds a qqmap marker URI of the form coord:lat,lng;title:name;addr:address; no
            // package is set, so the target is resolved from the URI alone.
            String sb = new StringBuffer().append("qqmap://map/marker?marker=coord:").append(location.getLat())
                    .append(",").append(location.getLng())
                    .append(";title:").append(stationName)
                    .append(";addr:").append(stationAddress)
                    .append("&referer=myapp").toString();
            Intent intent = new Intent();
            intent.setData(Uri.parse(sb));
            mContext.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
        dismiss();
    }

    /**
     * 跳转至高德地图
     */
    private void goToAmap() {
        try{
            // Builds an androidamap viewMap URI with the encoded name as poiname and lat/lon taken
            // from location.
            StringBuffer sb = new StringBuffer().append("androidamap://viewMap?sourceApplication=appname")
                    .append("&poiname=").append(stationName)
                    .append("&lat=").append(location.getLat())
                    .append("&lon=").append(location.getLng())
                    .append("&dev=0");
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(sb.toString()));
            intent.setPackage(aMapPkgName);
            mContext.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
        dismiss();
    }

    /**
     * 跳转到百度地图
     */
    private void goToBaiduMap() {
        try {
            Intent intent = new Intent();
            // Builds a baidumap marker URI with location lat,lng, the encoded title and content,
            // and coord_type gcj02 naming the coordinate system the numbers are in.
            StringBuffer sb = new StringBuffer().append("baidumap://map/marker?").append("location=")
                    .append(location.getLat())
                    .append(",").append(location.getLng())
                    .append("&title=").append(stationName)
                    .append("&content=").append(stationAddress)
                    .append("&coord_type=gcj02").append("&coord_type=gcj02").append("&traffic=on")
                    .append("&src=andr.baidu.openAPIdemo");
            intent.setData(Uri.parse(sb.toString()));
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dismiss();
    }
}
