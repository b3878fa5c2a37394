package com.ai.obf;

import com.ai.ui.QuavifenDialog;

/** Closes the waiting-room (NetFunnel) dialog that the intro shows while the server lets it wait. */
public class NetfennelHelper {

    private NetfennelHelper() {
    }

    public static void hide() {
        QuavifenDialog.dismissInstance();
    }
}
