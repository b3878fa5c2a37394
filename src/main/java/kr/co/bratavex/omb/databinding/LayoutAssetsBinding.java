/*
 * Declares the data-binding base for the assets layout: typed references to its views plus two
 * bindable variables, the assets data part and the AssetsAdapter that handles clicks. The setters
 * are abstract so the implementing subclass can record which variable changed and rebind only the
 * affected views. Every inflate and bind entry point delegates to ViewDataBinding with
 * R.layout.layout_assets, using the default binding component when none is given. Callers
 * therefore obtain instances through these static methods rather than a constructor.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.data.WelBoardData;
import kr.co.bratavex.omb.main.mydata.fragment.adapter.AssetsAdapter;
import kr.co.bratavex.omb.view.layout.WBConstraintLayout;
import kr.co.bratavex.omb.view.recycler.WBRecyclerView;
import kr.co.bratavex.omb.view.textview.WBTextView;

public abstract class LayoutAssetsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ConstraintLayout layoutAssetsContainer;

  @NonNull
  public final WBConstraintLayout layoutAssetsTitle;

  @NonNull
  public final LinearLayout layoutGraphContainer;

  @NonNull
  public final ConstraintLayout layoutMyAssets;

  @NonNull
  public final WBRecyclerView recyclerAssetsSavings;

  @NonNull
  public final WBTextView tvAssetLabel1;

  @NonNull
  public final WBTextView tvAssetLabel2;

  @NonNull
  public final WBTextView tvAssetLabel3;

  @NonNull
  public final WBTextView tvAssetsDesc;

  @NonNull
  public final WBTextView tvAssetsMaturity;

  @NonNull
  public final WBTextView tvMyFinanceAssets;

  @NonNull
  public final WBTextView tvTotalFinanceAssets;

  /**
   * Last value passed to setData; null until set, and read when the implementation applies its
   * bindings.
   */
  @Bindable
  protected WelBoardData.Msg.Body.ResDataPart mData;

  /**
   * Last adapter passed to setAdapter; it supplies the click handler for the clickable containers.
   */
  @Bindable
  protected AssetsAdapter mAdapter;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the implementation
   * passes 0.
   */
  protected LayoutAssetsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img1, ImageView img2, ImageView img3, ConstraintLayout layoutAssetsContainer,
      WBConstraintLayout layoutAssetsTitle, LinearLayout layoutGraphContainer,
      ConstraintLayout layoutMyAssets, WBRecyclerView recyclerAssetsSavings,
      WBTextView tvAssetLabel1, WBTextView tvAssetLabel2, WBTextView tvAssetLabel3,
      WBTextView tvAssetsDesc, WBTextView tvAssetsMaturity, WBTextView tvMyFinanceAssets,
      WBTextView tvTotalFinanceAssets) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.layoutAssetsContainer = layoutAssetsContainer;
    this.layoutAssetsTitle = layoutAssetsTitle;
    this.layoutGraphContainer = layoutGraphContainer;
    this.layoutMyAssets = layoutMyAssets;
    this.recyclerAssetsSavings = recyclerAssetsSavings;
    this.tvAssetLabel1 = tvAssetLabel1;
    this.tvAssetLabel2 = tvAssetLabel2;
    this.tvAssetLabel3 = tvAssetLabel3;
    this.tvAssetsDesc = tvAssetsDesc;
    this.tvAssetsMaturity = tvAssetsMaturity;
    this.tvMyFinanceAssets = tvMyFinanceAssets;
    this.tvTotalFinanceAssets = tvTotalFinanceAssets;
  }

  /**
   * Implementations store the value and schedule a rebind, so the views update on the next binding
   * pass rather than immediately.
   */
  public abstract void setData(@Nullable WelBoardData.Msg.Body.ResDataPart data);

  @Nullable
  public WelBoardData.Msg.Body.ResDataPart getData() {
    return mData;
  }

  public abstract void setAdapter(@Nullable AssetsAdapter adapter);

  @Nullable
  public AssetsAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static LayoutAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which is null unless the app installs
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates inflation and binding to the base class, which returns the binding for this layout
    // ID; attachToRoot is passed through unchanged.
    return ViewDataBinding.<LayoutAssetsBinding>inflateInternal(inflater, R.layout.layout_assets, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless variant: the root gets no layout params from a parent and is never attached.
    return ViewDataBinding.<LayoutAssetsBinding>inflateInternal(inflater, R.layout.layout_assets, null, false, component);
  }

  public static LayoutAssetsBinding bind(@NonNull View view) {
    // For a view inflated elsewhere; it must come from layout_assets for the base class to produce
    // this binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAssetsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding, hence the cast to this type.
    return (LayoutAssetsBinding)bind(component, view, R.layout.layout_assets);
  }
}
