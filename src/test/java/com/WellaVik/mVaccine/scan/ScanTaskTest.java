package com.WellaVik.mVaccine.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.WellaVik.mVaccine.option.ScanOptions;
import com.WellaVik.mVaccine.option.ScanOptionsBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The app scan: every installed package's APK goes through the engine; the infected one is found, the scan ends with 97. */
@RunWith(RobolectricTestRunner.class)
public class ScanTaskTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void installedAppsAreScannedAndTheInfectedOneIsFound() throws Exception {
        install("com.example.clean", "a calculator");
        install("com.example.bad", "X5O!P%@AP[4\\PZX54(P^)7CC)7}$EICAR-STANDARD-ANTIVIRUS-TEST-FILE!$H+H*");
        List<Integer> messages = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                messages.add(msg.what);
            }
        };
        ScanOptions options = new ScanOptionsBuilder().setScanRooting(false).build();

        ScanTask task = new ScanTask(context, options, handler);
        task.startScan();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, task.getDetections().size());
        assertEquals("EICAR-Test-File", task.getDetections().get(0)[0]);
        assertEquals("com.example.bad", task.getDetections().get(0)[1]);
        assertTrue(messages.contains(0));
        assertEquals(Integer.valueOf(97), messages.get(messages.size() - 1));
    }

    private void install(String packageName, String content) throws Exception {
        File apk = File.createTempFile(packageName, ".apk");
        Files.write(apk.toPath(), content.getBytes(StandardCharsets.ISO_8859_1));
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.sourceDir = apk.getPath();
        shadowOf(context.getPackageManager()).installPackage(info);
    }
}
