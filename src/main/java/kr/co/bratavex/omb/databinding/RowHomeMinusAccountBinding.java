/*
 * Holds the row_home_minus_account layout for data binding: thirteen view fields plus a bindable
 * TitleViewHolder variable named vm. Static factory methods either inflate the layout or bind an
 * existing view. The concrete subclass fills the fields through the constructor and implements
 * setVm. getVm just reads back whatever mVm holds. Overloads without a component use
 * DataBindingUtil's default, and every path reaches inflateInternal or bind with
 * row_home_minus_account.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.main.home.logout.TitleViewHolder;

public abstract class RowHomeMinusAccountBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout body;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView detail;

  @NonNull
  public final LinearLayout graphView;

  @NonNull
  public final LinearLayout llOutShadow;

  @NonNull
  public final TextView percent;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceLimit;

  @NonNull
  public final TextView priceTotal;

  @NonNull
  public final RelativeLayout rowWriteScrollLayout;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @Bindable
  protected TitleViewHolder mVm;

  /**
   * Parameters are in alphabetical order of field name, and callers must pass the views in exactly
   * this order. Eight of them are TextView, so swapping two would compile and silently bind the
   * wrong view.
   */
  protected RowHomeMinusAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout body, CardView cardView, TextView date, TextView detail, LinearLayout graphView,
      LinearLayout llOutShadow, TextView percent, TextView price, TextView priceLimit,
      TextView priceTotal, RelativeLayout rowWriteScrollLayout, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.cardView = cardView;
    this.date = date;
    this.detail = detail;
    this.graphView = graphView;
    this.llOutShadow = llOutShadow;
    this.percent = percent;
    this.price = price;
    this.priceLimit = priceLimit;
    this.priceTotal = priceTotal;
    this.rowWriteScrollLayout = rowWriteScrollLayout;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * Subclasses decide what storing vm triggers. Callers may pass null to clear it.
   */
  public abstract void setVm(@Nullable TitleViewHolder vm);

  @Nullable
  public TitleViewHolder getVm() {
    // Returns null until setVm has stored a value.
    return mVm;
  }

  @NonNull
  public static RowHomeMinusAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowHomeMinusAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowHomeMinusAccountBinding>inflateInternal(inflater, R.layout.row_home_minus_account, root, attachToRoot, component);
  }

  @NonNull
  public static RowHomeMinusAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowHomeMinusAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is created detached. The caller must add
    // getRoot() to a hierarchy.
    return ViewDataBinding.<RowHomeMinusAccountBinding>inflateInternal(inflater, R.layout.row_home_minus_account, null, false, component);
  }

  public static RowHomeMinusAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowHomeMinusAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from row_home_minus_account, or the cast of the returned
    // binding fails.
    return (RowHomeMinusAccountBinding)bind(component, view, R.layout.row_home_minus_account);
  }
}
