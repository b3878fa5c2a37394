/*
 * Forwards bottom-sheet state changes to the listener held by a BottomSheetHolder. Expanded calls
 * onExpanded and hidden calls onHidden; slide progress is ignored.
 */
package com.ai.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BottomSheetHolder owner;

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        // 3 and 5 are BottomSheetBehavior's expanded and hidden states. Other states are dropped,
        // and nothing is called when the holder has no listener.
        if (newState != 3) {
            if (newState == 5 && BottomSheetHolder.getListener(this.owner) != null) {
                BottomSheetHolder.getListener(this.owner).onHidden();
            }
        } else if (BottomSheetHolder.getListener(this.owner) != null) {
            BottomSheetHolder.getListener(this.owner).onExpanded();
        }
    }

    private SheetStateCallback(BottomSheetHolder owner) {
        this.owner = owner;
    }

    public SheetStateCallback(BottomSheetHolder owner, BottomSheetTouchListener touchListener) {
        this(owner);
    }
}
