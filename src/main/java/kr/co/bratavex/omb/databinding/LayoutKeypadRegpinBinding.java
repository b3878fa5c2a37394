/*
 * Gives typed access to the PIN registration layout: a LinearLayout root with a body container, an
 * included title bar, an image, a dot container and four text views. bind finds the children in a
 * fixed order. For the included title bar it keeps the result of LayoutTitleBarBinding.bind, so
 * this binding holds a nested binding object for that part rather than a plain view. The inflate
 * overloads only produce the root view and pass it to bind.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.bratavex.omb.R;

@SuppressWarnings("ALL")
public final class LayoutKeypadRegpinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout includeBody;

  /**
   * This field holds a binding object, not a view, unless the others; the toolbar's own views are
   * reached through it.
   */
  @NonNull
  public final LayoutTitleBarBinding includeToolbar;

  @NonNull
  public final AppCompatImageView ivRegPin;

  @NonNull
  public final ConstraintLayout layoutDot;

  @NonNull
  public final AppCompatTextView tvErrMsg;

  @NonNull
  public final AppCompatTextView tvMsg;

  @NonNull
  public final AppCompatTextView tvRegPinLen;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LayoutKeypadRegpinBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout includeBody, @NonNull LayoutTitleBarBinding includeToolbar,
      @NonNull AppCompatImageView ivRegPin, @NonNull ConstraintLayout layoutDot,
      @NonNull AppCompatTextView tvErrMsg, @NonNull AppCompatTextView tvMsg,
      @NonNull AppCompatTextView tvRegPinLen, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.includeBody = includeBody;
    this.includeToolbar = includeToolbar;
    this.ivRegPin = ivRegPin;
    this.layoutDot = layoutDot;
    this.tvErrMsg = tvErrMsg;
    this.tvMsg = tvMsg;
    this.tvRegPinLen = tvRegPinLen;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeypadRegpinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeypadRegpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_keypad_regpin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeypadRegpinBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.includeBody;
      LinearLayout includeBody = ViewBindings.findChildViewById(rootView, id);
      if (includeBody == null) {
        break missingId;
      }

      // Some resource ids here are snake_case while the fields are camelCase (include_toolbar
      // becomes includeToolbar, tv_msg becomes tvMsg). Renaming a field does not change the id,
      // and the id is what is looked up.
      id = R.id.include_toolbar;
      // Found as a plain View because it is only passed to the nested bind, which decides how its
      // contents are typed.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // This runs before ivRegPin and the later ids are checked. An exception from the nested bind
      // propagates at once, so the missing-view message below is never built in that case.
      LayoutTitleBarBinding binding_includeToolbar = LayoutTitleBarBinding.bind(includeToolbar);

      id = R.id.ivRegPin;
      AppCompatImageView ivRegPin = ViewBindings.findChildViewById(rootView, id);
      if (ivRegPin == null) {
        break missingId;
      }

      id = R.id.layoutDot;
      ConstraintLayout layoutDot = ViewBindings.findChildViewById(rootView, id);
      if (layoutDot == null) {
        break missingId;
      }

      id = R.id.tvErrMsg;
      AppCompatTextView tvErrMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrMsg == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      AppCompatTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvRegPinLen;
      AppCompatTextView tvRegPinLen = ViewBindings.findChildViewById(rootView, id);
      if (tvRegPinLen == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The arguments are positional and several share a type. tvErrMsg, tvMsg, tvRegPinLen and
      // tvTitle are all AppCompatTextView, so swapping two of them still compiles but wires a
      // field to the wrong view.
      return new LayoutKeypadRegpinBinding((LinearLayout) rootView, includeBody,
          binding_includeToolbar, ivRegPin, layoutDot, tvErrMsg, tvMsg, tvRegPinLen, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
