/*
 * Handles callbacks from the Tencent push SDK by extending XGPushBaseReceiver. Most callbacks only
 * build a status string and log it. onNotificationShowedResult is the one that drives the app: it
 * parses the notification's custom content with Gson into a MessageReviceBean and posts an event
 * on the app's event bus according to its type. Several callbacks return early on a null context
 * or result, and the account callbacks and the tag-query callback do nothing.
 */
package com.dallelin.serlinkclient.notification;

import android.content.Context;

import com.tencent.android.tpush.NotificationAction;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;
import com.dallelin.serlinkclient.MessageReviceBean;
import com.dallelin.serlinkclient.event.EventNotification;
import com.dallelin.serlinkclient.event.EventService;
import com.dallelin.serlinkclient.util.EventBusUtils;
import com.dallelin.serlinkclient.util.JsonUtils;
import com.dallelin.serlinkclient.util.LoggerUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageReceiver extends XGPushBaseReceiver {
    public static final String ACTION = "com.dallelin.serlinkclient.activity.ACTION";
    public static final String UPDATE_LISTVIEW_ACTION = "com.dallelin.serlinkclient.activity.UPDATE_LISTVIEW";
    // log tag name
    public static final String LogTag = "xg.test";

    /**
     * 消息透传回调
     */
    @Override
    public void onTextMessage(Context context, XGPushTextMessage xgPushTextMessage) {
        // Built first so the raw message is logged at the end whether or not the custom content
        // parses.
        String text = "收到消息:" + xgPushTextMessage.toString();
        //获取自定义key-value
        String customTitle = xgPushTextMessage.getCustomContent();
        // A null or empty custom-content string skips JSON parsing, leaving only the raw message
        // log.
        if (customTitle != null && customTitle.length() != 0) {
            try {
                JSONObject jsonObject = new JSONObject(customTitle);
                // isNull is true both when key is absent and when it holds JSON null, so getString
                // runs only on a real value; e.g. {"key":"abc"} logs abc, while {} logs nothing.
                if (!jsonObject.isNull("key")) {
                    String value = jsonObject.getString("key");
                    LoggerUtils.d(LogTag, "get custom value:" + value);
                }
            } catch (JSONException e) {
                // Malformed JSON is swallowed here, and execution continues to the raw-message
                // log.
                e.printStackTrace();
            }
        }
        LoggerUtils.d(LogTag, text);
    }

    /**
     * 通知展示回调
     */
    @Override
    public void onNotificationShowedResult(Context context, XGPushShowedResult xgPushShowedResult) {
        if (context == null || xgPushShowedResult == null) {
            return;
        }
        String content = xgPushShowedResult.getCustomContent();
        // The result is null-checked, so content that parses to null posts no event but is still
        // logged below.
        MessageReviceBean bean = JsonUtils.parseByGson(content, MessageReviceBean.class);
        if (bean != null) {
            // The type is compared as a string with the literal first, so a null type simply
            // matches neither branch: {"type":"2"} posts EventNotification, "3" posts
            // EventService, and any other value posts nothing.
            if ("2".equals(bean.getType())) {
                EventBusUtils.getIntance().eventSendMsg(new EventNotification());
            } else if ("3".equals(bean.getType())) {
                EventBusUtils.getIntance().eventSendMsg(new EventService());
            }
        }
        LoggerUtils.d(LogTag, "您有1条新消息" + ", " +
                "通知被展示 ， " + xgPushShowedResult.toString() + ", PushChannel:" + xgPushShowedResult.getPushChannel());
    }

    /**
     * 接收注册结果回调
     */
    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
        if (context == null || message == null) {
            return;
        }

        String text = "";
        // Zero is treated as success and logs the device token; any other code logs the result
        // object together with the code.
        if (errorCode == 0) {
            text = "注册成功1. token：" + message.getToken();
        } else {
            text = message + "注册失败，错误码：" + errorCode;
        }
        LoggerUtils.d(LogTag, text);
    }

    /**
     * 接收注销结果回调
     */
    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "反注册成功";
        } else {
            text = "反注册失败" + errorCode;
        }

        LoggerUtils.d(LogTag, text);
    }

    /**
     * 接收设置标签结果回调
     */
    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "\"" + tagName + "\"设置成功";
        } else {
            text = "\"" + tagName + "\"设置失败,错误码：" + errorCode;
        }
        LoggerUtils.d(LogTag, text);
    }

    /**
     * 接收删除标签结果回调
     */
    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "\"" + tagName + "\"删除成功";
        } else {
            text = "\"" + tagName + "\"删除失败,错误码：" + errorCode;
        }
        LoggerUtils.d(LogTag, text);
    }

    /**
     * Account results are ignored, as are account deletion and tag queries below.
     */
    @Override
    public void onSetAccountResult(Context context, int i, String s) {

    }

    @Override
    public void onDeleteAccountResult(Context context, int i, String s) {

    }

    @Override
    public void onSetAttributeResult(Context context, int i, String s) {
        // Logs only the method name at error level; the code and message arguments are not
        // recorded.
        LoggerUtils.e(LogTag, "onSetAttributeResult()");
    }

    @Override
    public void onDeleteAttributeResult(Context context, int i, String s) {
        LoggerUtils.e(LogTag, "onDeleteAttributeResult()");
    }

    @Override
    public void onQueryTagsResult(Context context, int i, String s, String s1) {

    }

    /**
     * 通知点击回调，区分通知被点击和被清除
     */
    @Override
    public void onNotificationClickedResult(Context context, XGPushClickedResult message) {
        if (context == null || message == null) {
            return;
        }
        String text = "";

        // The action type is matched against the SDK's clicked and delete types; any other type
        // leaves text empty, and that empty string is still logged.
        if (message.getActionType() == NotificationAction.clicked.getType()) { // 通知被点击

            text = "通知被打开 :" + message;
        } else if (message.getActionType() == NotificationAction.delete.getType()) { // 通知被清除
            text = "通知被清除 :" + message;
        }
        LoggerUtils.d(LogTag, text);
    }
}
