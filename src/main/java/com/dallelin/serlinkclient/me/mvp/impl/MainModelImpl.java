/*
 * Backs the main screen: it fetches a refreshed token, a company list, the user's profile and
 * version information over the network, and drives an APK download through a bound
 * DownFileService. Each network method enqueues one call and forwards success or failure to the
 * listener, skipping it when null. The download needs a set order: startDownFileService builds the
 * ServiceConnection holding the URL, onBindService binds with it, the download begins once the
 * service connects, and onUnbindService releases the binding and clears the connection so a later
 * start can use a new URL.
 */
package com.dallelin.serlinkclient.me.mvp.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.dallelin.serlinkclient.SerlinkClientApp;
import com.dallelin.serlinkclient.bean.home.VersionBean;
import com.dallelin.serlinkclient.bean.login.RefreshTokenBean;
import com.dallelin.serlinkclient.bean.message.UserCompany;
import com.dallelin.serlinkclient.home.expand.ExpandGroupItemEntity;
import com.dallelin.serlinkclient.me.bean.UserInfoResponse;
import com.dallelin.serlinkclient.me.mvp.listener.IMainListener;
import com.dallelin.serlinkclient.me.mvp.model.IMainModel;
import com.dallelin.serlinkclient.net.body.login.VersionBody;
import com.dallelin.serlinkclient.net.manager.RequestCallback;
import com.dallelin.serlinkclient.net.manager.ResquestManager;
import com.dallelin.serlinkclient.service.DownFileService;
import com.dallelin.serlinkclient.util.LoggerUtils;

import java.io.File;
import java.util.List;

public class MainModelImpl implements IMainModel {
    private static final String TAG = MainModelImpl.class.getName();
    /**
     * Shared by all callbacks, including the download callbacks that outlive the request calls.
     */
    private IMainListener listener;
    /**
     * Created lazily by initService and reused until onUnbindService sets it back to null; it
     * carries the APK URL captured when it was built.
     */
    private ServiceConnection conn;
    /**
     * Holds bindService's return value so onUnbindService only unbinds a binding that was actually
     * made.
     */
    private boolean isUpBound;
    private String apkUrl;

    public MainModelImpl(IMainListener listener) {
        this.listener = listener;
    }

    @Override
    public void requestRefreshToken() {
        // Unlike the other requests, this call takes no user token argument.
        ResquestManager.getInstance().iHomeApiServer().requestRefreshToken().enqueue(new RequestCallback<RefreshTokenBean>() {
            @Override
            protected void onSuccess(RefreshTokenBean t, String msg) {
                if (listener != null) {
                    listener.requestRefreshTokenSuccess(t);
                }
            }

            @Override
            protected void onFailure(int errorCode, String errorMessage) {
                if (listener != null) {
                    listener.requestRefreshTokenFailure(errorCode, errorMessage);
                }
            }

            @Override
            protected void onException(Throwable t) {
                if (listener != null) {
                    // Exceptions report a fixed user-facing retry message instead of the
                    // throwable's text.
                    listener.requestRefreshTokenFailure(404, "请求失败,请稍后重试");
                }
            }
        });

    }

    @Override
    public void requestIdataUserInfo() {
        // The query arguments are fixed literals and nulls, so every call asks for the same data;
        // the list is handed to the listener unchanged.
        ResquestManager.getInstance().iHomeApiServer().requestCompanys("0", null, null).enqueue(new RequestCallback<List<ExpandGroupItemEntity<String, UserCompany.CompanysBean>>>() {
            @Override
            protected void onSuccess(List<ExpandGroupItemEntity<String, UserCompany.CompanysBean>> t, String msg) {
                if (listener != null) {
                    listener.requestIdataUserInfoSuccess(t);
                }

            }

            @Override
            protected void onFailure(int errorCode, String errorMessage) {
                if (listener != null) {
                    listener.requestIdataUserInfoFailure(errorCode, errorMessage);
                }

            }

            @Override
            protected void onException(Throwable t) {
                if (listener != null) {
                    listener.requestIdataUserInfoFailure(404, t.getMessage());
                }
            }
        });
    }

    @Override
    public void requestGetUserInfo() {
        String usertoken = SerlinkClientApp.getInstance().getUserToken();
        ResquestManager.getInstance().iMeAPiServer().requestUserInfo(usertoken).enqueue(new RequestCallback<UserInfoResponse>() {
            @Override
            protected void onSuccess(UserInfoResponse response, String msg) {
                if (listener != null) {
                    listener.requestGetUserInfoSuccess(response);
                }
            }

            @Override
            protected void onFailure(int errorCode, String errorMessage) {
                if (listener != null) {
                    listener.requestGetUserInfoFailure(errorCode, errorMessage);
                }
            }

            @Override
            protected void onException(Throwable t) {
                if (listener != null) {
                    listener.requestGetUserInfoFailure(404, t.getMessage());
                }
            }
        });

    }

    @Override
    public void requrstVersion(Object object) {
        String usertoken = SerlinkClientApp.getInstance().getUserToken();
        // The argument must be a VersionBody; results go to the generic requestSuccess and
        // requestFailure rather than method-specific callbacks.
        ResquestManager.getInstance().iMeAPiServer().requestVerson(usertoken, (VersionBody) object).enqueue(new RequestCallback<VersionBean>() {
            @Override
            protected void onSuccess(VersionBean versionBean, String msg) {
                if (listener != null) {
                    listener.requestSuccess(versionBean);
                }
            }

            @Override
            protected void onFailure(int errorCode, String errorMessage) {
                if (listener != null) {
                    listener.requestFailure(errorCode, errorMessage);
                }
            }

            @Override
            protected void onException(Throwable t) {
                if (listener != null) {
                    listener.requestFailure(404, t.getMessage());
                }
            }
        });

    }

    /**
     * 开始下载
     *
     * @param apkUrl
     */
    @Override
    public void startDownFileService(String apkUrl) {

        // Only prepares the connection; nothing downloads until onBindService binds and the
        // service connects.
        initService(apkUrl);

    }

    @Override
    public void onBindService(Context context) {
        Intent bindintent = new Intent(context, DownFileService.class);
        // conn must already exist from startDownFileService; BIND_AUTO_CREATE starts the service
        // if it is not running.
        isUpBound = context.bindService(bindintent, conn, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onUnbindService(Context context) {
        if (isUpBound) {
            context.unbindService(conn);
            isUpBound = false;
            // Clearing conn lets the next startDownFileService build a fresh connection with its
            // own URL.
            conn = null;
        }
    }

    private void initService(final String apkUrl) {
        // If a connection already exists, the new apkUrl is ignored: calling startDownFileService
        // twice before unbinding keeps downloading the first URL.
        if (conn == null) {
            conn = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    // The binder is cast to DownFileService.DownloadBinder, so this only works
                    // with the binder that service returns.
                    DownFileService downFileService = ((DownFileService.DownloadBinder) service).getService();
                    downFileService.loadFile(apkUrl, new DownFileService.DownloadCallback() {
                        @Override
                        public void onPrepare() {
                        }

                        @Override
                        public void onProgress(int currentPosition) {
                            // Progress of 0 is skipped; for 42 the title becomes "更新进度：42%", which
                            // is logged and sent along with the raw value.
                            if (currentPosition > 0) {
                                String title = "更新进度：" + currentPosition + "%";
                                LoggerUtils.e(TAG,title);
                                if (listener != null) {
                                    listener.onProgress(currentPosition, title);
                                }
                            }
                        }

                        @Override
                        public void onComplete(File file) {
                            if (listener != null) {
                                listener.onComplete(file);
                            }
                        }

                        @Override
                        public void onFail(String msg) {
                            if (listener != null) {
                                listener.onFail(msg);
                            }
                        }
                    });
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    if (listener != null) {
                        // An unexpected loss of the service is reported through the same onFail
                        // path as a failed download, with a message asking the user to download
                        // again.
                        listener.onFail("抱歉,下载意外中断,请您重新下载");
                    }

                }
            };
        }
    }
}
