package kr.co.bratavex.omb.view.cert.certimport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import bankserver.BankServer;
import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.config.AppConfig;
import kr.co.bratavex.omb.view.cert.certlist.CertListActivity;
import kr.co.bratavex.omb.view.dialog.AlertDialogHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The certificate list's import link opens the import screen, which first asks the bank server
 * stand-in's app-integrity check; it refuses (a licence check), so the refusal is shown before
 * any code number is asked for.
 */
@RunWith(RobolectricTestRunner.class)
public class CertImportActivityTest {

    @Test
    public void importFromTheListStopsAtTheServersIntegrityRefusal() throws Exception {
        BankServer server = BankServer.start();
        try {
            AppConfig.baseUrl = server.baseUrl();
            AlertDialogHelper.dismissDialog();
            CertListActivity list = Robolectric.buildActivity(CertListActivity.class).setup().get();
            list.findViewById(R.id.txtImport).performClick();
            Intent opened = shadowOf(list).getNextStartedActivity();
            assertEquals(CertImportActivity.class.getName(), opened.getComponent().getClassName());

            Robolectric.buildActivity(CertImportActivity.class, opened).setup();
            for (int i = 0; i < 50 && AlertDialogHelper.getShownDialog() == null; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }

            TextView message = AlertDialogHelper.getShownDialog().findViewById(R.id.message_text);
            assertEquals("licence check refused", message.getText().toString());
        } finally {
            server.stop();
        }
    }
}
