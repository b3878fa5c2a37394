package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;

public abstract class ActivitySelectServerUrlBinding extends ViewDataBinding {
  @NonNull
  public final Button addButton;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LayoutToolbarBinding includeToolbar;

  @NonNull
  public final EditText inputServerUrl;

  @NonNull
  public final ListView serverListView;

  protected ActivitySelectServerUrlBinding(Object _bindingComponent, View _root, int _localFieldCount, Button addButton,
      Button clearButton, Button confirmButton, LayoutToolbarBinding includeToolbar,
      EditText inputServerUrl, ListView serverListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.clearButton = clearButton;
    this.confirmButton = confirmButton;
    this.includeToolbar = includeToolbar;
    this.inputServerUrl = inputServerUrl;
    this.serverListView = serverListView;
  }

  @NonNull
  public static ActivitySelectServerUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectServerUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectServerUrlBinding>inflateInternal(inflater, R.layout.activity_select_server_url, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectServerUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectServerUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectServerUrlBinding>inflateInternal(inflater, R.layout.activity_select_server_url, null, false, component);
  }

  @NonNull
  public static ActivitySelectServerUrlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectServerUrlBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySelectServerUrlBinding)bind(component, view, R.layout.activity_select_server_url);
  }
}
