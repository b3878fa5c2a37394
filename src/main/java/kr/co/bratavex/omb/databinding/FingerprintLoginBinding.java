/*
 * Binds the fingerprint_login layout, rooted in a CoordinatorLayout, to typed fields for its child
 * views plus a nested LayoutTitleBarBinding for the included title bar. Both inflate overloads
 * build the tree and call bind, which looks up six ids in order and throws for the first one
 * missing. The title bar is found by id like the others and then bound by
 * LayoutTitleBarBinding.bind, so that binding is created before the lookups that follow it.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.bratavex.omb.R;

public final class FingerprintLoginBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView ivFingerprint;

  @NonNull
  public final View redDot;

  /**
   * Nested binding over the included title bar layout; its views are reached through this object
   * rather than through this class.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvMsg;

  @NonNull
  public final AppCompatTextView tvOtherLogin;

  private FingerprintLoginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView ivFingerprint, @NonNull View redDot,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull AppCompatTextView tvLabel,
      @NonNull AppCompatTextView tvMsg, @NonNull AppCompatTextView tvOtherLogin) {
    this.rootView = rootView;
    this.ivFingerprint = ivFingerprint;
    this.redDot = redDot;
    this.titleBar = titleBar;
    this.tvLabel = tvLabel;
    this.tvMsg = tvMsg;
    this.tvOtherLogin = tvOtherLogin;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FingerprintLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FingerprintLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only lends layout params; attaching happens in addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fingerprint_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FingerprintLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_fingerprint;
      AppCompatImageView ivFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (ivFingerprint == null) {
        break missingId;
      }

      id = R.id.red_dot;
      View redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Looked up as a plain View because the include's root is passed to
      // LayoutTitleBarBinding.bind rather than stored.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Any exception from LayoutTitleBarBinding.bind propagates from here, before tv_label,
      // tv_msg and tv_other_login are looked up.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tv_label;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      AppCompatTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_other_login;
      AppCompatTextView tvOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherLogin == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, and the instance keeps the nested binding rather
      // than the raw title bar view.
      return new FingerprintLoginBinding((CoordinatorLayout) rootView, ivFingerprint, redDot,
          binding_titleBar, tvLabel, tvMsg, tvOtherLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
