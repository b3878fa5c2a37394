/*
 * Runnable that resets the reader screen's three text views (two message lines and the guide) to
 * decoded fixed texts and paints them white. It reads the binding through the scan callback's
 * activity. View text and colors must be set on the UI thread, so this runnable has to be executed
 * there.
 */
package com.ai.ui;

import android.graphics.Color;

import kr.co.bratavex.omb.api.dalvebex.MainReaderActivity;
import kr.co.bratavex.omb.api.dalvebex.ScanCallback;
import kr.co.bratavex.omb.data.welboard.MileageInfo;
import kr.co.bratavex.omb.data.welboard.StateInfo;

public class StateTextUpdater implements Runnable {
    public final ScanCallback owner;
    public StateTextUpdater(ScanCallback h) { this.owner = h; }

    @Override
    public void run() {
        MainReaderActivity.getBinding(owner.activity).tvMsg1.setText(StateInfo.decodeString(""));
        MainReaderActivity.getBinding(owner.activity).tvMsg2.setText(MileageInfo.decodeString(""));
        MainReaderActivity.getBinding(owner.activity).guide.setText(StateInfo.decodeString(""));
        // Colors are set after the texts, and all three views get the same Color.WHITE.
        MainReaderActivity.getBinding(owner.activity).tvMsg1.setTextColor(Color.WHITE);
        MainReaderActivity.getBinding(owner.activity).tvMsg2.setTextColor(Color.WHITE);
        MainReaderActivity.getBinding(owner.activity).guide.setTextColor(Color.WHITE);
    }
}
