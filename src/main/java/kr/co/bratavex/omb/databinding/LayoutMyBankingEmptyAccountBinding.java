/*
 * Holds nine typed handles for the empty-account layout, among them a Lottie animation view and a
 * WBTextView, and offers static factories that inflate the layout or wrap an existing view. The
 * root is the emptyAccount LinearLayout. No variables are declared, so callers set text, images
 * and animations on the handles themselves after getting the binding from inflate or bind.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.view.textview.WBTextView;

public abstract class LayoutMyBankingEmptyAccountBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnEmptyAccount;

  @NonNull
  public final LinearLayout emptyAccount;

  @NonNull
  public final ImageView ivImg;

  /**
   * Animation view from the com.airbnb.lottie library; nothing in this binding loads or plays an
   * animation, so that falls to the caller.
   */
  @NonNull
  public final LottieAnimationView ivLottie;

  @NonNull
  public final LinearLayout llProduct;

  @NonNull
  public final TextView tvEmptyAcnt;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvPronm;

  @NonNull
  public final WBTextView wbtvMsg;

  /**
   * Arguments arrive in the order the subclass casts them; three share the TextView type, so a
   * swapped argument still compiles and binds the wrong view.
   */
  protected LayoutMyBankingEmptyAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnEmptyAccount, LinearLayout emptyAccount,
      ImageView ivImg, LottieAnimationView ivLottie, LinearLayout llProduct, TextView tvEmptyAcnt,
      TextView tvMsg, TextView tvPronm, WBTextView wbtvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEmptyAccount = btnEmptyAccount;
    this.emptyAccount = emptyAccount;
    this.ivImg = ivImg;
    this.ivLottie = ivLottie;
    this.llProduct = llProduct;
    this.tvEmptyAcnt = tvEmptyAcnt;
    this.tvMsg = tvMsg;
    this.tvPronm = tvPronm;
    this.wbtvMsg = wbtvMsg;
  }

  @NonNull
  public static LayoutMyBankingEmptyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the layout resource and component to ViewDataBinding.inflateInternal, which inflates the
   * layout and builds the concrete binding.
   */
  @Deprecated
  @NonNull
  public static LayoutMyBankingEmptyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LayoutMyBankingEmptyAccountBinding>inflateInternal(inflater, R.layout.layout_my_banking_empty_account, parent, attachToParent, component);
  }

  @NonNull
  public static LayoutMyBankingEmptyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToParent false, so the returned root is detached.
   */
  @Deprecated
  @NonNull
  public static LayoutMyBankingEmptyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMyBankingEmptyAccountBinding>inflateInternal(inflater, R.layout.layout_my_banking_empty_account, null, false, component);
  }

  @NonNull
  public static LayoutMyBankingEmptyAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of the base bind for this layout id; the view must come from
   * layout_my_banking_empty_account.
   */
  @Deprecated
  @NonNull
  public static LayoutMyBankingEmptyAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutMyBankingEmptyAccountBinding)bind(component, view, R.layout.layout_my_banking_empty_account);
  }
}
