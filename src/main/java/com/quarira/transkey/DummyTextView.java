package com.quarira.transkey;

import android.content.Context;
import android.widget.TextView;

/** In a keypad's input line, a dot standing for a key typed before the popover keypad was made again. */
class DummyTextView extends TextView {
    final Object owner;

    DummyTextView(Object owner, Context context) {
        super(context);
        this.owner = owner;
    }
}
