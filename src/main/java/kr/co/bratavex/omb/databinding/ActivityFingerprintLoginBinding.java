package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.view.login.fingerprint.FingerprintLoginViewModel;

public abstract class ActivityFingerprintLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final LottieAnimationView lottieChar;

  @NonNull
  public final View redDot;

  @Nullable
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvLoginMsg;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvOtherLogin;

  @Bindable
  protected FingerprintLoginViewModel mVm;

  protected ActivityFingerprintLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgBanner,
      LottieAnimationView lottieChar, View redDot, LayoutTitleBarBinding titleBar,
      TextView tvLoginMsg, TextView tvMsg, TextView tvOtherLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBanner = imgBanner;
    this.lottieChar = lottieChar;
    this.redDot = redDot;
    this.titleBar = titleBar;
    this.tvLoginMsg = tvLoginMsg;
    this.tvMsg = tvMsg;
    this.tvOtherLogin = tvOtherLogin;
  }

  public abstract void setVm(@Nullable FingerprintLoginViewModel vm);

  @Nullable
  public FingerprintLoginViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityFingerprintLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFingerprintLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFingerprintLoginBinding>inflateInternal(inflater, R.layout.activity_fingerprint_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFingerprintLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFingerprintLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFingerprintLoginBinding>inflateInternal(inflater, R.layout.activity_fingerprint_login, null, false, component);
  }

  @NonNull
  public static ActivityFingerprintLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFingerprintLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFingerprintLoginBinding)bind(component, view, R.layout.activity_fingerprint_login);
  }
}
