/*
 * Ties the web_fragment layout to typed references for a CustomWebView and the ConstraintLayout
 * webviewBack, and to one bindable WebViewModel variable, vm. How the setter stores vm is left to
 * a subclass. All static inflate and bind overloads route into ViewDataBinding with the
 * web_fragment layout id, and the library returns the concrete binding. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.view.web.WebViewModel;
import kr.co.bratavex.omb.webkit.CustomWebView;

public abstract class WebFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CustomWebView webview;

  @NonNull
  public final ConstraintLayout webviewBack;

  /**
   * Backing field for vm. It is protected so the subclass setter can write it, and it stays null
   * until a model is set.
   */
  @Bindable
  protected WebViewModel mVm;

  /**
   * Views arrive already cast from the subclass; _localFieldCount goes unchanged to
   * ViewDataBinding as the number of observed fields.
   */
  protected WebFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomWebView webview, ConstraintLayout webviewBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
    this.webviewBack = webviewBack;
  }

  public abstract void setVm(WebViewModel vm);

  public WebViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static WebFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates web_fragment under root and returns the binding created for it;
    // attachToRoot keeps its usual LayoutInflater meaning.
    return ViewDataBinding.<WebFragmentBinding>inflateInternal(inflater, R.layout.web_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static WebFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so getRoot() must be added to a view hierarchy by the caller.
    return ViewDataBinding.<WebFragmentBinding>inflateInternal(inflater, R.layout.web_fragment, null, false, component);
  }

  public static WebFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library returning a binding of this type for the web_fragment layout
    // id.
    return (WebFragmentBinding)bind(component, view, R.layout.web_fragment);
  }
}
