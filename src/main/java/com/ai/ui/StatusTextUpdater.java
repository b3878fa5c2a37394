/*
 * Runnable that sets the reader activity's two message lines and its guide text to decoded
 * strings, then colours all three white. It changes views, so it has to run on the thread that
 * owns them, for example when posted to a main-thread Handler.
 */
package com.ai.ui;

import android.graphics.Color;

import kr.co.bratavex.omb.api.dalvebex.MainReaderActivity;
import kr.co.bratavex.omb.api.dalvebex.ScanCallback;
import kr.co.bratavex.omb.data.main.home.ext.PrdRecommArea;

public class StatusTextUpdater implements Runnable {

	public final ScanCallback owner;

	public StatusTextUpdater(ScanCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		MainReaderActivity.getBinding(owner.activity).tvMsg1.setText(StringDecoder.decodeXor(""));
		MainReaderActivity.getBinding(owner.activity).tvMsg2.setText(PrdRecommArea.unmaskString(""));
		MainReaderActivity.getBinding(owner.activity).guide.setText(StringDecoder.decodeXor(""));
		MainReaderActivity.getBinding(owner.activity).tvMsg1.setTextColor(Color.WHITE);
		MainReaderActivity.getBinding(owner.activity).tvMsg2.setTextColor(Color.WHITE);
		MainReaderActivity.getBinding(owner.activity).guide.setTextColor(Color.WHITE);
	}
}
