package com.obdatra.benben;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obdatra.benben.common.AppConfig;

import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * A test rule: the replacement server on a free loopback port for each test, with the app's
 * server setting pointed at it, and a wait that runs the main looper until an answer arrived.
 */
public class Backend extends ExternalResource {
    public StubServer server;

    @Override
    protected void before() {
        server = StubServer.start(0);
        AppConfig.baseUrl = server.baseUrl();
    }

    @Override
    protected void after() {
        server.stop();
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
