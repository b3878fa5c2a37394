package com.quarira.transkey;

import android.content.Context;
import android.view.View;

/** The cursor of a keypad's input line: a thin line, or the cursor image when useDrawable. */
class SeparatorView extends View {
    boolean useDrawable;

    SeparatorView(Context context) {
        super(context);
        setBackgroundColor(0xFF000000);
    }
}
