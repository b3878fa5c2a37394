package kr.co.bratavex.omb.view.layout;

import android.view.View;
import android.view.ViewTreeObserver;

/** After the loading, once laid out again, the layout's children show. */
public class LoadingFinishListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final WBConstraintLayout layout;

    public LoadingFinishListener(WBConstraintLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {
        layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        for (int i = 0; i < layout.getChildCount(); i++) {
            layout.getChildAt(i).setVisibility(View.VISIBLE);
        }
    }
}
