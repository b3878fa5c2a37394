/*
 * Ties the web_transfragment layout to a typed reference for its CustomWebView and to one bindable
 * TransWebViewModel variable, vm. How the setter stores vm is left to a subclass. All static
 * inflate and bind overloads route into ViewDataBinding with the web_transfragment layout id, and
 * the library returns the matching concrete binding. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), so both forms agree when no custom component is set.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.view.web.TransWebViewModel;
import kr.co.bratavex.omb.webkit.CustomWebView;

public abstract class WebTransfragmentBinding extends ViewDataBinding {
  @NonNull
  public final CustomWebView webview;

  /**
   * Backing field for vm. It is protected so the subclass setter can write it, and it stays null
   * until a model is set.
   */
  @Bindable
  protected TransWebViewModel mVm;

  /**
   * The web view arrives already cast from the subclass; _localFieldCount goes unchanged to
   * ViewDataBinding as the number of observed fields.
   */
  protected WebTransfragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
  }

  public abstract void setVm(TransWebViewModel vm);

  public TransWebViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static WebTransfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebTransfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates web_transfragment under root and returns the binding created for
    // it; attachToRoot keeps its usual LayoutInflater meaning.
    return ViewDataBinding.<WebTransfragmentBinding>inflateInternal(inflater, R.layout.web_transfragment, root, attachToRoot, component);
  }

  @NonNull
  public static WebTransfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebTransfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add getRoot() to a view hierarchy itself.
    return ViewDataBinding.<WebTransfragmentBinding>inflateInternal(inflater, R.layout.web_transfragment, null, false, component);
  }

  public static WebTransfragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebTransfragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library returning a binding of this type for the web_transfragment
    // layout id.
    return (WebTransfragmentBinding)bind(component, view, R.layout.web_transfragment);
  }
}
