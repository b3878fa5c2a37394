/*
 * Binds layout_pie_chart_type7, a ConstraintLayout root with one ImageView and one WBTextView
 * child. inflate builds the tree and passes it to bind. bind looks up the image first and then the
 * text view, and returns a binding or throws with the name of the first one missing.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.view.textview.WBTextView;

public final class LayoutPieChartType7Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPie1;

  @NonNull
  public final WBTextView tvPie1;

  /**
   * Private. bind passes it only views it has found.
   */
  private LayoutPieChartType7Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgPie1, @NonNull WBTextView tvPie1) {
    this.rootView = rootView;
    this.imgPie1 = imgPie1;
    this.tvPie1 = tvPie1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPieChartType7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPieChartType7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. When attachToParent is true, the root is added afterwards,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_pie_chart_type7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPieChartType7Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imgPie1;
      ImageView imgPie1 = ViewBindings.findChildViewById(rootView, id);
      if (imgPie1 == null) {
        break missingId;
      }

      id = R.id.tvPie1;
      WBTextView tvPie1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPie1 == null) {
        break missingId;
      }

      // Both lookups passed. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new LayoutPieChartType7Binding((ConstraintLayout) rootView, imgPie1, tvPie1);
    }
    // If imgPie1 is missing, the text view is not looked up, and the message names imgPie1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
