package kr.co.bratavex.omb.view.mtranskey;

import static org.junit.Assert.assertNull;

import kr.co.bratavex.omb.data.bridge.SecureKeypad;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A keypad request with no layout type opens the plain keypad; its key input is still taken. */
@RunWith(RobolectricTestRunner.class)
public class MTransKeyActivityTest {

    @Test
    public void keyInputWithoutLayoutTypeIsTaken() {
        SecureKeypad.getInstance().setValue(null, null, null, null, null, null, null, null, null);
        MTransKeyActivity activity = Robolectric.buildActivity(MTransKeyActivity.class).setup().get();
        assertNull(activity.ic);

        activity.input(1);
    }
}
