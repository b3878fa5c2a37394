package com.quarira.transkey;

/** Told when input stops at the maximum length or is done below the minimum one. */
public interface ITransKeyCallbackListener {
    void maxTextSizeCallback();

    void minTextSizeCallback();
}
