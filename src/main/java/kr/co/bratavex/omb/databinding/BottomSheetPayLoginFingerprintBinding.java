package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;

public abstract class BottomSheetPayLoginFingerprintBinding extends ViewDataBinding {
  protected BottomSheetPayLoginFingerprintBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BottomSheetPayLoginFingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetPayLoginFingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetPayLoginFingerprintBinding>inflateInternal(inflater, R.layout.bottom_sheet_pay_login_fingerprint, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetPayLoginFingerprintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetPayLoginFingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetPayLoginFingerprintBinding>inflateInternal(inflater, R.layout.bottom_sheet_pay_login_fingerprint, null, false, component);
  }

  @NonNull
  public static BottomSheetPayLoginFingerprintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetPayLoginFingerprintBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetPayLoginFingerprintBinding)bind(component, view, R.layout.bottom_sheet_pay_login_fingerprint);
  }
}
