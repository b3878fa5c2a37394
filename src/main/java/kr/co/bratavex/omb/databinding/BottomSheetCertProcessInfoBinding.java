package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;

public abstract class BottomSheetCertProcessInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCheck;

  @NonNull
  public final ImageButton imgbtnClose;

  @NonNull
  public final TextView sub1Step1;

  @NonNull
  public final TextView sub1Step2;

  @NonNull
  public final TextView sub1Step3;

  @NonNull
  public final TextView sub1Step4;

  @NonNull
  public final TextView sub1Step5;

  @NonNull
  public final TextView sub2Step1;

  @NonNull
  public final TextView sub2Step2;

  @NonNull
  public final TextView sub2Step3;

  @NonNull
  public final TextView sub2Step4;

  @NonNull
  public final TextView sub2Step5;

  @NonNull
  public final LinearLayout sub2Step5Raw;

  @NonNull
  public final TextView tvSubTitle1;

  @NonNull
  public final TextView tvSubTitle2;

  @NonNull
  public final TextView tvTitle;

  protected BottomSheetCertProcessInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCheck,
      ImageButton imgbtnClose, TextView sub1Step1, TextView sub1Step2, TextView sub1Step3,
      TextView sub1Step4, TextView sub1Step5, TextView sub2Step1, TextView sub2Step2,
      TextView sub2Step3, TextView sub2Step4, TextView sub2Step5, LinearLayout sub2Step5Raw,
      TextView tvSubTitle1, TextView tvSubTitle2, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheck = btnCheck;
    this.imgbtnClose = imgbtnClose;
    this.sub1Step1 = sub1Step1;
    this.sub1Step2 = sub1Step2;
    this.sub1Step3 = sub1Step3;
    this.sub1Step4 = sub1Step4;
    this.sub1Step5 = sub1Step5;
    this.sub2Step1 = sub2Step1;
    this.sub2Step2 = sub2Step2;
    this.sub2Step3 = sub2Step3;
    this.sub2Step4 = sub2Step4;
    this.sub2Step5 = sub2Step5;
    this.sub2Step5Raw = sub2Step5Raw;
    this.tvSubTitle1 = tvSubTitle1;
    this.tvSubTitle2 = tvSubTitle2;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static BottomSheetCertProcessInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetCertProcessInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetCertProcessInfoBinding>inflateInternal(inflater, R.layout.bottom_sheet_cert_process_info, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetCertProcessInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetCertProcessInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetCertProcessInfoBinding>inflateInternal(inflater, R.layout.bottom_sheet_cert_process_info, null, false, component);
  }

  @NonNull
  public static BottomSheetCertProcessInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetCertProcessInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetCertProcessInfoBinding)bind(component, view, R.layout.bottom_sheet_cert_process_info);
  }
}
