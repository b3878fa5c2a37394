/*
 * Abstract data-binding base for layout_dialog that exposes five TextViews as final fields. The
 * static inflate and bind methods produce the concrete binding for that layout through the
 * library's inflateInternal and bind calls and cast the result to this type. The variants without
 * a component argument pass DataBindingUtil.getDefaultComponent().
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;

public abstract class LayoutDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView timerTextView;

  @NonNull
  public final TextView titleText;

  /**
   * The superclass receives the binding component, the root view and the count of observed local
   * fields. The five views are stored exactly as the concrete subclass passes them.
   */
  protected LayoutDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton, TextView confirmButton, TextView messageText, TextView timerTextView,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.messageText = messageText;
    this.timerTextView = timerTextView;
    this.titleText = titleText;
  }

  @NonNull
  public static LayoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers never have to pass one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.layout_dialog and returns its binding. The cast assumes
    // that binding extends this class.
    return (LayoutDialogBinding)inflateInternal(inflater, R.layout.layout_dialog, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return (LayoutDialogBinding)inflateInternal(inflater, R.layout.layout_dialog, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDialogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds an existing view that was inflated from layout_dialog, identified by that layout ID,
    // and casts the result to this type.
    return (LayoutDialogBinding)bind(bindingComponent, view, R.layout.layout_dialog);
  }
}
