/*
 * Exposes the views of layout_pie_chart_type6, a ConstraintLayout root with two ImageView and two
 * WBTextView children, as final typed fields. Whether the tree comes from inflate or already
 * exists, bind does the work. It checks each child by id in order and throws on the first absent
 * one, naming it by resource name.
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

public final class LayoutPieChartType6Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPie1;

  @NonNull
  public final ImageView imgPie2;

  @NonNull
  public final WBTextView tvPie1;

  @NonNull
  public final WBTextView tvPie2;

  /**
   * Called only from bind, once the four child views have been found.
   */
  private LayoutPieChartType6Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgPie1, @NonNull ImageView imgPie2, @NonNull WBTextView tvPie1,
      @NonNull WBTextView tvPie2) {
    this.rootView = rootView;
    this.imgPie1 = imgPie1;
    this.imgPie2 = imgPie2;
    this.tvPie1 = tvPie1;
    this.tvPie2 = tvPie2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing no parent and attachToParent false, which returns a detached root.
   */
  @NonNull
  public static LayoutPieChartType6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPieChartType6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached. parent only provides layout params, and when attachToParent is true the
    // root is added separately, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_pie_chart_type6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPieChartType6Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out of this block with id still pointing at that view.
    missingId: {
      id = R.id.imgPie1;
      ImageView imgPie1 = ViewBindings.findChildViewById(rootView, id);
      if (imgPie1 == null) {
        break missingId;
      }

      id = R.id.imgPie2;
      ImageView imgPie2 = ViewBindings.findChildViewById(rootView, id);
      if (imgPie2 == null) {
        break missingId;
      }

      id = R.id.tvPie1;
      WBTextView tvPie1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPie1 == null) {
        break missingId;
      }

      id = R.id.tvPie2;
      WBTextView tvPie2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPie2 == null) {
        break missingId;
      }

      // All four views were found. The root must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new LayoutPieChartType6Binding((ConstraintLayout) rootView, imgPie1, imgPie2, tvPie1,
          tvPie2);
    }
    // For example, if imgPie2 is absent, imgPie1 passes, the break leaves id at R.id.imgPie2, and
    // that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
