package kr.co.bratavex.omb.view.cert.certexport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import bankserver.BankServer;
import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.config.AppConfig;
import kr.co.bratavex.omb.view.dialog.AlertDialogHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Certificate export by code number: the 12 digits typed and the PC chosen, the copy first asks
 * the bank server stand-in's app-integrity check, which refuses (a licence check); the refusal is
 * shown and nothing goes to the relay.
 */
@RunWith(RobolectricTestRunner.class)
public class CertExportActivityTest {

    @Test
    public void exportStopsAtTheServersIntegrityRefusal() throws Exception {
        BankServer server = BankServer.start();
        try {
            AppConfig.baseUrl = server.baseUrl();
            AlertDialogHelper.dismissDialog();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CertExportActivity.class)
                    .putExtra("CERT_DATA", "password".getBytes());
            CertExportActivity activity = Robolectric.buildActivity(CertExportActivity.class, intent).setup().get();

            activity.findViewById(R.id.layoutPc).performClick();
            ((TextView) activity.findViewById(R.id.num1EditText)).setText("1234");
            ((TextView) activity.findViewById(R.id.num2EditText)).setText("5678");
            ((TextView) activity.findViewById(R.id.num3EditText)).setText("9012");
            activity.findViewById(R.id.btnCertExport).performClick();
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
