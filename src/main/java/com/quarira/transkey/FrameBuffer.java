package com.quarira.transkey;

import android.content.Context;
import android.widget.ImageView;

/** In a keypad's input line, the image of a key typed before the popover keypad was made again. */
class FrameBuffer extends ImageView {
    final Object owner;

    FrameBuffer(Object owner, Context context) {
        super(context);
        this.owner = owner;
    }
}
