package com.ai.ui;

/** The app's message dialogs under the name these classes use: AlertDialogHelper's. */
public class DialogUtil extends kr.co.bratavex.omb.view.dialog.AlertDialogHelper {
    private DialogUtil() {
    }
}
