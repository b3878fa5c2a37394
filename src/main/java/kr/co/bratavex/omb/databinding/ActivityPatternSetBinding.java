/*
 * Holds typed references to the views of the activity_pattern_set layout and a bindable
 * PatternSetViewModel slot, and offers static factories that return the concrete binding. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.activity_pattern_set, and
 * every bind overload ends in ViewDataBinding.bind on an existing view. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated ones. The subclass
 * supplies the view instances through the protected constructor and implements setVm.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordara.pattern.PatternView;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.view.set.pattern.PatternSetViewModel;

/**
 * Abstract so that the subclass decides how views are found in the inflated tree and how the view
 * model is applied, while callers see only these public final fields.
 */
public abstract class ActivityPatternSetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPattern;

  @NonNull
  public final ConstraintLayout clTitleArea;

  @NonNull
  public final AppCompatImageView ivPattern;

  @NonNull
  public final LinearLayout llTitleUpArea;

  @NonNull
  public final PatternView patternView;

  /**
   * A nested binding rather than a raw view, so the title bar's own children are reached through
   * it.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final AppCompatTextView tvPatternErrorMsg;

  @NonNull
  public final AppCompatTextView tvPatternSetMsg;

  @NonNull
  public final AppCompatTextView tvPatternSetMsg1;

  /**
   * Returned by getVm and assigned by the subclass's setVm.
   */
  @Bindable
  protected PatternSetViewModel mVm;

  /**
   * Each reference is assigned once here and cannot change afterwards; _localFieldCount goes
   * straight to ViewDataBinding.
   */
  protected ActivityPatternSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clPattern, ConstraintLayout clTitleArea, AppCompatImageView ivPattern,
      LinearLayout llTitleUpArea, PatternView patternView, LayoutTitleBarBinding titleBar,
      AppCompatTextView tvPatternErrorMsg, AppCompatTextView tvPatternSetMsg,
      AppCompatTextView tvPatternSetMsg1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPattern = clPattern;
    this.clTitleArea = clTitleArea;
    this.ivPattern = ivPattern;
    this.llTitleUpArea = llTitleUpArea;
    this.patternView = patternView;
    this.titleBar = titleBar;
    this.tvPatternErrorMsg = tvPatternErrorMsg;
    this.tvPatternSetMsg = tvPatternSetMsg;
    this.tvPatternSetMsg1 = tvPatternSetMsg1;
  }

  public abstract void setVm(@Nullable PatternSetViewModel vm);

  @Nullable
  public PatternSetViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityPatternSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPatternSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root; as with LayoutInflater, attachToRoot decides whether the new view is
    // added to root or only takes layout parameters from it.
    return ViewDataBinding.<ActivityPatternSetBinding>inflateInternal(inflater, R.layout.activity_pattern_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPatternSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPatternSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<ActivityPatternSetBinding>inflateInternal(inflater, R.layout.activity_pattern_set, null, false, component);
  }

  public static ActivityPatternSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPatternSetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_pattern_set, because
    // ViewDataBinding.bind picks the binding class by that layout id.
    return (ActivityPatternSetBinding)bind(component, view, R.layout.activity_pattern_set);
  }
}
