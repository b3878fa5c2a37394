/*
 * Abstract data-binding base for the row_empty_loan layout, exposing five typed view fields and no
 * variables. A subclass supplies the views through the constructor. The inflate and bind overloads
 * fill in DataBindingUtil's default component when none is given. Each path then passes this
 * layout's id to ViewDataBinding's inflateInternal or its static bind.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import kr.co.bratavex.omb.R;

public abstract class RowEmptyLoanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llSearchLoan;

  @NonNull
  public final LinearLayout llSearchRoot;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView tvMsg;

  /**
   * _localFieldCount is the number of observable fields ViewDataBinding tracks; the shown subclass
   * passes 0.
   */
  protected RowEmptyLoanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, LinearLayout llSearchLoan, LinearLayout llSearchRoot,
      LottieAnimationView lottie, TextView tvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.llSearchLoan = llSearchLoan;
    this.llSearchRoot = llSearchRoot;
    this.lottie = lottie;
    this.tvMsg = tvMsg;
  }

  @NonNull
  public static RowEmptyLoanBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, so the layout is inflated with no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowEmptyLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowEmptyLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to root only when attachToRoot is true,
    // and returns the binding for it.
    return ViewDataBinding.<RowEmptyLoanBinding>inflateInternal(inflater, R.layout.row_empty_loan, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RowEmptyLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowEmptyLoanBinding>inflateInternal(inflater, R.layout.row_empty_loan, null, false, component);
  }

  public static RowEmptyLoanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowEmptyLoanBinding bind(@NonNull View view, @Nullable Object component) {
    // This calls ViewDataBinding.bind(Object, View, int), not this overload, because of the
    // argument order. The cast assumes the binding for this layout id is of this class.
    return (RowEmptyLoanBinding)bind(component, view, R.layout.row_empty_loan);
  }
}
