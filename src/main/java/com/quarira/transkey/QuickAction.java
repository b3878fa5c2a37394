package com.quarira.transkey;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * The popover keypad's window: a popup under an anchor view that holds the keypad view (its
 * action item). Animation styles 1-5 are accepted; the window shows without animation.
 */
class QuickAction {
    private final PopupWindow window;
    private final LinearLayout root;
    private int animStyle;

    QuickAction(Context context) {
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        window = new PopupWindow(context);
        window.setContentView(root);
        window.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        window.setOutsideTouchable(true);
        window.setFocusable(true);
    }

    void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        window.setOnDismissListener(listener);
    }

    void removeAllActionItem() {
        root.removeAllViews();
    }

    void addActionItem(View item) {
        root.addView(item);
    }

    void setAnimStyle(int animStyle) {
        this.animStyle = animStyle;
    }

    View getRootView() {
        return root;
    }

    void show(View anchor, int xPosition, int width) {
        window.setWidth(width);
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.showAsDropDown(anchor, xPosition, 0);
    }

    void dismiss() {
        window.dismiss();
    }

    boolean isShowing() {
        return window.isShowing();
    }
}
