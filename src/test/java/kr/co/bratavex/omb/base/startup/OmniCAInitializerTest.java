package kr.co.bratavex.omb.base.startup;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import com.cyralia.omnica.OmniCA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start runs the SDK initializers that the manifest registers with androidx.startup. */
@RunWith(RobolectricTestRunner.class)
public class OmniCAInitializerTest {

    @Test
    public void initializersRunAtTheStart() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric installs no manifest provider by itself: install the manifest's one as the system does at the start
        Robolectric.setupContentProvider(InitializationProvider.class, "kr.co.bratavex.omb.androidx-startup");
        AppInitializer startup = AppInitializer.getInstance(app);
        assertTrue(startup.isEagerlyInitialized(GAInitializer.class));
        assertTrue(startup.isEagerlyInitialized(KaKaoInitializer.class));
        assertTrue(startup.isEagerlyInitialized(OmniCAInitializer.class));
        // the certificate library works in the app's context from the start
        assertSame(app, OmniCA.mContext);
    }
}
