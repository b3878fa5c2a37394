/*
 * Holds typed handles for the open-banking card-add layout, whose root is itself the
 * cslOpenBankingCardAdd container, and offers static factories that inflate the layout or wrap an
 * existing view. No bindable variables are declared, so the binding only holds view references.
 * The protected constructor takes the views the subclass has located. The factories go through
 * ViewDataBinding to obtain that subclass.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;

public abstract class LayoutMyBankingCardsOpenBankingAddBinding extends ViewDataBinding {
  /**
   * The layout's root view, the same view the binding was built on.
   */
  @NonNull
  public final ConstraintLayout cslOpenBankingCardAdd;

  @NonNull
  public final ConstraintLayout cslOpenBankingWithWelcomeCardAddButton;

  @NonNull
  public final ImageView ivAccountAddButtonLine;

  @NonNull
  public final TextView tvOpenBankingWithWelcomeCardAddButtonOpen;

  @NonNull
  public final TextView tvOpenBankingWithWelcomeCardAddButtonWelcome;

  /**
   * Parameters must match the order of the subclass's casts; two pairs share a type, so a swapped
   * argument would still compile and bind the wrong view.
   */
  protected LayoutMyBankingCardsOpenBankingAddBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cslOpenBankingCardAdd,
      ConstraintLayout cslOpenBankingWithWelcomeCardAddButton, ImageView ivAccountAddButtonLine,
      TextView tvOpenBankingWithWelcomeCardAddButtonOpen,
      TextView tvOpenBankingWithWelcomeCardAddButtonWelcome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cslOpenBankingCardAdd = cslOpenBankingCardAdd;
    this.cslOpenBankingWithWelcomeCardAddButton = cslOpenBankingWithWelcomeCardAddButton;
    this.ivAccountAddButtonLine = ivAccountAddButtonLine;
    this.tvOpenBankingWithWelcomeCardAddButtonOpen = tvOpenBankingWithWelcomeCardAddButtonOpen;
    this.tvOpenBankingWithWelcomeCardAddButtonWelcome = tvOpenBankingWithWelcomeCardAddButtonWelcome;
  }

  /**
   * Uses DataBindingUtil's default component; attachToParent true adds the inflated root to
   * parent.
   */
  @NonNull
  public static LayoutMyBankingCardsOpenBankingAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMyBankingCardsOpenBankingAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LayoutMyBankingCardsOpenBankingAddBinding>inflateInternal(inflater, R.layout.layout_my_banking_cards_open_banking_add, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, leaving the caller to add the root to a hierarchy.
   */
  @NonNull
  public static LayoutMyBankingCardsOpenBankingAddBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMyBankingCardsOpenBankingAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMyBankingCardsOpenBankingAddBinding>inflateInternal(inflater, R.layout.layout_my_banking_cards_open_banking_add, null, false, component);
  }

  /**
   * Wraps a view already inflated from layout_my_banking_cards_open_banking_add instead of
   * inflating again.
   */
  @NonNull
  public static LayoutMyBankingCardsOpenBankingAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMyBankingCardsOpenBankingAddBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on bind returning the binding class registered for this layout id.
    return (LayoutMyBankingCardsOpenBankingAddBinding)bind(component, view, R.layout.layout_my_banking_cards_open_banking_add);
  }
}
