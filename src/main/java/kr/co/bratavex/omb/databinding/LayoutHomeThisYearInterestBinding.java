/*
 * Declares the data-binding type for layout_home_this_year_interest, exposing two ImageViews, a
 * RelativeLayout and two TextViews. It declares no bindable variable. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with this layout id, and every bind overload ends in
 * ViewDataBinding.bind. Overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;

public abstract class LayoutHomeThisYearInterestBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rlInterest;

  @NonNull
  public final TextView tvInterest;

  @NonNull
  public final TextView tvMsg;

  protected LayoutHomeThisYearInterestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivArrow, ImageView ivIcon, RelativeLayout rlInterest,
      TextView tvInterest, TextView tvMsg) {
    // The superclass takes the component, the root and the number of observed local fields. The
    // five views are then stored as they arrive.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.rlInterest = rlInterest;
    this.tvInterest = tvInterest;
    this.tvMsg = tvMsg;
  }

  @NonNull
  public static LayoutHomeThisYearInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeThisYearInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new tree is added to root as well as bound.
    return ViewDataBinding.<LayoutHomeThisYearInterestBinding>inflateInternal(inflater, R.layout.layout_home_this_year_interest, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeThisYearInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeThisYearInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attachment, so the caller places getRoot() in a container.
    return ViewDataBinding.<LayoutHomeThisYearInterestBinding>inflateInternal(inflater, R.layout.layout_home_this_year_interest, null, false, component);
  }

  public static LayoutHomeThisYearInterestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeThisYearInterestBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The general binding returned for this layout id is cast to this type.
    return (LayoutHomeThisYearInterestBinding)bind(component, view, R.layout.layout_home_this_year_interest);
  }
}
