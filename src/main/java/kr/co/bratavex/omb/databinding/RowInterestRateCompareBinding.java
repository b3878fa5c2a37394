/*
 * Abstract data-binding base for row_interest_rate_compare. It exposes two WBTextViews and an
 * underline view, and holds an adapter as its single bindable variable. All inflate and bind
 * factories pass this layout id to ViewDataBinding, which builds the concrete binding; setAdapter
 * is left to the subclass. The deprecated overloads take an explicit component, and the others
 * supply DataBindingUtil's default one.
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
import kr.co.bratavex.omb.main.mydata.fragment.adapter.InterestRateItemAdapter;
import kr.co.bratavex.omb.view.textview.WBTextView;

public abstract class RowInterestRateCompareBinding extends ViewDataBinding {
  @NonNull
  public final WBTextView tvRateCompare;

  @NonNull
  public final WBTextView tvUnderLineHtml;

  @NonNull
  public final View viewUnderLine;

  /**
   * Assigned only through setAdapter. getAdapter returns it as is, null until an adapter is set.
   */
  @Bindable
  protected InterestRateItemAdapter mAdapter;

  /**
   * The subclass passes the three views already pulled from its mapped bindings array, together
   * with its local field count.
   */
  protected RowInterestRateCompareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WBTextView tvRateCompare, WBTextView tvUnderLineHtml, View viewUnderLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRateCompare = tvRateCompare;
    this.tvUnderLineHtml = tvUnderLineHtml;
    this.viewUnderLine = viewUnderLine;
  }

  public abstract void setAdapter(@Nullable InterestRateItemAdapter adapter);

  @Nullable
  public InterestRateItemAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static RowInterestRateCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns the component set application-wide, or null if
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowInterestRateCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding the library creates for it,
    // cast here to this base type.
    return ViewDataBinding.<RowInterestRateCompareBinding>inflateInternal(inflater, R.layout.row_interest_rate_compare, root, attachToRoot, component);
  }

  @NonNull
  public static RowInterestRateCompareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowInterestRateCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, matching the single-argument inflate.
    return ViewDataBinding.<RowInterestRateCompareBinding>inflateInternal(inflater, R.layout.row_interest_rate_compare, null, false, component);
  }

  public static RowInterestRateCompareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowInterestRateCompareBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from this layout. The cast assumes the binding returned for
    // this layout id is of this type.
    return (RowInterestRateCompareBinding)bind(component, view, R.layout.row_interest_rate_compare);
  }
}
