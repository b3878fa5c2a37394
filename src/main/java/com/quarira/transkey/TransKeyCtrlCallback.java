package com.quarira.transkey;

/** The controller's callback holder; it keeps the controller that made it. */
class TransKeyCtrlCallback {
    final TransKeyCtrl ctrl;

    TransKeyCtrlCallback(TransKeyCtrl ctrl) {
        this.ctrl = ctrl;
    }
}
