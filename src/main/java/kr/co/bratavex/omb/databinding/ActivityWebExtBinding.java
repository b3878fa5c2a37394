package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.webkit.CustomWebView;

public abstract class ActivityWebExtBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ConstraintLayout constraintView;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final CustomWebView webView;

  protected ActivityWebExtBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton btnClose,
      ConstraintLayout constraintView, TextView toolbarTitle, CustomWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.constraintView = constraintView;
    this.toolbarTitle = toolbarTitle;
    this.webView = webView;
  }

  @NonNull
  public static ActivityWebExtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebExtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebExtBinding>inflateInternal(inflater, R.layout.activity_web_ext, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebExtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebExtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWebExtBinding>inflateInternal(inflater, R.layout.activity_web_ext, null, false, component);
  }

  @NonNull
  public static ActivityWebExtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebExtBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWebExtBinding)bind(component, view, R.layout.activity_web_ext);
  }
}
