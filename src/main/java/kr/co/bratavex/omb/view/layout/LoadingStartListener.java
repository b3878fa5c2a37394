package kr.co.bratavex.omb.view.layout;

import android.view.ViewTreeObserver;

/** Once the layout is laid out, it shows as loading (its children hidden) until the loading ends. */
public class LoadingStartListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final WBConstraintLayout layout;

    public LoadingStartListener(WBConstraintLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {
        layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        layout.setLoadingStart();
    }
}
