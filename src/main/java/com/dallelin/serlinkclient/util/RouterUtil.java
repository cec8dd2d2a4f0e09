/*
 * Builds navigation targets. toSingleStationDetail composes a web page URL from a station bean and
 * hands it, together with the bean, to IntentUtils to open a web view screen. toMainActivity
 * chooses between the main screen and the login screen from stored preferences. The URL path
 * depends on the stored "source" value and the station subtype. The query string carries the id,
 * the encoded name, workspace, subtype, status, setTop and the stored user token.
 */
package com.dallelin.serlinkclient.util;

import android.app.Activity;
import android.os.Bundle;

import com.dallelin.serlinkclient.MainActivity;
import com.dallelin.serlinkclient.home.bean.IdataStationsBean;
import com.dallelin.serlinkclient.login_register.OneKeyLoginActivity;
import com.dallelin.serlinkclient.util.qr.UrlTranscodeUtil;

public class RouterUtil {
    /**
     *  跳转site 详情页面
     * @param stationListBean
     * @param activity
     */

    public static void toSingleStationDetail(IdataStationsBean stationListBean, Activity activity) {
        int id = stationListBean.getId();
        int workspace = stationListBean.getWorkspace();
        int subType = stationListBean.getSubtype();
        int setTop = stationListBean.getSetTop();
        String name = UrlTranscodeUtil.encodeUrl(stationListBean.getName());
        int operatingStatus = stationListBean.getStatus();
        StringBuffer stringBuffer=new StringBuffer();

        // The literal comes first, so a missing source value just fails the test. When source is
        // "2", every subtype except 204 opens heatDetailZZ, and 204 falls to the switch and gets
        // panEnergy.
        if("2".equals(InfoPrefs.getData("source")) && 204!= subType){
            stringBuffer.append("https://web.example/prod-serlink-user/#/heatDetailZZ?id=");
        } else{
            // Subtypes 1 and 16 share stationDetail. A subtype not listed appends no prefix, so
            // the string starts with the bare id, for example "42&name=…".
            switch(subType){
                case 3:
                    stringBuffer.append("https://web.example/prod-serlink-user/#/pvDetail?id=");
                    break;
                case 201:
                    stringBuffer.append("https://web.example/prod-serlink-user/#/consumeDetail?id=");
                    break;
                case 202:
                    stringBuffer.append("https://web.example/prod-serlink-user/#/steamDetail?id=");
                    break;
                case 20:
                    stringBuffer.append("https://web.example/prod-serlink-user/#/heatDetail?id=");
                    break;
                case 16:
                    stringBuffer.append("https://web.example/prod-serlink-user/#/stationDetail?id=");
                    break;
                case 1:
                    stringBuffer.append("https://web.example/prod-serlink-user/#/stationDetail?id=");
                    break;
                case 203:
                    stringBuffer.append("https://web.example/prod-serlink-user/#/coolingDetail?id=");
                    break;
                case  204:
                    stringBuffer.append("https://web.example/prod-serlink-user/#/panEnergy?id=");
            }
        }
        // Parameter order is fixed. For id 42 and subtype 3 the result reads
        // ".../#/pvDetail?id=42&name=…&workspace=…&subtype=3&status=…&setTop=…&token=…", with the
        // token appended as read from InfoPrefs.
        stringBuffer.append(id)
                .append("&name=")
                .append(name)
                .append("&workspace=")
                .append(workspace)
                .append("&subtype=")
                .append(subType)
                .append("&status=")
                .append(operatingStatus)
                .append("&setTop=")
                .append(setTop)
                .append("&token=")
                .append(InfoPrefs.getData("user_token"));
        // The bean goes along with the finished URL string and an empty third argument.
        IntentUtils.getIntance().stationToWebVieActivity(activity, stringBuffer.toString(),"",stationListBean);

    }

    public static void toMainActivity(Activity activity ,Bundle bundle){
        // Only the presence of the "parentId" key decides, not its value. When it is absent, a
        // logout event with code 403 is posted before the login screen opens, and both targets
        // receive the same bundle.
        if (InfoPrefs.contains("parentId")) {
            IntentUtils.getIntance().intent(activity, MainActivity.class, bundle);
        } else {
            //通知退出登录
            EventBusUtils.getIntance().userOutLoginMsg(403);
            IntentUtils.getIntance().intent(activity,
                    OneKeyLoginActivity.class, bundle);
        }
    }
}
