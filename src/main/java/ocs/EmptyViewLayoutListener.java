package ocs;

import android.app.Notification;
import android.view.View;
import android.view.ViewTreeObserver;

import com.pririra.service.callquest.emptyview.CallQuestEmptyView;
import com.pririra.service.visualars.emptyview.VisibilityChangedListener;
import com.pririra.service.visualars.emptyview.VisualArsEmptyView;

/** Tells an empty view's listener, once laid out, whether the view shows. */
public final class EmptyViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final CallQuestEmptyView callQuestView;
    private final VisualArsEmptyView visualArsView;
    private boolean told = false;

    public EmptyViewLayoutListener(CallQuestEmptyView view) {
        this.callQuestView = view;
        this.visualArsView = null;
    }

    public EmptyViewLayoutListener(VisualArsEmptyView view) {
        this.callQuestView = null;
        this.visualArsView = view;
    }

    @Override
    public void onGlobalLayout() {
        View view;
        VisibilityChangedListener listener;
        Notification.Builder builder;
        if (callQuestView != null) {
            view = CallQuestEmptyView.getView(callQuestView);
            listener = CallQuestEmptyView.getVisibilityChangedListener(callQuestView);
            builder = CallQuestEmptyView.getNotificationBuilder(callQuestView);
        } else {
            view = VisualArsEmptyView.getOverlayView(visualArsView);
            listener = VisualArsEmptyView.getVisibilityChangedListener(visualArsView);
            builder = VisualArsEmptyView.getNotificationBuilder(visualArsView);
        }
        if (view == null || listener == null || told) return;
        told = true;
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        listener.onVisibilityChanged(view.isShown(), builder);
    }
}
