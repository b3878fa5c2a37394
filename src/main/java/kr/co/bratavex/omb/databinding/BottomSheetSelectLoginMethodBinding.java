package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;

public abstract class BottomSheetSelectLoginMethodBinding extends ViewDataBinding {
  @NonNull
  public final View deviderSec;

  @NonNull
  public final ImageButton imgbtnClose;

  @NonNull
  public final TextView tvLoginBankid;

  @NonNull
  public final TextView tvLoginFingerprint;

  @NonNull
  public final TextView tvLoginPattern;

  protected BottomSheetSelectLoginMethodBinding(Object _bindingComponent, View _root, int _localFieldCount, View deviderSec,
      ImageButton imgbtnClose, TextView tvLoginBankid, TextView tvLoginFingerprint,
      TextView tvLoginPattern) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviderSec = deviderSec;
    this.imgbtnClose = imgbtnClose;
    this.tvLoginBankid = tvLoginBankid;
    this.tvLoginFingerprint = tvLoginFingerprint;
    this.tvLoginPattern = tvLoginPattern;
  }

  @NonNull
  public static BottomSheetSelectLoginMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetSelectLoginMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetSelectLoginMethodBinding>inflateInternal(inflater, R.layout.bottom_sheet_select_login_method, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetSelectLoginMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetSelectLoginMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetSelectLoginMethodBinding>inflateInternal(inflater, R.layout.bottom_sheet_select_login_method, null, false, component);
  }

  @NonNull
  public static BottomSheetSelectLoginMethodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetSelectLoginMethodBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetSelectLoginMethodBinding)bind(component, view, R.layout.bottom_sheet_select_login_method);
  }
}
