package com.ai.obf;

import android.content.Context;

import com.ai.ui.CertSaveListener;
import com.cyralia.omnica.OmniCA;

/** Saves the certificate that the issue request got, under the name the certificate flow uses: CertSaveListener's work. */
public class CertIssueListener extends CertSaveListener {
    public CertIssueListener(AuthStateHolder holder, OmniCA omniCA, String certId, Context context, int requestCode) {
        super(holder, omniCA, certId, context, requestCode);
    }
}
