/*
 * Exposes the views of activity_pattern_login as final typed fields, along with a nested binding
 * for the included title bar and a bindable PatternLoginViewModel reference. Instances come from
 * the inflate and bind methods, which pass R.layout.activity_pattern_login to ViewDataBinding so
 * the concrete subclass fills the fields. Callers then supply the view model through setVm and
 * read it back with getVm. The constructor only records the root with the base class and stores
 * the references, so the view fields never change afterwards.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import kr.co.bratavex.omb.view.login.pattern.PatternLoginViewModel;

public abstract class ActivityPatternLoginBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPattern;

  @NonNull
  public final ConstraintLayout clTop;

  /**
   * A plain View reference, like redDot, so any call specific to a widget class needs a cast.
   */
  @NonNull
  public final View dummy1;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final LottieAnimationView lottieChar;

  @NonNull
  public final LottieAnimationView lottieError;

  /**
   * A custom PatternView from an imported library; this class only holds the reference.
   */
  @NonNull
  public final PatternView patternView;

  @NonNull
  public final View redDot;

  @NonNull
  public final RelativeLayout rlMiddleTitle;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * A binding object for the included title bar, not a View. The title bar's own views are reached
   * through its fields.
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
  protected PatternLoginViewModel mVm;

  /**
   * Views are matched to fields by position, and the subclass passes them in this order. The title
   * bar arrives as an already-built binding rather than as a view.
   */
  protected ActivityPatternLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clPattern, ConstraintLayout clTop, View dummy1, ImageView imgBanner, LinearLayout llText,
      LottieAnimationView lottieChar, LottieAnimationView lottieError, PatternView patternView,
      View redDot, RelativeLayout rlMiddleTitle, RelativeLayout rlTop, LayoutTitleBarBinding titleBar,
      AppCompatTextView tvLabel, AppCompatTextView tvLoginMsg, AppCompatTextView tvOtherLogin,
      AppCompatTextView tvResetPattern, AppCompatTextView tvWelcome) {
    // The base constructor must run first to record the binding component and root view.
    super(_bindingComponent, _root, _localFieldCount);
    this.clPattern = clPattern;
    this.clTop = clTop;
    this.dummy1 = dummy1;
    this.imgBanner = imgBanner;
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

  /**
   * Abstract, so the concrete subclass decides what storing the view model involves.
   */
  public abstract void setVm(@Nullable PatternLoginViewModel vm);

  @Nullable
  public PatternLoginViewModel getVm() {
    // Returns whatever setVm last stored, which may be null.
    return mVm;
  }

  @NonNull
  public static ActivityPatternLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPatternLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated tree to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityPatternLoginBinding>inflateInternal(inflater, R.layout.activity_pattern_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPatternLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPatternLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result to any container.
    return ViewDataBinding.<ActivityPatternLoginBinding>inflateInternal(inflater, R.layout.activity_pattern_login, null, false, component);
  }

  public static ActivityPatternLoginBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_pattern_login instead of inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPatternLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general type, so the result is cast to this class.
    return (ActivityPatternLoginBinding)bind(component, view, R.layout.activity_pattern_login);
  }
}
