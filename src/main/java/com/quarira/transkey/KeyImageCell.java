package com.quarira.transkey;

import android.content.Context;
import android.widget.ImageView;

/** In a keypad's input line, the image of a typed key in the popover keypad's input line. */
class KeyImageCell extends ImageView {
    final Object owner;

    KeyImageCell(Object owner, Context context) {
        super(context);
        this.owner = owner;
    }
}
