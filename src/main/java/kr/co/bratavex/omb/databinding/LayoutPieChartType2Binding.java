/*
 * Gives typed access to the views of layout_pie_chart_type2: a ConstraintLayout root holding three
 * ImageView and three WBTextView children. inflate builds the tree and passes it to bind. bind
 * fetches each child by id in a set order and either wraps them in a new binding or throws for the
 * first one absent. The binding holds final references only and keeps no other state, so it can be
 * rebuilt from the same root at any time by calling bind again.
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

public final class LayoutPieChartType2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPie1;

  @NonNull
  public final ImageView imgPie2;

  @NonNull
  public final ImageView imgPie3;

  @NonNull
  public final WBTextView tvPie1;

  @NonNull
  public final WBTextView tvPie2;

  @NonNull
  public final WBTextView tvPie3;

  /**
   * Private, so every instance comes from bind, which has already checked that each of the six
   * views is present.
   */
  private LayoutPieChartType2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgPie1,
      @NonNull ImageView imgPie2, @NonNull ImageView imgPie3, @NonNull WBTextView tvPie1,
      @NonNull WBTextView tvPie2, @NonNull WBTextView tvPie3) {
    this.rootView = rootView;
    this.imgPie1 = imgPie1;
    this.imgPie2 = imgPie2;
    this.imgPie3 = imgPie3;
    this.tvPie1 = tvPie1;
    this.tvPie2 = tvPie2;
    this.tvPie3 = tvPie3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with no parent and attachToParent false, which leaves
   * the root detached.
   */
  @NonNull
  public static LayoutPieChartType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPieChartType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false in every case, so parent only shapes the layout params.
    // When attachToParent is true, the code adds the view itself, and parent must then not be
    // null.
    View root = inflater.inflate(R.layout.layout_pie_chart_type2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPieChartType2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The lookup order set below decides which id is reported when more than one view is missing.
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

      id = R.id.imgPie3;
      ImageView imgPie3 = ViewBindings.findChildViewById(rootView, id);
      if (imgPie3 == null) {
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

      id = R.id.tvPie3;
      WBTextView tvPie3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPie3 == null) {
        break missingId;
      }

      // Runs only if no break happened. The cast requires the inflated root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new LayoutPieChartType2Binding((ConstraintLayout) rootView, imgPie1, imgPie2, imgPie3,
          tvPie1, tvPie2, tvPie3);
    }
    // Turns the last id tried into its full resource name. For example, a missing tvPie2 yields
    // "Missing required view with ID: " followed by the tvPie2 resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
