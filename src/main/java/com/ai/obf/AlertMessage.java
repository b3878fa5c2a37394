package com.ai.obf;

import kr.co.bratavex.omb.config.ErrorMessageKeys;
import kr.co.bratavex.omb.view.dialog.AlertDialogHelper;
import kr.co.bratavex.omb.view.dialog.DialogClickListener;

/** A message for a screen's message dialog: what it says, its buttons and what they do. */
public class AlertMessage {
    public String title = "";
    public String message = "";
    public String extra = "";
    public AlertDialogHelper.DIALOG_TYPE dialogType = AlertDialogHelper.DIALOG_TYPE.DEFAULT;
    public ErrorMessageKeys.DIALOG_ACTION action = ErrorMessageKeys.DIALOG_ACTION.DISMISS;
    public DialogClickListener listener;
}
