package kr.co.bratavex.omb.view.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * PIN sign-in opens the TransKey secure keypad on its own screen; the keypad's licence check
 * refuses here (no licence), so the keypad cancels with the refusal code and the PIN screen
 * closes as cancelled, with no PIN sent.
 */
@RunWith(RobolectricTestRunner.class)
public class PinSignActivityTest {

    @Test
    public void refusedKeypadClosesThePinScreenAsCancelled() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PinSignActivity.class)
                .putExtra("PURPOSE", 16405).putExtra("CALLBACK", "signed");

        PinSignActivity activity = Robolectric.buildActivity(PinSignActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("-8001", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
