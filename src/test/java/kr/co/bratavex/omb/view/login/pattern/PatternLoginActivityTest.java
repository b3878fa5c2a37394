package kr.co.bratavex.omb.view.login.pattern;

import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The screen sets up its pattern view and stops at its point colour, a hidden "" string (Color.parseColor("")). */
@RunWith(RobolectricTestRunner.class)
public class PatternLoginActivityTest {

    @Test
    public void startStopsAtTheHiddenPointColour() {
        assertThrows(StringIndexOutOfBoundsException.class, () -> Robolectric.buildActivity(PatternLoginActivity.class).setup());
    }
}
