/*
 * Declares the data-binding type for layout_home_quick: three LinearLayout buttons, a title
 * TextView, a nullable TitleViewHolder variable, and static factories. Every inflate overload
 * reaches ViewDataBinding.inflateInternal with the layout_home_quick id, and every bind overload
 * reaches ViewDataBinding.bind. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). LayoutHomeQuickBindingImpl provides setVm and fills these
 * fields from its mapped views.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.main.home.logout.TitleViewHolder;

public abstract class LayoutHomeQuickBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnElecCont;

  @NonNull
  public final LinearLayout btnLoanSafeInq;

  @NonNull
  public final LinearLayout btnOfficework;

  @NonNull
  public final TextView title;

  @Bindable
  protected TitleViewHolder mVm;

  protected LayoutHomeQuickBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnElecCont, LinearLayout btnLoanSafeInq, LinearLayout btnOfficework,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnElecCont = btnElecCont;
    this.btnLoanSafeInq = btnLoanSafeInq;
    this.btnOfficework = btnOfficework;
    this.title = title;
  }

  public abstract void setVm(@Nullable TitleViewHolder vm);

  @Nullable
  public TitleViewHolder getVm() {
    return mVm;
  }

  @NonNull
  public static LayoutHomeQuickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the deprecated four-argument overload with the default component, so both
    // forms produce the same binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeQuickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. When attachToRoot is true, the
    // new tree is also added to root.
    return ViewDataBinding.<LayoutHomeQuickBinding>inflateInternal(inflater, R.layout.layout_home_quick, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeQuickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeQuickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the returned root carries no container layout params
    // until the caller adds it somewhere.
    return ViewDataBinding.<LayoutHomeQuickBinding>inflateInternal(inflater, R.layout.layout_home_quick, null, false, component);
  }

  public static LayoutHomeQuickBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeQuickBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view and casts the result for the layout_home_quick id.
    return (LayoutHomeQuickBinding)bind(component, view, R.layout.layout_home_quick);
  }
}
