/*
 * Abstract data-binding base for row_outcome_day_state. It exposes two CheckedTextViews for the
 * day and the day of the week, two dot ImageViews, and the ConstraintLayout that contains them.
 * Its one bindable variable is an OutComeStateDayAdapter. The inflate and bind factories hand this
 * layout id to ViewDataBinding, which builds the concrete binding; the subclass implements
 * setAdapter. Overloads without a component argument supply DataBindingUtil's default component.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.main.mydata.fragment.adapter.OutComeStateDayAdapter;

public abstract class RowOutcomeDayStateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgInComeDot;

  @NonNull
  public final ImageView imgOutComeDot;

  /**
   * The concrete subclass fills this from slot 0 of its bindings array, so it is the row's root
   * view itself, not a child.
   */
  @NonNull
  public final ConstraintLayout layoutOutComeDay;

  @NonNull
  public final CheckedTextView tvDay;

  @NonNull
  public final CheckedTextView tvDayOfTheWeek;

  /**
   * Changed only through the subclass's setAdapter. getAdapter returns null until an adapter is
   * set.
   */
  @Bindable
  protected OutComeStateDayAdapter mAdapter;

  /**
   * The subclass passes views taken from mapped slots 4, 3, 0, 2 and 1, in that order.
   */
  protected RowOutcomeDayStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgInComeDot, ImageView imgOutComeDot, ConstraintLayout layoutOutComeDay,
      CheckedTextView tvDay, CheckedTextView tvDayOfTheWeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgInComeDot = imgInComeDot;
    this.imgOutComeDot = imgOutComeDot;
    this.layoutOutComeDay = layoutOutComeDay;
    this.tvDay = tvDay;
    this.tvDayOfTheWeek = tvDayOfTheWeek;
  }

  public abstract void setAdapter(@Nullable OutComeStateDayAdapter adapter);

  @Nullable
  public OutComeStateDayAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static RowOutcomeDayStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless one was set for the
    // app.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowOutcomeDayStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout, optionally attaches it to root, and returns the
    // library-built binding cast to this type.
    return ViewDataBinding.<RowOutcomeDayStateBinding>inflateInternal(inflater, R.layout.row_outcome_day_state, root, attachToRoot, component);
  }

  @NonNull
  public static RowOutcomeDayStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowOutcomeDayStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching.
    return ViewDataBinding.<RowOutcomeDayStateBinding>inflateInternal(inflater, R.layout.row_outcome_day_state, null, false, component);
  }

  public static RowOutcomeDayStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowOutcomeDayStateBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from this layout. The cast relies on the library
    // returning a binding of this type for this layout id.
    return (RowOutcomeDayStateBinding)bind(component, view, R.layout.row_outcome_day_state);
  }
}
