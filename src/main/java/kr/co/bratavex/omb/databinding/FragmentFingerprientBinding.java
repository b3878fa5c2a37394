/*
 * Abstract data binding for the fragment_fingerprient layout, holding eleven final typed fields
 * and a bindable view model reference. One of those fields is a nested title bar binding and two
 * are Lottie animations. Every inflate and bind overload funnels into ViewDataBinding: either
 * inflateInternal with this layout id, or bind with the view and the layout id. The library then
 * builds the concrete subclass. The non-deprecated overloads only add DataBindingUtil's default
 * component, and the view model is read through getVm and written through setVm, which subclasses
 * implement.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.main.FragmentFingerprintViewModel;

public abstract class FragmentFingerprientBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivFingerprint;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final LottieAnimationView lottieChar;

  @NonNull
  public final LottieAnimationView lottieError;

  @NonNull
  public final View redDot;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvLoginMsg;

  @NonNull
  public final AppCompatTextView tvMsg;

  @NonNull
  public final AppCompatTextView tvOtherLogin;

  @NonNull
  public final AppCompatTextView tvWelcome;

  @Bindable
  protected FragmentFingerprintViewModel mVm;

  protected FragmentFingerprientBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivFingerprint, LinearLayout llCenter, LottieAnimationView lottieChar,
      LottieAnimationView lottieError, View redDot, LayoutTitleBarBinding titleBar,
      AppCompatTextView tvLabel, AppCompatTextView tvLoginMsg, AppCompatTextView tvMsg,
      AppCompatTextView tvOtherLogin, AppCompatTextView tvWelcome) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFingerprint = ivFingerprint;
    this.llCenter = llCenter;
    this.lottieChar = lottieChar;
    this.lottieError = lottieError;
    this.redDot = redDot;
    this.titleBar = titleBar;
    this.tvLabel = tvLabel;
    this.tvLoginMsg = tvLoginMsg;
    this.tvMsg = tvMsg;
    this.tvOtherLogin = tvOtherLogin;
    this.tvWelcome = tvWelcome;
  }

  /**
   * getVm reads mVm directly, so a value passed here shows up there only if the implementation
   * assigns mVm.
   */
  public abstract void setVm(@Nullable FragmentFingerprintViewModel vm);

  @Nullable
  public FragmentFingerprintViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentFingerprientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the ViewBinding classes, attachToRoot is passed on, so ViewDataBinding does the
    // attaching.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentFingerprientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the return type, so no cast is needed here, unlike in bind below.
    return ViewDataBinding.<FragmentFingerprientBinding>inflateInternal(inflater, R.layout.fragment_fingerprient, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFingerprientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentFingerprientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the tree is built detached, with no parent layout params.
    return ViewDataBinding.<FragmentFingerprientBinding>inflateInternal(inflater, R.layout.fragment_fingerprient, null, false, component);
  }

  @NonNull
  public static FragmentFingerprientBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent.
   */
  @Deprecated
  public static FragmentFingerprientBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from fragment_fingerprient, since the library
    // picks the binding class from the layout id.
    return (FragmentFingerprientBinding)bind(component, view, R.layout.fragment_fingerprient);
  }
}
