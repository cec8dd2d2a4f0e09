/*
 * Wraps the default EventBus for registering subscribers and posting events, and handles forced
 * logout on auth error codes. userOutLoginMsg first clears the in-memory tokens, marks
 * login_status "out", and removes the keys listed by CommonUtil.spKeys along with the company
 * cache. Only then does it post EventUserOutMsg, followed by an EventShowCooperate carrying "2".
 */
package com.dallelin.serlinkclient.util;

import com.dallelin.serlinkclient.SerlinkClientApp;
import com.dallelin.serlinkclient.event.EventShowCooperate;
import com.dallelin.serlinkclient.event.EventUserOutMsg;

import org.greenrobot.eventbus.EventBus;

//EventBus订阅发布
public class EventBusUtils {
    private static final String TAG = IntentUtils.class.getName();

    private EventBusUtils() {
    }

    // 静态内部类
    private static class SendCodeHelper {
        private static EventBusUtils INSTANCE = new EventBusUtils();
    }

    // 单例
    public static final EventBusUtils getIntance() {
        return SendCodeHelper.INSTANCE;
    }

    public void register(Object o) {
        // EventBus throws if the same subscriber registers twice, so repeat calls are ignored
        // here.
        if (!EventBus.getDefault().isRegistered(o)) {
            EventBus.getDefault().register(o);
        }
    }

    public void unregister(Object o) {
        EventBus.getDefault().unregister(o);
    }

    public void eventSendMsg(Object o) {
        EventBus.getDefault().post(o);
    }

    // 401/403/407 时清除登录信息并发送退出登录事件
    public void userOutLoginMsg(int code) {
        // Other codes, such as 200 or 500, return without changing anything.
        if (code == 401 || code == 403 || code == 407) {
            InfoPrefs.removeKey("coopeartion");
            //清空用户登录信息
            SerlinkClientApp.getInstance().setUserToken("");
            SerlinkClientApp.getInstance().setUserId("");
            SerlinkClientApp.getInstance().setUserCenterToken("");
            // Setting "out" makes CommonUtil.isLoginOut report true from here on; login_status is
            // not among spKeys, so the removal below keeps it.
            InfoPrefs.setData("login_status", "out");
            InfoPrefs.removeKey(CommonUtil.getIntance().spKeys());
            SPUtil.deleteCompanyCache();
            // Events go out only after all state is cleared, so subscribers reacting to logout
            // find no stored token or company.
            EventBus.getDefault().post(new EventUserOutMsg());
            EventShowCooperate cooperate = new EventShowCooperate();
            cooperate.setS("2");
            EventBus.getDefault().post(cooperate);
        }
    }
}
