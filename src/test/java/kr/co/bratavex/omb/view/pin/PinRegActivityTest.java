package kr.co.bratavex.omb.view.pin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.view.dialog.AlertDialogHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * PIN registration asks for the six digits and first opens its secure session at the server
 * (AuthStateHolder's certificate-result step); the step's address is formatted from a hidden
 * pattern, so the request has no URL, and the screen shows the failed status (-1) instead of
 * opening the keypad.
 */
@RunWith(RobolectricTestRunner.class)
public class PinRegActivityTest {

    @Test
    public void failedSessionStepIsShownAndNoKeypadOpens() throws Exception {
        AlertDialogHelper.dismissDialog();
        PinRegActivity activity = Robolectric.buildActivity(PinRegActivity.class).setup().get();
        for (int i = 0; i < 50 && AlertDialogHelper.getShownDialog() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(activity.getString(R.string.message_password_register_input), activity.binding.tvMsg.getText().toString());
        TextView message = AlertDialogHelper.getShownDialog().findViewById(R.id.message_text);
        assertEquals("-1", message.getText().toString());
        assertEquals(null, activity.transKeyCtrl);
    }
}
