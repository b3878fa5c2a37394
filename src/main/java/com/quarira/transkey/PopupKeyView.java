package com.quarira.transkey;

import android.content.Context;
import android.widget.ImageView;

/** In a keypad's input line, the image of a typed key in the input line. */
class PopupKeyView extends ImageView {
    final Object owner;

    PopupKeyView(Object owner, Context context) {
        super(context);
        this.owner = owner;
    }
}
