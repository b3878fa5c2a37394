/*
 * Declares the data-binding surface of the outcome-state layout: typed references to its 25 views
 * plus two bindable variables. One variable is a ResDataPart whose state and expense info decide
 * which panels show. The other is an OutComeStateAdapter whose handlers become the panels' click
 * listeners. Setters are abstract; the concrete subclass stores the value, marks it dirty and
 * requests a rebind, and getters return the stored field. The static inflate and bind overloads
 * create or attach the binding through the data-binding runtime. Overloads without a component
 * argument use DataBindingUtil's default component.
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
import kr.co.bratavex.omb.data.WelBoardData;
import kr.co.bratavex.omb.main.mydata.fragment.adapter.OutComeStateAdapter;
import kr.co.bratavex.omb.view.recycler.WBRecyclerView;
import kr.co.bratavex.omb.view.textview.WBTextView;

/**
 * Abstract; inflate and bind return the subclass, which supplies the views and implements setData
 * and setAdapter.
 */
public abstract class LayoutOutcomeStateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgArrow2;

  @NonNull
  public final ImageView imgCard1;

  @NonNull
  public final ImageView imgCard2;

  @NonNull
  public final ImageView imgInCome;

  @NonNull
  public final ImageView imgOutCome;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView imgToolTipUp1;

  /**
   * The income and expense calendar containers, the recycler and the text views are only exposed
   * here; no binding expression in the subclass writes to them.
   */
  @NonNull
  public final ConstraintLayout layoutInComeCalendarContainer;

  @NonNull
  public final ConstraintLayout layoutOutComeCalendarContainer;

  @NonNull
  public final ConstraintLayout layoutOutComeContainer;

  @NonNull
  public final ConstraintLayout layoutOutComePrice;

  @NonNull
  public final ConstraintLayout layoutOutComeToolTip;

  /**
   * Receives the layout's top-level view, slot 0 in the subclass.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final View line1;

  @NonNull
  public final WBRecyclerView recyclerOutComeCalendar;

  @NonNull
  public final WBTextView tvInComeState;

  @NonNull
  public final WBTextView tvInComeValue;

  @NonNull
  public final WBTextView tvOtherOutComeCount;

  /**
   * tvOutComeCount and tvOtherOutComeCount are separate views; the subclass assigns them different
   * slots.
   */
  @NonNull
  public final WBTextView tvOutComeCount;

  @NonNull
  public final WBTextView tvOutComeState;

  @NonNull
  public final WBTextView tvOutComeStateTitle;

  @NonNull
  public final WBTextView tvOutComeTitle;

  @NonNull
  public final WBTextView tvOutComeToolTip;

  @NonNull
  public final WBTextView tvOutComeTotal;

  @NonNull
  public final WBTextView tvOutComeValue;

  /**
   * The subclass reads this field during executeBindings. Assign it only through setData, because
   * a direct write sets no dirty bit and so never updates the views.
   */
  @Bindable
  protected WelBoardData.Msg.Body.ResDataPart mData;

  /**
   * Read the same way as mData; the subclass wraps it in three click listeners.
   */
  @Bindable
  protected OutComeStateAdapter mAdapter;

  /**
   * The order of the view parameters is fixed; the subclass passes array slots in exactly this
   * sequence, so reordering would hand views to the wrong fields or fail the casts.
   */
  protected LayoutOutcomeStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgArrow2, ImageView imgCard1, ImageView imgCard2, ImageView imgInCome,
      ImageView imgOutCome, ImageView imgRight, ImageView imgToolTipUp1,
      ConstraintLayout layoutInComeCalendarContainer,
      ConstraintLayout layoutOutComeCalendarContainer, ConstraintLayout layoutOutComeContainer,
      ConstraintLayout layoutOutComePrice, ConstraintLayout layoutOutComeToolTip,
      ConstraintLayout layoutRoot, View line1, WBRecyclerView recyclerOutComeCalendar,
      WBTextView tvInComeState, WBTextView tvInComeValue, WBTextView tvOtherOutComeCount,
      WBTextView tvOutComeCount, WBTextView tvOutComeState, WBTextView tvOutComeStateTitle,
      WBTextView tvOutComeTitle, WBTextView tvOutComeToolTip, WBTextView tvOutComeTotal,
      WBTextView tvOutComeValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgArrow2 = imgArrow2;
    this.imgCard1 = imgCard1;
    this.imgCard2 = imgCard2;
    this.imgInCome = imgInCome;
    this.imgOutCome = imgOutCome;
    this.imgRight = imgRight;
    this.imgToolTipUp1 = imgToolTipUp1;
    this.layoutInComeCalendarContainer = layoutInComeCalendarContainer;
    this.layoutOutComeCalendarContainer = layoutOutComeCalendarContainer;
    this.layoutOutComeContainer = layoutOutComeContainer;
    this.layoutOutComePrice = layoutOutComePrice;
    this.layoutOutComeToolTip = layoutOutComeToolTip;
    this.layoutRoot = layoutRoot;
    this.line1 = line1;
    this.recyclerOutComeCalendar = recyclerOutComeCalendar;
    this.tvInComeState = tvInComeState;
    this.tvInComeValue = tvInComeValue;
    this.tvOtherOutComeCount = tvOtherOutComeCount;
    this.tvOutComeCount = tvOutComeCount;
    this.tvOutComeState = tvOutComeState;
    this.tvOutComeStateTitle = tvOutComeStateTitle;
    this.tvOutComeTitle = tvOutComeTitle;
    this.tvOutComeToolTip = tvOutComeToolTip;
    this.tvOutComeTotal = tvOutComeTotal;
    this.tvOutComeValue = tvOutComeValue;
  }

  /**
   * The implementation stores the value, sets dirty bit 0x1 and requests a rebind; passing null
   * gives every visibility-bound view the value 0.
   */
  public abstract void setData(@Nullable WelBoardData.Msg.Body.ResDataPart Data);

  @Nullable
  public WelBoardData.Msg.Body.ResDataPart getData() {
    return mData;
  }

  /**
   * The implementation stores the adapter, sets dirty bit 0x2 and requests a rebind; null detaches
   * the three click listeners on the next pass.
   */
  public abstract void setAdapter(@Nullable OutComeStateAdapter Adapter);

  @Nullable
  public OutComeStateAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static LayoutOutcomeStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOutcomeStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root;
    // variables start unset until setData and setAdapter are called.
    return ViewDataBinding.<LayoutOutcomeStateBinding>inflateInternal(inflater, R.layout.layout_outcome_state, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOutcomeStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the parentless overload below, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOutcomeStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must attach binding.getRoot() itself.
    return ViewDataBinding.<LayoutOutcomeStateBinding>inflateInternal(inflater, R.layout.layout_outcome_state, null, false, component);
  }

  public static LayoutOutcomeStateBinding bind(@NonNull View view) {
    // Wraps an already inflated outcome-state view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOutcomeStateBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class; the cast matches because that id belongs to this
    // binding.
    return (LayoutOutcomeStateBinding)bind(component, view, R.layout.layout_outcome_state);
  }
}
