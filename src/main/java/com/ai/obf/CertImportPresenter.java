package com.ai.obf;

import com.ai.ui.CertStateListener;

/** The certificate import's steps: the code number (initCert), then the certificate (requestImport). */
public interface CertImportPresenter extends CertStateListener {
    void attachView(CertImportView view);

    void requestImport();
}
