/*
 * Holds typed references to the views of the layout_my_banking_empty_cards layout and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * The overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and
 * forward to the @Deprecated overloads that take one. Those call ViewDataBinding.inflateInternal
 * or the inherited bind with this layout's resource id. The concrete subclass finds the views and
 * passes them into the protected constructor, which stores them in the final fields.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public abstract class LayoutMyBankingEmptyCardsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout btnEmptyCards;

  /**
   * Root LinearLayout of the layout; the implementation passes it from binding slot 0.
   */
  @NonNull
  public final LinearLayout emptyCards;

  @NonNull
  public final TextView emptyCardsBtnTxt;

  @NonNull
  public final TextView emptyCardsInformTxt;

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

  /**
   * Stores the views in the order the subclass passes them. Several parameters share the TextView
   * type, so swapping two of them would still compile but would point fields at the wrong views.
   * _localFieldCount is the number of observable fields the base class tracks; the implementation
   * passes 0.
   */
  protected LayoutMyBankingEmptyCardsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout btnEmptyCards, LinearLayout emptyCards,
      TextView emptyCardsBtnTxt, TextView emptyCardsInformTxt, ImageView ivImg,
      LottieAnimationView ivLottie, LinearLayout llProduct, TextView tvMsg, TextView tvPronm,
      WBTextView wbtvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEmptyCards = btnEmptyCards;
    this.emptyCards = emptyCards;
    this.emptyCardsBtnTxt = emptyCardsBtnTxt;
    this.emptyCardsInformTxt = emptyCardsInformTxt;
    this.ivImg = ivImg;
    this.ivLottie = ivLottie;
    this.llProduct = llProduct;
    this.tvMsg = tvMsg;
    this.tvPronm = tvPronm;
    this.wbtvMsg = wbtvMsg;
  }

  @NonNull
  public static LayoutMyBankingEmptyCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMyBankingEmptyCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_my_banking_empty_cards through the given component
    // and returns the binding typed as this class.
    return ViewDataBinding.<LayoutMyBankingEmptyCardsBinding>inflateInternal(inflater, R.layout.layout_my_banking_empty_cards, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMyBankingEmptyCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMyBankingEmptyCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view gets no parent layout parameters
    // until the caller adds it somewhere.
    return ViewDataBinding.<LayoutMyBankingEmptyCardsBinding>inflateInternal(inflater, R.layout.layout_my_banking_empty_cards, null, false, component);
  }

  public static LayoutMyBankingEmptyCardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMyBankingEmptyCardsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the inherited bind with this layout's resource id and casts the returned
    // binding to this type.
    return (LayoutMyBankingEmptyCardsBinding)bind(component, view, R.layout.layout_my_banking_empty_cards);
  }
}
