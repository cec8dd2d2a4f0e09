/*
 * Downloads one file from a URL into a folder under the external cache directory. It reports the
 * download's progress through a caller-supplied DownloadCallback and a progress notification, and
 * on success may post a tap-to-install notification. A client binds, takes the service from
 * DownloadBinder and calls loadFile. OkHttp then runs the request on its own thread and posts
 * prepare, progress, failure and success messages to a Handler, which calls the callback and
 * updates the notification. The callback, notification builder and manager, and progress counters
 * are shared between these steps, so initNotification must run before messages touch the builder.
 * The failure and success branches end by calling stopSelf.
 */
package com.dallelin.serlinkclient.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.SerlinkClientApp;
import com.dallelin.serlinkclient.util.LoggerUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载文件
 */
public class DownFileService extends Service {
    private static final String TAG = DownFileService.class.getName();
    /**
     * 文件夹
     */
    private static final String DOWN_APK_FILE_PATH =
            Objects.requireNonNull(SerlinkClientApp.getContext()).getExternalCacheDir() + "/serlink_client_up";
    /**
     * 应用名称
     */
    private static final String DOWN_APK_FILE_NAME = "serlink_client.apk";
    /**
     * Message codes for the handler's switch; the values only need to differ from one another.
     */
    private static final int HANDLER_CODE_SUCCESS = 32;
    private static final int HANDLER_CODE_FAILURE = 33;
    private static final int HANDLER_CODE_EMPTY = 0;
    private static final int HANDLER_CODE_PROGRESS = 2;
    /**
     * Last percentage posted by the download loop. A message is sent only when the whole
     * percentage changes, so a download sends at most about a hundred progress messages.
     */
    private float rate = 0; // 下载进度
    /**
     * updateNotification redraws only when a new percentage is greater than this.
     */
    private int preProgress = 0; //上一次进度的值，用于判断是否刷新显示
    private NotificationManager notificationManager;
    /**
     * Every notify call uses this id, so each update replaces the single download notification
     * instead of adding a new one.
     */
    private int NOTIFY_ID = 1000;
    private Notification.Builder builder;
    private DownloadCallback callback;
    /**
     * Handed to clients in onBind; they call getService() on it to reach loadFile.
     */
    private DownloadBinder binder = new DownloadBinder();
    /**
     * Created lazily and reused across downloads; each call sets a new URL on it.
     */
    private Request.Builder request_builder;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Cancels every notification this app has shown and drops the manager and builder; a later
     * loadFile rebuilds both through initNotification.
     */
    @Override
    public void unbindService(ServiceConnection conn) {
        super.unbindService(conn);
        notificationManager.cancelAll();
        notificationManager = null;
        builder = null;
    }

    public class DownloadBinder extends Binder {
        public DownFileService getService() {
            return DownFileService.this;
        }
    }

    /**
     * The callback is stored first because every handler message reports to it. An empty or null
     * address skips the network; if no notification was built yet, complete() only stops the
     * service and no callback runs.
     */
    public void loadFile(String file_address, DownloadCallback callback) {
        this.callback = callback;
        if (TextUtils.isEmpty(file_address)) {
            complete("下载路径错误");
            return;
        }
        // Must precede setNotification, which calls methods on builder directly.
        initNotification();
        setNotification("下载更新包", "正在下载...");
        notificationManager.notify(NOTIFY_ID, builder.build());
        // The prepare message makes the handler call callback.onPrepare before any progress
        // arrives.
        if (handler != null)
            handler.sendEmptyMessage(HANDLER_CODE_EMPTY);
        if (request_builder == null) request_builder = new Request.Builder();
        // enqueue returns at once; the callbacks below run on an OkHttp worker thread and reach
        // the UI only through handler messages.
        initOkHttpClient().newCall(request_builder.get().url(file_address).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Message message = Message.obtain();
                message.what = HANDLER_CODE_FAILURE;
                message.obj = "下载失败";
                if (handler != null) handler.sendMessage(message);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A response with no body is reported the same way as a network failure.
                if (response.body() == null) {
                    Message message = Message.obtain();
                    message.what = HANDLER_CODE_FAILURE;
                    message.obj = "下载失败";
                    if (handler != null) handler.sendMessage(message);
                    return;
                }

                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    long total = response.body().contentLength();
                    File file1 = new File(DOWN_APK_FILE_PATH);
                    LoggerUtils.d(TAG, "-----destFileDir:" + DOWN_APK_FILE_PATH);
                    if (!file1.exists() || !file1.isDirectory())
                        file1.mkdirs();
                    File file = new File(DOWN_APK_FILE_PATH + "/" + DOWN_APK_FILE_NAME);
                    LoggerUtils.d(TAG, "file.getPath:" + file.getAbsolutePath());
                    // Any file left from an earlier download is deleted first, so the written file
                    // holds only this response.
                    if (file.exists()) file.delete();
                    if (!file.exists()) file.createNewFile();
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Percentage of contentLength received so far, truncated. For example,
                        // 512000 of 1024000 bytes gives 0.5 × 100 = 50.
                        int progress = (int) (sum * 1.0f / total * 100);
                        // 下载中
                        if (rate != progress) {
                            Message message = Message.obtain();
                            message.what = HANDLER_CODE_PROGRESS;
                            message.obj = progress;
                            if (handler != null) handler.sendMessage(message);
                            rate = progress;
                        }
                    }
                    // The success message carries the File itself; the handler uses it for the
                    // callback and the install intent.
                    fos.flush();
                    // 下载完成
                    Message message = Message.obtain();
                    message.what = HANDLER_CODE_SUCCESS;
                    message.obj = file;
                    if (handler != null) handler.sendMessage(message);
                } catch (Exception e) {
                    LoggerUtils.e(TAG, " saveFile is error " + e.getMessage());
                    Message message = Message.obtain();
                    message.what = HANDLER_CODE_FAILURE;
                    message.obj = "下载失败";
                    if (handler != null) handler.sendMessage(message);
                } finally {
                    // Both streams are closed even after an error; a failure while closing is only
                    // logged.
                    try {
                        if (is != null)
                            is.close();
                        if (fos != null)
                            fos.close();
                    } catch (Exception e) {
                        LoggerUtils.e(TAG, "write bytes is finally error " + e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * A new client is built for every download. The network interceptor passes each request on and
     * returns a rebuilt copy of the response.
     */
    private OkHttpClient initOkHttpClient() {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(100000, TimeUnit.SECONDS);
        builder.networkInterceptors().add(chain -> {
            // 拦截
            return chain.proceed(chain.request()).newBuilder().build();
        });
        return builder.build();
    }

    /**
     * 初始化通知栏相关
     */
    public void initNotification() {
        // The manager is looked up once and kept until unbindService or onDestroy clears it.
        if (notificationManager == null)
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // From API 26 a notification needs a channel. Creating it again with the same id does not
        // add a second channel. IMPORTANCE_MIN keeps it quiet in the status bar.
        if (Build.VERSION.SDK_INT >= 26) {
            // 定义通道ID、通道名称以及描述，这里通道名称以及通道描述会在APP通知的设置页面中显示
            NotificationChannel notificationChannel = new NotificationChannel("up_version", "版本更新", NotificationManager.IMPORTANCE_MIN);
            notificationChannel.setDescription("APP版本更新通知");
            // 创建通道对象
            notificationManager.createNotificationChannel(notificationChannel);
            // The builder is kept between calls, so settings from an earlier download stay on it
            // unless overwritten.
            if (builder == null)
                builder = new Notification.Builder(this, "up_version");
        } else {
            if (builder == null)
                builder = new Notification.Builder(this);
        }
        // 手机通知栏没声音 和震动
        builder.setDefaults(8).setVibrate(new long[]{0}).setSound(null);
    }

    /**
     * Ongoing means the user cannot swipe the notification away during the download. The bar
     * starts at 0 of 100, determinate.
     */
    private void setNotification(String title, String message) {
        builder.setAutoCancel(true)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(message)
                .setOngoing(true)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher));
        builder.setProgress(100, 0, false);
    }

    /**
     * 更新进度
     */
    public void updateNotification(int progress) {
        // preProgress is stored even when no redraw happens. With preProgress at 40, progress 41
        // redraws, and a repeat of 41 or a drop to 5 only updates the field.
        if (builder != null && notificationManager != null) {
            if (preProgress < progress) {
                builder.setContentText(progress + "%");
                builder.setProgress(100, progress, false);
                notificationManager.notify(NOTIFY_ID, builder.build());
            }
            preProgress = progress;
        }
    }

    /**
     * 显示结束通知并停止服务
     */
    private void complete(String message) {
        // builder is null when loadFile rejects an empty address before any notification was made;
        // then only stopSelf runs.
        if (builder != null) {
            builder.setContentTitle("新版本").setContentText(message);
            Notification notification = builder.build();
            // Assigning the flag replaces every flag the builder set, including the ongoing one,
            // so this notification can be dismissed and clears when tapped.
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            notificationManager.notify(NOTIFY_ID, notification);
        }
        stopSelf();
    }

    /**
     * Tied to the looper of the thread that creates the service, so callback and notification
     * calls run on that thread even though the messages come from the OkHttp worker.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Each case's exceptions are logged and swallowed; the prepare case relies on this
            // outer catch.
            try {
                switch (msg.what) {
                    case HANDLER_CODE_PROGRESS:
                        try {
                            // msg.obj holds a boxed Integer, unboxed here.
                            int progress = (int) msg.obj;
                            // 更新进度
                            callback.onProgress(progress);
                            updateNotification(progress);
                        } catch (Exception e) {
                            LoggerUtils.e(TAG, e.getMessage());
                        }
                        break;
                    case HANDLER_CODE_FAILURE:
                        try {
                            // The progress notification is removed before the callback hears of
                            // the failure; then the service stops.
                            notificationManager.cancel(NOTIFY_ID);
                            // 下载失败
                            callback.onFail((String) msg.obj);
                            stopSelf();
                        } catch (Exception e) {
                            LoggerUtils.e(TAG, e.getMessage());
                        }
                        break;
                    case HANDLER_CODE_EMPTY:
                        callback.onPrepare();
                        break;
                    case HANDLER_CODE_SUCCESS:
                        try {
                            File file = (File) msg.obj;
                            // 下载完成
                            callback.onComplete(file);
                            // If the app is in the foreground the notification is only removed.
                            // Otherwise it becomes a tap-to-install notification.
                            if (onFront()) {
                                notificationManager.cancel(NOTIFY_ID);
                            } else {
                                Notification notification = null;
                                //-----下载完成-----
                                Intent intent = installIntent(file);
                                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent
                                // and replaces its intent with this download's.
                                PendingIntent pendingIntent = PendingIntent.getActivity(DownFileService.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                // setProgress(0, 0, false) removes the progress bar, and
                                // DEFAULT_ALL turns sound and vibration back on for this one
                                // alert.
                                builder.setContentIntent(pendingIntent)
                                        .setContentTitle(getPackageName())
                                        .setContentText("下载完成，点击安装")
                                        .setProgress(0, 0, false)
                                        .setDefaults(Notification.DEFAULT_ALL);
                                notification = builder.build();
                                // As in complete(), this replaces the ongoing flag so the finished
                                // notification can be dismissed.
                                notification.flags = Notification.FLAG_AUTO_CANCEL;
                                notificationManager.notify(NOTIFY_ID, notification);
                            }
                            stopSelf();
                        } catch (Exception e) {
                            LoggerUtils.e(TAG, e.getMessage());
                        }
                        break;
                }
            } catch (Exception e) {
                LoggerUtils.e(TAG, e.getMessage());
            }
        }
    };
    private Intent installIntent(File file) {
        try {
            // 准备intent_install
            String authority = SerlinkClientApp.getContext().getPackageName() + ".fileProvider";
            LoggerUtils.d(TAG, "installIntent.authority:" + (authority));
            Uri apkUri = FileProvider.getUriForFile(SerlinkClientApp.getContext(),
                    authority, file);
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                install.setDataAndType(apkUri, "application/vnd.android.package-archive");
            } else {
                install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
            return install;
        } catch (Exception e) {
            LoggerUtils.e(TAG, "installIntent error:" + e.getMessage());
        }
        return null;
    }

    /**
     * 判断App是否处于前台
     */
    private boolean onFront() {
        // True only when a process named like this package reports IMPORTANCE_FOREGROUND; a null
        // or empty process list gives false.
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        if (runningAppProcesses == null || runningAppProcesses.isEmpty()) return false;
        for (ActivityManager.RunningAppProcessInfo runningAppProcess : runningAppProcesses) {
            if (runningAppProcess.processName.equals(getPackageName()) && runningAppProcess.importance
                    == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
                return true;
        }
        return false;
    }

    /**
     * Called on the handler's thread. onPrepare comes first, then any number of onProgress calls,
     * then either onFail or onComplete.
     */
    public interface DownloadCallback {

        // 准备下载
        void onPrepare();

        // 获取到最新进度
        void onProgress(int progress);

        // 下载失败
        void onFail(String failMsg);

        // 下载完成
        void onComplete(File loadFile);

    }

    /**
     * After the manager is set to null, a handler message that still arrives throws inside its
     * catch block and is only logged.
     */
    @Override
    public void onDestroy() {
        if (notificationManager != null)
            notificationManager.cancel(NOTIFY_ID);
        notificationManager = null;
        super.onDestroy();
    }

}
