package com.obdatra.benben;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewParent;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.track.AMapTrackClient;
import com.blankj.utilcode.util.SPUtils;
import com.example.framwork.noHttp.core.NetSetting;
import com.obdatra.benben.common.AccountManger;
import com.obdatra.benben.common.AppConfig;
import com.obdatra.benben.common.BaseRequestInfo;
import com.obdatra.benben.model.UserInfo;
import com.obdatra.track.TrackUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import server.Account;
import server.ApiError;
import server.Module;
import server.StubServer;

/**
 * A test rule: the replacement server on a free loopback port for each test, with the app's
 * server setting pointed at it, and a wait that runs the main looper until an answer arrived.
 */
public class Backend extends ExternalResource {
    public StubServer server;

    @Override
    protected void before() {
        // Robolectric keeps static state between tests: the session headers, the position and the
        // track service start each test empty.
        NetSetting.getInstance().setHeaders(null);
        AMapLocationClient.clearMockPosition();
        AMapTrackClient.reset();
        // With the track service empty, the app's stored terminal and track ids start afresh too,
        // as on a new install.
        SPUtils.getInstance().remove(TrackUtils.KEY_TERMINAL_ID);
        SPUtils.getInstance().remove(TrackUtils.KEY_TRACK_ID);
        ReflectionHelpers.setStaticField(TrackUtils.class, "instance", null);
        // Screens of earlier tests are never destroyed: a new default EventBus keeps them from
        // hearing this test's events (and from toasting the failures of their answers).
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        server = StubServer.start(0);
        AppConfig.baseUrl = server.baseUrl();
        AppConfig.weChatApiUrl = server.baseUrl();
    }

    @Override
    protected void after() {
        // Runs what the screens left on the main looper, such as ButterKnife turning clicks back on
        // after a click; Robolectric would drop it with the test.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /**
     * A certified driver of this phone, signed in on the server and stored in the app the way a
     * login stores it, for tests of the screens behind the login.
     */
    public Account signIn(String mobile) {
        Account account = server.store().account(mobile);
        account.certified = 1;
        UserInfo user = new UserInfo();
        user.id = String.valueOf(account.id);
        user.setUser_id(user.id);
        user.setToken(server.store().login(account));
        user.setMobiles(mobile);
        user.setMobile(mobile);
        user.setCertified(1);
        AccountManger.getInstance(RuntimeEnvironment.getApplication()).setUserInfo(user);
        NetSetting.getInstance().setHeaders(BaseRequestInfo.getInstance(RuntimeEnvironment.getApplication()).getHeaders(true));
        return account;
    }

    /**
     * Posts a form (already encoded) to a route of the server, as the passengers' app or the back
     * office would, and returns the answer's text.
     */
    public String call(String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Pulls up at the end of the list while the route answers with an error, as a server or
     * network fault would, then pulls up again once the route's own domain answers it.
     */
    public void loadMoreFailingOnce(View list, String path, Class<? extends Module> domain) {
        ViewParent parent = list.getParent();
        while (!(parent instanceof SmartRefreshLayout)) {
            parent = parent.getParent();
        }
        SmartRefreshLayout refresh = (SmartRefreshLayout) parent;
        server.route(path, req -> {
            server.module(domain).register(server);
            throw new ApiError(500, "服务器繁忙");
        });
        refresh.autoLoadMore();
        await(() -> !refresh.isLoading());
        refresh.autoLoadMore();
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the server's answer");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
