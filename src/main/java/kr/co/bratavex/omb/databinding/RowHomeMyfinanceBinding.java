/*
 * Declares the data-binding holder for row_home_myfinance and its 29 view fields. Among them are
 * six LinearLayouts, month1 to month6, and six TextViews, monthText1 to monthText6. It also holds
 * a bindable TitleViewHolder variable named vm. Subclasses pass the views to the protected
 * constructor, which stores them in final fields, and implement setVm to store mVm; getVm reads it
 * back. The static inflate and bind overloads obtain the binding for the layout, and those without
 * a component pass DataBindingUtil's default.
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

public abstract class RowHomeMyfinanceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout body;

  @NonNull
  public final RelativeLayout bubble;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView detail;

  /**
   * empty is held as a plain View, so only View methods such as setVisibility are available
   * without a cast.
   */
  @NonNull
  public final View empty;

  @NonNull
  public final LinearLayout graphView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llContentEmpty;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llOutShadow;

  @NonNull
  public final TextView mapGubun;

  @NonNull
  public final TextView message;

  /**
   * The six month containers are separate fields, not an array. Code that handles them in a loop
   * must gather month1 to month6 into its own array in order.
   */
  @NonNull
  public final LinearLayout month1;

  @NonNull
  public final LinearLayout month2;

  @NonNull
  public final LinearLayout month3;

  @NonNull
  public final LinearLayout month4;

  @NonNull
  public final LinearLayout month5;

  @NonNull
  public final LinearLayout month6;

  @NonNull
  public final TextView monthText1;

  @NonNull
  public final TextView monthText2;

  @NonNull
  public final TextView monthText3;

  @NonNull
  public final TextView monthText4;

  @NonNull
  public final TextView monthText5;

  @NonNull
  public final TextView monthText6;

  @NonNull
  public final TextView priceBubble;

  @NonNull
  public final RelativeLayout rowWriteScrollLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totAsetAmt;

  @Bindable
  protected TitleViewHolder mVm;

  /**
   * Parameters follow alphabetical field order, with month1 to month6 coming before monthText1 to
   * monthText6. There are thirteen TextView and twelve LinearLayout parameters, so a swapped
   * argument would compile and bind the wrong view.
   */
  protected RowHomeMyfinanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout body, RelativeLayout bubble, CardView cardView, TextView date, TextView detail,
      View empty, LinearLayout graphView, LinearLayout llContent, LinearLayout llContentEmpty,
      LinearLayout llMessage, LinearLayout llOutShadow, TextView mapGubun, TextView message,
      LinearLayout month1, LinearLayout month2, LinearLayout month3, LinearLayout month4,
      LinearLayout month5, LinearLayout month6, TextView monthText1, TextView monthText2,
      TextView monthText3, TextView monthText4, TextView monthText5, TextView monthText6,
      TextView priceBubble, RelativeLayout rowWriteScrollLayout, TextView title,
      TextView totAsetAmt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.bubble = bubble;
    this.cardView = cardView;
    this.date = date;
    this.detail = detail;
    this.empty = empty;
    this.graphView = graphView;
    this.llContent = llContent;
    this.llContentEmpty = llContentEmpty;
    this.llMessage = llMessage;
    this.llOutShadow = llOutShadow;
    this.mapGubun = mapGubun;
    this.message = message;
    this.month1 = month1;
    this.month2 = month2;
    this.month3 = month3;
    this.month4 = month4;
    this.month5 = month5;
    this.month6 = month6;
    this.monthText1 = monthText1;
    this.monthText2 = monthText2;
    this.monthText3 = monthText3;
    this.monthText4 = monthText4;
    this.monthText5 = monthText5;
    this.monthText6 = monthText6;
    this.priceBubble = priceBubble;
    this.rowWriteScrollLayout = rowWriteScrollLayout;
    this.title = title;
    this.totAsetAmt = totAsetAmt;
  }

  /**
   * Subclasses define what storing vm does. null is allowed.
   */
  public abstract void setVm(@Nullable TitleViewHolder vm);

  @Nullable
  public TitleViewHolder getVm() {
    // Returns null until setVm has stored a value.
    return mVm;
  }

  @NonNull
  public static RowHomeMyfinanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the overload that does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowHomeMyfinanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the binding class the runtime builds. attachToRoot adds the new view to
    // root when root is given.
    return ViewDataBinding.<RowHomeMyfinanceBinding>inflateInternal(inflater, R.layout.row_home_myfinance, root, attachToRoot, component);
  }

  @NonNull
  public static RowHomeMyfinanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowHomeMyfinanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached and must be added to a hierarchy by the
    // caller.
    return ViewDataBinding.<RowHomeMyfinanceBinding>inflateInternal(inflater, R.layout.row_home_myfinance, null, false, component);
  }

  public static RowHomeMyfinanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowHomeMyfinanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from row_home_myfinance, or the cast of the returned binding fails.
    return (RowHomeMyfinanceBinding)bind(component, view, R.layout.row_home_myfinance);
  }
}
