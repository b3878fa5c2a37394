/*
 * Resizes the activity's content view so it fits above the on-screen keyboard. attach registers a
 * global layout listener on the first child of android.R.id.content. adjustFor is the static entry
 * point that runs the private adjustForKeyboard, which measures the visible window frame and sets
 * the view's height. decodeString is a separate helper that XORs each character with alternating
 * keys.
 */
package com.ai.ui;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

@Deprecated
public class KeyboardResizer {
	public static void attach(Activity activity) {
		// Nothing keeps a reference to the new instance except the listener registered in its
		// constructor.
		new KeyboardResizer(activity);
	}

	public static void adjustFor(KeyboardResizer resizer, Activity activity) {
		resizer.adjustForKeyboard(activity);
	}

	private View contentView;
    private int previousHeight;
	private ViewGroup.LayoutParams layoutParams;

	private KeyboardResizer(Activity activity) {
        FrameLayout root = activity.findViewById(android.R.id.content);
        this.contentView = root.getChildAt(0);
        ScreenLayoutListener listener = new ScreenLayoutListener(this, activity);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        // The cast assumes the child's params are FrameLayout params and throws ClassCastException
        // otherwise. The same params object is later edited in place.
        this.layoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    private int getVisibleHeight() {
		Rect rect = new Rect();
		contentView.getWindowVisibleDisplayFrame(rect);
		// Height of the visible window area, which shrinks when the keyboard covers part of the
		// window.
		return rect.bottom - rect.top;
	}

	private void adjustForKeyboard(Activity activity) {
		int visibleHeight = getVisibleHeight();
		// previousHeight starts at 0, so the first call always adjusts. Later calls do nothing
		// until the visible height changes.
		if (visibleHeight != previousHeight) {
			int height = TextUtil.getScreenHeight(activity);
			int keyboardHeight = height - visibleHeight;
			// Example: a height of 2000 and a visible height of 1200 give a keyboardHeight of 800,
			// which is above 500, so the view is set to 1200. A visible height of 1900 gives 100,
			// so the view goes back to 2000.
			if (keyboardHeight > height / 4) {
				// Keyboard is shown
				layoutParams.height = height - keyboardHeight;
			} else {
				// Keyboard is hidden
				layoutParams.height = height;
			}
			// Changing layoutParams.height alone does not start a new layout pass, so one is
			// requested here.
			contentView.requestLayout();
			previousHeight = visibleHeight;
		}
	}

	public static String decodeString(Object obj) {
		String encoded = (String) obj;
		int len = encoded.length();
		char[] chars = new char[len];
		// Walks from the last character back, XORing with 0x06 and 0x58 in turn. For length 3,
		// indexes 2 and 0 use 0x06 and index 1 uses 0x58. A null argument throws
		// NullPointerException and a non-String throws ClassCastException.
		int i = len - 1;
		while (i >= 0) {
			chars[i] = (char)(encoded.charAt(i) ^ 0x06);
			i--;
			if (i < 0) break;
			chars[i] = (char)(encoded.charAt(i) ^ 0x58);
			i--;
		}
		return new String(chars);
	}

}
