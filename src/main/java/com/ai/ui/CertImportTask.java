/*
 * Imports a certificate through the owner's protocol object and reports each outcome to the
 * owner's handler as a message code. It reads a result table, stores two of its entries as the
 * owner's payload and host, picks a saving mode by SDK level, then branches on the payload: one
 * branch saves a certificate and key, another also saves a second certificate and key pair, and
 * the rest send code 8 or 4. Results reach the caller through owner fields and handler messages,
 * so the receiving side must handle codes 1, 2, 4, 5 and 8.
 */
package com.ai.ui;

import android.os.Build;

import java.io.IOException;
import java.util.Hashtable;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.response.OCRRes;
import kr.co.bratavex.omb.data.model.ToastInfo;

public class CertImportTask implements Runnable {

    public final PermissionToggleOwner owner;

    public CertImportTask(PermissionToggleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Hashtable<String, Object> hashtable = new Hashtable<>();
        hashtable = PermissionToggleOwner.getProtocol(owner).import2();
        PermissionToggleOwner.setPayload(owner, (String) hashtable.get(ToastInfo.decodeXorString("")));
        PermissionToggleOwner.setHost(owner, (String) hashtable.get(OCRRes.decodeString("")));
        // API level 30 and above use saving mode 4, older versions mode 8.
        if (Build.VERSION.SDK_INT >= 30) {
            PermissionToggleOwner.getCertManager(owner).setCertSavingMode(4);
        } else {
            PermissionToggleOwner.getCertManager(owner).setCertSavingMode(8);
        }
        if (PermissionToggleOwner.getPayload(owner).equals(ToastInfo.decodeXorString(""))) {
            // Certificate bytes go into the key-bytes slot and key bytes into the hash slot, and
            // saveCert receives them in that order.
            PermissionToggleOwner.setKeyBytes(owner, PermissionToggleOwner.getProtocol(owner).getCert());
            PermissionToggleOwner.setHashBytes(owner, PermissionToggleOwner.getProtocol(owner).getKey());
            try {
                // The return value of saveCert replaces the hash bytes, so the length logged next
                // is that of the saved result, not of the input key.
                PermissionToggleOwner.setHashBytes(owner, PermissionToggleOwner.getCertManager(owner).saveCert(PermissionToggleOwner.getKeyBytes(owner), PermissionToggleOwner.getHashBytes(owner)));
                AppLogger.logWarning(OCRRes.decodeString(""), PermissionToggleOwner.getKeyBytes(owner).length + ToastInfo.decodeXorString("") + PermissionToggleOwner.getHashBytes(owner).length);
                owner.handler.sendMessage(owner.handler.obtainMessage(2));
            } catch (IOException e) {
                // Sending code 5 does not end the branch; the busy check below still runs and
                // sends code 1 or 2 afterwards.
                owner.handler.sendMessage(owner.handler.obtainMessage(5));
            }
            // Busy state decides whether code 1 or code 2 is sent last; either way the task
            // returns here.
            if (PermissionToggleOwner.isBusy(owner)) {
                owner.handler.sendMessage(owner.handler.obtainMessage(1));
                return;
            } else {
                owner.handler.sendMessage(owner.handler.obtainMessage(2));
                return;
            }
        } else if (PermissionToggleOwner.getPayload(owner).equals(OCRRes.decodeString(""))) {
            PermissionToggleOwner.setKeyBytes(owner, PermissionToggleOwner.getProtocol(owner).getCert());
            PermissionToggleOwner.setHashBytes(owner, PermissionToggleOwner.getProtocol(owner).getKey());
            // This branch also passes the getKmCert and getKmKey results, using the four-argument
            // saveCert overload.
            PermissionToggleOwner.setCertBytes(owner, PermissionToggleOwner.getProtocol(owner).getKmCert());
            PermissionToggleOwner.setSignedData(owner, PermissionToggleOwner.getProtocol(owner).getKmKey());
            try {
                PermissionToggleOwner.setHashBytes(owner, PermissionToggleOwner.getCertManager(owner).saveCert(PermissionToggleOwner.getKeyBytes(owner), PermissionToggleOwner.getHashBytes(owner), PermissionToggleOwner.getCertBytes(owner), PermissionToggleOwner.getSignedData(owner)));
                AppLogger.logWarning(ToastInfo.decodeXorString(""), PermissionToggleOwner.getKeyBytes(owner).length + OCRRes.decodeString("") + PermissionToggleOwner.getHashBytes(owner).length);
                owner.handler.sendMessage(owner.handler.obtainMessage(2));
            } catch (IOException e) {
                owner.handler.sendMessage(owner.handler.obtainMessage(5));
            }
            if (PermissionToggleOwner.isBusy(owner)) {
                owner.handler.sendMessage(owner.handler.obtainMessage(1));
                return;
            } else {
                owner.handler.sendMessage(owner.handler.obtainMessage(2));
                return;
            }
        } else if (PermissionToggleOwner.getPayload(owner).equals(ToastInfo.decodeXorString(""))) {
            owner.handler.sendMessage(owner.handler.obtainMessage(8));
            return;
        } else if (PermissionToggleOwner.getPinCode(owner).equals(OCRRes.decodeString(""))) {
            PermissionToggleOwner.setPayload(owner, ToastInfo.decodeXorString(""));
            PermissionToggleOwner.setHost(owner, PermissionToggleOwner.getContext(owner).getString(R.string.dialog_cert_import_fail_network));
            owner.handler.sendMessage(owner.handler.obtainMessage(4));
            return;
        } else {
            // Any other payload sends code 4 with the imported host text left in place.
            owner.handler.sendMessage(owner.handler.obtainMessage(4));
        }
    }
}
