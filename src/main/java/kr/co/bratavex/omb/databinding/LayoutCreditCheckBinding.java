/*
 * Declares the typed view holder and bindable variables for the credit check layout on top of the
 * data binding library's ViewDataBinding. The static inflate and bind methods pass the layout
 * resource id to the base class, which builds or adopts the view tree and returns an instance of
 * this type. The constructor then stores each child view in a public final field. Two variables, a
 * response data part and an adapter, have getters, but their setters are left abstract for a
 * subclass.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.data.WelBoardData;
import kr.co.bratavex.omb.main.mydata.fragment.adapter.CreditCheckAdapter;
import kr.co.bratavex.omb.view.layout.WBConstraintLayout;
import kr.co.bratavex.omb.view.textview.WBTextView;

/**
 * Abstract because setData and setAdapter have no body here; instances come only from the static
 * inflate and bind methods, which return a subclass the library selects for the layout id.
 */
public abstract class LayoutCreditCheckBinding extends ViewDataBinding {
  /**
   * Every view field is public, final and annotated non-null: each is set once in the constructor
   * and stays the same object for the life of this binding, so callers may cache it.
   */
  @NonNull
  public final CheckBox chkCreditArrow;

  @NonNull
  public final ImageView imgArrow2;

  @NonNull
  public final ImageView imgCreditIndicators1;

  @NonNull
  public final ImageView imgCreditIndicators2;

  @NonNull
  public final ImageView imgCreditIndicators3;

  @NonNull
  public final ImageView imgCreditIndicators4;

  @NonNull
  public final ImageView imgDotLine;

  @NonNull
  public final ImageView imgGraphLeftDot;

  @NonNull
  public final ImageView imgGraphRightDot;

  /**
   * imgLine1 through imgLine4 are declared as plain View despite the img prefix, so only View
   * members are available on them without a cast.
   */
  @NonNull
  public final View imgLine1;

  @NonNull
  public final View imgLine2;

  @NonNull
  public final View imgLine3;

  @NonNull
  public final View imgLine4;

  @NonNull
  public final ImageView imgToolTipUp1;

  @NonNull
  public final ImageView imgToolTipUp2;

  @NonNull
  public final ImageView imgUpNDown;

  @NonNull
  public final ImageView ivOverdueImg;

  @NonNull
  public final ConstraintLayout layoutCard;

  /**
   * This is the only container typed as WBConstraintLayout; the others are ConstraintLayout, so
   * swapping one kind for the other means changing the field type too.
   */
  @NonNull
  public final WBConstraintLayout layoutCreditCheckTitle;

  @NonNull
  public final ConstraintLayout layoutCreditEvaluationInfo;

  @NonNull
  public final ConstraintLayout layoutCreditGraph;

  @NonNull
  public final ConstraintLayout layoutCreditPointHint;

  @NonNull
  public final ConstraintLayout layoutCreditPointState;

  @NonNull
  public final ConstraintLayout layoutCreditStandard;

  @NonNull
  public final ConstraintLayout layoutCreditTerm;

  @NonNull
  public final ConstraintLayout layoutCreditType;

  @NonNull
  public final ConstraintLayout layoutDebtPeriod;

  @NonNull
  public final ConstraintLayout layoutGuarantee;

  @NonNull
  public final ConstraintLayout layoutLoan;

  @NonNull
  public final ConstraintLayout layoutLongOverdue;

  @NonNull
  public final ConstraintLayout layoutOverdueHint;

  @NonNull
  public final ConstraintLayout layoutRepaymentHistory;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final ConstraintLayout layoutShortOverdue;

  /**
   * Every text field from here through tvShortOverdueCount is a WBTextView.
   */
  @NonNull
  public final WBTextView tvCard;

  @NonNull
  public final WBTextView tvCardCount;

  @NonNull
  public final WBTextView tvCreditEvaluationInfo;

  @NonNull
  public final WBTextView tvCreditIndicators1;

  @NonNull
  public final WBTextView tvCreditIndicators2;

  @NonNull
  public final WBTextView tvCreditIndicators3;

  @NonNull
  public final WBTextView tvCreditIndicators4;

  @NonNull
  public final WBTextView tvCreditPoint;

  @NonNull
  public final WBTextView tvCreditPointDesc;

  @NonNull
  public final WBTextView tvCreditPointHint;

  @NonNull
  public final WBTextView tvCreditPointLabel;

  @NonNull
  public final WBTextView tvCreditState;

  @NonNull
  public final WBTextView tvCreditWeather1;

  @NonNull
  public final WBTextView tvCreditWeather2;

  @NonNull
  public final WBTextView tvCreditWeather3;

  @NonNull
  public final WBTextView tvCreditWeather4;

  @NonNull
  public final WBTextView tvGuarantee;

  @NonNull
  public final WBTextView tvGuaranteeCount;

  @NonNull
  public final WBTextView tvLoan;

  @NonNull
  public final WBTextView tvLoanCount;

  @NonNull
  public final WBTextView tvLongOverdue;

  @NonNull
  public final WBTextView tvLongOverdueCount;

  @NonNull
  public final WBTextView tvOverdueToolTip;

  @NonNull
  public final WBTextView tvShortOverdue;

  @NonNull
  public final WBTextView tvShortOverdueCount;

  @NonNull
  public final View viewGuideLine1;

  @Bindable
  protected WelBoardData.Msg.Body.ResDataPart mData;

  /**
   * Holds the adapter under the same rules as mData; getAdapter simply returns it.
   */
  @Bindable
  protected CreditCheckAdapter mAdapter;

  /**
   * Arguments are assigned to fields by position, so a call that swaps two parameters of the same
   * type would still compile and silently bind the wrong views.
   */
  protected LayoutCreditCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox chkCreditArrow, ImageView imgArrow2, ImageView imgCreditIndicators1,
      ImageView imgCreditIndicators2, ImageView imgCreditIndicators3,
      ImageView imgCreditIndicators4, ImageView imgDotLine, ImageView imgGraphLeftDot,
      ImageView imgGraphRightDot, View imgLine1, View imgLine2, View imgLine3, View imgLine4,
      ImageView imgToolTipUp1, ImageView imgToolTipUp2, ImageView imgUpNDown,
      ImageView ivOverdueImg, ConstraintLayout layoutCard,
      WBConstraintLayout layoutCreditCheckTitle, ConstraintLayout layoutCreditEvaluationInfo,
      ConstraintLayout layoutCreditGraph, ConstraintLayout layoutCreditPointHint,
      ConstraintLayout layoutCreditPointState, ConstraintLayout layoutCreditStandard,
      ConstraintLayout layoutCreditTerm, ConstraintLayout layoutCreditType,
      ConstraintLayout layoutDebtPeriod, ConstraintLayout layoutGuarantee,
      ConstraintLayout layoutLoan, ConstraintLayout layoutLongOverdue,
      ConstraintLayout layoutOverdueHint, ConstraintLayout layoutRepaymentHistory,
      ConstraintLayout layoutRoot, ConstraintLayout layoutShortOverdue, WBTextView tvCard,
      WBTextView tvCardCount, WBTextView tvCreditEvaluationInfo, WBTextView tvCreditIndicators1,
      WBTextView tvCreditIndicators2, WBTextView tvCreditIndicators3, WBTextView tvCreditIndicators4,
      WBTextView tvCreditPoint, WBTextView tvCreditPointDesc, WBTextView tvCreditPointHint,
      WBTextView tvCreditPointLabel, WBTextView tvCreditState, WBTextView tvCreditWeather1,
      WBTextView tvCreditWeather2, WBTextView tvCreditWeather3, WBTextView tvCreditWeather4,
      WBTextView tvGuarantee, WBTextView tvGuaranteeCount, WBTextView tvLoan,
      WBTextView tvLoanCount, WBTextView tvLongOverdue, WBTextView tvLongOverdueCount,
      WBTextView tvOverdueToolTip, WBTextView tvShortOverdue, WBTextView tvShortOverdueCount,
      View viewGuideLine1) {
    // Must come first as Java requires; the base class keeps the binding component and root view,
    // and _localFieldCount sizes its tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.chkCreditArrow = chkCreditArrow;
    this.imgArrow2 = imgArrow2;
    this.imgCreditIndicators1 = imgCreditIndicators1;
    this.imgCreditIndicators2 = imgCreditIndicators2;
    this.imgCreditIndicators3 = imgCreditIndicators3;
    this.imgCreditIndicators4 = imgCreditIndicators4;
    this.imgDotLine = imgDotLine;
    this.imgGraphLeftDot = imgGraphLeftDot;
    this.imgGraphRightDot = imgGraphRightDot;
    this.imgLine1 = imgLine1;
    this.imgLine2 = imgLine2;
    this.imgLine3 = imgLine3;
    this.imgLine4 = imgLine4;
    this.imgToolTipUp1 = imgToolTipUp1;
    this.imgToolTipUp2 = imgToolTipUp2;
    this.imgUpNDown = imgUpNDown;
    this.ivOverdueImg = ivOverdueImg;
    this.layoutCard = layoutCard;
    this.layoutCreditCheckTitle = layoutCreditCheckTitle;
    this.layoutCreditEvaluationInfo = layoutCreditEvaluationInfo;
    this.layoutCreditGraph = layoutCreditGraph;
    this.layoutCreditPointHint = layoutCreditPointHint;
    this.layoutCreditPointState = layoutCreditPointState;
    this.layoutCreditStandard = layoutCreditStandard;
    this.layoutCreditTerm = layoutCreditTerm;
    this.layoutCreditType = layoutCreditType;
    this.layoutDebtPeriod = layoutDebtPeriod;
    this.layoutGuarantee = layoutGuarantee;
    this.layoutLoan = layoutLoan;
    this.layoutLongOverdue = layoutLongOverdue;
    this.layoutOverdueHint = layoutOverdueHint;
    this.layoutRepaymentHistory = layoutRepaymentHistory;
    this.layoutRoot = layoutRoot;
    this.layoutShortOverdue = layoutShortOverdue;
    this.tvCard = tvCard;
    this.tvCardCount = tvCardCount;
    this.tvCreditEvaluationInfo = tvCreditEvaluationInfo;
    this.tvCreditIndicators1 = tvCreditIndicators1;
    this.tvCreditIndicators2 = tvCreditIndicators2;
    this.tvCreditIndicators3 = tvCreditIndicators3;
    this.tvCreditIndicators4 = tvCreditIndicators4;
    this.tvCreditPoint = tvCreditPoint;
    this.tvCreditPointDesc = tvCreditPointDesc;
    this.tvCreditPointHint = tvCreditPointHint;
    this.tvCreditPointLabel = tvCreditPointLabel;
    this.tvCreditState = tvCreditState;
    this.tvCreditWeather1 = tvCreditWeather1;
    this.tvCreditWeather2 = tvCreditWeather2;
    this.tvCreditWeather3 = tvCreditWeather3;
    this.tvCreditWeather4 = tvCreditWeather4;
    this.tvGuarantee = tvGuarantee;
    this.tvGuaranteeCount = tvGuaranteeCount;
    this.tvLoan = tvLoan;
    this.tvLoanCount = tvLoanCount;
    this.tvLongOverdue = tvLongOverdue;
    this.tvLongOverdueCount = tvLongOverdueCount;
    this.tvOverdueToolTip = tvOverdueToolTip;
    this.tvShortOverdue = tvShortOverdue;
    this.tvShortOverdueCount = tvShortOverdueCount;
    this.viewGuideLine1 = viewGuideLine1;
  }

  /**
   * No body here; the subclass that is created decides how the value is stored and applied to the
   * views. getData reads mData back, so it reports a new value only if that setter writes mData.
   */
  public abstract void setData(@Nullable WelBoardData.Msg.Body.ResDataPart data);

  @Nullable
  public WelBoardData.Msg.Body.ResDataPart getData() {
    return mData;
  }

  /**
   * Abstract under the same contract as setData, with mAdapter as the field getAdapter reads.
   */
  public abstract void setAdapter(@Nullable CreditCheckAdapter adapter);

  @Nullable
  public CreditCheckAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static LayoutCreditCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which stays null unless the app installed one with
    // setDefaultComponent, and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCreditCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the inflated tree is added under it or only
    // given its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCreditCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads end here: inflateInternal inflates R.layout.layout_credit_check
    // and binds the result, and the type argument only fixes the static return type.
    return ViewDataBinding.<LayoutCreditCheckBinding>inflateInternal(inflater, R.layout.layout_credit_check, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutCreditCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and no attachment.
    return ViewDataBinding.<LayoutCreditCheckBinding>inflateInternal(inflater, R.layout.layout_credit_check, null, false, component);
  }

  @NonNull
  public static LayoutCreditCheckBinding bind(@NonNull View view) {
    // Binds a view tree already inflated from this layout, using the default component as inflate
    // does.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCreditCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id to the base class so the library can pick the binding for it; the cast
    // is needed because that call returns a general ViewDataBinding.
    return (LayoutCreditCheckBinding)bind(component, view, R.layout.layout_credit_check);
  }
}
