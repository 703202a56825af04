package com.jallanor.mmrj;

import android.os.Looper;

import com.jallanor.mvvmsmart.net.base.BaseRequest;
import com.jallanor.stub.server.StubServer;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the backend stand-in once per test JVM and points the app's base-URL setting at it. */
public final class TestServer {
    private static StubServer server;

    public static synchronized String start() {
        if (server == null) {
            try {
                // Port 0 lets the system pick a free port, so the URL is always read back from the
                // server.
                server = StubServer.start(0);
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
            // The base-URL property is set once, right after the first start. It must be set
            // before the app builds its first request.
            System.setProperty(BaseRequest.BASE_URL_PROPERTY, server.baseUrl());
        }
        return server.baseUrl();
    }

    /** Runs the main looper until the condition holds, as the app's main thread would. */
    public static void waitFor(BooleanSupplier condition) {
        // The wait is capped at ten seconds.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // idle runs the main-looper tasks already queued. The sleep gives background threads,
            // such as network calls, time to post theirs.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // Checks once more, so a condition met right at the deadline still passes.
        assertTrue("timed out", condition.getAsBoolean());
    }
}
