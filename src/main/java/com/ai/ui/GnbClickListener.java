/*
 * On a click, it opens the main menu by telling the hosting MainActivity to select the menu tab,
 * then reports a tracking event whose name is a decoded string.
 */
package com.ai.ui;

import android.view.View;

import kr.co.bratavex.omb.api.retrofit.response.LiveImageResBody;
import kr.co.bratavex.omb.main.MainActivity;
import kr.co.bratavex.omb.main.MainViewModel;

/**
 * GNB 메뉴 클릭 리스너
 */
public class GnbClickListener implements View.OnClickListener {

    public final StatusBarController menuItem;

    public GnbClickListener(StatusBarController menuItem) {
        this.menuItem = menuItem;
    }

    @Override
    public void onClick(View view) {
        // The cast needs the clicked view's context to be a MainActivity; any other context throws
        // ClassCastException.
        MainActivity activity = (MainActivity) view.getContext();
        activity.onSelect(MainViewModel.SELECT_GNB.MENU, null, false);

        String eventName = LiveImageResBody.decodeString("");
        AirBridgeTracker.trackEvent(eventName);
    }
}
