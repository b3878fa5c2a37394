/*
 * Wraps the row_write_scroll layout. inflate builds the tree detached, adds it to a parent only on
 * request, and bind looks up each required child by id, failing at the first absent one. The
 * result holds the root RelativeLayout and three typed child views for direct access.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.bratavex.omb.R;

public final class RowWriteScrollBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout rowWriteImageLayout;

  @NonNull
  public final ImageView rowWriteScrollImgv;

  @NonNull
  public final RelativeLayout rowWriteScrollLayout;

  private RowWriteScrollBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout rowWriteImageLayout, @NonNull ImageView rowWriteScrollImgv,
      @NonNull RelativeLayout rowWriteScrollLayout) {
    this.rootView = rootView;
    this.rowWriteImageLayout = rowWriteImageLayout;
    this.rowWriteScrollImgv = rowWriteScrollImgv;
    this.rowWriteScrollLayout = rowWriteScrollLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowWriteScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowWriteScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so bind always sees the layout's own root. Attaching is
    // done by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_write_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowWriteScrollBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the id that was not found. Lookups run in field order, so the first missing view is
    // the one reported.
    missingId: {
      id = R.id.row_write_image_layout;
      LinearLayout rowWriteImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowWriteImageLayout == null) {
        break missingId;
      }

      id = R.id.row_write_scroll_imgv;
      ImageView rowWriteScrollImgv = ViewBindings.findChildViewById(rootView, id);
      if (rowWriteScrollImgv == null) {
        break missingId;
      }

      id = R.id.row_write_scroll_layout;
      RelativeLayout rowWriteScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowWriteScrollLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the given view is not a RelativeLayout.
      return new RowWriteScrollBinding((RelativeLayout) rootView, rowWriteImageLayout,
          rowWriteScrollImgv, rowWriteScrollLayout);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view;
    // if only the image is absent, the name contains row_write_scroll_imgv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
