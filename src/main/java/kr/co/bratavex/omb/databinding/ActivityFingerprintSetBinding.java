package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.view.set.fingerprint.FingerprintSetViewModel;

public abstract class ActivityFingerprintSetBinding extends ViewDataBinding {
  @NonNull
  public final View redDot;

  @Nullable
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvMsg;

  @Bindable
  protected FingerprintSetViewModel mVm;

  protected ActivityFingerprintSetBinding(Object _bindingComponent, View _root, int _localFieldCount, View redDot,
      LayoutTitleBarBinding titleBar, TextView tvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.redDot = redDot;
    this.titleBar = titleBar;
    this.tvMsg = tvMsg;
  }

  public abstract void setVm(@Nullable FingerprintSetViewModel vm);

  @Nullable
  public FingerprintSetViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityFingerprintSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFingerprintSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFingerprintSetBinding>inflateInternal(inflater, R.layout.activity_fingerprint_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFingerprintSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFingerprintSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFingerprintSetBinding>inflateInternal(inflater, R.layout.activity_fingerprint_set, null, false, component);
  }

  @NonNull
  public static ActivityFingerprintSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFingerprintSetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFingerprintSetBinding)bind(component, view, R.layout.activity_fingerprint_set);
  }
}
