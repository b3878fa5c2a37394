package com.solrelia.smartmedic;

import java.util.ArrayList;

/** Hears the list of malware that a finished scan found. */
public interface ScanResultListener {
    void onScanComplete(ArrayList list);
}
