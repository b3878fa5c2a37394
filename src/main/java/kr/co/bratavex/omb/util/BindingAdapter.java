package kr.co.bratavex.omb.util;

import android.view.View;
import android.view.ViewGroup;

/** The app's own binding adapters that the layouts' bindings call. */
public class BindingAdapter {

    /** Sets the view's right margin, in pixels. */
    public static void setLayoutMarginRight(View view, float margin) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).rightMargin = Math.round(margin);
            view.setLayoutParams(params);
        }
    }
}
