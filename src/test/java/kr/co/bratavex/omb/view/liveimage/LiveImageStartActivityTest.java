package kr.co.bratavex.omb.view.liveimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;

import com.ai.ui.ObjectRegistry;
import com.google.gson.Gson;

import java.time.Duration;

import kr.co.bratavex.omb.data.AppConfigData;
import kr.co.brivelor.kiiaoslib.Processing.KIIEngineTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.ShadowTextureView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveImageStartActivityTest {
    @After
    public void release() {
        ShadowTextureView.frame = null;
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Test
    public void aLiveFaceBeforeTheCameraIsHandedBackFromTheStartScreen() throws Exception {
        // the app config the intro loads: the camera screen shows its error limit
        AppConfigData.getInstance().setMsg(new Gson().fromJson(
                "{\"_body_\":{\"RES_DATA_PART\":{\"LIVE_IMAGE_ERROR_CNT\":\"3\"}}}", AppConfigData.Msg.class));
        ShadowTextureView.frame = KIIEngineTest.face(0xFFE0AC8C);

        LiveImageStartActivity start = Robolectric.buildActivity(LiveImageStartActivity.class).setup().get();
        // the face engine starts on its own thread, then the camera opens
        waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
        Intent open = shadowOf(start).getNextStartedActivity();
        assertEquals(LiveImageCameraActivity.class.getName(), open.getComponent().getClassName());

        LiveImageCameraActivity camera = Robolectric.buildActivity(LiveImageCameraActivity.class, open).setup().get();
        waitFor(camera::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());

        shadowOf(start).receiveResult(open, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        assertTrue(start.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(start).getResultCode());
        byte[] face = (byte[]) ObjectRegistry.lookup(shadowOf(start).getResultIntent().getStringExtra(""));
        assertNotNull(BitmapFactory.decodeByteArray(face, 0, face.length));
    }
}
