package com.pririra.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pririra.launcher.data.LauncherServiceConfigData;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import bankserver.BankServer;

@RunWith(RobolectricTestRunner.class)
public class LauncherLinkerTest {
    private final List<Integer> results = new CopyOnWriteArrayList<>();
    private final List<Integer> steps = new CopyOnWriteArrayList<>();
    private BankServer server;
    private Application app;
    private LauncherLinker linker;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = BankServer.start();
        // the app links the launcher with itself as the result listener
        linker = new LauncherLinker(app, (code, message) -> results.add(code));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Handler stepHandler() {
        return new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                steps.add(msg.what);
            }
        };
    }

    /** Runs the config download against a local server whose answer is body, with status 200. */
    private void downloadConfigAnswer(byte[] body) throws Exception {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", ex -> {
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        http.start();
        try {
            new LauncherConfigDownload(app, "http://127.0.0.1:" + http.getAddress().getPort() + "/config.txt", stepHandler(), true).run();
        } finally {
            http.stop(0);
        }
    }

    @Test
    public void preparationDownloadsTheConfigFromTheServer() throws Exception {
        // the config file's address is hidden in the app: the SDK is pointed at a JSON file the stand-in serves
        new LauncherConfigDownload(app, server.baseUrl() + "/file/serviceCheck.txt", stepHandler(), true).run();
        shadowOf(Looper.getMainLooper()).idle();

        LauncherServiceConfigData config = LauncherServiceConfigData.getInstance();
        config.init(app);
        assertTrue(new JSONObject(config.readData()).has("showYn"));
        assertEquals(List.of(6000), steps); // the download-finished step
        assertTrue(results.isEmpty());
    }

    @Test
    public void configTextKeepsCharactersAcrossReadBoundaries() throws Exception {
        // 3-byte characters after a 6-byte head: one lies across the 1024th byte
        String text = "{\"t\":\"" + "\uac00".repeat(600) + "\"}";
        downloadConfigAnswer(text.getBytes(StandardCharsets.UTF_8));
        LauncherServiceConfigData config = LauncherServiceConfigData.getInstance();
        config.init(app);
        assertEquals(text, config.readData());
    }

    @Test
    public void configAnswerThatIsNoJsonStillLetsTheScreenGoOn() throws Exception {
        // the payment screens wait for the download-finished step (6000) and can't be left before it
        downloadConfigAnswer("<html>".getBytes(StandardCharsets.UTF_8));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(6000), steps);
    }

    @Test
    public void unreachableConfigServerIsANetworkResult() {
        String url = server.baseUrl() + "/file/serviceCheck.txt";
        server.stop();
        new LauncherConfigDownload(app, url, stepHandler(), false).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(PririraConstants.PRIRIRA_RESULT_CODE_NETWORK), results);
        // the preparation still goes on to registration
        assertEquals(List.of(LauncherPririRaPreparation.MESSAGE_RECEIVED_CONFIG_DOWNLOAD_FINISH), steps);
    }

    @Test
    public void blankLauncherIdIsRefusedBeforeAnyDownload() {
        linker.initPririraSDK("", server.baseUrl() + "/file/serviceCheck.txt");
        assertEquals(List.of(PririraConstants.PRIRIRA_RESULT_CODE_BAD_PARAM), results);
    }
}
