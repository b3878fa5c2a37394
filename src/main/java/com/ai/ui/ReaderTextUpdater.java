/*
 * Runnable that rewrites the reader screen's two message lines and guide text with decoded strings
 * and colours all three opaque yellow (ARGB 0xFFFFFF00). It reaches the views through the
 * ScanCallback's activity binding, so it must run on the UI thread like any view update.
 */
package com.ai.ui;

import kr.co.bratavex.omb.api.dalvebex.MainReaderActivity;
import kr.co.bratavex.omb.api.dalvebex.ScanCallback;
import kr.co.bratavex.omb.api.retrofit.HoldDpstAccList1;

public class ReaderTextUpdater implements Runnable {

    public final ScanCallback host;

    public ReaderTextUpdater(ScanCallback activity) {
        host = activity;
    }
    @Override
    public void run() {
        MainReaderActivity.getBinding(host.activity).tvMsg1.setText(TypeCodes.reverseXor(""));
        MainReaderActivity.getBinding(host.activity).tvMsg2.setText( HoldDpstAccList1.decodeString( ""));
        MainReaderActivity.getBinding(host.activity).guide.setText(TypeCodes.reverseXor(""));

        MainReaderActivity.getBinding(host.activity).tvMsg1.setTextColor(0xFFFFFF00);
        MainReaderActivity.getBinding(host.activity).tvMsg2.setTextColor(0xFFFFFF00);
        MainReaderActivity.getBinding(host.activity).guide.setTextColor(0xFFFFFF00);
    }
}
