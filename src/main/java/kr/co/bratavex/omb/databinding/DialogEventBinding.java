/*
 * Declares the typed views and the bindable view-model field for the dialog_event layout and
 * leaves setVm to a concrete subclass. The inflate and bind factories route through the
 * data-binding library with the default component. The library decides which concrete binding to
 * create for the layout.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.view.dialog.EventDialogViewModel;

/**
 * The subclass fills the final view fields through this constructor and keeps mVm updated through
 * setVm.
 */
public abstract class DialogEventBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final RelativeLayout llImg;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvToday;

  /**
   * Holds the view model read during binding. It is protected so that the implementing subclass
   * can assign it in setVm.
   */
  @Bindable
  protected EventDialogViewModel mVm;

  protected DialogEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, LinearLayout llBackground, RelativeLayout llImg, TextView tvClose,
      TextView tvToday) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.llBackground = llBackground;
    this.llImg = llImg;
    this.tvClose = tvClose;
    this.tvToday = tvToday;
  }

  /**
   * The implementation stores the model and schedules a rebind that refreshes the views.
   */
  public abstract void setVm(@Nullable EventDialogViewModel vm);

  @Nullable
  public EventDialogViewModel getVm() {
    // Returns the last value passed to setVm, or null if none has been set.
    return mVm;
  }

  @NonNull
  public static DialogEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout and builds the binding object that matches
    // R.layout.dialog_event.
    return ViewDataBinding.<DialogEventBinding>inflateInternal(inflater, R.layout.dialog_event, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the result is a standalone layout tree.
    return ViewDataBinding.<DialogEventBinding>inflateInternal(inflater, R.layout.dialog_event, null, false, component);
  }

  public static DialogEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEventBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from R.layout.dialog_event.
    return (DialogEventBinding)bind(component, view, R.layout.dialog_event);
  }
}
