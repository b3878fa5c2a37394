package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.view.pin.PinRegViewModel;

public abstract class ActivityPinRegBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivRegPin;

  @NonNull
  public final RelativeLayout keypadBallon;

  @NonNull
  public final FrameLayout keypadContainer;

  @NonNull
  public final ConstraintLayout layoutDot;

  @NonNull
  public final TextView moreInfo;

  @NonNull
  public final TranskeyUserEditboxBinding relativeTranskeyEdit;

  @Nullable
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvErrMsg;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvMsg2;

  @NonNull
  public final TextView tvMsg3;

  @Bindable
  protected PinRegViewModel mVm;

  protected ActivityPinRegBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivRegPin,
      RelativeLayout keypadBallon, FrameLayout keypadContainer, ConstraintLayout layoutDot,
      TextView moreInfo, TranskeyUserEditboxBinding relativeTranskeyEdit,
      LayoutTitleBarBinding titleBar, TextView tvErrMsg, TextView tvMsg, TextView tvMsg2,
      TextView tvMsg3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRegPin = ivRegPin;
    this.keypadBallon = keypadBallon;
    this.keypadContainer = keypadContainer;
    this.layoutDot = layoutDot;
    this.moreInfo = moreInfo;
    this.relativeTranskeyEdit = relativeTranskeyEdit;
    this.titleBar = titleBar;
    this.tvErrMsg = tvErrMsg;
    this.tvMsg = tvMsg;
    this.tvMsg2 = tvMsg2;
    this.tvMsg3 = tvMsg3;
  }

  public abstract void setVm(@Nullable PinRegViewModel vm);

  @Nullable
  public PinRegViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityPinRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPinRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPinRegBinding>inflateInternal(inflater, R.layout.activity_pin_reg, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPinRegBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPinRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPinRegBinding>inflateInternal(inflater, R.layout.activity_pin_reg, null, false, component);
  }

  @NonNull
  public static ActivityPinRegBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPinRegBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPinRegBinding)bind(component, view, R.layout.activity_pin_reg);
  }
}
