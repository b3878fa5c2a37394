package com.ai.obf;

import android.content.Context;

import com.ai.ui.PermissionToggleOwner;

/**
 * The certificate import over the code-number relay (RSKSW's ICRP, behind its licence check):
 * PermissionToggleOwner's steps, for the import screen.
 */
public class CertImportPresenterImpl extends PermissionToggleOwner implements CertImportPresenter {
    private CertImportView view;

    public CertImportPresenterImpl(Context context) {
        super(context);
    }

    @Override
    public void attachView(CertImportView view) {
        this.view = view;
    }

    /** The user typed the code number on the PC: the certificate is fetched and saved. */
    @Override
    public void requestImport() {
        restartCertThread();
    }
}
