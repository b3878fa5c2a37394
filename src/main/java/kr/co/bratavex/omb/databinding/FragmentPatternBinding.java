/*
 * Declares the typed view fields and the bindable view-model slot for the fragment_pattern layout,
 * plus the static inflate and bind entry points that create it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_pattern, and both bind overloads end in
 * the library bind for that same layout, the shorter forms filling in DataBindingUtil's default
 * component. A concrete subclass supplies setVm, which must store into mVm for getVm to return it.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lordara.pattern.PatternView;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.main.FragmentPatternViewModel;

public abstract class FragmentPatternBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clPattern;

    @NonNull
    public final ConstraintLayout clTop;

    @NonNull
    public final View dummy1;

    @NonNull
    public final LinearLayout llText;

    @NonNull
    public final LottieAnimationView lottieChar;

    @NonNull
    public final LottieAnimationView lottieError;

    @NonNull
    public final PatternView patternView;

    @NonNull
    public final View redDot;

    @NonNull
    public final RelativeLayout rlMiddleTitle;

    @NonNull
    public final RelativeLayout rlTop;

    /**
     * A binding for an included title bar layout rather than a view, so the bar's views are
     * reached through its own fields.
     */
    @NonNull
    public final LayoutTitleBarBinding titleBar;

    @NonNull
    public final AppCompatTextView tvLabel;

    @NonNull
    public final AppCompatTextView tvLoginMsg;

    @NonNull
    public final AppCompatTextView tvOtherLogin;

    @NonNull
    public final AppCompatTextView tvResetPattern;

    @NonNull
    public final AppCompatTextView tvWelcome;

    @Bindable
    protected FragmentPatternViewModel mVm;

    /**
     * Only stores views the concrete subclass has already located; the local field count passed up
     * tells the base class how many observable fields it will watch.
     */
    protected FragmentPatternBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clPattern, ConstraintLayout clTop, View dummy1, LinearLayout llText,
            LottieAnimationView lottieChar, LottieAnimationView lottieError, PatternView patternView,
            View redDot, RelativeLayout rlMiddleTitle, RelativeLayout rlTop, LayoutTitleBarBinding titleBar,
            AppCompatTextView tvLabel, AppCompatTextView tvLoginMsg, AppCompatTextView tvOtherLogin,
            AppCompatTextView tvResetPattern, AppCompatTextView tvWelcome) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clPattern = clPattern;
        this.clTop = clTop;
        this.dummy1 = dummy1;
        this.llText = llText;
        this.lottieChar = lottieChar;
        this.lottieError = lottieError;
        this.patternView = patternView;
        this.redDot = redDot;
        this.rlMiddleTitle = rlMiddleTitle;
        this.rlTop = rlTop;
        this.titleBar = titleBar;
        this.tvLabel = tvLabel;
        this.tvLoginMsg = tvLoginMsg;
        this.tvOtherLogin = tvOtherLogin;
        this.tvResetPattern = tvResetPattern;
        this.tvWelcome = tvWelcome;
    }

    public abstract void setVm(@Nullable FragmentPatternViewModel vm);

    @Nullable
    public FragmentPatternViewModel getVm() {
        return mVm;
    }

    /**
     * Inflates under the given parent using the default component; with attachToRoot false the
     * parent only supplies layout parameters.
     */
    @NonNull
    public static FragmentPatternBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPatternBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPatternBinding>inflateInternal(inflater, R.layout.fragment_pattern, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a hierarchy itself.
     */
    @NonNull
    public static FragmentPatternBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPatternBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentPatternBinding>inflateInternal(inflater, R.layout.fragment_pattern, null, false, component);
    }

    /**
     * Binds a view that already holds the fragment_pattern hierarchy, using the default component.
     */
    public static FragmentPatternBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPatternBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentPatternBinding)bind(component, view, R.layout.fragment_pattern);
    }
}
