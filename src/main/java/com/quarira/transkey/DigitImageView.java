package com.quarira.transkey;

import android.content.Context;
import android.widget.ImageView;

/** In a keypad's input line, the image of a key typed before the dialog keypad was made again. */
class DigitImageView extends ImageView {
    final Object owner;

    DigitImageView(Object owner, Context context) {
        super(context);
        this.owner = owner;
    }
}
