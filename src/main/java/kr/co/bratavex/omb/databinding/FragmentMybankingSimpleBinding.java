/*
 * Holds typed references to the views of the fragment_mybanking_simple layout and two
 * included-layout bindings, accountSimpleCardInfo and accountSimpleSkeleton. It also has two
 * bindable variables: a MyBankingFragmentSimpleViewModel and a FragmentMyBankingSimple. The
 * inflate and bind overloads without a component pass DataBindingUtil.getDefaultComponent() to a
 * deprecated overload, which hands the layout id to ViewDataBinding. ViewDataBinding builds the
 * concrete subclass, whose constructor fills every final field once. Both variables are set
 * through abstract setters implemented by that concrete class and read back through plain getters.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.main.FragmentMyBankingSimple;
import kr.co.bratavex.omb.main.mybanking.MyBankingFragmentSimpleViewModel;
import kr.co.bratavex.omb.main.mybanking.refresh.ui.RecyclerRefreshLayout;

public abstract class FragmentMybankingSimpleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout accountSimpleCardAccountAll;

  @NonNull
  public final AppCompatTextView accountSimpleCardAccountAllTv;

  /**
   * Binding of an included item layout; its own views are reached through this object, not through
   * fields here.
   */
  @NonNull
  public final ItemMybankingSimpleBankingBinding accountSimpleCardInfo;

  @NonNull
  public final AppCompatTextView accountSimpleCardTansInfoTv;

  @NonNull
  public final ConstraintLayout accountSimpleCardTansInfoView;

  @NonNull
  public final AppCompatTextView accountSimpleCardTansTv;

  @NonNull
  public final ConstraintLayout accountSimpleCardTansView;

  @NonNull
  public final ConstraintLayout accountSimpleClTopToggle;

  @NonNull
  public final NestedScrollView accountSimpleNestScrollView;

  @NonNull
  public final RecyclerRefreshLayout accountSimpleRefreshLayout;

  @NonNull
  public final AppCompatTextView accountSimpleSettingAcnt;

  @NonNull
  public final ImageView accountSimpleSettingAcntIv;

  @NonNull
  public final LinearLayout accountSimpleSettingAcntView;

  /**
   * Also a sub-layout binding, of type LayoutSkeletonBankSimpleBinding, rather than a plain view.
   */
  @NonNull
  public final LayoutSkeletonBankSimpleBinding accountSimpleSkeleton;

  @NonNull
  public final ConstraintLayout accountSimpleTop;

  @NonNull
  public final ConstraintLayout accountSimpleTop1;

  @NonNull
  public final ConstraintLayout accountSimpleTop2;

  @NonNull
  public final AppCompatTextView accountSimpleTopMode;

  @NonNull
  public final AppCompatTextView accountSimpleTopTitle;

  @NonNull
  public final ImageButton accountSimpleTopToggle;

  @NonNull
  public final AppCompatTextView accountSimpleTopToggleText;

  /**
   * Here btnAlert is an AppCompatImageView and btnMenu an AppCompatTextView, unlike the same-named
   * AppCompatImageButton fields in FragmentMybankingBinding, so code shared by both screens cannot
   * treat them as one type.
   */
  @NonNull
  public final AppCompatImageView btnAlert;

  @NonNull
  public final AppCompatTextView btnMenu;

  /**
   * Backing field for the vm variable; getVm returns the value last passed to setVm, or null
   * before the first call.
   */
  @Bindable
  protected MyBankingFragmentSimpleViewModel mVm;

  /**
   * Set independently of mVm, so either one may be null while the other is set; getFragment
   * returns the last value passed to setFragment.
   */
  @Bindable
  protected FragmentMyBankingSimple mFragment;

  /**
   * Arguments arrive already resolved, in the same alphabetical order as the fields, and are
   * assigned without checks; _localFieldCount goes straight to ViewDataBinding.
   */
  protected FragmentMybankingSimpleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout accountSimpleCardAccountAll,
      AppCompatTextView accountSimpleCardAccountAllTv,
      ItemMybankingSimpleBankingBinding accountSimpleCardInfo,
      AppCompatTextView accountSimpleCardTansInfoTv,
      ConstraintLayout accountSimpleCardTansInfoView, AppCompatTextView accountSimpleCardTansTv,
      ConstraintLayout accountSimpleCardTansView, ConstraintLayout accountSimpleClTopToggle,
      NestedScrollView accountSimpleNestScrollView,
      RecyclerRefreshLayout accountSimpleRefreshLayout,
      AppCompatTextView accountSimpleSettingAcnt, ImageView accountSimpleSettingAcntIv,
      LinearLayout accountSimpleSettingAcntView,
      LayoutSkeletonBankSimpleBinding accountSimpleSkeleton, ConstraintLayout accountSimpleTop,
      ConstraintLayout accountSimpleTop1, ConstraintLayout accountSimpleTop2,
      AppCompatTextView accountSimpleTopMode, AppCompatTextView accountSimpleTopTitle,
      ImageButton accountSimpleTopToggle, AppCompatTextView accountSimpleTopToggleText,
      AppCompatImageView btnAlert, AppCompatTextView btnMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountSimpleCardAccountAll = accountSimpleCardAccountAll;
    this.accountSimpleCardAccountAllTv = accountSimpleCardAccountAllTv;
    this.accountSimpleCardInfo = accountSimpleCardInfo;
    this.accountSimpleCardTansInfoTv = accountSimpleCardTansInfoTv;
    this.accountSimpleCardTansInfoView = accountSimpleCardTansInfoView;
    this.accountSimpleCardTansTv = accountSimpleCardTansTv;
    this.accountSimpleCardTansView = accountSimpleCardTansView;
    this.accountSimpleClTopToggle = accountSimpleClTopToggle;
    this.accountSimpleNestScrollView = accountSimpleNestScrollView;
    this.accountSimpleRefreshLayout = accountSimpleRefreshLayout;
    this.accountSimpleSettingAcnt = accountSimpleSettingAcnt;
    this.accountSimpleSettingAcntIv = accountSimpleSettingAcntIv;
    this.accountSimpleSettingAcntView = accountSimpleSettingAcntView;
    this.accountSimpleSkeleton = accountSimpleSkeleton;
    this.accountSimpleTop = accountSimpleTop;
    this.accountSimpleTop1 = accountSimpleTop1;
    this.accountSimpleTop2 = accountSimpleTop2;
    this.accountSimpleTopMode = accountSimpleTopMode;
    this.accountSimpleTopTitle = accountSimpleTopTitle;
    this.accountSimpleTopToggle = accountSimpleTopToggle;
    this.accountSimpleTopToggleText = accountSimpleTopToggleText;
    this.btnAlert = btnAlert;
    this.btnMenu = btnMenu;
  }

  /**
   * Implemented by the concrete binding, which decides what storing a view-model triggers.
   */
  public abstract void setVm(@Nullable MyBankingFragmentSimpleViewModel vm);

  @Nullable
  public MyBankingFragmentSimpleViewModel getVm() {
    return mVm;
  }

  /**
   * Same contract as setVm, for the fragment variable.
   */
  public abstract void setFragment(@Nullable FragmentMyBankingSimple fragment);

  @Nullable
  public FragmentMyBankingSimple getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentMybankingSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Differs from the four-argument form only in that the default component is supplied here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMybankingSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_mybanking_simple under root and attaches the result only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentMybankingSimpleBinding>inflateInternal(inflater, R.layout.fragment_mybanking_simple, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMybankingSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller adds the returned root view itself; with a
    // null parent the root element's layout parameters are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMybankingSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<FragmentMybankingSimpleBinding>inflateInternal(inflater, R.layout.fragment_mybanking_simple, null, false, component);
  }

  @NonNull
  public static FragmentMybankingSimpleBinding bind(@NonNull View view) {
    // Wraps a view that was inflated without this class, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMybankingSimpleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build; the cast relies on the view
    // having been inflated from fragment_mybanking_simple.
    return (FragmentMybankingSimpleBinding)bind(component, view, R.layout.fragment_mybanking_simple);
  }
}
