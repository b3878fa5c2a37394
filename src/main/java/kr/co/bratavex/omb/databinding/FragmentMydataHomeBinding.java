/*
 * Holds typed references to the views of the MyData home screen and two bindable variables, a
 * fragment and a board data part, on top of the ViewDataBinding base. Callers get an instance
 * either from one of the static inflate methods, which inflate R.layout.fragment_mydata_home, or
 * from bind on a view that is already inflated. Either route ends in the constructor, which fills
 * every final view field. The fragment and data are then passed in through the abstract
 * setFragment and setData and read back through getters that return the protected fields mFragment
 * and mData.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.data.WelBoardData;
import kr.co.bratavex.omb.main.mybanking.refresh.ui.RecyclerRefreshLayout;
import kr.co.bratavex.omb.main.mydata.fragment.MyDataHomeFragment;
import kr.co.bratavex.omb.view.layout.WBConstraintLayout;
import kr.co.bratavex.omb.view.recycler.NestedScrollView;
import kr.co.bratavex.omb.view.recycler.WBRecyclerView;
import kr.co.bratavex.omb.view.textview.WBTextView;
import kr.co.bratavex.omb.webkit.CustomWebView;

/**
 * Abstract because setFragment and setData have no body here; the class itself only stores and
 * exposes references, and a concrete binding supplies the setter logic.
 */
public abstract class FragmentMydataHomeBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned only in the constructor, so a binding keeps the same
   * view objects for its whole life; views from a fresh layout need a new binding from inflate or
   * bind.
   */
  @NonNull
  public final ConstraintLayout clLayoutMyDataHome;

  @NonNull
  public final ViewFlipper flipperTopHeader;

  @NonNull
  public final ImageButton ibBanking;

  /**
   * Unlike its neighbours this field is itself a binding of another layout, so the skeleton's
   * views are reached through it, for example icSkeleton.getRoot(), rather than directly on this
   * class.
   */
  @NonNull
  public final LayoutSkeletonMydataBinding icSkeleton;

  @NonNull
  public final ImageView imgAlarmBox;

  @NonNull
  public final ImageView imgCloseFavoriteMenu;

  @NonNull
  public final ImageView imgCoupon;

  @NonNull
  public final ImageView imgDotLine;

  @NonNull
  public final ImageView imgFavoriteMenu;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final ImageView imgMyPage;

  @NonNull
  public final ImageView imgOpenFavoriteMenu;

  @NonNull
  public final ImageView imgRecommand;

  @NonNull
  public final ImageView imgRefreshDate;

  /**
   * Typed as a LottieAnimationView rather than an ImageView despite its prefix, so Lottie
   * animation calls can be made on it directly.
   */
  @NonNull
  public final LottieAnimationView imgWeather;

  @NonNull
  public final ImageButton ivAsset;

  @NonNull
  public final ConstraintLayout layoutAlarmBox;

  @NonNull
  public final ConstraintLayout layoutDotLine;

  @NonNull
  public final ConstraintLayout layoutFavoriteMenu;

  @NonNull
  public final ConstraintLayout layoutMove;

  @NonNull
  public final ConstraintLayout layoutMyDataHome;

  @NonNull
  public final ConstraintLayout layoutMyDataMainRoot;

  @NonNull
  public final ConstraintLayout layoutMyPage;

  @NonNull
  public final ConstraintLayout layoutRecommand;

  @NonNull
  public final ConstraintLayout layoutRefreshDate;

  @NonNull
  public final WBConstraintLayout layoutTitle;

  @NonNull
  public final LinearLayout layoutTopHeader;

  @NonNull
  public final ConstraintLayout layoutWelBoardTab;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final WBRecyclerView recyclerAsset;

  @NonNull
  public final WBRecyclerView recyclerCreditPoint;

  @NonNull
  public final WBRecyclerView recyclerExpiration;

  @NonNull
  public final WBRecyclerView recyclerFavoriteMenu;

  @NonNull
  public final WBRecyclerView recyclerInterestRemission;

  @NonNull
  public final WBRecyclerView recyclerLiabilities;

  @NonNull
  public final WBRecyclerView recyclerMileage;

  @NonNull
  public final WBRecyclerView recyclerOutCome;

  @NonNull
  public final RecyclerRefreshLayout refreshLayoutMyDataHome;

  @NonNull
  public final RelativeLayout rlFloating;

  @NonNull
  public final NestedScrollView scrollMyDataHome;

  @NonNull
  public final SwitchCompat toggleBtnPrice;

  @NonNull
  public final WBTextView tvPrice;

  @NonNull
  public final WBTextView tvRefreshDate;

  @NonNull
  public final TextView tvWelBoardTitle;

  @NonNull
  public final TextView tvWelBoardTitle2;

  @NonNull
  public final ViewFlipper viewFlipperHome;

  @NonNull
  public final View viewWebBoardTabBottom1;

  @NonNull
  public final View viewWebBoardTabBottomBg;

  @NonNull
  public final CustomWebView webViewHome;

  @Bindable
  protected MyDataHomeFragment mFragment;

  /**
   * Backing field for getData; like mFragment it is null until assigned and may be set back to
   * null, because setData accepts null.
   */
  @Bindable
  protected WelBoardData.Msg.Body.ResDataPart mData;

  /**
   * Binding component, root view and _localFieldCount go to the ViewDataBinding base; each
   * remaining argument is stored in the field of the same name. Adding or removing a view
   * therefore means changing the parameter list, the field declarations and the assignments
   * together, keeping the argument order in step with callers.
   */
  protected FragmentMydataHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLayoutMyDataHome, ViewFlipper flipperTopHeader, ImageButton ibBanking,
      LayoutSkeletonMydataBinding icSkeleton, ImageView imgAlarmBox,
      ImageView imgCloseFavoriteMenu, ImageView imgCoupon, ImageView imgDotLine,
      ImageView imgFavoriteMenu, ImageView imgMenu, ImageView imgMyPage,
      ImageView imgOpenFavoriteMenu, ImageView imgRecommand, ImageView imgRefreshDate,
      LottieAnimationView imgWeather, ImageButton ivAsset, ConstraintLayout layoutAlarmBox,
      ConstraintLayout layoutDotLine, ConstraintLayout layoutFavoriteMenu,
      ConstraintLayout layoutMove, ConstraintLayout layoutMyDataHome,
      ConstraintLayout layoutMyDataMainRoot, ConstraintLayout layoutMyPage,
      ConstraintLayout layoutRecommand, ConstraintLayout layoutRefreshDate,
      WBConstraintLayout layoutTitle, LinearLayout layoutTopHeader,
      ConstraintLayout layoutWelBoardTab, LinearLayout llCoupon, WBRecyclerView recyclerAsset,
      WBRecyclerView recyclerCreditPoint, WBRecyclerView recyclerExpiration,
      WBRecyclerView recyclerFavoriteMenu, WBRecyclerView recyclerInterestRemission,
      WBRecyclerView recyclerLiabilities, WBRecyclerView recyclerMileage,
      WBRecyclerView recyclerOutCome, RecyclerRefreshLayout refreshLayoutMyDataHome,
      RelativeLayout rlFloating, NestedScrollView scrollMyDataHome, SwitchCompat toggleBtnPrice,
      WBTextView tvPrice, WBTextView tvRefreshDate, TextView tvWelBoardTitle,
      TextView tvWelBoardTitle2, ViewFlipper viewFlipperHome, View viewWebBoardTabBottom1,
      View viewWebBoardTabBottomBg, CustomWebView webViewHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLayoutMyDataHome = clLayoutMyDataHome;
    this.flipperTopHeader = flipperTopHeader;
    this.ibBanking = ibBanking;
    this.icSkeleton = icSkeleton;
    this.imgAlarmBox = imgAlarmBox;
    this.imgCloseFavoriteMenu = imgCloseFavoriteMenu;
    this.imgCoupon = imgCoupon;
    this.imgDotLine = imgDotLine;
    this.imgFavoriteMenu = imgFavoriteMenu;
    this.imgMenu = imgMenu;
    this.imgMyPage = imgMyPage;
    this.imgOpenFavoriteMenu = imgOpenFavoriteMenu;
    this.imgRecommand = imgRecommand;
    this.imgRefreshDate = imgRefreshDate;
    this.imgWeather = imgWeather;
    this.ivAsset = ivAsset;
    this.layoutAlarmBox = layoutAlarmBox;
    this.layoutDotLine = layoutDotLine;
    this.layoutFavoriteMenu = layoutFavoriteMenu;
    this.layoutMove = layoutMove;
    this.layoutMyDataHome = layoutMyDataHome;
    this.layoutMyDataMainRoot = layoutMyDataMainRoot;
    this.layoutMyPage = layoutMyPage;
    this.layoutRecommand = layoutRecommand;
    this.layoutRefreshDate = layoutRefreshDate;
    this.layoutTitle = layoutTitle;
    this.layoutTopHeader = layoutTopHeader;
    this.layoutWelBoardTab = layoutWelBoardTab;
    this.llCoupon = llCoupon;
    this.recyclerAsset = recyclerAsset;
    this.recyclerCreditPoint = recyclerCreditPoint;
    this.recyclerExpiration = recyclerExpiration;
    this.recyclerFavoriteMenu = recyclerFavoriteMenu;
    this.recyclerInterestRemission = recyclerInterestRemission;
    this.recyclerLiabilities = recyclerLiabilities;
    this.recyclerMileage = recyclerMileage;
    this.recyclerOutCome = recyclerOutCome;
    this.refreshLayoutMyDataHome = refreshLayoutMyDataHome;
    this.rlFloating = rlFloating;
    this.scrollMyDataHome = scrollMyDataHome;
    this.toggleBtnPrice = toggleBtnPrice;
    this.tvPrice = tvPrice;
    this.tvRefreshDate = tvRefreshDate;
    this.tvWelBoardTitle = tvWelBoardTitle;
    this.tvWelBoardTitle2 = tvWelBoardTitle2;
    this.viewFlipperHome = viewFlipperHome;
    this.viewWebBoardTabBottom1 = viewWebBoardTabBottom1;
    this.viewWebBoardTabBottomBg = viewWebBoardTabBottomBg;
    this.webViewHome = webViewHome;
  }

  /**
   * Implemented by the concrete binding; null is accepted, so code reading getFragment afterwards
   * must handle a null fragment.
   */
  public abstract void setFragment(@Nullable MyDataHomeFragment fragment);

  /**
   * Returns the current value of mFragment without copying it, so the caller gets the same
   * fragment object last passed in.
   */
  @Nullable
  public MyDataHomeFragment getFragment() {
    return mFragment;
  }

  /**
   * Implemented by the concrete binding; passing null clears the data part, and getData then
   * returns null.
   */
  public abstract void setData(@Nullable WelBoardData.Msg.Body.ResDataPart data);

  /**
   * Returns the reference held in mData as it stands, which is null before the first setData call.
   */
  @Nullable
  public WelBoardData.Msg.Body.ResDataPart getData() {
    return mData;
  }

  /**
   * Fills in the default binding component and defers to the four-argument overload. With
   * attachToRoot true the inflated layout is added to root; with false, root only supplies layout
   * params and the caller adds the view later.
   */
  @NonNull
  public static FragmentMydataHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMydataHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to fragment_mydata_home, and the type argument makes inflateInternal
    // return this binding type, so the caller needs no cast.
    return ViewDataBinding.<FragmentMydataHomeBinding>inflateInternal(inflater, R.layout.fragment_mydata_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMydataHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent container, using the default component through the
    // two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMydataHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned root view has no parent and gets no layout
    // params from any container.
    return ViewDataBinding.<FragmentMydataHomeBinding>inflateInternal(inflater, R.layout.fragment_mydata_home, null, false, component);
  }

  /**
   * For a view that already exists, for example one inflated earlier from fragment_mydata_home;
   * uses the default component.
   */
  public static FragmentMydataHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMydataHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is given this layout's id, and the cast to FragmentMydataHomeBinding relies on
    // the view having been inflated from fragment_mydata_home.
    return (FragmentMydataHomeBinding)bind(component, view, R.layout.fragment_mydata_home);
  }
}
