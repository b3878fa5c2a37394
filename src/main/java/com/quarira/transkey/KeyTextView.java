package com.quarira.transkey;

import android.content.Context;
import android.widget.TextView;

/** In a keypad's input line, the dot of a typed key in the input line. */
class KeyTextView extends TextView {
    final Object owner;

    KeyTextView(Object owner, Context context) {
        super(context);
        this.owner = owner;
    }
}
