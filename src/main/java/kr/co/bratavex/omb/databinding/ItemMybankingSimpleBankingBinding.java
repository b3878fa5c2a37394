/*
 * Declares the data-binding class for the item_mybanking_simple_banking layout, with its forty
 * child views as final fields and two bindable variables, a MyBankingFragmentSimpleViewModel and a
 * FragmentMyBankingSimple. The class is abstract: the setters for both variables are left to a
 * concrete subclass, and the getters only read back the protected fields. Every static inflate and
 * bind overload hands the layout id to ViewDataBinding, which builds the concrete instance. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). Until setVm and
 * setFragment are called, getVm and getFragment return null.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.main.FragmentMyBankingSimple;
import kr.co.bratavex.omb.main.mybanking.MyBankingFragmentSimpleViewModel;

/**
 * Extends ViewDataBinding rather than implementing ViewBinding alone, so layout expressions can
 * read mVm and mFragment and are re-run by the data-binding framework.
 */
public abstract class ItemMybankingSimpleBankingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView accountSimpleAccountBal;

  @NonNull
  public final AppCompatTextView accountSimpleAccountGuide;

  @NonNull
  public final AppCompatImageView accountSimpleAccountGuideArrowIv;

  @NonNull
  public final AppCompatImageView accountSimpleAccountGuideIv;

  @NonNull
  public final ConstraintLayout accountSimpleAccountGuideView;

  @NonNull
  public final ConstraintLayout accountSimpleAccountMoneyView;

  @NonNull
  public final AppCompatTextView accountSimpleAccountName;

  @NonNull
  public final ConstraintLayout accountSimpleAccountNameView;

  @NonNull
  public final ImageView accountSimpleBankImage;

  @NonNull
  public final ConstraintLayout accountSimpleCardAcntBtn;

  @NonNull
  public final AppCompatTextView accountSimpleCardAcntBtnName;

  @NonNull
  public final ConstraintLayout accountSimpleCardInfo;

  @NonNull
  public final ConstraintLayout accountSimpleCardInfoCl;

  @NonNull
  public final ConstraintLayout accountSimpleCardOpenAcnt;

  @NonNull
  public final ConstraintLayout accountSimpleCardOpenAcntBottom;

  @NonNull
  public final AppCompatTextView accountSimpleCardOpenAcntBottomTxt1;

  @NonNull
  public final AppCompatTextView accountSimpleCardOpenAcntBottomTxt2;

  @NonNull
  public final AppCompatTextView accountSimpleCardOpenAcntBottomTxt3;

  @NonNull
  public final AppCompatImageView accountSimpleCardOpenAcntImg;

  /**
   * Declared as a plain View, so only View methods such as visibility are available on it without
   * a cast.
   */
  @NonNull
  public final View accountSimpleCardOpenAcntRedDot;

  @NonNull
  public final ConstraintLayout accountSimpleCardOpenAcntTop;

  @NonNull
  public final AppCompatTextView accountSimpleCardOpenAcntTxt1;

  @NonNull
  public final AppCompatTextView accountSimpleCardOpenAcntTxt2;

  @NonNull
  public final AppCompatTextView accountSimpleCardOpenAcntTxt3;

  @NonNull
  public final ConstraintLayout accountSimpleCardRegAcnt;

  /**
   * Like the open-account red dot, this is typed as a plain View, not a text or image view.
   */
  @NonNull
  public final View accountSimpleCardRegAcntRedDot;

  @NonNull
  public final AppCompatTextView accountSimpleCardRegAcntTxt1;

  @NonNull
  public final AppCompatTextView accountSimpleCardRegAcntTxt2;

  @NonNull
  public final AppCompatTextView accountSimpleCardRegAcntTxt3;

  @NonNull
  public final AppCompatTextView accountSimpleCardTooltipDpst;

  @NonNull
  public final AppCompatTextView accountSimpleCopy;

  @NonNull
  public final AppCompatTextView accountSimpleMinus;

  @NonNull
  public final ConstraintLayout accountSimpleMinusView;

  @NonNull
  public final AppCompatTextView accountSimpleMoneyNot;

  @NonNull
  public final AppCompatTextView accountSimpleNumber;

  @NonNull
  public final ConstraintLayout accountSimpleNumberView;

  @NonNull
  public final AppCompatTextView accountSimpleTans;

  @NonNull
  public final AppCompatTextView accountSimpleTansInfo;

  @NonNull
  public final AppCompatTextView accountSimpleTaxFree;

  @NonNull
  public final ConstraintLayout accountSimpleTaxFreeView;

  /**
   * Holds whatever the subclass's setVm stored. It stays null until set, and getVm returns it
   * unchanged.
   */
  @Bindable
  protected MyBankingFragmentSimpleViewModel mVm;

  /**
   * Set only through the abstract setFragment. It starts null, so anything that reads it before
   * that call sees null.
   */
  @Bindable
  protected FragmentMyBankingSimple mFragment;

  /**
   * Protected, so only a subclass can build an instance, and callers get one through the static
   * inflate and bind methods.
   */
  protected ItemMybankingSimpleBankingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView accountSimpleAccountBal,
      AppCompatTextView accountSimpleAccountGuide, AppCompatImageView accountSimpleAccountGuideArrowIv,
      AppCompatImageView accountSimpleAccountGuideIv, ConstraintLayout accountSimpleAccountGuideView,
      ConstraintLayout accountSimpleAccountMoneyView, AppCompatTextView accountSimpleAccountName,
      ConstraintLayout accountSimpleAccountNameView, ImageView accountSimpleBankImage,
      ConstraintLayout accountSimpleCardAcntBtn, AppCompatTextView accountSimpleCardAcntBtnName,
      ConstraintLayout accountSimpleCardInfo, ConstraintLayout accountSimpleCardInfoCl,
      ConstraintLayout accountSimpleCardOpenAcnt,
      ConstraintLayout accountSimpleCardOpenAcntBottom,
      AppCompatTextView accountSimpleCardOpenAcntBottomTxt1,
      AppCompatTextView accountSimpleCardOpenAcntBottomTxt2,
      AppCompatTextView accountSimpleCardOpenAcntBottomTxt3,
      AppCompatImageView accountSimpleCardOpenAcntImg, View accountSimpleCardOpenAcntRedDot,
      ConstraintLayout accountSimpleCardOpenAcntTop,
      AppCompatTextView accountSimpleCardOpenAcntTxt1,
      AppCompatTextView accountSimpleCardOpenAcntTxt2,
      AppCompatTextView accountSimpleCardOpenAcntTxt3, ConstraintLayout accountSimpleCardRegAcnt,
      View accountSimpleCardRegAcntRedDot, AppCompatTextView accountSimpleCardRegAcntTxt1,
      AppCompatTextView accountSimpleCardRegAcntTxt2,
      AppCompatTextView accountSimpleCardRegAcntTxt3,
      AppCompatTextView accountSimpleCardTooltipDpst, AppCompatTextView accountSimpleCopy,
      AppCompatTextView accountSimpleMinus, ConstraintLayout accountSimpleMinusView,
      AppCompatTextView accountSimpleMoneyNot, AppCompatTextView accountSimpleNumber,
      ConstraintLayout accountSimpleNumberView, AppCompatTextView accountSimpleTans,
      AppCompatTextView accountSimpleTansInfo, AppCompatTextView accountSimpleTaxFree,
      ConstraintLayout accountSimpleTaxFreeView) {
    // _localFieldCount tells ViewDataBinding how many observable local fields to track for this
    // layout, and it must run before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountSimpleAccountBal = accountSimpleAccountBal;
    this.accountSimpleAccountGuide = accountSimpleAccountGuide;
    this.accountSimpleAccountGuideArrowIv = accountSimpleAccountGuideArrowIv;
    this.accountSimpleAccountGuideIv = accountSimpleAccountGuideIv;
    this.accountSimpleAccountGuideView = accountSimpleAccountGuideView;
    this.accountSimpleAccountMoneyView = accountSimpleAccountMoneyView;
    this.accountSimpleAccountName = accountSimpleAccountName;
    this.accountSimpleAccountNameView = accountSimpleAccountNameView;
    this.accountSimpleBankImage = accountSimpleBankImage;
    this.accountSimpleCardAcntBtn = accountSimpleCardAcntBtn;
    this.accountSimpleCardAcntBtnName = accountSimpleCardAcntBtnName;
    this.accountSimpleCardInfo = accountSimpleCardInfo;
    this.accountSimpleCardInfoCl = accountSimpleCardInfoCl;
    this.accountSimpleCardOpenAcnt = accountSimpleCardOpenAcnt;
    this.accountSimpleCardOpenAcntBottom = accountSimpleCardOpenAcntBottom;
    this.accountSimpleCardOpenAcntBottomTxt1 = accountSimpleCardOpenAcntBottomTxt1;
    this.accountSimpleCardOpenAcntBottomTxt2 = accountSimpleCardOpenAcntBottomTxt2;
    this.accountSimpleCardOpenAcntBottomTxt3 = accountSimpleCardOpenAcntBottomTxt3;
    this.accountSimpleCardOpenAcntImg = accountSimpleCardOpenAcntImg;
    this.accountSimpleCardOpenAcntRedDot = accountSimpleCardOpenAcntRedDot;
    this.accountSimpleCardOpenAcntTop = accountSimpleCardOpenAcntTop;
    this.accountSimpleCardOpenAcntTxt1 = accountSimpleCardOpenAcntTxt1;
    this.accountSimpleCardOpenAcntTxt2 = accountSimpleCardOpenAcntTxt2;
    this.accountSimpleCardOpenAcntTxt3 = accountSimpleCardOpenAcntTxt3;
    this.accountSimpleCardRegAcnt = accountSimpleCardRegAcnt;
    this.accountSimpleCardRegAcntRedDot = accountSimpleCardRegAcntRedDot;
    this.accountSimpleCardRegAcntTxt1 = accountSimpleCardRegAcntTxt1;
    this.accountSimpleCardRegAcntTxt2 = accountSimpleCardRegAcntTxt2;
    this.accountSimpleCardRegAcntTxt3 = accountSimpleCardRegAcntTxt3;
    this.accountSimpleCardTooltipDpst = accountSimpleCardTooltipDpst;
    this.accountSimpleCopy = accountSimpleCopy;
    this.accountSimpleMinus = accountSimpleMinus;
    this.accountSimpleMinusView = accountSimpleMinusView;
    this.accountSimpleMoneyNot = accountSimpleMoneyNot;
    this.accountSimpleNumber = accountSimpleNumber;
    this.accountSimpleNumberView = accountSimpleNumberView;
    this.accountSimpleTans = accountSimpleTans;
    this.accountSimpleTansInfo = accountSimpleTansInfo;
    this.accountSimpleTaxFree = accountSimpleTaxFree;
    this.accountSimpleTaxFreeView = accountSimpleTaxFreeView;
  }

  /**
   * Abstract: how the new view model is stored and when the bound views refresh depend on the
   * subclass.
   */
  public abstract void setVm(@Nullable MyBankingFragmentSimpleViewModel vm);

  @Nullable
  public MyBankingFragmentSimpleViewModel getVm() {
    // Returns the field directly, so a null view model passed to setVm reads back as null.
    return mVm;
  }

  /**
   * Abstract like setVm, so storing the fragment and rebinding are up to the subclass.
   */
  public abstract void setFragment(@Nullable FragmentMyBankingSimple fragment);

  @Nullable
  public FragmentMyBankingSimple getFragment() {
    // Returns mFragment, null until setFragment has stored a value.
    return mFragment;
  }

  /**
   * Preferred three-argument form. The binding component comes from
   * DataBindingUtil.getDefaultComponent() and not from the caller.
   */
  @NonNull
  public static ItemMybankingSimpleBankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMybankingSimpleBankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the concrete binding for it. root and
    // attachToRoot are passed through, so a true attachToRoot adds the view to root.
    return ViewDataBinding.<ItemMybankingSimpleBankingBinding>inflateInternal(inflater, R.layout.item_mybanking_simple_banking, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent, through the one-argument-component overload below.
   */
  @NonNull
  public static ItemMybankingSimpleBankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMybankingSimpleBankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view gets no parent LayoutParams and must be added by
    // the caller.
    return ViewDataBinding.<ItemMybankingSimpleBankingBinding>inflateInternal(inflater, R.layout.item_mybanking_simple_banking, null, false, component);
  }

  /**
   * For a view already inflated from item_mybanking_simple_banking, such as a recycled item, it
   * binds with the default component.
   */
  @NonNull
  public static ItemMybankingSimpleBankingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMybankingSimpleBankingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which concrete binding to build for view. A view
    // inflated from a different layout does not match this id.
    return (ItemMybankingSimpleBankingBinding) ViewDataBinding.bind(component, view, R.layout.item_mybanking_simple_banking);
  }
}
