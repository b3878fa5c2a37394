/*
 * Gives a view an outline shaped as a rounded rectangle, inset by the same amount on opposite
 * sides, with horizontal and vertical insets that default to zero.
 */
package com.ai.ui;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Outline Provider - 라운드 버튼
 */
public class RoundRectOutlineProvider extends ViewOutlineProvider {
    private int topInset;
    private int leftInset;

    public RoundRectOutlineProvider()
    {
        this.topInset = 0;
        this.leftInset = 0;
    }

    public RoundRectOutlineProvider(int leftInset, int topInset)
    {
        this.topInset = topInset;
        this.leftInset = leftInset;
    }

    public RoundRectOutlineProvider(int leftInset)
    {
        this.topInset = 0;
        this.leftInset = leftInset;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // The radius is half the view width, so a 100px-wide view with leftInset 10 gets a
        // rectangle from x 10 to 90 and radius 50.
        outline.setRoundRect(leftInset, topInset,
                /*RIGHT*/view.getWidth()-leftInset, /*BOTTOM*/view.getHeight()-topInset,
                /*Radius*/view.getWidth()/2f);
    }
}
