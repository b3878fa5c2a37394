package com.ai.ui;

/** The export's refusal shown by CertExportCallback: the button closes it and the export screen. */
public class CertExportErrorDialogListener extends ErrorDialogListener {

    public CertExportErrorDialogListener(CertExportCallback callback, String message) {
        super(callback.activity);
    }
}
