/*
 * Declares the typed view holder for activity_main. It covers a FrameLayout for content and a
 * navigation row of LinearLayout containers, each with matching ImageView and TextView fields. It
 * also holds five LottieAnimationView fields, a tab background and a WebView. The constructor only
 * stores references a subclass supplies, and the static inflate and bind methods get an instance
 * from ViewDataBinding for the activity_main layout id. A MainViewModel can be attached through
 * setVm and read back through getVm.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.main.MainViewModel;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final ImageView expandTop;

  @NonNull
  public final TextView tvHomeContiue;


  /**
   * Parent row for the navigation views. Every view field is final and marked non-null, so callers
   * can use it right after inflation without a lookup.
   */
  @NonNull
  public final LinearLayout bottomNavigationView;

  @NonNull
  public final ImageView btnLife;

  @NonNull
  public final ImageView btnMyBanking;

  @NonNull
  public final ImageView btnPay;

  @NonNull
  public final ImageView btnReport;

  @NonNull
  public final ImageView btnShoppingMall;

  /**
   * Held like any other view; this holder only gives access to it and configures nothing on it.
   */
  @NonNull
  public final WebView guideView;

  @NonNull
  public final LinearLayout llBenefit;

  @NonNull
  public final LinearLayout llMyBanking;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final LinearLayout llShoppingMall;

  @NonNull
  public final LottieAnimationView lotHome;

  @NonNull
  public final LottieAnimationView lotLife;

  @NonNull
  public final LottieAnimationView lotMybanking;

  @NonNull
  public final LottieAnimationView lotPay;

  @NonNull
  public final LottieAnimationView lotShoping;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final LinearLayout tapBg;

  @NonNull
  public final TextView tvLife;

  @NonNull
  public final TextView tvMyBanking;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvShoppingMall;

  /**
   * Null until setVm is called; getVm returns the same reference unchanged.
   */
  @Bindable
  protected MainViewModel mVm;

  /**
   * Arguments follow the alphabetical order of the field names, not the order of views in the
   * layout, so a subclass must pass them in exactly this sequence. Swapping two views of the same
   * type, such as two ImageViews, would still compile but bind the wrong view to the field.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottom, LinearLayout bottomNavigationView, ImageView btnLife, ImageView btnMyBanking,
      ImageView btnPay, ImageView btnReport, ImageView btnShoppingMall, ImageView expandTop, WebView guideView,
      LinearLayout llBenefit, LinearLayout llMyBanking, LinearLayout llPay, LinearLayout llReport,
      LinearLayout llShoppingMall, LottieAnimationView lotHome, LottieAnimationView lotLife,
      LottieAnimationView lotMybanking, LottieAnimationView lotPay,
      LottieAnimationView lotShoping, FrameLayout mainLayout, LinearLayout tapBg, TextView tvHomeContiue, TextView tvLife,
      TextView tvMyBanking, TextView tvPay, TextView tvReport, TextView tvShoppingMall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.expandTop = expandTop;
    this.tvHomeContiue = tvHomeContiue;
    this.bottomNavigationView = bottomNavigationView;
    this.btnLife = btnLife;
    this.btnMyBanking = btnMyBanking;
    this.btnPay = btnPay;
    this.btnReport = btnReport;
    this.btnShoppingMall = btnShoppingMall;
    this.guideView = guideView;
    this.llBenefit = llBenefit;
    this.llMyBanking = llMyBanking;
    this.llPay = llPay;
    this.llReport = llReport;
    this.llShoppingMall = llShoppingMall;
    this.lotHome = lotHome;
    this.lotLife = lotLife;
    this.lotMybanking = lotMybanking;
    this.lotPay = lotPay;
    this.lotShoping = lotShoping;
    this.mainLayout = mainLayout;
    this.tapBg = tapBg;
    this.tvLife = tvLife;
    this.tvMyBanking = tvMyBanking;
    this.tvPay = tvPay;
    this.tvReport = tvReport;
    this.tvShoppingMall = tvShoppingMall;
  }

  public abstract void setVm(@Nullable MainViewModel vm);

  @Nullable
  public MainViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the four-argument form does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component shortcut for the overload without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root comes back unattached and layout params from its root element are
    // not applied.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when view is the root of an activity_main layout.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
