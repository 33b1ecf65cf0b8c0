package com.lanrafen.account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

import app.net.ImClient;
import app.net.ServerConfig;
import stub.server.ApiServer;

/**
 * The API server stand-in (and the IM server beside it) on 127.0.0.1 for a test, with the app pointed at them.
 */
public class AccountServer extends ExternalResource {
    public ApiServer server;

    @Override
    protected void before() throws Throwable {
        server = new ApiServer().start();
        ServerConfig.setServerUrl(server.getUrl());
        System.setProperty(ImClient.PORT_PROPERTY, String.valueOf(server.im.getPort()));
    }

    @Override
    protected void after() {
        ImClient.getInstance().disconnect();
        System.clearProperty(ImClient.PORT_PROPERTY);
        server.stop();
    }

    /** Runs the main looper until the condition holds (answers arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
