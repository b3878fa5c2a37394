package com.ai.ui;

public class DialogParams {
    public DialogUtil.DIALOG_TYPE type = DialogUtil.DIALOG_TYPE.DEFAULT;
    public String title;
    public String message;
    public ErrorMessages.DIALOG_ACTION action = ErrorMessages.DIALOG_ACTION.DEFAULT;
    public String confirmText;
    public DialogListener listener;
}
