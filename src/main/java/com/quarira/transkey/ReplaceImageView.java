package com.quarira.transkey;

import android.content.Context;
import android.widget.ImageView;

/** In a keypad's input line, the masked image that replaces a typed key's image in the input line. */
class ReplaceImageView extends ImageView {
    final Object owner;

    ReplaceImageView(Object owner, Context context) {
        super(context);
        this.owner = owner;
    }
}
