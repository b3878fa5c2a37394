/*
 * Switches a constraint layout between a loading placeholder and its normal content. Starting the
 * load sets the loading background and hides each child, and calls made while already loading do
 * nothing. Finishing clears the background and registers a global-layout listener on the view
 * tree. Layouts built from attributes start with the loading background and a start listener
 * registered at construction.
 */
package kr.co.bratavex.omb.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import kr.co.bratavex.omb.R;

public class WBConstraintLayout extends ConstraintLayout {

    private static final int STATE_IDLE = 1;
    private static final int STATE_LOADING = 2;
    private static final int STATE_FINISHED = 3;

    /**
     * This starts at 0, which matches none of the constants, so the first setLoadingStart call
     * always goes ahead.
     */
    int state;

    ViewTreeObserver.OnGlobalLayoutListener loadingStartListener = new LoadingStartListener(this);

    ViewTreeObserver.OnGlobalLayoutListener loadingFinishListener = new LoadingFinishListener(this);

    public void setLoadingStart() {
        if (state == STATE_LOADING) return;
        state = STATE_LOADING;

        setBackgroundResource(R.drawable.background_text_loading_bg);

        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(INVISIBLE);
        }
    }

    public void setLoadingFinish() {
        state = STATE_FINISHED;

        setBackgroundResource(0);

        getViewTreeObserver().addOnGlobalLayoutListener(loadingFinishListener);
    }

    private void initLayout() {
        setBackgroundResource(R.drawable.background_text_loading_bg);
        getViewTreeObserver().addOnGlobalLayoutListener(loadingStartListener);
    }

    /**
     * This constructor skips initLayout, so instances created in code get no loading background or
     * start listener.
     */
    public WBConstraintLayout(Context context) {
        super(context);
    }

    public WBConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public WBConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    public WBConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr); // ConstraintLayout 1.1 takes no default style resource
        initLayout();
    }
}
