package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.view.sign.FingerprintSignViewModel;

public abstract class ActivityFingerprintSignBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton imgbtnClose;

  @NonNull
  public final TextView tvMsg;

  @Bindable
  protected FingerprintSignViewModel mVm;

  protected ActivityFingerprintSignBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton imgbtnClose,
      TextView tvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgbtnClose = imgbtnClose;
    this.tvMsg = tvMsg;
  }

  public abstract void setVm(@Nullable FingerprintSignViewModel vm);

  @Nullable
  public FingerprintSignViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityFingerprintSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFingerprintSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFingerprintSignBinding>inflateInternal(inflater, R.layout.activity_fingerprint_sign, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFingerprintSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFingerprintSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFingerprintSignBinding>inflateInternal(inflater, R.layout.activity_fingerprint_sign, null, false, component);
  }

  @NonNull
  public static ActivityFingerprintSignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFingerprintSignBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFingerprintSignBinding)bind(component, view, R.layout.activity_fingerprint_sign);
  }
}
