package com.quarira.transkey;

import android.content.Context;
import android.widget.TextView;

/** In a keypad's input line, the dot of a typed key in the dialog keypad's input line. */
class HiddenCharTextView extends TextView {
    final Object owner;

    HiddenCharTextView(Object owner, Context context) {
        super(context);
        this.owner = owner;
    }
}
