/*
 * Declares the data-binding type for layout_home_prd_recomm: one CurationViewPager field, a
 * nullable TitleViewHolder variable, and static factories. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and every bind overload ends in
 * ViewDataBinding.bind. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). LayoutHomePrdRecommBindingImpl supplies setVm and the
 * binding logic.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.main.home.logout.TitleViewHolder;
import kr.co.bratavex.omb.main.mybanking.views.CurationViewPager;

public abstract class LayoutHomePrdRecommBinding extends ViewDataBinding {
  @NonNull
  public final CurationViewPager pager;

  @Bindable
  protected TitleViewHolder mVm;

  protected LayoutHomePrdRecommBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CurationViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
  }

  public abstract void setVm(@Nullable TitleViewHolder vm);

  @Nullable
  public TitleViewHolder getVm() {
    return mVm;
  }

  @NonNull
  public static LayoutHomePrdRecommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so both paths inflate the
    // same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomePrdRecommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHomePrdRecommBinding>inflateInternal(inflater, R.layout.layout_home_prd_recomm, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomePrdRecommBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomePrdRecommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with a null parent and attachToRoot false, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<LayoutHomePrdRecommBinding>inflateInternal(inflater, R.layout.layout_home_prd_recomm, null, false, component);
  }

  public static LayoutHomePrdRecommBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomePrdRecommBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns the general binding type, so the result is cast to this class
    // for the layout_home_prd_recomm id.
    return (LayoutHomePrdRecommBinding)bind(component, view, R.layout.layout_home_prd_recomm);
  }
}
