package com.ai.obf;

import android.app.Dialog;
import android.content.Context;

import kr.co.bratavex.omb.util.DeviceUtil2;
import kr.co.bratavex.omb.view.dialog.AlertDialogHelper;

/** The app's message dialogs under the name the intro uses: AlertDialogHelper's, and the waiting room's user key. */
public class DialogHelper extends AlertDialogHelper {

    private DialogHelper() {
    }

    /** The message dialog shown now, or null. */
    public static Dialog getCurrentDialog(Context context) {
        return getShownDialog();
    }

    public static void dismissCurrentDialog() {
        dismissDialog();
    }

    /** The key that the waiting room (NetFunnel) knows this user by: the installation's id. */
    public static String getQuavifenKey(Context context) {
        return DeviceUtil2.getDeviceUuid(context);
    }
}
