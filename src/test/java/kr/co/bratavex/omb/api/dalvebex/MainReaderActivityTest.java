package kr.co.bratavex.omb.api.dalvebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.ai.ui.MessageDialog;
import com.dalvebex.idcr.ScannerController;
import com.dalvebex.idcr.ScannerControllerTest;
import com.dalvebex.idcr.types.ScannerType;
import com.dalvebex.reader.RectViewLayer;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.ShadowTextureView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainReaderActivityTest {
    @After
    public void release() {
        ShadowTextureView.frame = null;
        ScannerController.unregisterAll();
    }

    private static RectViewLayer overlay(View v) {
        if (v instanceof RectViewLayer) return (RectViewLayer) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RectViewLayer o = overlay(((ViewGroup) v).getChildAt(i));
                if (o != null) return o;
            }
        }
        return null;
    }

    @Test
    public void aCardHeldInTheGuideIsReadOntoTheResultScreenWhoseUploadFails() throws Exception {
        // the web page opens the reader for an ID card (SignHost.startIdScan)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainReaderActivity.class).putExtra("", ScannerType.ID);
        MainReaderActivity reader = Robolectric.buildActivity(MainReaderActivity.class, intent).setup().get();
        RectViewLayer overlay = overlay(reader.getWindow().getDecorView());
        View preview = reader.recognizer;
        Rect g = overlay.getGuideRect();
        int[] px = ScannerControllerTest.card("type=1\nname=Hong Gildong\nrrn=9001011234567\nissue=20200315",
                preview.getWidth(), preview.getHeight(), g.left, g.top, g.right, g.bottom);
        ShadowTextureView.frame = Bitmap.createBitmap(px, preview.getWidth(), preview.getHeight(), Bitmap.Config.ARGB_8888);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

        Intent next = shadowOf(reader).getNextStartedActivity();
        assertEquals(DalveBexResultActivity.class.getName(), next.getComponent().getClassName());
        DalveBexResultActivity result = Robolectric.buildActivity(DalveBexResultActivity.class, next).setup().get();
        assertEquals("Hong Gildong", DalveBexResultActivity.bindingOf(result).resultRecogNameText.getText().toString());
        assertEquals("900101", DalveBexResultActivity.bindingOf(result).resultRecogJuminnoText1.getText().toString());
        // its upload goes to the server setting plus a hidden path and fails: the retake dialog shows
        for (int i = 0; i < 100 && !(ShadowDialog.getLatestDialog() instanceof MessageDialog); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
