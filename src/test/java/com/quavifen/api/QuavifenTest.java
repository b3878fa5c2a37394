package com.quavifen.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** The traffic queue: no server lets the app go on; a server first makes it wait, then lets it in. */
@RunWith(RobolectricTestRunner.class)
public class QuavifenTest {
    private HttpServer server;

    @After
    public void stop() {
        System.clearProperty("omb.server");
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void noServerBypassesAndAServerQueuesThenAdmits() throws Exception {
        assertEquals(Quavifen.EvnetCode.ErrorBypass, begin().get(0));

        AtomicInteger asked = new AtomicInteger();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/quavifen", exchange -> {
            byte[] body = (asked.getAndIncrement() == 0 ? "code=201&ttl=1&nwait=3" : "code=200&key=k1").getBytes();
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("omb.server", "http://127.0.0.1:" + server.getAddress().getPort());
        List<Quavifen.EvnetCode> events = begin();
        assertEquals(Quavifen.EvnetCode.Continue, events.get(0));
        assertEquals(Quavifen.EvnetCode.Success, events.get(events.size() - 1));
        assertEquals(3, Quavifen.getGlobalInstance().getContinueData().getCurrentWaitCount());
    }

    private static List<Quavifen.EvnetCode> begin() throws InterruptedException {
        List<Quavifen.EvnetCode> events = new ArrayList<>();
        Quavifen.BEGIN("sid", "aid", "key", (client, code) -> events.add(code));
        for (int i = 0; i < 100 && (events.isEmpty() || events.get(events.size() - 1).isContinue()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(events.size() > 0);
        return events;
    }
}
