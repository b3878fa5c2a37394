/*
 * Declares the intro screen binding shared by its concrete implementations: the views of the intro
 * layout plus two bindable variables, a view model and the `IntroActivity`. The static `inflate`
 * and `bind` methods all funnel into `ViewDataBinding.inflateInternal` or `ViewDataBinding.bind`
 * with `R.layout.activity_intro`. The overloads without a component fill it in from
 * `DataBindingUtil.getDefaultComponent()`. Subclasses implement the two setters and decide how a
 * change to either variable reaches the views.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.view.intro.IntroActivity;
import kr.co.bratavex.omb.view.intro.IntroViewModel;

public abstract class ActivityIntroBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivWb;

  @NonNull
  public final ConstraintLayout layoutBranch;

  @NonNull
  public final LinearLayout layoutGoMyData;

  @NonNull
  public final LinearLayout layoutGoWelBank;

  @NonNull
  public final ConstraintLayout layoutIntro;

  @NonNull
  public final LottieAnimationView lottieIntro;

  @NonNull
  public final View redDot;

  @NonNull
  public final RelativeLayout rlAni;

  @NonNull
  public final TextView tvDev;

  /**
   * Only the setters in subclasses write these fields; the getters below return whatever was last
   * stored, which is null before the first set.
   */
  @Bindable
  protected IntroViewModel mVm;

  @Bindable
  protected IntroActivity mIntro;

  /**
   * `_localFieldCount` tells the base class how many observable local fields to track. The view
   * arguments arrive already resolved by the subclass from its mapped binding array.
   */
  protected ActivityIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivWb, ConstraintLayout layoutBranch, LinearLayout layoutGoMyData,
      LinearLayout layoutGoWelBank, ConstraintLayout layoutIntro, LottieAnimationView lottieIntro,
      View redDot, RelativeLayout rlAni, TextView tvDev) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivWb = ivWb;
    this.layoutBranch = layoutBranch;
    this.layoutGoMyData = layoutGoMyData;
    this.layoutGoWelBank = layoutGoWelBank;
    this.layoutIntro = layoutIntro;
    this.lottieIntro = lottieIntro;
    this.redDot = redDot;
    this.rlAni = rlAni;
    this.tvDev = tvDev;
  }

  /**
   * The setters are abstract because only the subclass knows which dirty bits to raise and whether
   * to schedule a rebind.
   */
  public abstract void setVm(@Nullable IntroViewModel vm);

  @Nullable
  public IntroViewModel getVm() {
    return mVm;
  }

  public abstract void setIntro(@Nullable IntroActivity intro);

  @Nullable
  public IntroActivity getIntro() {
    return mIntro;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read at call time, so this overload and the four-argument one
    // behave the same when the default is passed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIntroBinding>inflateInternal(inflater, R.layout.activity_intro, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means the view is created detached, matching the
    // single-argument overload.
    return ViewDataBinding.<ActivityIntroBinding>inflateInternal(inflater, R.layout.activity_intro, null, false, component);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // The base `bind` returns a general binding for the layout ID, so the result is cast. A view
    // inflated from another layout would not produce this type.
    return (ActivityIntroBinding) bind(component, view, R.layout.activity_intro);
  }
}
