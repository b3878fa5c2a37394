/*
 * Exposes the views of the activity_pattern_sign layout as final fields, along with a bindable
 * PatternLoginViewModel, and builds the concrete binding through static factories. The inflate
 * variants pass R.layout.activity_pattern_sign to ViewDataBinding.inflateInternal, and the bind
 * variants look up an existing view's binding with the same layout id. The overloads without a
 * component call the deprecated ones with DataBindingUtil.getDefaultComponent(). The view set
 * matches the pattern-set screen plus a bottom bar and a lost-pattern text view.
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
import kr.co.bratavex.omb.view.login.pattern.PatternLoginViewModel;

/**
 * Abstract so that the subclass supplies the views and decides what setting the view model does.
 */
public abstract class ActivityPatternSignBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPattern;

  @NonNull
  public final ConstraintLayout clTitleArea;

  @NonNull
  public final AppCompatImageView ivPattern;

  /**
   * Present here but absent from the pattern-set binding, so code shared between the two screens
   * cannot rely on it.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTitleUpArea;

  @NonNull
  public final PatternView patternView;

  /**
   * The title bar comes as its own binding, so its children are reached through titleBar rather
   * than by id lookups on the root.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * The other view unique to this screen beside llBottom; it has no slot in the pattern-set
   * layout.
   */
  @NonNull
  public final AppCompatTextView tvLostPattern;

  @NonNull
  public final AppCompatTextView tvPatternErrorMsg;

  @NonNull
  public final AppCompatTextView tvPatternSetMsg;

  @NonNull
  public final AppCompatTextView tvPatternSetMsg1;

  /**
   * Returned by getVm and set by the subclass's setVm.
   */
  @Bindable
  protected PatternLoginViewModel mVm;

  /**
   * The parameter order is fixed and the subclass must pass views in exactly this sequence;
   * llBottom sits before llTitleUpArea and tvLostPattern before tvPatternErrorMsg.
   */
  protected ActivityPatternSignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clPattern, ConstraintLayout clTitleArea, AppCompatImageView ivPattern,
      LinearLayout llBottom, LinearLayout llTitleUpArea, PatternView patternView,
      LayoutTitleBarBinding titleBar, AppCompatTextView tvLostPattern,
      AppCompatTextView tvPatternErrorMsg, AppCompatTextView tvPatternSetMsg,
      AppCompatTextView tvPatternSetMsg1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPattern = clPattern;
    this.clTitleArea = clTitleArea;
    this.ivPattern = ivPattern;
    this.llBottom = llBottom;
    this.llTitleUpArea = llTitleUpArea;
    this.patternView = patternView;
    this.titleBar = titleBar;
    this.tvLostPattern = tvLostPattern;
    this.tvPatternErrorMsg = tvPatternErrorMsg;
    this.tvPatternSetMsg = tvPatternSetMsg;
    this.tvPatternSetMsg1 = tvPatternSetMsg1;
  }

  /**
   * Implemented by the subclass, which decides whether assignment triggers a rebind.
   */
  public abstract void setVm(@Nullable PatternLoginViewModel vm);

  @Nullable
  public PatternLoginViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityPatternSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component so callers need not handle the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPatternSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root; attachToRoot chooses between adding the view to root and only taking
    // layout parameters from it, as LayoutInflater does.
    return ViewDataBinding.<ActivityPatternSignBinding>inflateInternal(inflater, R.layout.activity_pattern_sign, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPatternSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPatternSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachment off, leaving the caller to place the returned root.
    return ViewDataBinding.<ActivityPatternSignBinding>inflateInternal(inflater, R.layout.activity_pattern_sign, null, false, component);
  }

  public static ActivityPatternSignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPatternSignBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from activity_pattern_sign; ViewDataBinding.bind
    // resolves the binding by that layout id.
    return (ActivityPatternSignBinding)bind(component, view, R.layout.activity_pattern_sign);
  }
}
