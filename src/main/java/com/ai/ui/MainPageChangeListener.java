/*
 * Pager callback for MainActivity. It logs every selected index but acts only on pages 3 and 4,
 * where it shows or hides the activity's bottom bar and loads a URL into the guide fragment.
 */
package com.ai.ui;

import android.view.View;

import kr.co.bratavex.omb.data.welboard.ExpAmtInfo;
import kr.co.bratavex.omb.main.MainActivity;

public class MainPageChangeListener extends ItemBinder {
    public final MainActivity activity;

    @Override
    public void bindItem(View view, float offset, Boolean flag) {

    }

    @Override
    public void bindIndex(View adapterView, int index) {
        AppLogger.logTrace(new StringBuilder().insert(0, ExpAmtInfo.xorDecodeString("")).append(index).toString());
        // Index 4 shows the bottom bar and loads about:blank into the guide fragment; index 3
        // hides the bar and calls loadUrl with null; any other index is only logged.
        if (index == 4) {
            MainActivity.getBinding(this.activity).bottom.setVisibility(View.VISIBLE);
            MainActivity.getGuideFragment(this.activity).loadUrl("about:blank");
        } else if (index == 3) {
            MainActivity.getBinding(this.activity).bottom.setVisibility(View.GONE);
            MainActivity.getGuideFragment(this.activity).loadUrl((String) null);
        }
    }

    public MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }
}
