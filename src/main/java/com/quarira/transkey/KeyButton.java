package com.quarira.transkey;

import android.content.Context;
import android.widget.ImageButton;

/**
 * One key of a keypad view. keyCode is the key's index in its keypad's table (0 and up), or one of
 * the function codes below 0 that the controllers handle (delete, done, shift, blank...).
 */
public class KeyButton extends ImageButton {
    public int keyCode;
    /** where the key's popup lines up: 0 its left edge, 10 its right edge, else its centre */
    public int keyType;
    /** place in the keypad: edges, centre, row and column, and the value and image it shows */
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int centerX;
    public int offsetX;
    public int widthOffset;
    public int row;
    public int col;
    public int value;
    public String image;

    public KeyButton(Context context, int keyCode) {
        super(context);
        this.keyCode = keyCode;
        setPadding(0, 0, 0, 0);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void place(int value, int left, int top, int width, int height, int row, int col, String image) {
        this.value = value;
        this.left = left;
        this.top = top;
        this.right = left + width;
        this.bottom = top + height;
        this.centerX = left + width / 2;
        this.offsetX = left;
        this.widthOffset = width;
        this.row = row;
        this.col = col;
        this.image = image;
    }
}
