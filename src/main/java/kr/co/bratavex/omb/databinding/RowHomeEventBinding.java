/*
 * Gives typed access to the views of row_home_event. bind finds a CardView, an AppCompatImageView
 * and a RelativeLayout by id among the root's descendants, and getRoot() returns the root
 * RelativeLayout. inflate creates the layout detached, adds it to the parent only on request, then
 * calls bind. bind checks the three views in a fixed order and throws on the first one missing.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.bratavex.omb.R;

public final class RowHomeEventBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final RelativeLayout rowWriteScrollLayout;

  private RowHomeEventBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull AppCompatImageView image, @NonNull RelativeLayout rowWriteScrollLayout) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.image = image;
    this.rowWriteScrollLayout = rowWriteScrollLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHomeEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). The result is detached, and its root layout
    // parameters are not computed for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHomeEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are generated for it. If
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.row_home_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHomeEventBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the exception with id still
    // naming the missing view. Reaching the return means all three views were found.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.row_write_scroll_layout;
      RelativeLayout rowWriteScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowWriteScrollLayout == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the given view is not a RelativeLayout, even when
      // all three children are present.
      return new RowHomeEventBinding((RelativeLayout) rootView, cardView, image,
          rowWriteScrollLayout);
    }
    // The missing id becomes a full resource name in the exception message, so a layout and
    // binding that disagree are easy to spot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
