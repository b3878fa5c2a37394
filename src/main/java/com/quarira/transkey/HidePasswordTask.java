package com.quarira.transkey;

/** After the hide delay, masks the image of the key typed last in the dialog keypad. */
class HidePasswordTask implements Runnable {
    final TransKeyDialog dialog;

    HidePasswordTask(TransKeyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.updateDots();
    }
}
