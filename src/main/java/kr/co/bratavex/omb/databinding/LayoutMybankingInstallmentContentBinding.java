/*
 * Abstract binding that exposes the views of layout_mybanking_installment_content as public final
 * fields, with static inflate and bind factories that route to ViewDataBinding using that layout
 * id. It uses the same six account_inquery and account_money_inquery view ids as the
 * account-content layout and adds savings views for a number, a name, a name icon and two money
 * texts. Fields are set once by a concrete subclass; the instance type returned by each factory
 * comes from the data binding mapper.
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

import kr.co.bratavex.omb.R;

public abstract class LayoutMybankingInstallmentContentBinding extends ViewDataBinding {
  /**
   * This field and the next five hold the inquiry views; the concrete subclass fills them from
   * slots 6 to 11 of its binding array.
   */
  @NonNull
  public final TextView accountInqueryMoneyTextView;

  @NonNull
  public final LinearLayout accountInqueryMoneyView;

  @NonNull
  public final ImageView accountInqueryMoneyWaitImageView;

  @NonNull
  public final LinearLayout accountInqueryMoneyWaitView;

  @NonNull
  public final ImageView accountInqueryWaitImageView;

  @NonNull
  public final LinearLayout accountMoneyInqueryView;

  @NonNull
  public final TextView savingsMoneyNotView;

  @NonNull
  public final TextView savingsMoneyView;

  /**
   * Typed as a TextView despite the icon name, so callers set text on it rather than an image.
   */
  @NonNull
  public final TextView savingsNameIcon;

  @NonNull
  public final TextView savingsNameView;

  @NonNull
  public final TextView savingsNumberView;

  /**
   * Parameters follow alphabetical field order, not slot order; a subclass must pass views in
   * exactly this order, since TextViews repeat and a swap would still compile.
   */
  protected LayoutMybankingInstallmentContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView accountInqueryMoneyTextView,
      LinearLayout accountInqueryMoneyView, ImageView accountInqueryMoneyWaitImageView,
      LinearLayout accountInqueryMoneyWaitView, ImageView accountInqueryWaitImageView,
      LinearLayout accountMoneyInqueryView, TextView savingsMoneyNotView, TextView savingsMoneyView,
      TextView savingsNameIcon, TextView savingsNameView, TextView savingsNumberView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountInqueryMoneyTextView = accountInqueryMoneyTextView;
    this.accountInqueryMoneyView = accountInqueryMoneyView;
    this.accountInqueryMoneyWaitImageView = accountInqueryMoneyWaitImageView;
    this.accountInqueryMoneyWaitView = accountInqueryMoneyWaitView;
    this.accountInqueryWaitImageView = accountInqueryWaitImageView;
    this.accountMoneyInqueryView = accountMoneyInqueryView;
    this.savingsMoneyNotView = savingsMoneyNotView;
    this.savingsMoneyView = savingsMoneyView;
    this.savingsNameIcon = savingsNameIcon;
    this.savingsNameView = savingsNameView;
    this.savingsNumberView = savingsNumberView;
  }

  @NonNull
  public static LayoutMybankingInstallmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, null unless set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMybankingInstallmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root, when given, supplies layout params even if attachToRoot is false.
    return ViewDataBinding.<LayoutMybankingInstallmentContentBinding>inflateInternal(inflater, R.layout.layout_mybanking_installment_content, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMybankingInstallmentContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root stays detached until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMybankingInstallmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attach false, so no container is involved.
    return ViewDataBinding.<LayoutMybankingInstallmentContentBinding>inflateInternal(inflater, R.layout.layout_mybanking_installment_content, null, false, component);
  }

  public static LayoutMybankingInstallmentContentBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMybankingInstallmentContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the mapper returning a binding for layout_mybanking_installment_content,
    // the id passed here.
    return (LayoutMybankingInstallmentContentBinding)bind(component, view, R.layout.layout_mybanking_installment_content);
  }
}
