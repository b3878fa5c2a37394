/*
 * Binds the fragment_mybanking layout to Java: each public final field holds a view or a nested
 * binding for an included layout, and the protected mVm holds the one bindable variable, a
 * MyBankingFragmentViewModel. The static inflate and bind methods pass the layout id to the
 * ViewDataBinding and DataBindingUtil machinery, which creates the concrete subclass. The subclass
 * fills every field through the protected constructor and implements setVm, so callers only ever
 * receive this abstract type.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.main.mybanking.MyBankingFragmentViewModel;
import kr.co.bratavex.omb.main.mybanking.refresh.ui.RecyclerRefreshLayout;
import kr.co.bratavex.omb.main.mybanking.transfer.MyBankingListBackgroundLayout;

public abstract class FragmentMybankingBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView btnCancelaccountsearch;

  @NonNull
  public final AppCompatImageButton btnMenu;

  @NonNull
  public final MyBankingListBackgroundLayout fgBackLayout;

  @NonNull
  public final ImageButton ibMydataHome;

  /**
   * Nested binding for an included layout; the concrete subclass registers this one and the next
   * three as contained bindings, so their invalidation and lifecycle owner follow this binding.
   */
  @NonNull
  public final LayoutMybankingAccountAddBinding icAccountAdd;

  @NonNull
  public final LayoutMyBankingCardsOpenBankingAddBinding icAddOpenBankingCard;

  @NonNull
  public final LayoutMyBankingEmptyAccountBinding icEmptyAccount;

  @NonNull
  public final LayoutMyBankingEmptyCardsBinding icEmptyCards;

  /**
   * Unlike the four include bindings above, this one is built by calling bind on a plain view, so
   * it is not registered as contained and takes no part in rebinding or lifecycle forwarding.
   */
  @NonNull
  public final LayoutSkeletonBankBinding icSkeleton;

  @NonNull
  public final LinearLayout llCredit;

  @NonNull
  public final LinearLayout llPfm;

  @NonNull
  public final LinearLayout llTopMenu;

  @NonNull
  public final NestedScrollView mainScrollview;

  @NonNull
  public final FrameLayout mybangkingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout tapContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  @NonNull
  public final TextView viewCardsMenu;

  @NonNull
  public final TextView viewDeposits;

  @NonNull
  public final TextView viewLoan;

  @NonNull
  public final ImageButton wonToggleButton;

  /**
   * Written only by the subclass's setVm and read by getVm; it stays null until setVm is called.
   */
  @Bindable
  protected MyBankingFragmentViewModel mVm;

  /**
   * The subclass passes every view in exactly this parameter order; _localFieldCount is the number
   * of observable slots the base class tracks, which is 4 in the subclass, one for each contained
   * include binding.
   */
  protected FragmentMybankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, TextView btnCancelaccountsearch, AppCompatImageButton btnMenu,
      MyBankingListBackgroundLayout fgBackLayout, ImageButton ibMydataHome,
      LayoutMybankingAccountAddBinding icAccountAdd,
      LayoutMyBankingCardsOpenBankingAddBinding icAddOpenBankingCard,
      LayoutMyBankingEmptyAccountBinding icEmptyAccount,
      LayoutMyBankingEmptyCardsBinding icEmptyCards, LayoutSkeletonBankBinding icSkeleton,
      LinearLayout llCredit, LinearLayout llPfm, LinearLayout llTopMenu,
      NestedScrollView mainScrollview, FrameLayout mybangkingView, RecyclerView recyclerView,
      RecyclerRefreshLayout refreshLayout, LinearLayout tapContent, Toolbar toolbar,
      AppCompatTextView tvToolbarTitle, TextView viewCardsMenu, TextView viewDeposits,
      TextView viewLoan, ImageButton wonToggleButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnCancelaccountsearch = btnCancelaccountsearch;
    this.btnMenu = btnMenu;
    this.fgBackLayout = fgBackLayout;
    this.ibMydataHome = ibMydataHome;
    this.icAccountAdd = icAccountAdd;
    this.icAddOpenBankingCard = icAddOpenBankingCard;
    this.icEmptyAccount = icEmptyAccount;
    this.icEmptyCards = icEmptyCards;
    this.icSkeleton = icSkeleton;
    this.llCredit = llCredit;
    this.llPfm = llPfm;
    this.llTopMenu = llTopMenu;
    this.mainScrollview = mainScrollview;
    this.mybangkingView = mybangkingView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tapContent = tapContent;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
    this.viewCardsMenu = viewCardsMenu;
    this.viewDeposits = viewDeposits;
    this.viewLoan = viewLoan;
    this.wonToggleButton = wonToggleButton;
  }

  /**
   * Called directly, or through setVariable when the variable id matches the vm entry.
   */
  public abstract void setVm(@Nullable MyBankingFragmentViewModel vm);

  /**
   * Returns null until a view model has been set.
   */
  @Nullable
  public MyBankingFragmentViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component; when attachToRoot is true the inflated layout is added to
   * root, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentMybankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMybankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects both the XML to inflate and the binding class to create.
    return ViewDataBinding.<FragmentMybankingBinding>inflateInternal(inflater, R.layout.fragment_mybanking, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so any layout parameters on the root element are
   * not resolved against a container.
   */
  @NonNull
  public static FragmentMybankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMybankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument form, with root fixed to null and attachToRoot fixed to
    // false.
    return ViewDataBinding.<FragmentMybankingBinding>inflateInternal(inflater, R.layout.fragment_mybanking, null, false, component);
  }

  /**
   * For a view already inflated from fragment_mybanking; uses the default component.
   */
  public static FragmentMybankingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMybankingBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding by layout id, and the cast narrows the result to this
    // type.
    return (FragmentMybankingBinding)bind(component, view, R.layout.fragment_mybanking);
  }
}
