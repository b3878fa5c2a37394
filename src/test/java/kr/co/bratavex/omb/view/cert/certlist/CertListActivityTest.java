package kr.co.bratavex.omb.view.cert.certlist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.view.dialog.AlertDialogHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The certificate list, opened for a sign-in as the web bridge opens it, reads the store through
 * RSKSW, whose licence check refuses here: a kept certificate is not listed, the screen says the
 * list failed and shows its no-certificate view.
 */
@RunWith(RobolectricTestRunner.class)
public class CertListActivityTest {

    @Test
    public void keptCertificateIsNotListedWhileTheLicenceRefuses() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "NPKI/CA/USER/cn=user");
        dir.mkdirs();
        Files.write(new File(dir, "signCert.der").toPath(), new byte[] {0x30, 0});
        Files.write(new File(dir, "signPri.key").toPath(), new byte[] {0x30, 0});
        AlertDialogHelper.dismissDialog();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CertListActivity.class)
                .putExtra("PURPOSE", 16387).putExtra("CALLBACK", "signed");

        CertListActivity activity = Robolectric.buildActivity(CertListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, CertListActivity.getBinding(activity).certListLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_cert_layout).getVisibility());
        TextView message = AlertDialogHelper.getShownDialog().findViewById(R.id.message_text);
        assertEquals(activity.getString(R.string.dialog_cert_list_fail), message.getText().toString());
    }
}
