package ai.sec.obf;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.barun.appiron.android.service.AppIronService;
import com.barun.appiron.android.service.IAppIronService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** The app-integrity check through the AppIron service's binder: no APK to read, then the APK read through. */
@RunWith(RobolectricTestRunner.class)
public class AppIronBinderTest {
    @Test
    public void integrityCheckReportsWhetherTheApkCouldBeRead() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppIronService service = Robolectric.setupService(AppIronService.class);
        IAppIronService binder = IAppIronService.Stub.asInterface(service.onBind(null));

        context.getApplicationInfo().sourceDir = "/nonexistent/base.apk";
        assertFalse(binder.run());

        File apk = File.createTempFile("base", ".apk");
        Files.write(apk.toPath(), "abc".getBytes());
        context.getApplicationInfo().sourceDir = apk.getPath();
        assertTrue(binder.run());
    }
}
