package com.ai.ui;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

/** Marks an amount's last character (its unit) that AppUtils2.styleLastCharacter sets smaller; it draws as it is. */
public class LastCharSpan extends CharacterStyle {

    @Override
    public void updateDrawState(TextPaint paint) {
    }
}
