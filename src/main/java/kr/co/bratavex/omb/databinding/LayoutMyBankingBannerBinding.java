/*
 * Holds typed handles to four views of the banking banner layout and offers static factories that
 * inflate it or wrap an existing view. The layout declares no bindable variables, so callers only
 * read the handles and set the views directly.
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;

public abstract class LayoutMyBankingBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView accountBg;

  @NonNull
  public final AppCompatImageButton imgbtnMenu;

  @NonNull
  public final TextView mybankingtitleTxt;

  @NonNull
  public final LinearLayout mybankingtitleView;

  /**
   * Stores views the subclass has already located; the fields are final, so each keeps pointing at
   * the same view.
   */
  protected LayoutMyBankingBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView accountBg, AppCompatImageButton imgbtnMenu,
      TextView mybankingtitleTxt, LinearLayout mybankingtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountBg = accountBg;
    this.imgbtnMenu = imgbtnMenu;
    this.mybankingtitleTxt = mybankingtitleTxt;
    this.mybankingtitleView = mybankingtitleView;
  }

  @NonNull
  public static LayoutMyBankingBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout resource to ViewDataBinding.inflateInternal, which inflates it and builds
   * the concrete binding; a caller-supplied component replaces the default one.
   */
  @Deprecated
  @NonNull
  public static LayoutMyBankingBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LayoutMyBankingBannerBinding>inflateInternal(inflater, R.layout.layout_my_banking_banner, parent, attachToParent, component);
  }

  @NonNull
  public static LayoutMyBankingBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument form with a null parent and attachToParent false, so the root comes
   * back detached.
   */
  @Deprecated
  @NonNull
  public static LayoutMyBankingBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMyBankingBannerBinding>inflateInternal(inflater, R.layout.layout_my_banking_banner, null, false, component);
  }

  @NonNull
  public static LayoutMyBankingBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMyBankingBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutMyBankingBannerBinding)bind(component, view, R.layout.layout_my_banking_banner);
  }
}
