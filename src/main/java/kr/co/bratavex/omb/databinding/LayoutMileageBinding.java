/*
 * Holds typed handles to six views of the mileage layout and the two bindable variables, a data
 * object and an adapter, and offers static factories that inflate the layout or wrap an existing
 * view. Callers get an instance from inflate or bind, which go through ViewDataBinding to build
 * the concrete subclass. They then push values through the abstract setters, which the subclass
 * implements. The getters return the protected fields those setters fill.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.data.WelBoardData;
import kr.co.bratavex.omb.main.mydata.fragment.adapter.MileageAdapter;
import kr.co.bratavex.omb.view.textview.WBTextView;

public abstract class LayoutMileageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final LinearLayout ivRefresh;

  @NonNull
  public final ConstraintLayout layoutMlieage;

  @NonNull
  public final LinearLayout llRefresh;

  @NonNull
  public final WBTextView tvMileage;

  @NonNull
  public final WBTextView tvMileageTitle;

  /**
   * Holds the last value passed to setData, or null before any set; the concrete subclass reads it
   * on each rebind, and getData returns it unchanged.
   */
  @Bindable
  protected WelBoardData.Msg.Body.ResDataPart mData;

  @Bindable
  protected MileageAdapter mAdapter;

  /**
   * Receives views the subclass has already located in the inflated hierarchy and keeps them in
   * final fields, so each handle points at one view for the life of the binding.
   */
  protected LayoutMileageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBadge, LinearLayout ivRefresh, ConstraintLayout layoutMlieage,
      LinearLayout llRefresh, WBTextView tvMileage, WBTextView tvMileageTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBadge = ivBadge;
    this.ivRefresh = ivRefresh;
    this.layoutMlieage = layoutMlieage;
    this.llRefresh = llRefresh;
    this.tvMileage = tvMileage;
    this.tvMileageTitle = tvMileageTitle;
  }

  public abstract void setData(@Nullable WelBoardData.Msg.Body.ResDataPart data);

  @Nullable
  public WelBoardData.Msg.Body.ResDataPart getData() {
    return mData;
  }

  public abstract void setAdapter(@Nullable MileageAdapter adapter);

  @Nullable
  public MileageAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Delegates to the component overload with DataBindingUtil's process-wide default component.
   */
  @NonNull
  public static LayoutMileageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMileageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LayoutMileageBinding>inflateInternal(inflater, R.layout.layout_mileage, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller adds the returned root to a hierarchy
   * itself.
   */
  @NonNull
  public static LayoutMileageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMileageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMileageBinding>inflateInternal(inflater, R.layout.layout_mileage, null, false, component);
  }

  /**
   * Wraps a view already inflated from layout_mileage instead of inflating a new one; the cast in
   * the overload relies on that.
   */
  @NonNull
  public static LayoutMileageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMileageBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutMileageBinding)bind(component, view, R.layout.layout_mileage);
  }
}
