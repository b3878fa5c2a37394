/*
 * Exposes typed, non-null references to the seven views of the long-press transfer layout, so
 * callers can reach them without lookups. The static inflate overloads either inflate that layout
 * through the data-binding runtime, and bind wraps a view that is already inflated. Overloads
 * without a component argument forward to the matching overload that takes one, passing
 * DataBindingUtil's default component. The concrete subclass fills the final fields through the
 * protected constructor. This layout declares no bindable variables, so the binding only exposes
 * views.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;

/**
 * Abstract; the instance that inflateInternal or bind returns is a subclass that extracts these
 * views from the layout and passes them to the constructor below.
 */
public abstract class LayoutMybankingLongPressTransferBinding extends ViewDataBinding {
  @NonNull
  public final ImageView longPressTransferBankIcon;

  @NonNull
  public final ImageView longPressTransferBg;

  @NonNull
  public final ImageView longPressTransferDownTriangle;

  @NonNull
  public final LinearLayout longPressTransferItem;

  @NonNull
  public final TextView longPressTransferNameView;

  @NonNull
  public final TextView longPressTransferNumberView;

  @NonNull
  public final ImageView longPressTransferUpTriangle;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observed fields; the
   * subclass passes 0 because nothing here is observed.
   */
  protected LayoutMybankingLongPressTransferBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView longPressTransferBankIcon, ImageView longPressTransferBg,
      ImageView longPressTransferDownTriangle, LinearLayout longPressTransferItem,
      TextView longPressTransferNameView, TextView longPressTransferNumberView,
      ImageView longPressTransferUpTriangle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.longPressTransferBankIcon = longPressTransferBankIcon;
    this.longPressTransferBg = longPressTransferBg;
    this.longPressTransferDownTriangle = longPressTransferDownTriangle;
    this.longPressTransferItem = longPressTransferItem;
    this.longPressTransferNameView = longPressTransferNameView;
    this.longPressTransferNumberView = longPressTransferNumberView;
    this.longPressTransferUpTriangle = longPressTransferUpTriangle;
  }

  @NonNull
  public static LayoutMybankingLongPressTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMybankingLongPressTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root; the
    // returned binding still wraps the layout's own top view.
    return ViewDataBinding.<LayoutMybankingLongPressTransferBinding>inflateInternal(inflater, R.layout.layout_mybanking_long_press_transfer, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMybankingLongPressTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the parentless overload below, with the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMybankingLongPressTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add binding.getRoot() to a hierarchy itself.
    return ViewDataBinding.<LayoutMybankingLongPressTransferBinding>inflateInternal(inflater, R.layout.layout_mybanking_long_press_transfer, null, false, component);
  }

  public static LayoutMybankingLongPressTransferBinding bind(@NonNull View view) {
    // Wraps an already inflated view rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMybankingLongPressTransferBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the runtime which binding class to build for view; the cast matches
    // because that id belongs to this binding.
    return (LayoutMybankingLongPressTransferBinding)bind(component, view, R.layout.layout_mybanking_long_press_transfer);
  }
}
