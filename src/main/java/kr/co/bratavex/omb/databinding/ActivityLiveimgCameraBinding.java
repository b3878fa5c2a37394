/*
 * Declares the typed view binding for the live-image camera screen: public final fields for its
 * container, two LinearLayouts and two TextViews, plus a bindable activity variable. The static
 * inflate and bind methods all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_liveimg_camera, and the variants without a component pass DataBindingUtil's
 * default component.
 */
package kr.co.bratavex.omb.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Subclasses implement setActivity and the binding pass; this class holds the view references and
 * the activity.
 */
public abstract class ActivityLiveimgCameraBinding extends ViewDataBinding {
    /**
     * The view fields are assigned once in the constructor from the views the subclass passes in.
     */
    public final FrameLayout container;
    public final LinearLayout llCanvel;
    public final LinearLayout llMag;
    public final TextView selfInfoText;
    public final TextView tvErrorCnt;
    /**
     * Exposed through getActivity; a subclass's setActivity writes it.
     */
    @Bindable
    protected kr.co.bratavex.omb.view.liveimage.LiveImageCameraActivity mActivity;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks and is passed
     * straight to ViewDataBinding.
     */
    protected ActivityLiveimgCameraBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , LinearLayout llCanvel
        , LinearLayout llMag
        , TextView selfInfoText
        , TextView tvErrorCnt
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.llCanvel = llCanvel;
        this.llMag = llMag;
        this.selfInfoText = selfInfoText;
        this.tvErrorCnt = tvErrorCnt;
    }
    public abstract void setActivity(kr.co.bratavex.omb.view.liveimage.LiveImageCameraActivity Activity);
    public kr.co.bratavex.omb.view.liveimage.LiveImageCameraActivity getActivity() {
        return mActivity;
    }
    /**
     * Uses the default binding component; attachToRoot follows LayoutInflater's meaning for the
     * root argument.
     */
    public static ActivityLiveimgCameraBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLiveimgCameraBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityLiveimgCameraBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, kr.co.bratavex.omb.R.layout.activity_liveimg_camera, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent and without attaching.
     */
    public static ActivityLiveimgCameraBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLiveimgCameraBinding inflate(android.view.LayoutInflater inflater, Object component) {
        return (ActivityLiveimgCameraBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, kr.co.bratavex.omb.R.layout.activity_liveimg_camera, null, false, component);
    }
    /**
     * Binds an already-inflated view of this layout instead of inflating a new one.
     */
    public static ActivityLiveimgCameraBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLiveimgCameraBinding bind(android.view.View view, Object component) {
        return (ActivityLiveimgCameraBinding)bind(component, view, kr.co.bratavex.omb.R.layout.activity_liveimg_camera);
    }
}
