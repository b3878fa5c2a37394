/*
 * Holds typed references to the views of the layout_mybanking_account layout and offers static
 * factories that inflate or bind that layout. Every factory ends in ViewDataBinding's
 * inflateInternal or bind with this layout's id, so the concrete instance returned is picked by
 * the data binding mapper, not built here. Two fields are themselves bindings for included
 * layouts, so callers reach the account content views and the long-press transfer views through
 * those objects rather than through fields of this class.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;

public abstract class LayoutMybankingAccountBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout accountMoveHandle;

  @NonNull
  public final TextView accountTransfer;

  @NonNull
  public final ImageView bankAccoountIcon;

  @NonNull
  public final ImageView bgAccoountColor;

  @NonNull
  public final ImageView bgAccoountWhiteColor;

  @NonNull
  public final ImageView bgShadowColor;

  /**
   * Binding of the included account-content layout; its own views, such as the number and balance
   * texts, are reached through this object.
   */
  @NonNull
  public final LayoutMybankingAccountContentBinding icAccountContent;

  @NonNull
  public final LayoutMybankingLongPressTransferBinding icLongPressTransfer;

  @NonNull
  public final View vOverlap;

  /**
   * Protected so that only a subclass, which resolves each view from the inflated tree, can supply
   * the references; _localFieldCount is the number of observed local fields that subclass tracks,
   * passed straight to ViewDataBinding.
   */
  protected LayoutMybankingAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout accountMoveHandle, TextView accountTransfer, ImageView bankAccoountIcon,
      ImageView bgAccoountColor, ImageView bgAccoountWhiteColor, ImageView bgShadowColor,
      LayoutMybankingAccountContentBinding icAccountContent,
      LayoutMybankingLongPressTransferBinding icLongPressTransfer, View vOverlap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountMoveHandle = accountMoveHandle;
    this.accountTransfer = accountTransfer;
    this.bankAccoountIcon = bankAccoountIcon;
    this.bgAccoountColor = bgAccoountColor;
    this.bgAccoountWhiteColor = bgAccoountWhiteColor;
    this.bgShadowColor = bgShadowColor;
    this.icAccountContent = icAccountContent;
    this.icLongPressTransfer = icLongPressTransfer;
    this.vOverlap = vOverlap;
  }

  @NonNull
  public static LayoutMybankingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMybankingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root, when given, supplies layout params for the inflated view even if attachToRoot is
    // false.
    return ViewDataBinding.<LayoutMybankingAccountBinding>inflateInternal(inflater, R.layout.layout_mybanking_account, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMybankingAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMybankingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the inflated root is never attached; the caller must add it to a container
    // itself.
    return ViewDataBinding.<LayoutMybankingAccountBinding>inflateInternal(inflater, R.layout.layout_mybanking_account, null, false, component);
  }

  public static LayoutMybankingAccountBinding bind(@NonNull View view) {
    // Binds an already inflated view, for example one from an included tag or a RecyclerView item,
    // instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMybankingAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning a binding for layout_mybanking_account, the id
    // passed here.
    return (LayoutMybankingAccountBinding)bind(component, view, R.layout.layout_mybanking_account);
  }
}
