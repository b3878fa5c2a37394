/*
 * Declares the typed view holder for activity_mtrans_key. It covers a dimming view, input areas, a
 * certificate icon, a balloon and a keypad container. It also holds five LinearLayouts named for
 * keypad kinds, alongside five nested bindings for included keypad layouts and one for an edit
 * box. The constructor only stores references a subclass hands in, and the static inflate and bind
 * methods get an instance from ViewDataBinding for the activity_mtrans_key layout id. An
 * MTransKeyViewModel is attached through setVm and read back through getVm.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.view.mtranskey.MTransKeyViewModel;

public abstract class ActivityMtransKeyBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final FrameLayout content;

  /**
   * Nested bindings give typed access to the views inside an included layout; reach those views
   * through these fields rather than through this holder's own view fields.
   */
  @NonNull
  public final LayoutKeypadCertpwdBinding includeCertPwd;

  @NonNull
  public final LayoutKeypadNormalBinding includeNormal;

  @NonNull
  public final LayoutKeypadPinBinding includePin;

  @NonNull
  public final LayoutKeypadSeccardBinding includeSecCard;

  /**
   * Named includedRegPin, unlike the other include fields; refer to it by this exact name.
   */
  @NonNull
  public final LayoutKeypadRegpinBinding includedRegPin;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final RelativeLayout inputlayout01;

  @NonNull
  public final AppCompatImageView ivCert;

  @NonNull
  public final RelativeLayout keypadBalloon;

  @NonNull
  public final FrameLayout keypadContainer;

  @NonNull
  public final LinearLayout lCertPwd;

  @NonNull
  public final LinearLayout lNormal;

  @NonNull
  public final LinearLayout lPin;

  @NonNull
  public final LinearLayout lRegPin;

  @NonNull
  public final LinearLayout lSecCard;

  /**
   * Also a nested binding, for the included edit box layout, although its name does not group it
   * with the include fields.
   */
  @NonNull
  public final TranskeyUserEditboxBinding relativeTranskeyEdit;

  @NonNull
  public final View viewDim;

  /**
   * Null until setVm is called; getVm returns the same reference unchanged.
   */
  @Bindable
  protected MTransKeyViewModel mVm;

  /**
   * Parameters follow the alphabetical order of the fields, so the nested bindings and
   * LinearLayouts must be passed in exactly this sequence. Swapping two of the same type, such as
   * lPin and lNormal, would still compile but bind the wrong panel.
   */
  protected ActivityMtransKeyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout body, FrameLayout content, LayoutKeypadCertpwdBinding includeCertPwd,
      LayoutKeypadNormalBinding includeNormal, LayoutKeypadPinBinding includePin,
      LayoutKeypadSeccardBinding includeSecCard, LayoutKeypadRegpinBinding includedRegPin,
      LinearLayout inputLayout, RelativeLayout inputlayout01, AppCompatImageView ivCert,
      RelativeLayout keypadBalloon, FrameLayout keypadContainer, LinearLayout lCertPwd,
      LinearLayout lNormal, LinearLayout lPin, LinearLayout lRegPin, LinearLayout lSecCard,
      TranskeyUserEditboxBinding relativeTranskeyEdit, View viewDim) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.content = content;
    this.includeCertPwd = includeCertPwd;
    this.includeNormal = includeNormal;
    this.includePin = includePin;
    this.includeSecCard = includeSecCard;
    this.includedRegPin = includedRegPin;
    this.inputLayout = inputLayout;
    this.inputlayout01 = inputlayout01;
    this.ivCert = ivCert;
    this.keypadBalloon = keypadBalloon;
    this.keypadContainer = keypadContainer;
    this.lCertPwd = lCertPwd;
    this.lNormal = lNormal;
    this.lPin = lPin;
    this.lRegPin = lRegPin;
    this.lSecCard = lSecCard;
    this.relativeTranskeyEdit = relativeTranskeyEdit;
    this.viewDim = viewDim;
  }

  /**
   * Abstract, so the concrete subclass decides whether setting the view model marks bindings dirty
   * and schedules a pass.
   */
  public abstract void setVm(@Nullable MTransKeyViewModel vm);

  @Nullable
  public MTransKeyViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityMtransKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the four-argument form does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMtransKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMtransKeyBinding>inflateInternal(inflater, R.layout.activity_mtrans_key, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMtransKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMtransKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is returned unattached and layout params from its root
    // element are not applied.
    return ViewDataBinding.<ActivityMtransKeyBinding>inflateInternal(inflater, R.layout.activity_mtrans_key, null, false, component);
  }

  public static ActivityMtransKeyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMtransKeyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when view is the root of an activity_mtrans_key layout.
    return (ActivityMtransKeyBinding)bind(component, view, R.layout.activity_mtrans_key);
  }
}
