package com.dallelin.serlinkclient;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.ComponentName;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.dallelin.serlinkclient.bean.login.LoginResponse;
import com.dallelin.serlinkclient.login_register.LoginActivity;
import com.dallelin.serlinkclient.me.adapter.FeedBackPictureAdapter;
import com.dallelin.serlinkclient.me.bean.FeedBackPicture;
import com.dallelin.serlinkclient.util.ConfigUrl;
import com.dallelin.serlinkclient.util.InfoPrefs;
import com.dallelin.serlinkclient.util.LoadingDialog;
import com.dallelin.serlinkclient.util.SPUtil;
import com.google.gson.Gson;
import com.kongzue.dialog.v3.WaitDialog;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * Robolectric makes a new Application for every test, but the app's static caches outlive it: point them at the new one.
 * Each test gets a fresh backend stand-in (stubs/backend) that the app's backend address setting points at.
 */
public final class TestStatics {
    private static Backend backend;

    private TestStatics() {
    }

    public static Backend reset() {
        ReflectionHelpers.setStaticField(InfoPrefs.class, "sp", null);
        ReflectionHelpers.setStaticField(SPUtil.class, "mContext", RuntimeEnvironment.getApplication());
        InfoPrefs.init("xa_splash", RuntimeEnvironment.getApplication());
        // the screens of earlier tests stay registered; the dialog on show, its count, the login screen
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(WaitDialog.class, "current", null);
        ReflectionHelpers.setStaticField(LoginActivity.class, "instance", null);
        ReflectionHelpers.setStaticField(LoadingDialog.class, "waitDialogCount", new AtomicInteger());
        // the top activity of the number-auth SDK's stand-in, which tracks the activities of one Application
        ReflectionHelpers.setStaticField(ReflectionUtils.class, "top", new WeakReference<>(null));
        ReflectionHelpers.setStaticField(ReflectionUtils.class, "registered", null);
        androidRetrofit();
        if (backend != null) {
            backend.stop();
        }
        try {
            backend = Backend.start();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ConfigUrl.getIntance().setBase_url(backend.baseUrl());
        return backend;
    }

    /**
     * Retrofit picks its platform once, from java.vm.name: on Android ("Dalvik") it answers on the main thread. The
     * host's JVM is not Dalvik, so its platform is made while the name says Dalvik (once, before the app's first call).
     */
    private static void androidRetrofit() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, TestStatics.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** Runs the main looper (its clock 100 ms a step) until done holds, as replies arrive from other threads; 10 s at most. */
    public static void waitFor(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A session of the stand-in for phone, stored as the login screens store it (InfoPrefs and SerlinkClientApp). */
    public static void signIn(Backend backend, String phone) {
        LoginResponse r = new Gson().fromJson(backend.login(backend.find("users", "mobile", phone)), LoginResponse.class);
        InfoPrefs.setData("user_token", r.getToken());
        InfoPrefs.setData("user_id", r.getUserId());
        InfoPrefs.setData("user_phone", r.getMobile());
        InfoPrefs.setData("login_status", "success");
        InfoPrefs.setData("fanNen_token", r.getUserCenterToken());
        InfoPrefs.setLong("fnTokenExpire", r.getFnTokenExpire());
        InfoPrefs.setLong("tokenExpire", r.getTokenExpire());
        SerlinkClientApp.getInstance().setUserCenterToken(r.getUserCenterToken());
        SerlinkClientApp.getInstance().setUserToken(r.getToken());
        SerlinkClientApp.getInstance().setUserId(r.getUserId());
    }

    /** The host's part of binding one of the app's services (Robolectric connects a bind to what is registered). */
    public static void hostService(Class<? extends Service> type) {
        Service service = Robolectric.setupService(type);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), type), service.onBind(null));
    }

    /** The files served at urls are those the picture grid shows, in its order. */
    public static void assertServeTheGrid(RecyclerView grid, List<String> urls) throws IOException {
        List<String> shown = new ArrayList<>(), served = new ArrayList<>();
        for (FeedBackPicture picture : ((FeedBackPictureAdapter) grid.getAdapter()).getData()) {
            if (picture.isDefault()) {
                shown.add(new String(Files.readAllBytes(new File(picture.getPath()).toPath()), StandardCharsets.ISO_8859_1));
            }
        }
        for (String url : urls) {
            try (InputStream in = new URL(url).openStream()) {
                served.add(new String(in.readAllBytes(), StandardCharsets.ISO_8859_1));
            }
        }
        assertEquals(shown, served);
    }
}
