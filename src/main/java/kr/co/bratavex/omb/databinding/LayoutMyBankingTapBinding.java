/*
 * Holds typed references to the views of the layout_my_banking_tap layout and provides static
 * factories to inflate it or bind to an existing view. The views are a gradient ImageView, a
 * LinearLayout content area, three TextView entries and an ImageButton, all inside a FrameLayout
 * root. The overloads without a component forward with DataBindingUtil.getDefaultComponent() to
 * the @Deprecated overloads, which call inflateInternal or the inherited bind with
 * R.layout.layout_my_banking_tap. The concrete subclass supplies the views through the protected
 * constructor.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;

public abstract class LayoutMyBankingTapBinding extends ViewDataBinding {
  @NonNull
  public final ImageView gradationBg;

  /**
   * Root FrameLayout of the layout; the implementation passes it from binding slot 0.
   */
  @NonNull
  public final FrameLayout tapBg;

  @NonNull
  public final LinearLayout tapContent;

  @NonNull
  public final TextView viewCardsMenu;

  @NonNull
  public final TextView viewDeposits;

  @NonNull
  public final TextView viewLoan;

  @NonNull
  public final ImageButton wonToggleButton;

  /**
   * Views arrive positionally from the subclass. The three TextView parameters share a type, so
   * their order must match the intended fields exactly or the wrong entry lands in each field.
   */
  protected LayoutMyBankingTapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView gradationBg, FrameLayout tapBg, LinearLayout tapContent, TextView viewCardsMenu,
      TextView viewDeposits, TextView viewLoan, ImageButton wonToggleButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gradationBg = gradationBg;
    this.tapBg = tapBg;
    this.tapContent = tapContent;
    this.viewCardsMenu = viewCardsMenu;
    this.viewDeposits = viewDeposits;
    this.viewLoan = viewLoan;
    this.wonToggleButton = wonToggleButton;
  }

  @NonNull
  public static LayoutMyBankingTapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tap layout is added to root; otherwise root only
    // provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMyBankingTapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMyBankingTapBinding>inflateInternal(inflater, R.layout.layout_my_banking_tap, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMyBankingTapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMyBankingTapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, leaving the caller to place the returned root
    // view.
    return ViewDataBinding.<LayoutMyBankingTapBinding>inflateInternal(inflater, R.layout.layout_my_banking_tap, null, false, component);
  }

  public static LayoutMyBankingTapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMyBankingTapBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the inherited bind with this layout's id and casts the binding it returns to this type.
    return (LayoutMyBankingTapBinding)bind(component, view, R.layout.layout_my_banking_tap);
  }
}
