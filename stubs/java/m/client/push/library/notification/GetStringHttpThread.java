/*
 * Stand-in for the push library's fetch thread (m.client.push.library.notification
 * .GetStringHttpThread), which no registry serves: it reads the text at a URL and hands it to
 * the handler as message 0 ("" when the fetch fails), as the notification helpers expect.
 */
package m.client.push.library.notification;

import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class GetStringHttpThread extends Thread {
    private final Handler handler;
    private final String url;

    public GetStringHttpThread(Handler handler, String url) {
        this.handler = handler;
        this.url = url;
    }

    @Override
    public void run() {
        String text = "";
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setConnectTimeout(10000);
            c.setReadTimeout(10000);
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                text = new String(out.toByteArray(), StandardCharsets.UTF_8);
            } finally {
                c.disconnect();
            }
        } catch (IOException e) {
            text = "";
        }
        handler.sendMessage(Message.obtain(handler, 0, text));
    }
}
