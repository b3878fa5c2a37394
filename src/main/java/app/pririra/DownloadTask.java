package app.pririra;

import android.os.Environment;

import com.pririra.service.callquest.visualLink.VLWebView;
import com.pririra.util.PririRaLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.concurrent.Executors;

/** Downloads a file of the visual link page into the app's download folder. */
public class DownloadTask {
    private final VLWebView activity;

    public DownloadTask(VLWebView activity) {
        this.activity = activity;
    }

    /** @param args the url and the file name */
    public void execute(String... args) {
        final String url = args[0];
        final String name = args.length > 1 ? args[1] : new File(url).getName();
        final File dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        Executors.newSingleThreadExecutor().execute(() -> {
            try (InputStream in = new URL(url).openStream();
                 OutputStream out = new FileOutputStream(new File(dir, name))) {
                byte[] buf = new byte[8192];
                int len;
                while ((len = in.read(buf)) != -1) out.write(buf, 0, len);
            } catch (Exception e) {
                PririRaLog.printStackTrace(e);
            }
        });
    }
}
