package com.ai.obf;

import kr.co.bratavex.omb.main.MainViewModel;

/** A main screen that shows the tab of the bottom bar (GNB) asked for, with the tab's data. */
public interface GnbNavigator {
    void navigate(MainViewModel.SELECT_GNB tab, String data, boolean animate);
}
