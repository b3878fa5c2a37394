package com.quarira.transkey;

import android.content.Context;
import android.widget.ImageView;

/** In a keypad's input line, the image of a typed key in the input line. */
class KeyImageView extends ImageView {
    final Object owner;

    KeyImageView(Object owner, Context context) {
        super(context);
        this.owner = owner;
    }
}
