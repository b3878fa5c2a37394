package com.quarira.transkey;

import android.content.Intent;

/** Gets the keypad's result: the cipher data when input is done, or the reason it was cancelled. */
public interface ITransKeyActionListener {
    void done(Intent intent);

    void cancel(Intent intent);
}
