package start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import bankserver.BankServer;

import com.WellaVik.mVaccine.b2b2c.activity.BackgroundScanActivity;
import com.quavifen.api.Quavifen;

import com.quarira.transkey.keypad.KeypadActivity;

import java.io.File;

import javax.imageio.ImageIO;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.config.AppConfig;
import kr.co.bratavex.omb.view.bottomsheet.PermissionBottomSheet;
import kr.co.bratavex.omb.view.dialog.AlertDialogHelper;
import kr.co.bratavex.omb.view.intro.IntroActivity;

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

    /**
     * From the launcher: the intro asks for its permissions on the first run, offers the permission
     * sheet once they are granted, and gets its entry from the waiting room on the server stand-in;
     * it then asks for the app config, which stops at the hidden user-agent header's name, so the
     * intro shows its server failure message. Past the sheet the device checks begin: the vaccine's
     * scan, and the install source, whose notice waits for the user in the settings.
     */
    @Test
    public void launcherStartsTheIntroFlow() throws Exception {
        BankServer server = BankServer.start();
        System.setProperty(AppConfig.SERVER_SETTING, server.baseUrl());
        AppConfig.baseUrl = server.baseUrl();
        try {
            Activity shown = Start.launch("", "", 1500);
            assertEquals(IntroActivity.class, shown.getClass());
            assertEquals(4104, shadowOf(shown).getLastRequestedPermission().requestCode);
            PermissionBottomSheet sheet = (PermissionBottomSheet) ((IntroActivity) shown).getSupportFragmentManager().getFragments().get(0);
            assertEquals(200, Quavifen.getGlobalInstance().getResponse().getCode());
            assertEquals(shown.getString(R.string.dialog_server_check_fail2), shownMessage());
            // the user closes the message and agrees on the sheet: the device checks begin
            AlertDialogHelper.getShownDialog().findViewById(R.id.confirm_button).performClick();
            sheet.getView().findViewById(R.id.btn_agree).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(BackgroundScanActivity.class.getName(), shadowOf(shown).getNextStartedActivityForResult().intent.getComponent().getClassName());
            assertEquals(shown.getString(R.string.non_install_market), shownMessage()); // not installed by a store
        } finally {
            AlertDialogHelper.dismissDialog();
            System.clearProperty(AppConfig.SERVER_SETTING);
            server.stop();
        }
    }

    private static String shownMessage() {
        return ((TextView) AlertDialogHelper.getShownDialog().findViewById(R.id.message_text)).getText().toString();
    }
}
