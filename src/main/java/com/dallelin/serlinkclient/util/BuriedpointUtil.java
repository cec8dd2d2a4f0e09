/*
 * Sends one statistics event as a JSON POST through OkGo and returns without waiting; the reply or
 * error is only logged.
 */
package com.dallelin.serlinkclient.util;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dallelin.serlinkclient.bean.home.ExtBean;
import com.dallelin.serlinkclient.me.business.Urls;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BuriedpointUtil {

    /**
     * Always returns true, because the request is queued and its outcome is not known yet.
     */
    public static Boolean getstationsSurvey(String code,String station,String user,String userType,String keyword) {

        ExtBean extBean = new ExtBean();
        extBean.setC_station_search_keyword(keyword);
        // The ext JSON is always built but is sent only when keyword is non-empty; with a null or
        // "" keyword, the body has just code, user and userType.
        String ext = JSONObject.toJSONString(extBean);

        JSONObject params = new JSONObject();
        params.put("code",code);//统计参数代号
        if(!TextUtils.isEmpty(keyword)){
            // ext is stored as a JSON string inside the body, not as a nested object.
            params.put("ext",ext);//统计参数内容json字符串
        }
        params.put("user",user);//用户
        params.put("userType",userType);//用户身份

        RequestBody body =RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params.toString());
        // All of these requests share the tag AppCompatActivity.class, so they can be cancelled
        // together by that tag.
        OkGo.<String>post(Urls.BUSINESS_STATISTIC_SYSTEM).tag(AppCompatActivity.class).upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LoggerUtils.d("aaa",response.body()+code+user);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LoggerUtils.d("aaabbb",response.body()+code+user);
            }
        });
        return true;
    }

}
