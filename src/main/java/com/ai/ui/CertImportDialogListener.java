package com.ai.ui;

/** The import's refusal shown by CertImportCallback: the button closes it and the import screen. */
public class CertImportDialogListener extends ErrorDialogListener {

    public CertImportDialogListener(CertImportCallback callback, String message) {
        super(callback.activity);
    }
}
