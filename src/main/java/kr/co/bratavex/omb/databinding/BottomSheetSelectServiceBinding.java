package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.main.mydata.fragment.MyDataSelectServiceBottomSheet;
import kr.co.bratavex.omb.view.textview.WBTextView;

public abstract class BottomSheetSelectServiceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton imgbtnClose;

  @NonNull
  public final RadioGroup moveScreenMenu;

  @NonNull
  public final RadioButton radioMydata;

  @NonNull
  public final RadioButton radioWelbank;

  @NonNull
  public final WBTextView tvTitle;

  @Bindable
  protected MyDataSelectServiceBottomSheet mFragment;

  protected BottomSheetSelectServiceBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton imgbtnClose,
      RadioGroup moveScreenMenu, RadioButton radioMydata, RadioButton radioWelbank,
      WBTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgbtnClose = imgbtnClose;
    this.moveScreenMenu = moveScreenMenu;
    this.radioMydata = radioMydata;
    this.radioWelbank = radioWelbank;
    this.tvTitle = tvTitle;
  }

  public abstract void setFragment(@Nullable MyDataSelectServiceBottomSheet fragment);

  @Nullable
  public MyDataSelectServiceBottomSheet getFragment() {
    return mFragment;
  }

  @NonNull
  public static BottomSheetSelectServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetSelectServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetSelectServiceBinding>inflateInternal(inflater, R.layout.bottom_sheet_select_service, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetSelectServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetSelectServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetSelectServiceBinding>inflateInternal(inflater, R.layout.bottom_sheet_select_service, null, false, component);
  }

  @NonNull
  public static BottomSheetSelectServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetSelectServiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetSelectServiceBinding)bind(component, view, R.layout.bottom_sheet_select_service);
  }
}
