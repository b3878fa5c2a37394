/*
 * Binds the dialog_kftc_bio_fingerprint layout, rooted in a RelativeLayout, to typed fields for
 * its nine required child views. Both inflate overloads build the view tree and hand it to bind.
 * bind checks the ids in a fixed order and either returns a binding that holds every view or
 * throws for the first one missing. All fields are final and assigned once in the private
 * constructor, which only bind calls.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.bratavex.omb.R;

public final class DialogKftcBioFingerprintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button fscBtnAlertNegative;

  @NonNull
  public final ImageView ivBankid;

  @NonNull
  public final ImageView kftcBioFingerImgFingerBasic;

  @NonNull
  public final TextView kftcBioFingerTextMessage;

  @NonNull
  public final TextView kftcBioFingerTextTitle;

  /**
   * Held as a plain View, so only View members are available without a cast.
   */
  @NonNull
  public final View layoutLoading;

  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvMsg2;

  private DialogKftcBioFingerprintBinding(@NonNull RelativeLayout rootView,
      @NonNull Button fscBtnAlertNegative, @NonNull ImageView ivBankid,
      @NonNull ImageView kftcBioFingerImgFingerBasic, @NonNull TextView kftcBioFingerTextMessage,
      @NonNull TextView kftcBioFingerTextTitle, @NonNull View layoutLoading,
      @NonNull LinearLayout llMsg, @NonNull RelativeLayout toolbar, @NonNull TextView tvMsg2) {
    this.rootView = rootView;
    this.fscBtnAlertNegative = fscBtnAlertNegative;
    this.ivBankid = ivBankid;
    this.kftcBioFingerImgFingerBasic = kftcBioFingerImgFingerBasic;
    this.kftcBioFingerTextMessage = kftcBioFingerTextMessage;
    this.kftcBioFingerTextTitle = kftcBioFingerTextTitle;
    this.layoutLoading = layoutLoading;
    this.llMsg = llMsg;
    this.toolbar = toolbar;
    this.tvMsg2 = tvMsg2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKftcBioFingerprintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKftcBioFingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout params. Attaching
    // happens in addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_kftc_bio_fingerprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKftcBioFingerprintBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed. For example, if tv_msg2 alone is absent, the eight
    // lookups before it succeed and the exception names tv_msg2.
    missingId: {
      id = R.id.fsc_btn_alert_negative;
      Button fscBtnAlertNegative = ViewBindings.findChildViewById(rootView, id);
      if (fscBtnAlertNegative == null) {
        break missingId;
      }

      id = R.id.iv_bankid;
      ImageView ivBankid = ViewBindings.findChildViewById(rootView, id);
      if (ivBankid == null) {
        break missingId;
      }

      id = R.id.kftc_bio_finger_img_finger_basic;
      ImageView kftcBioFingerImgFingerBasic = ViewBindings.findChildViewById(rootView, id);
      if (kftcBioFingerImgFingerBasic == null) {
        break missingId;
      }

      id = R.id.kftc_bio_finger_text_message;
      TextView kftcBioFingerTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (kftcBioFingerTextMessage == null) {
        break missingId;
      }

      id = R.id.kftc_bio_finger_text_title;
      TextView kftcBioFingerTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (kftcBioFingerTextTitle == null) {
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

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_msg2;
      TextView tvMsg2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg2 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. Any other root type throws
      // ClassCastException here, even after all nine lookups have succeeded.
      return new DialogKftcBioFingerprintBinding((RelativeLayout) rootView, fscBtnAlertNegative,
          ivBankid, kftcBioFingerImgFingerBasic, kftcBioFingerTextMessage, kftcBioFingerTextTitle,
          layoutLoading, llMsg, toolbar, tvMsg2);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
