package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.webkit.CustomWebView;

public abstract class ActivityTranswebBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentsBody;

  @NonNull
  public final CustomWebView webview;

  protected ActivityTranswebBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout contentsBody,
      CustomWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentsBody = contentsBody;
    this.webview = webview;
  }

  @NonNull
  public static ActivityTranswebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTranswebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTranswebBinding>inflateInternal(inflater, R.layout.activity_transweb, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTranswebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTranswebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTranswebBinding>inflateInternal(inflater, R.layout.activity_transweb, null, false, component);
  }

  @NonNull
  public static ActivityTranswebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTranswebBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTranswebBinding)bind(component, view, R.layout.activity_transweb);
  }
}
