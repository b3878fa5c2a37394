/*
 * Holds the six child views of the row_empty_loan_permsg layout and offers static ways to get one,
 * either by inflating the layout or by binding a view already inflated from it. Each inflate and
 * bind overload without a component argument forwards to the overload that takes one, passing
 * DataBindingUtil.getDefaultComponent(). Every path therefore ends in
 * ViewDataBinding.inflateInternal or bind with the same layout id. The fields are final and set
 * only in the protected constructor, so a subclass must look the views up before calling it.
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
import kr.co.bratavex.omb.view.textview.WBTextView;

public abstract class RowEmptyLoanPermsgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LottieAnimationView ivLottie;

  @NonNull
  public final LinearLayout llProduct;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvPronm;

  @NonNull
  public final WBTextView wbtvMsg;

  protected RowEmptyLoanPermsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImg, LottieAnimationView ivLottie, LinearLayout llProduct, TextView tvMsg,
      TextView tvPronm, WBTextView wbtvMsg) {
    // The base constructor takes the binding component, the root view and the count of observable
    // local fields. The view fields are assigned only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.ivLottie = ivLottie;
    this.llProduct = llProduct;
    this.tvMsg = tvMsg;
    this.tvPronm = tvPronm;
    this.wbtvMsg = wbtvMsg;
  }

  @NonNull
  public static RowEmptyLoanPermsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowEmptyLoanPermsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding the data binding runtime builds. The
    // type-parameter cast holds only while this layout maps to a subclass of this type.
    return ViewDataBinding.<RowEmptyLoanPermsgBinding>inflateInternal(inflater, R.layout.row_empty_loan_permsg, root, attachToRoot, component);
  }

  @NonNull
  public static RowEmptyLoanPermsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowEmptyLoanPermsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is created detached. The caller must add
    // getRoot() to a hierarchy itself.
    return ViewDataBinding.<RowEmptyLoanPermsgBinding>inflateInternal(inflater, R.layout.row_empty_loan_permsg, null, false, component);
  }

  public static RowEmptyLoanPermsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowEmptyLoanPermsgBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from row_empty_loan_permsg so that the runtime returns a
    // binding of this type; otherwise this cast throws ClassCastException.
    return (RowEmptyLoanPermsgBinding)bind(component, view, R.layout.row_empty_loan_permsg);
  }
}
