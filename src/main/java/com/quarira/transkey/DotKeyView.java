package com.quarira.transkey;

import android.content.Context;
import android.widget.TextView;

/** In a keypad's input line, a dot standing for a key typed before the keypad was made again. */
class DotKeyView extends TextView {
    final Object owner;

    DotKeyView(Object owner, Context context) {
        super(context);
        this.owner = owner;
    }
}
