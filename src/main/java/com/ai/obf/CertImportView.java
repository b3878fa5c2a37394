package com.ai.obf;

/** The certificate import screen as its presenter sees it. */
public interface CertImportView {
    void initViews();

    /** Shows part index (0 to 2) of the code number to type on the PC. */
    void setNumberText(int index, String value);
}
