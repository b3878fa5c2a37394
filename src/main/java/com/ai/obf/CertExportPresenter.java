package com.ai.obf;

/** The certificate export's step: the chosen certificate goes to the PC under the typed code number. */
public interface CertExportPresenter {
    void attachView(CertExportView view);

    void requestExport();
}
