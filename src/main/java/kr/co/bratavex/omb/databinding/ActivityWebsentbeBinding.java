package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.webkit.CustomWebView;

public abstract class ActivityWebsentbeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final CustomWebView webView;

  protected ActivityWebsentbeBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llContent,
      CustomWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.webView = webView;
  }

  @NonNull
  public static ActivityWebsentbeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebsentbeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebsentbeBinding>inflateInternal(inflater, R.layout.activity_websentbe, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebsentbeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebsentbeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWebsentbeBinding>inflateInternal(inflater, R.layout.activity_websentbe, null, false, component);
  }

  @NonNull
  public static ActivityWebsentbeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebsentbeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWebsentbeBinding)bind(component, view, R.layout.activity_websentbe);
  }
}
