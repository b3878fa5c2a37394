package start;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.quarira.transkey.keypad.KeypadActivity;

import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start command creates the named activity with the given extras and saves its screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void namedActivityStartsWithItsExtrasAndItsScreenIsSaved() throws Exception {
        Activity shown = Start.launch(KeypadActivity.class.getName(), "mTK_keypadType:int=1, mTK_label=PIN", 0);
        assertEquals(KeypadActivity.class, shown.getClass());
        assertEquals(1, shown.getIntent().getIntExtra(KeypadActivity.KEYPAD_TYPE, 0));
        assertEquals("PIN", shown.getIntent().getStringExtra(KeypadActivity.LABEL));
        File png = Start.show(shown, new File(tmp.getRoot(), "keypad.png").getPath());
        assertEquals(shown.getWindow().getDecorView().getWidth(), ImageIO.read(png).getWidth());
    }
}
