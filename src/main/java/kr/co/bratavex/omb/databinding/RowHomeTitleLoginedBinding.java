package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.main.home.logout.TitleViewHolder;

public abstract class RowHomeTitleLoginedBinding extends ViewDataBinding {
  @NonNull
  public final TextView actBtn;

  @NonNull
  public final TextView greeting;

  @NonNull
  public final LinearLayout llMag;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView prd;

  @NonNull
  public final View redDot;

  @Bindable
  protected TitleViewHolder mVm;

  protected RowHomeTitleLoginedBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView actBtn,
      TextView greeting, LinearLayout llMag, RelativeLayout mainLayout, TextView msg, TextView prd,
      View redDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actBtn = actBtn;
    this.greeting = greeting;
    this.llMag = llMag;
    this.mainLayout = mainLayout;
    this.msg = msg;
    this.prd = prd;
    this.redDot = redDot;
  }

  public abstract void setVm(@Nullable TitleViewHolder vm);

  @Nullable
  public TitleViewHolder getVm() {
    return mVm;
  }

  @NonNull
  public static RowHomeTitleLoginedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowHomeTitleLoginedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowHomeTitleLoginedBinding>inflateInternal(inflater, R.layout.row_home_title_logined, root, attachToRoot, component);
  }

  @NonNull
  public static RowHomeTitleLoginedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowHomeTitleLoginedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowHomeTitleLoginedBinding>inflateInternal(inflater, R.layout.row_home_title_logined, null, false, component);
  }

  @NonNull
  public static RowHomeTitleLoginedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowHomeTitleLoginedBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowHomeTitleLoginedBinding)bind(component, view, R.layout.row_home_title_logined);
  }
}
