package com.WellaVik.mVaccine.b2b2c.banner;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BannerDownloadAsyncTaskTest {
    @Test
    public void downloadedBannerIsCachedUnderItsUrl() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/banner/slide1.png";
            new BannerDownloadAsyncTask(context, "slide", new BannerCallback() {
                public void onExeBannerDownloadAsyncTask(String section, String url) { }
                public void onExeBannerDownloadAsyncTask(String section, String[] urls) { }
                public void onSetBannerImage(String section, List images) { }
            }).doInBackground(url);
            // the slide banners' reader (MainBannerAsyncTask) looks for it under the same name
            assertTrue(new File(context.getCacheDir(), url).exists());
        } finally {
            server.stop(0);
        }
    }
}
