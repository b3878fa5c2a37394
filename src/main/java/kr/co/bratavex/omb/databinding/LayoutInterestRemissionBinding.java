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
import kr.co.bratavex.omb.main.mydata.fragment.adapter.InterestRemissionAdapter;

public abstract class LayoutInterestRemissionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutInterestRemissionRoot;

  @NonNull
  public final TextView tvRemission;

  @NonNull
  public final TextView tvRemissionToolTip;

  @NonNull
  public final TextView tvShortToolTip;

  @Bindable
  protected InterestRemissionAdapter mAdapter;

  protected LayoutInterestRemissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutInterestRemissionRoot, TextView tvRemission, TextView tvRemissionToolTip,
      TextView tvShortToolTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutInterestRemissionRoot = layoutInterestRemissionRoot;
    this.tvRemission = tvRemission;
    this.tvRemissionToolTip = tvRemissionToolTip;
    this.tvShortToolTip = tvShortToolTip;
  }

  public abstract void setAdapter(@Nullable InterestRemissionAdapter adapter);

  @Nullable
  public InterestRemissionAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static LayoutInterestRemissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutInterestRemissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutInterestRemissionBinding>inflateInternal(inflater, R.layout.layout_interest_remission, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutInterestRemissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutInterestRemissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutInterestRemissionBinding>inflateInternal(inflater, R.layout.layout_interest_remission, null, false, component);
  }

  @NonNull
  public static LayoutInterestRemissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutInterestRemissionBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutInterestRemissionBinding)bind(component, view, R.layout.layout_interest_remission);
  }
}
