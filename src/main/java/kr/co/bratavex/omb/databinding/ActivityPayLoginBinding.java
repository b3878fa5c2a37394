/*
 * Holds the views of the activity_pay_login layout as final fields with a bindable
 * PayLoginViewModel, and creates the concrete binding through static inflate and bind factories
 * keyed on R.layout.activity_pay_login. The overloads without a component call the deprecated ones
 * with DataBindingUtil.getDefaultComponent(), and these call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. Views reach the fields only through the protected constructor, which the
 * subclass calls. Unlike the pattern screens, the root view itself is exposed as a field.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.view.login.pay.PayLoginViewModel;

/**
 * Abstract so that the subclass supplies the views and implements setVm.
 */
public abstract class ActivityPayLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnPayLogin;

  @NonNull
  public final FrameLayout frameBlur;

  @NonNull
  public final AppCompatImageButton imgbtnClose;

  @NonNull
  public final AppCompatImageView ivQr;

  /**
   * A plain LinearLayout field, assigned like the others.
   */
  @NonNull
  public final LinearLayout mola;

  /**
   * The subclass fills this from slot 0, so it is the layout root rather than a child.
   */
  @NonNull
  public final ConstraintLayout payLoginBody;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final AppCompatTextView tvQrMsg;

  /**
   * Returned by getVm and set by the subclass.
   */
  @Bindable
  protected PayLoginViewModel mVm;

  /**
   * Each argument is stored once into a final field, so the parameter order here must match the
   * order the subclass passes views in.
   */
  protected ActivityPayLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnPayLogin, FrameLayout frameBlur, AppCompatImageButton imgbtnClose,
      AppCompatImageView ivQr, LinearLayout mola, ConstraintLayout payLoginBody,
      RelativeLayout topLayout, AppCompatTextView tvQrMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPayLogin = btnPayLogin;
    this.frameBlur = frameBlur;
    this.imgbtnClose = imgbtnClose;
    this.ivQr = ivQr;
    this.mola = mola;
    this.payLoginBody = payLoginBody;
    this.topLayout = topLayout;
    this.tvQrMsg = tvQrMsg;
  }

  /**
   * The subclass decides whether setting the view model triggers a rebind.
   */
  public abstract void setVm(@Nullable PayLoginViewModel vm);

  @Nullable
  public PayLoginViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityPayLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root; attachToRoot chooses between adding the view to root and only taking
    // layout parameters from it, as LayoutInflater does.
    return ViewDataBinding.<ActivityPayLoginBinding>inflateInternal(inflater, R.layout.activity_pay_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving the caller to place the returned root.
    return ViewDataBinding.<ActivityPayLoginBinding>inflateInternal(inflater, R.layout.activity_pay_login, null, false, component);
  }

  public static ActivityPayLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from activity_pay_login, because ViewDataBinding.bind
    // resolves the binding by that layout id.
    return (ActivityPayLoginBinding)bind(component, view, R.layout.activity_pay_login);
  }
}
