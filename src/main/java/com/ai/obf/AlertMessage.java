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
    /** The dialog's own buttons; without them it shows the positive and negative texts. */
    public java.util.List<Button> buttons;
    public Button positiveButton = new Button();
    public Button negativeButton = new Button();

    /** A dialog button's text. */
    public static class Button {
        public String text = "";
    }
}
