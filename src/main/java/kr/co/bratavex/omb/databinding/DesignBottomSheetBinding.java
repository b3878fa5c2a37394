/*
 * Gives typed access to the views of the design_bottom_sheet layout. inflate builds the layout
 * without attaching it, adds it to the parent only on request, and then hands it to bind. bind
 * looks up three required children one by one. It throws a NullPointerException that names the
 * first child it cannot find.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.bratavex.omb.R;

public final class DesignBottomSheetBinding implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * Same object as rootView: the root frame itself, exposed under a public name.
     */
    public final FrameLayout container;
    public final CoordinatorLayout coordinator;
    public final FrameLayout designBottomSheet;
    public final View touchOutside;

    private DesignBottomSheetBinding(FrameLayout rootView, FrameLayout container, CoordinatorLayout coordinator, FrameLayout designBottomSheet, View touchOutside) {
        this.rootView = rootView;
        this.container = container;
        this.coordinator = coordinator;
        this.designBottomSheet = designBottomSheet;
        this.touchOutside = touchOutside;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static DesignBottomSheetBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static DesignBottomSheetBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so that the returned view is the layout root and not
        // the parent. When attachToParent is true, parent must be non-null for addView.
        View view = layoutInflater.inflate(R.layout.design_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DesignBottomSheetBinding bind(View rootView) {
        FrameLayout container = (FrameLayout) rootView;
        // id always holds the child currently being looked up, so the error below names the exact
        // missing view.
        int id = R.id.coordinator;
        CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, R.id.coordinator);
        if (coordinator != null) {
            id = R.id.design_bottom_sheet;
            FrameLayout designBottomSheet = ViewBindings.findChildViewById(rootView, R.id.design_bottom_sheet);
            if (designBottomSheet != null) {
                id = R.id.touch_outside;
                View touchOutside = ViewBindings.findChildViewById(rootView, R.id.touch_outside);
                if (touchOutside != null) {
                    return new DesignBottomSheetBinding((FrameLayout) rootView, container, coordinator, designBottomSheet, touchOutside);
                }
            }
        }
        // Reached only when a lookup returned null. The resource name of the failed id goes into
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
