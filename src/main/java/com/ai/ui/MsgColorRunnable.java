/*
 * Sets new text on the reader activity's two message views and its guide view, then colours all
 * three yellow. The binding is fetched again from the owner's activity for each step.
 */
package com.ai.ui;

import kr.co.bratavex.omb.api.dalvebex.MainReaderActivity;
import kr.co.bratavex.omb.api.dalvebex.ScanCallback;
import kr.co.bratavex.omb.data.main.home.ext.RateCouponBoxMap;
import kr.co.bratavex.omb.data.welboard.AsetInfo;

public class MsgColorRunnable implements Runnable {
    public final ScanCallback owner;

    public MsgColorRunnable(ScanCallback r) {
        this.owner = r;
    }

    @Override
    public void run() {
        MainReaderActivity.getBinding(this.owner.activity).tvMsg1.setText(AsetInfo.xorDecodeString(""));
        MainReaderActivity.getBinding(this.owner.activity).tvMsg2.setText(RateCouponBoxMap.decodeString(""));
        MainReaderActivity.getBinding(this.owner.activity).guide.setText(AsetInfo.xorDecodeString(""));
        // 0xFFFFFF00 is opaque yellow in ARGB: alpha FF, red FF, green FF, blue 00.
        MainReaderActivity.getBinding(this.owner.activity).tvMsg1.setTextColor(0xFFFFFF00);
        MainReaderActivity.getBinding(this.owner.activity).tvMsg2.setTextColor(0xFFFFFF00);
        MainReaderActivity.getBinding(this.owner.activity).guide.setTextColor(0xFFFFFF00);
    }
}
