package kr.co.bratavex.omb.view.pin;

import android.view.View;

/** "Forgot the PIN": the screen turns to setting a new PIN (mode 16408) and starts over. */
public class FindPasswordListener implements View.OnClickListener {
    public final PinRegActivity activity;

    public FindPasswordListener(PinRegActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mode = 16408;
        activity.storeBuffers(0, "", "", "");
        activity.storeBuffers(1, "", "", "");
        activity.setupScreen();
    }
}
