/*
 * Abstract data-binding base for row_repayment_schedule. It exposes an ImageView, the
 * ConstraintLayout that contains the row, and three WBTextViews for the day, the organisation and
 * the product, and it holds one bindable MyLiabilitiesDayAdapter. Each inflate and bind factory
 * passes this layout id to ViewDataBinding, which creates the concrete binding. A subclass
 * implements setAdapter. The overloads that take a component are deprecated; the others supply
 * DataBindingUtil's default component.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.main.mydata.fragment.adapter.MyLiabilitiesDayAdapter;
import kr.co.bratavex.omb.view.textview.WBTextView;

public abstract class RowRepaymentScheduleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgRepayMent;

  @NonNull
  public final ConstraintLayout layoutRepayment;

  @NonNull
  public final WBTextView tvRepayMentDay;

  @NonNull
  public final WBTextView tvRepayMentOrg;

  @NonNull
  public final WBTextView tvRepayMentProd;

  /**
   * Set by the subclass's setAdapter. getAdapter returns null until that has been called.
   */
  @Bindable
  protected MyLiabilitiesDayAdapter mAdapter;

  /**
   * Receives views already located by the subclass's mapping of the inflated layout, plus its
   * local field count for observables.
   */
  protected RowRepaymentScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgRepayMent, ConstraintLayout layoutRepayment, WBTextView tvRepayMentDay,
      WBTextView tvRepayMentOrg, WBTextView tvRepayMentProd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRepayMent = imgRepayMent;
    this.layoutRepayment = layoutRepayment;
    this.tvRepayMentDay = tvRepayMentDay;
    this.tvRepayMentOrg = tvRepayMentOrg;
    this.tvRepayMentProd = tvRepayMentProd;
  }

  /**
   * Implementations decide whether a new adapter marks the binding dirty.
   */
  public abstract void setAdapter(@Nullable MyLiabilitiesDayAdapter adapter);

  @Nullable
  public MyLiabilitiesDayAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static RowRepaymentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowRepaymentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout into root, attaching it if asked, and returns the
    // binding the library builds, cast to this type.
    return ViewDataBinding.<RowRepaymentScheduleBinding>inflateInternal(inflater, R.layout.row_repayment_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static RowRepaymentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowRepaymentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, the same as the single-argument inflate.
    return ViewDataBinding.<RowRepaymentScheduleBinding>inflateInternal(inflater, R.layout.row_repayment_schedule, null, false, component);
  }

  public static RowRepaymentScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowRepaymentScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from this layout. The cast relies on the library mapping
    // this layout id to a binding of this type.
    return (RowRepaymentScheduleBinding)bind(component, view, R.layout.row_repayment_schedule);
  }
}
