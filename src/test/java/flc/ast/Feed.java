package flc.ast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stark.common.api.ResourceServer;
import stark.common.api.StkApi;

/** Test helper: the resource server on a free port, and a wait that runs the main looper. */
public final class Feed {

    private static ResourceServer server;

    public static void start() throws Exception {
        if (server == null) server = ResourceServer.start(0, new File(ResourceServer.DEFAULT_DATA));
        System.setProperty(StkApi.SERVER_PROPERTY, server.getBaseUrl());
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }
}
