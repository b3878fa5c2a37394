package com.quarira.transkey;

import android.content.Context;
import android.widget.ImageView;

/** In a keypad's input line, the masked image of a typed key in the dialog keypad's input line. */
class MaskedDigitImageView extends ImageView {
    final Object owner;

    MaskedDigitImageView(Object owner, Context context) {
        super(context);
        this.owner = owner;
    }
}
