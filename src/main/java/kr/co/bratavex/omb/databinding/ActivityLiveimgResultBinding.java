/*
 * Declares the typed view binding for the live-image result screen: a title LinearLayout, a Lottie
 * animation view and a plain View, plus a bindable LiveImageResultActivity. Every inflate and bind
 * overload resolves to ViewDataBinding with R.layout.activity_liveimg_result. The overloads that
 * take no component use DataBindingUtil's default component.
 */
package kr.co.bratavex.omb.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Subclasses supply setActivity and the binding logic; this class keeps the view references.
 */
public abstract class ActivityLiveimgResultBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the views the subclass hands over.
     */
    public final LinearLayout llTitle;
    public final LottieAnimationView lottieLiveimageResult;
    public final View redDot;
    /**
     * Returned by getActivity and written by a subclass's setActivity.
     */
    @Bindable
    protected kr.co.bratavex.omb.view.liveimage.LiveImageResultActivity mActivity;

    /**
     * _localFieldCount is forwarded to ViewDataBinding as the number of observable fields tracked.
     */
    protected ActivityLiveimgResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llTitle
        , LottieAnimationView lottieLiveimageResult
        , View redDot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llTitle = llTitle;
        this.lottieLiveimageResult = lottieLiveimageResult;
        this.redDot = redDot;
    }
    public abstract void setActivity(kr.co.bratavex.omb.view.liveimage.LiveImageResultActivity Activity);
    public kr.co.bratavex.omb.view.liveimage.LiveImageResultActivity getActivity() {
        return mActivity;
    }
    /**
     * Uses the default component and honours root and attachToRoot as LayoutInflater does.
     */
    public static ActivityLiveimgResultBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLiveimgResultBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityLiveimgResultBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, kr.co.bratavex.omb.R.layout.activity_liveimg_result, root, attachToRoot, component);
    }
    /**
     * Inflates detached, with no parent view.
     */
    public static ActivityLiveimgResultBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLiveimgResultBinding inflate(android.view.LayoutInflater inflater, Object component) {
        return (ActivityLiveimgResultBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, kr.co.bratavex.omb.R.layout.activity_liveimg_result, null, false, component);
    }
    /**
     * Wraps an existing view of this layout rather than inflating one.
     */
    public static ActivityLiveimgResultBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLiveimgResultBinding bind(android.view.View view, Object component) {
        return (ActivityLiveimgResultBinding)bind(component, view, kr.co.bratavex.omb.R.layout.activity_liveimg_result);
    }
}
