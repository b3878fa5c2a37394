package com.quarira.transkey;

/** Puts the cursor in the input line again once the input field has been laid out. */
class LayoutRetryThread extends Thread {
    final TransKeyCtrl ctrl;

    LayoutRetryThread(TransKeyCtrl ctrl) {
        this.ctrl = ctrl;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            return;
        }
        ctrl.inputField.post(ctrl::resumeCursor);
    }
}
