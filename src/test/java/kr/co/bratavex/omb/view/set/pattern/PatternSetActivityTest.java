package kr.co.bratavex.omb.view.set.pattern;

import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The screen sets up its pattern view and stops at its point colour, a hidden "" string (Color.parseColor("")). */
@RunWith(RobolectricTestRunner.class)
public class PatternSetActivityTest {

    @Test
    public void startStopsAtTheHiddenPointColour() {
        assertThrows(StringIndexOutOfBoundsException.class, () -> Robolectric.buildActivity(PatternSetActivity.class).setup());
    }
}
