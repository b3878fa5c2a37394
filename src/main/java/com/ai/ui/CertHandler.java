package com.ai.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.view.cert.CertCompletedActivity;
import kr.co.bratavex.omb.view.cert.certimport.CertImportActivity;

/**
 * The certificate import's steps as they end on the import thread: 1 the code number came (it
 * is shown in three parts of four for the PC), 2 the certificate was saved, 8 the PC has not sent
 * it yet (asked again after a second), 100 ask again; the others are failures, shown with the
 * relay's message.
 */
public class CertHandler extends Handler {
    public final PermissionToggleOwner owner;

    public CertHandler(PermissionToggleOwner owner) {
        super(Looper.getMainLooper());
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        CertImportActivity activity = PermissionToggleOwner.getActivity(owner);
        if (activity == null) {
            return;
        }
        activity.closeProgressDialog();
        switch (msg.what) {
            case 1: {
                String number = PermissionToggleOwner.getErrorText(owner);
                for (int i = 0; number != null && i < 3 && number.length() >= (i + 1) * 4; i++) {
                    activity.setNumberText(i, number.substring(i * 4, (i + 1) * 4));
                }
                break;
            }
            case 2: {
                Intent intent = new Intent(activity, CertCompletedActivity.class);
                intent.putExtra(CertCompletedActivity.EXTRA_MSG, activity.getString(R.string.dialog_cert_import_success));
                activity.startActivity(intent);
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                break;
            }
            case 8:
                owner.startWithDelay();
                break;
            case 100:
                owner.restartCertThread();
                break;
            case 3:
                owner.showDialog("", PermissionToggleOwner.getCertPath(owner));
                break;
            case 4:
                owner.showDialog("", PermissionToggleOwner.getHost2(owner));
                break;
            default:
                owner.showDialog("", activity.getString(R.string.dialog_cert_import_fail));
                break;
        }
    }
}
