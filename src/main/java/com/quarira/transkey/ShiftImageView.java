package com.quarira.transkey;

import android.content.Context;
import android.widget.ImageView;

/** In a keypad's input line, the masked image of a typed key in the popover keypad's input line. */
class ShiftImageView extends ImageView {
    final Object owner;

    ShiftImageView(Object owner, Context context) {
        super(context);
        this.owner = owner;
    }
}
