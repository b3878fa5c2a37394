package com.quarira.transkey;

import android.content.Context;
import android.widget.TextView;

/** In a keypad's input line, a dot standing for a key typed before the dialog keypad was made again. */
class PlaceholderTextView extends TextView {
    final Object owner;

    PlaceholderTextView(Object owner, Context context) {
        super(context);
        this.owner = owner;
    }
}
