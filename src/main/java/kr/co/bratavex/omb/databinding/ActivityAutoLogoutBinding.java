package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;

public abstract class ActivityAutoLogoutBinding extends ViewDataBinding {
  @NonNull
  public final Button extendButton;

  @NonNull
  public final LinearLayout layoutLogoutTimedout;

  @NonNull
  public final LinearLayout layoutLogoutTimer;

  @NonNull
  public final Button loginAgain;

  @NonNull
  public final Button logoutButton;

  @NonNull
  public final View redDot;

  protected ActivityAutoLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount, Button extendButton,
      LinearLayout layoutLogoutTimedout, LinearLayout layoutLogoutTimer, Button loginAgain,
      Button logoutButton, View redDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.extendButton = extendButton;
    this.layoutLogoutTimedout = layoutLogoutTimedout;
    this.layoutLogoutTimer = layoutLogoutTimer;
    this.loginAgain = loginAgain;
    this.logoutButton = logoutButton;
    this.redDot = redDot;
  }

  @NonNull
  public static ActivityAutoLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAutoLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAutoLogoutBinding>inflateInternal(inflater, R.layout.activity_auto_logout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAutoLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAutoLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAutoLogoutBinding>inflateInternal(inflater, R.layout.activity_auto_logout, null, false, component);
  }

  @NonNull
  public static ActivityAutoLogoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAutoLogoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAutoLogoutBinding)bind(component, view, R.layout.activity_auto_logout);
  }
}
