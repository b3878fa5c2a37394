package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;

public abstract class BottomSheetArsAgreeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnNotAgree;

  @NonNull
  public final ImageButton imgbtnClose;

  protected BottomSheetArsAgreeBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnAgree,
      Button btnNotAgree, ImageButton imgbtnClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgree = btnAgree;
    this.btnNotAgree = btnNotAgree;
    this.imgbtnClose = imgbtnClose;
  }

  @NonNull
  public static BottomSheetArsAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetArsAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetArsAgreeBinding>inflateInternal(inflater, R.layout.bottom_sheet_ars_agree, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetArsAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetArsAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetArsAgreeBinding>inflateInternal(inflater, R.layout.bottom_sheet_ars_agree, null, false, component);
  }

  @NonNull
  public static BottomSheetArsAgreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetArsAgreeBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetArsAgreeBinding)bind(component, view, R.layout.bottom_sheet_ars_agree);
  }
}
