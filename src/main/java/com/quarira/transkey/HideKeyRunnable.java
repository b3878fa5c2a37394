package com.quarira.transkey;

/** After the hide delay, masks the image of the key typed last. */
class HideKeyRunnable implements Runnable {
    final TransKeyCtrl ctrl;

    HideKeyRunnable(TransKeyCtrl ctrl) {
        this.ctrl = ctrl;
    }

    @Override
    public void run() {
        ctrl.replaceLastImage();
    }
}
