/*
 * Abstract data-binding base for the row_assets_maturity layout. It exposes five typed view fields
 * and one bindable adapter variable. A subclass supplies the views through the constructor and
 * implements setAdapter. The adapter it stores is what the binding step reads to wire the row's
 * click handler. The inflate and bind overloads default the component to DataBindingUtil's default
 * and pass this layout's id down to ViewDataBinding.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.main.mydata.fragment.adapter.AssetsMaturityAdapter;
import kr.co.bratavex.omb.view.textview.WBTextView;

public abstract class RowAssetsMaturityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgOrgan;

  @NonNull
  public final ConstraintLayout layoutAssetsMaturity;

  @NonNull
  public final WBTextView tvDate;

  @NonNull
  public final WBTextView tvDesc;

  @NonNull
  public final WBTextView tvTitle;

  /**
   * The adapter whose click method the row uses. It is null until setAdapter is called, and the
   * subclass reads it during each rebind.
   */
  @Bindable
  protected AssetsMaturityAdapter mAdapter;

  /**
   * _localFieldCount is the number of observable fields ViewDataBinding tracks; the shown subclass
   * passes 0.
   */
  protected RowAssetsMaturityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgOrgan, ConstraintLayout layoutAssetsMaturity, WBTextView tvDate,
      WBTextView tvDesc, WBTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgOrgan = imgOrgan;
    this.layoutAssetsMaturity = layoutAssetsMaturity;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation stores the adapter, marks it dirty and schedules a rebind, so the click
   * listener only changes once bindings execute.
   */
  public abstract void setAdapter(@Nullable AssetsMaturityAdapter adapter);

  @Nullable
  public AssetsMaturityAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static RowAssetsMaturityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, so the layout is inflated with no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowAssetsMaturityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAssetsMaturityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to root only when attachToRoot is true,
    // and returns its binding.
    return ViewDataBinding.<RowAssetsMaturityBinding>inflateInternal(inflater, R.layout.row_assets_maturity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RowAssetsMaturityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowAssetsMaturityBinding>inflateInternal(inflater, R.layout.row_assets_maturity, null, false, component);
  }

  public static RowAssetsMaturityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowAssetsMaturityBinding bind(@NonNull View view, @Nullable Object component) {
    // This resolves to ViewDataBinding.bind(Object, View, int), not to this method, because the
    // argument order differs. The cast assumes the binding for this layout id is of this class.
    return (RowAssetsMaturityBinding)bind(component, view, R.layout.row_assets_maturity);
  }
}
