/*
 * Background step of certificate import. It calls import1 on the owner's protocol, stores two
 * entries of the returned table as the owner's pin code and cert path, and stores generatedNumber
 * as the error text. It then compares the stored pin code with decoded constants and sends what 1,
 * 6 or 3 to the owner's handler, which reacts on its own thread.
 */
package com.ai.ui;

import java.util.Hashtable;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.data.main.home.ext.FloorBannerMap;

public class CertImportTask2 implements Runnable {
    public final PermissionToggleOwner owner;

    public CertImportTask2(PermissionToggleOwner o) {
        this.owner = o;
    }

    @Override
    public void run() {
        // The empty table is replaced at once by import1's result. A null result would make the
        // get calls below throw NullPointerException.
        Hashtable result = new Hashtable();
        result = PermissionToggleOwner.getProtocol(owner).import1();
        PermissionToggleOwner.setPinCode(owner, (String) result.get(
                FloorBannerMap.unmaskString("")));
        PermissionToggleOwner.setCertPath(owner, (String) result.get(
                ConnectionState.reverseXor((Object) "")));
        PermissionToggleOwner.setErrorText(owner,
                PermissionToggleOwner.getProtocol(owner).generatedNumber());
        if (PermissionToggleOwner.getPinCode(owner).equals(FloorBannerMap.unmaskString(""))) {
            owner.handler.sendMessage(owner.handler.obtainMessage(1));
        } else if (PermissionToggleOwner.getPinCode(owner).equals(ConnectionState.reverseXor((Object) ""))) {
            owner.handler.sendMessage(owner.handler.obtainMessage(6));
        } else if (PermissionToggleOwner.getPinCode(owner).equals(FloorBannerMap.unmaskString(""))) {
            // In this branch the pin code is reset and the cert path is replaced with the
            // network-failure string resource before what 3 is sent, so the handler finds that
            // message in the owner's fields.
            PermissionToggleOwner.setPinCode(owner, ConnectionState.reverseXor((Object) ""));
            PermissionToggleOwner.setCertPath(owner,
                    PermissionToggleOwner.getContext(owner).getString(R.string.dialog_cert_import_fail_network));
            owner.handler.sendMessage(owner.handler.obtainMessage(3));
        } else {
            // Any other pin code also sends what 3, but leaves the pin code and cert path as
            // import1 returned them.
            owner.handler.sendMessage(owner.handler.obtainMessage(3));
        }

    }
}
