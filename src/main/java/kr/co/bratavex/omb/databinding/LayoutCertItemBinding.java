/*
 * Wraps the certificate item layout in a typed view holder. The inflate methods turn the layout
 * resource into a view tree, and bind finds five required child views by id and stores them in
 * final public fields, so callers skip repeated lookups. getRoot returns the outer LinearLayout.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.bratavex.omb.R;

/**
 * References are found once at bind time and never change afterward, so one instance stays tied to
 * one inflated view tree.
 */
public final class LayoutCertItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCert;

  @NonNull
  public final LinearLayout selectLayout;

  @NonNull
  public final TextView txtExpiredDate;

  @NonNull
  public final TextView txtIssuer;

  @NonNull
  public final TextView txtSubject;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private LayoutCertItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCert,
      @NonNull LinearLayout selectLayout, @NonNull TextView txtExpiredDate,
      @NonNull TextView txtIssuer, @NonNull TextView txtSubject) {
    this.rootView = rootView;
    this.imgCert = imgCert;
    this.selectLayout = selectLayout;
    this.txtExpiredDate = txtExpiredDate;
    this.txtIssuer = txtIssuer;
    this.txtSubject = txtSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCertItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment gives a detached root that the caller must add to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCertItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it; attaching is left to
    // the check below by passing false here.
    View root = inflater.inflate(R.layout.layout_cert_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCertItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each break leaves id holding the resource id that failed, which the code after the block
    // turns into a name; reaching the return means all five were found.
    missingId: {
      id = R.id.img_cert;
      ImageView imgCert = ViewBindings.findChildViewById(rootView, id);
      if (imgCert == null) {
        break missingId;
      }

      id = R.id.selectLayout;
      LinearLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.txtExpiredDate;
      TextView txtExpiredDate = ViewBindings.findChildViewById(rootView, id);
      if (txtExpiredDate == null) {
        break missingId;
      }

      id = R.id.txtIssuer;
      TextView txtIssuer = ViewBindings.findChildViewById(rootView, id);
      if (txtIssuer == null) {
        break missingId;
      }

      id = R.id.txtSubject;
      TextView txtSubject = ViewBindings.findChildViewById(rootView, id);
      if (txtSubject == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutCertItemBinding((LinearLayout) rootView, imgCert, selectLayout,
          txtExpiredDate, txtIssuer, txtSubject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
