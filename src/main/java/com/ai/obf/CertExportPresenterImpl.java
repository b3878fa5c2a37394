package com.ai.obf;

import android.app.Activity;
import android.content.Intent;

import com.ai.ui.CertProcessInfoSheet;
import com.ai.ui.CertificateHolder;
import com.dalleria.ksw.RSKSWCertificate;
import com.dalleria.ksw.RSKSWException;
import com.dalleria.ksw.RSKSWICRProtocol;

import java.util.Hashtable;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.data.AppConfigData;
import kr.co.bratavex.omb.view.cert.CertCompletedActivity;
import kr.co.bratavex.omb.view.cert.certexport.CertExportActivity;
import kr.co.bratavex.omb.view.dialog.AlertDialogHelper;

/**
 * The certificate export over the code-number relay (RSKSW's ICRP, behind its licence check):
 * the certificate chosen in the list, with the password typed there (extra CERT_DATA), goes to
 * the relay under the 12-digit number the PC shows. The relay's host and port come from the
 * app config.
 */
public class CertExportPresenterImpl implements CertExportPresenter {
    private final CertExportActivity activity;
    private CertExportView view;

    public CertExportPresenterImpl(CertExportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void attachView(CertExportView view) {
        this.view = view;
    }

    @Override
    public void requestExport() {
        String n1 = view.getNumberText(1), n2 = view.getNumberText(2), n3 = view.getNumberText(3);
        String number = (n1 + n2 + n3).trim();
        if (n1.isEmpty() || n2.isEmpty() || n3.isEmpty()) {
            fail(activity.getString(R.string.dialog_cert_export_fail_input));
        } else if (number.length() != 12) {
            fail(activity.getString(R.string.dialog_cert_export_fail_12));
        } else {
            new Thread(() -> export(number)).start();
        }
    }

    private void export(String number) {
        String message;
        try {
            String host = null;
            int port = -1;
            AppConfigData.Msg.Body.ResDataPart.AppRequestInfo info = AppConfigData.getInstance().getAPP_REQUEST_INFO();
            if (info != null) {
                host = info.getCert_import_real_url();
                port = Integer.parseInt(info.getCert_import_port());
            }
            RSKSWCertificate cert = CertificateHolder.getCertificate();
            byte[] password = activity.getIntent().getByteArrayExtra("CERT_DATA");
            RSKSWICRProtocol protocol = new RSKSWICRProtocol(activity, host, port);
            Hashtable<String, Object> result = protocol.export1(cert.getCert(), cert.getKey(), number, password);
            String code = (String) result.get("CODE");
            if (code != null && code.startsWith("SC")) {
                activity.runOnUiThread(this::done);
                return;
            }
            message = (String) result.get("MESSAGE");
        } catch (RSKSWException e) {
            message = e.getMessage();
        } catch (NullPointerException | NumberFormatException e) {
            message = activity.getString(R.string.dialog_cert_export_fail);
        }
        String shown = message;
        activity.runOnUiThread(() -> fail(shown));
    }

    private void done() {
        activity.closeProgressDialog();
        Intent intent = new Intent(activity, CertCompletedActivity.class);
        intent.putExtra(CertCompletedActivity.EXTRA_MSG, activity.getString(
                activity.getSelectedCertType() == CertProcessInfoSheet.TYPE_2
                        ? R.string.dialog_cert_export_success_to_pc : R.string.dialog_cert_export_success_to_mobile));
        activity.startActivity(intent);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    private void fail(String message) {
        activity.closeProgressDialog();
        AlertDialogHelper.show(activity, message, 0, (which, dialog) -> dialog.dismiss());
    }
}
