package com.quarira.transkey;

import android.widget.PopupWindow;

/** When the popover is closed from outside (a touch beside it, back), the input is cancelled. */
class PopupDismissListener implements PopupWindow.OnDismissListener {
    final TransKeyPopOver popOver;

    PopupDismissListener(TransKeyPopOver popOver) {
        this.popOver = popOver;
    }

    @Override
    public void onDismiss() {
        if (!popOver.finished) {
            popOver.finishTransKey(false);
        }
    }
}
