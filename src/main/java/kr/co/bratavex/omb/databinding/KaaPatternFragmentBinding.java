/*
 * Wraps the inflated pattern-entry screen layout, whose root is a RelativeLayout, holding typed
 * references to its toolbar, message texts, loading view and PatternWidget. The inflate methods
 * create the hierarchy and pass it to bind. Bind resolves each ID in a fixed order and either
 * returns a complete binding or throws, naming the first ID it could not find. All fields are
 * final, so they are set once at construction and callers only read them.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.bratavex.omb.R;

import org.alvivik.mobile.authenticator.ui.widget.PatternWidget;

public final class KaaPatternFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageButton imgbtnMenu;

  @NonNull
  public final ImageView ivBankid;

  @NonNull
  public final TextView label;

  /**
   * Held as a plain View, so whatever widget the layout declares for this ID is accepted without a
   * narrower cast.
   */
  @NonNull
  public final View layoutLoading;

  @NonNull
  public final LinearLayout llMsg;

  /**
   * Widget type from the authenticator library; the assignment casts to it, so the layout must
   * declare this ID on a PatternWidget.
   */
  @NonNull
  public final PatternWidget pattern;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvKftcPatternResultMsg;

  @NonNull
  public final TextView tvKftcPatternTitle;

  @NonNull
  public final TextView tvMsg2;

  /**
   * Private, so instances are only created by bind after every lookup has succeeded.
   */
  private KaaPatternFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton imgbtnMenu, @NonNull ImageView ivBankid,
      @NonNull TextView label, @NonNull View layoutLoading, @NonNull LinearLayout llMsg,
      @NonNull PatternWidget pattern, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvKftcPatternResultMsg, @NonNull TextView tvKftcPatternTitle,
      @NonNull TextView tvMsg2) {
    this.rootView = rootView;
    this.imgbtnMenu = imgbtnMenu;
    this.ivBankid = ivBankid;
    this.label = label;
    this.layoutLoading = layoutLoading;
    this.llMsg = llMsg;
    this.pattern = pattern;
    this.toolbar = toolbar;
    this.tvKftcPatternResultMsg = tvKftcPatternResultMsg;
    this.tvKftcPatternTitle = tvKftcPatternTitle;
    this.tvMsg2 = tvMsg2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KaaPatternFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KaaPatternFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView, after inflation
    // and before binding.
    View root = inflater.inflate(R.layout.kaa_pattern_fragment, parent, false);
    // Requires a non-null parent when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KaaPatternFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps past the return to the exception, with id still set to the missing view. The
    // lookup order decides which ID is named when several are absent: with both label and tv_msg2
    // missing, label is reported.
    missingId: {
      id = R.id.imgbtn_menu;
      AppCompatImageButton imgbtnMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnMenu == null) {
        break missingId;
      }

      id = R.id.iv_bankid;
      ImageView ivBankid = ViewBindings.findChildViewById(rootView, id);
      if (ivBankid == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.ll_msg;
      LinearLayout llMsg = ViewBindings.findChildViewById(rootView, id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.pattern;
      PatternWidget pattern = ViewBindings.findChildViewById(rootView, id);
      if (pattern == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_kftc_pattern_result_msg;
      TextView tvKftcPatternResultMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvKftcPatternResultMsg == null) {
        break missingId;
      }

      id = R.id.tv_kftc_pattern_title;
      TextView tvKftcPatternTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvKftcPatternTitle == null) {
        break missingId;
      }

      id = R.id.tv_msg2;
      TextView tvMsg2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg2 == null) {
        break missingId;
      }

      // The root cast fails if the layout's root is not a RelativeLayout.
      return new KaaPatternFragmentBinding((RelativeLayout) rootView, imgbtnMenu, ivBankid, label,
          layoutLoading, llMsg, pattern, toolbar, tvKftcPatternResultMsg, tvKftcPatternTitle,
          tvMsg2);
    }
    // Resolves the ID to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
