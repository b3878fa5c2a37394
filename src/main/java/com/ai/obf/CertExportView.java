package com.ai.obf;

/** The certificate export screen as its presenter sees it. */
public interface CertExportView {
    void initViews();

    /** The typed part index (1 to 3) of the code number the PC shows. */
    String getNumberText(int index);
}
