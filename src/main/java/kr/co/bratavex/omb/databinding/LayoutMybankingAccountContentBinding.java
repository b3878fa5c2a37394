/*
 * Abstract binding that exposes the views of layout_mybanking_account_content as public final
 * fields and provides static inflate and bind factories for that layout. The views cover an
 * account number, name, limit, minus and balance texts, a set of account_inquery containers with
 * their text and wait images, a share icon and further containers; each is resolved once, when a
 * concrete subclass is built, and never reassigned. Each factory resolves to
 * ViewDataBinding.inflateInternal or bind with the layout id, so the mapper decides the class
 * returned. Instances also appear nested in LayoutMybankingAccountBinding through its
 * icAccountContent field.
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

public abstract class LayoutMybankingAccountContentBinding extends ViewDataBinding {
  /**
   * A container inside the layout, distinct from its root, which has no public field.
   */
  @NonNull
  public final LinearLayout accountContent;

  /**
   * This field and the four after it hold the account_inquery views; the concrete subclass fills
   * them from slots 10 to 14 of its binding array.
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
  public final TextView accountLimit;

  @NonNull
  public final TextView accountMinus;

  /**
   * A separate view from accountInqueryMoneyView despite the similar name; it comes from slot 9.
   */
  @NonNull
  public final LinearLayout accountMoneyInqueryView;

  @NonNull
  public final TextView accountMoneyNotView;

  @NonNull
  public final TextView accountMoneyView;

  @NonNull
  public final TextView accountNameView;

  @NonNull
  public final TextView accountNumberView;

  @NonNull
  public final LinearLayout accountTrnfstop;

  @NonNull
  public final ImageView ivShare;

  /**
   * Parameters follow alphabetical field order, unrelated to slot order in the binding array;
   * subclasses must pass views in exactly this order, since several types repeat and a swapped
   * pair would still compile.
   */
  protected LayoutMybankingAccountContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout accountContent, TextView accountInqueryMoneyTextView,
      LinearLayout accountInqueryMoneyView, ImageView accountInqueryMoneyWaitImageView,
      LinearLayout accountInqueryMoneyWaitView, ImageView accountInqueryWaitImageView,
      TextView accountLimit, TextView accountMinus, LinearLayout accountMoneyInqueryView,
      TextView accountMoneyNotView, TextView accountMoneyView, TextView accountNameView,
      TextView accountNumberView, LinearLayout accountTrnfstop, ImageView ivShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountContent = accountContent;
    this.accountInqueryMoneyTextView = accountInqueryMoneyTextView;
    this.accountInqueryMoneyView = accountInqueryMoneyView;
    this.accountInqueryMoneyWaitImageView = accountInqueryMoneyWaitImageView;
    this.accountInqueryMoneyWaitView = accountInqueryMoneyWaitView;
    this.accountInqueryWaitImageView = accountInqueryWaitImageView;
    this.accountLimit = accountLimit;
    this.accountMinus = accountMinus;
    this.accountMoneyInqueryView = accountMoneyInqueryView;
    this.accountMoneyNotView = accountMoneyNotView;
    this.accountMoneyView = accountMoneyView;
    this.accountNameView = accountNameView;
    this.accountNumberView = accountNumberView;
    this.accountTrnfstop = accountTrnfstop;
    this.ivShare = ivShare;
  }

  @NonNull
  public static LayoutMybankingAccountContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls through to the overload taking a component, with the default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMybankingAccountContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root, when given, supplies layout params even if attachToRoot is false.
    return ViewDataBinding.<LayoutMybankingAccountContentBinding>inflateInternal(inflater, R.layout.layout_mybanking_account_content, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMybankingAccountContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must attach the root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMybankingAccountContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the inflated root stays detached.
    return ViewDataBinding.<LayoutMybankingAccountContentBinding>inflateInternal(inflater, R.layout.layout_mybanking_account_content, null, false, component);
  }

  public static LayoutMybankingAccountContentBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, such as one produced by an include.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMybankingAccountContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the mapper returning a binding for layout_mybanking_account_content, the
    // id passed here.
    return (LayoutMybankingAccountContentBinding)bind(component, view, R.layout.layout_mybanking_account_content);
  }
}
