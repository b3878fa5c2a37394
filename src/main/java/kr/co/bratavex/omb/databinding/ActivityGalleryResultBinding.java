/*
 * Binds the gallery result layout: a pager with an indicator strip, a confirm/cancel button row, a
 * red dot view and an included title bar. `inflate` always inflates unattached, optionally adds
 * the view to the parent, then delegates to `bind`. `bind` resolves the children in a fixed order
 * and stops at the first one missing. The title bar is wrapped in its own `LayoutTitleBarBinding`,
 * so its views are reached through `topbar` rather than directly.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import kr.co.bratavex.omb.R;

public final class ActivityGalleryResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton confirmBtnCancel;

  @NonNull
  public final LinearLayout confirmBtnLayout;

  @NonNull
  public final AppCompatButton confirmBtnOk;

  /**
   * Unlike the other view fields, `layout` is the root itself rather than a child found by ID, so
   * it is the same object `getRoot()` returns.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final View redDot;

  /**
   * This is a nested binding for the included title bar, not a view, so its inner views are
   * accessed through its own fields.
   */
  @NonNull
  public final LayoutTitleBarBinding topbar;

  private ActivityGalleryResultBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton confirmBtnCancel, @NonNull LinearLayout confirmBtnLayout,
      @NonNull AppCompatButton confirmBtnOk, @NonNull LinearLayout layout,
      @NonNull LinearLayout llIndicator, @NonNull ViewPager pager, @NonNull View redDot,
      @NonNull LayoutTitleBarBinding topbar) {
    this.rootView = rootView;
    this.confirmBtnCancel = confirmBtnCancel;
    this.confirmBtnLayout = confirmBtnLayout;
    this.confirmBtnOk = confirmBtnOk;
    this.layout = layout;
    this.llIndicator = llIndicator;
    this.pager = pager;
    this.redDot = redDot;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gallery_result, parent, false);
    // `parent` may be null only when `attachToParent` is false; otherwise `addView` is called on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in field order and `id` is updated before each one. The reported missing ID
    // is therefore always the earliest absent view in that order, even if several are missing.
    missingId: {
      id = R.id.confirm_btn_cancel;
      AppCompatButton confirmBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtnCancel == null) {
        break missingId;
      }

      id = R.id.confirm_btn_layout;
      LinearLayout confirmBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtnLayout == null) {
        break missingId;
      }

      id = R.id.confirm_btn_ok;
      AppCompatButton confirmBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtnOk == null) {
        break missingId;
      }

      // No lookup happens here because the root is the layout, so this step cannot fail. It is
      // placed between lookups without touching `id`.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.ll_indicator;
      LinearLayout llIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.red_dot;
      View redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.topbar;
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      // The included layout's root is first found as a plain `View`, then handed to the title bar
      // binding, which resolves its own children.
      LayoutTitleBarBinding binding_topbar = LayoutTitleBarBinding.bind(topbar);

      return new ActivityGalleryResultBinding((LinearLayout) rootView, confirmBtnCancel,
          confirmBtnLayout, confirmBtnOk, layout, llIndicator, pager, redDot, binding_topbar);
    }
    // `getResourceName` turns the numeric ID into its resource name, so the message names the view
    // instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
