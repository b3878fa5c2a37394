/*
 * Holds typed references to the views of the layout_my_liabilities layout, plus two bindable
 * variables: a WelBoardData.Msg.Body.ResDataPart data object and a MyLiabilitiesAdapter. The
 * setters are abstract, so the concrete binding decides how each new value reaches the views. The
 * getters only return the protected fields, which stay null until assigned. The static inflate and
 * bind overloads mirror the other bindings: those without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the @Deprecated ones, which work against
 * R.layout.layout_my_liabilities.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.data.WelBoardData;
import kr.co.bratavex.omb.main.mydata.fragment.adapter.MyLiabilitiesAdapter;
import kr.co.bratavex.omb.view.layout.WBConstraintLayout;
import kr.co.bratavex.omb.view.recycler.WBRecyclerView;
import kr.co.bratavex.omb.view.textview.WBTextView;

public abstract class LayoutMyLiabilitiesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgInterestRateCompare;

  @NonNull
  public final ImageView imgLoanOrgan1;

  @NonNull
  public final ImageView imgLoanOrgan2;

  @NonNull
  public final ImageView imgMyLoanOrgan;

  @NonNull
  public final ConstraintLayout layoutDSRDesc;

  @NonNull
  public final ConstraintLayout layoutDsrContainer;

  @NonNull
  public final ConstraintLayout layoutInterestContainer;

  @NonNull
  public final ConstraintLayout layoutMyLiabilities;

  @NonNull
  public final ConstraintLayout layoutMyLiabilitiesGraph;

  @NonNull
  public final WBConstraintLayout layoutMyLiabilitiesTitle;

  @NonNull
  public final ConstraintLayout layoutMyLiabilitiesTotal;

  @NonNull
  public final ConstraintLayout layoutRepayMentSchedule;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final WBRecyclerView recyclerInterestRateCompare;

  @NonNull
  public final WBRecyclerView recyclerRepayMentSchedule;

  @NonNull
  public final RadioGroup tabInterestRate;

  @NonNull
  public final WBTextView tvCreditLoanOrganCnt;

  @NonNull
  public final WBTextView tvDSRDesc;

  @NonNull
  public final WBTextView tvDSRPercent;

  @NonNull
  public final WBTextView tvInterestRateCompare;

  @NonNull
  public final WBTextView tvMyLiabilitiesDesc;

  @NonNull
  public final WBTextView tvMyLiabilitiesLabel;

  @NonNull
  public final WBTextView tvMyLiabilitiesWarring;

  @NonNull
  public final WBTextView tvMyLoanOrgan;

  @NonNull
  public final WBTextView tvRepaymentSchedule;

  @NonNull
  public final WBTextView tvTotalLiabilities;

  @NonNull
  public final WBTextView tvUnderLineHtml;

  @NonNull
  public final View viewUnderLine;

  @Bindable
  protected WelBoardData.Msg.Body.ResDataPart mData;

  /**
   * The binding variable named adapter, kept protected for the concrete setAdapter to assign and
   * for getAdapter to return.
   */
  @Bindable
  protected MyLiabilitiesAdapter mAdapter;

  /**
   * Receives every view positionally from the concrete subclass. Eight parameters are
   * ConstraintLayout and eleven are WBTextView, so swapping two of the same type would compile but
   * bind fields to the wrong views. The order must match this list exactly.
   */
  protected LayoutMyLiabilitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgInterestRateCompare, ImageView imgLoanOrgan1, ImageView imgLoanOrgan2,
      ImageView imgMyLoanOrgan, ConstraintLayout layoutDSRDesc,
      ConstraintLayout layoutDsrContainer, ConstraintLayout layoutInterestContainer,
      ConstraintLayout layoutMyLiabilities, ConstraintLayout layoutMyLiabilitiesGraph,
      WBConstraintLayout layoutMyLiabilitiesTitle, ConstraintLayout layoutMyLiabilitiesTotal,
      ConstraintLayout layoutRepayMentSchedule, ConstraintLayout layoutRoot,
      WBRecyclerView recyclerInterestRateCompare, WBRecyclerView recyclerRepayMentSchedule,
      RadioGroup tabInterestRate, WBTextView tvCreditLoanOrganCnt, WBTextView tvDSRDesc,
      WBTextView tvDSRPercent, WBTextView tvInterestRateCompare, WBTextView tvMyLiabilitiesDesc,
      WBTextView tvMyLiabilitiesLabel, WBTextView tvMyLiabilitiesWarring, WBTextView tvMyLoanOrgan,
      WBTextView tvRepaymentSchedule, WBTextView tvTotalLiabilities, WBTextView tvUnderLineHtml,
      View viewUnderLine) {
    // _localFieldCount is the number of observable fields the base class tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgInterestRateCompare = imgInterestRateCompare;
    this.imgLoanOrgan1 = imgLoanOrgan1;
    this.imgLoanOrgan2 = imgLoanOrgan2;
    this.imgMyLoanOrgan = imgMyLoanOrgan;
    this.layoutDSRDesc = layoutDSRDesc;
    this.layoutDsrContainer = layoutDsrContainer;
    this.layoutInterestContainer = layoutInterestContainer;
    this.layoutMyLiabilities = layoutMyLiabilities;
    this.layoutMyLiabilitiesGraph = layoutMyLiabilitiesGraph;
    this.layoutMyLiabilitiesTitle = layoutMyLiabilitiesTitle;
    this.layoutMyLiabilitiesTotal = layoutMyLiabilitiesTotal;
    this.layoutRepayMentSchedule = layoutRepayMentSchedule;
    this.layoutRoot = layoutRoot;
    this.recyclerInterestRateCompare = recyclerInterestRateCompare;
    this.recyclerRepayMentSchedule = recyclerRepayMentSchedule;
    this.tabInterestRate = tabInterestRate;
    this.tvCreditLoanOrganCnt = tvCreditLoanOrganCnt;
    this.tvDSRDesc = tvDSRDesc;
    this.tvDSRPercent = tvDSRPercent;
    this.tvInterestRateCompare = tvInterestRateCompare;
    this.tvMyLiabilitiesDesc = tvMyLiabilitiesDesc;
    this.tvMyLiabilitiesLabel = tvMyLiabilitiesLabel;
    this.tvMyLiabilitiesWarring = tvMyLiabilitiesWarring;
    this.tvMyLoanOrgan = tvMyLoanOrgan;
    this.tvRepaymentSchedule = tvRepaymentSchedule;
    this.tvTotalLiabilities = tvTotalLiabilities;
    this.tvUnderLineHtml = tvUnderLineHtml;
    this.viewUnderLine = viewUnderLine;
  }

  public abstract void setData(@Nullable WelBoardData.Msg.Body.ResDataPart data);

  @Nullable
  public WelBoardData.Msg.Body.ResDataPart getData() {
    // Returns whatever mData currently holds, which is null if no data has been set yet.
    return mData;
  }

  /**
   * Abstract like setData; the concrete binding stores the adapter and applies it to the views.
   * Null is permitted.
   */
  public abstract void setAdapter(@Nullable MyLiabilitiesAdapter adapter);

  @Nullable
  public MyLiabilitiesAdapter getAdapter() {
    // Returns the stored adapter reference, or null if none has been assigned.
    return mAdapter;
  }

  @NonNull
  public static LayoutMyLiabilitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the liabilities layout is added to root; with false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMyLiabilitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the liabilities layout through the given component and returns the
    // binding cast to this type.
    return ViewDataBinding.<LayoutMyLiabilitiesBinding>inflateInternal(inflater, R.layout.layout_my_liabilities, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMyLiabilitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMyLiabilitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container.
    return ViewDataBinding.<LayoutMyLiabilitiesBinding>inflateInternal(inflater, R.layout.layout_my_liabilities, null, false, component);
  }

  public static LayoutMyLiabilitiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMyLiabilitiesBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's resource id to the inherited bind and casts the returned binding to
    // this type.
    return (LayoutMyLiabilitiesBinding)bind(component, view, R.layout.layout_my_liabilities);
  }
}
