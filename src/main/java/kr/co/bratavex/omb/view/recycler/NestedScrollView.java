package kr.co.bratavex.omb.view.recycler;

import android.content.Context;
import android.util.AttributeSet;

/** The app's scrolling container of lists, in its screens' layouts. */
public class NestedScrollView extends androidx.core.widget.NestedScrollView {

    public NestedScrollView(Context context) {
        super(context);
    }

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The screen's scroll listener (the same as setOnScrollChangeListener). */
    public void setScrollListener(OnScrollChangeListener listener) {
        setOnScrollChangeListener(listener);
    }
}
