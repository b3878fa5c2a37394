package com.quarira.transkey;

/** After the hide delay, masks the image of the key typed last in the popover keypad. */
class HideRunnable implements Runnable {
    final TransKeyPopOver popOver;

    HideRunnable(TransKeyPopOver popOver) {
        this.popOver = popOver;
    }

    @Override
    public void run() {
        popOver.refreshCipherImages();
    }
}
