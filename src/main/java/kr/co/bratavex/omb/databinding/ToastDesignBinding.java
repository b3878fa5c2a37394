/*
 * Abstract data-binding type for the toast_design layout, exposing the root ConstraintLayout and
 * the message text view. Every inflate and bind overload ends in ViewDataBinding's inflateInternal
 * or bind with this layout id. The overloads without a component argument pass DataBindingUtil's
 * default component, and the deprecated ones take the component directly.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;

public abstract class ToastDesignBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout toastDesignRoot;

  @NonNull
  public final AppCompatTextView toastMsg;

  /**
   * _localFieldCount is passed through to ViewDataBinding as the number of observable fields this
   * binding tracks.
   */
  protected ToastDesignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout toastDesignRoot, AppCompatTextView toastMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toastDesignRoot = toastDesignRoot;
    this.toastMsg = toastMsg;
  }

  @NonNull
  public static ToastDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToastDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, inflateInternal adds the root to the given parent.
    return ViewDataBinding.<ToastDesignBinding>inflateInternal(inflater, R.layout.toast_design, parent, attachToParent, component);
  }

  @NonNull
  public static ToastDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToastDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attachment, so the returned root is detached.
    return ViewDataBinding.<ToastDesignBinding>inflateInternal(inflater, R.layout.toast_design, null, false, component);
  }

  @NonNull
  public static ToastDesignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToastDesignBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is produced for the toast_design layout id and narrowed to this type by the
    // cast.
    return (ToastDesignBinding)bind(component, view, R.layout.toast_design);
  }
}
