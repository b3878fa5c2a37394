/*
 * Binds row_home_favorite_menu, whose root RelativeLayout contains a LinearLayout with id
 * cardView, a nested RelativeLayout and a title TextView. bind finds the three views in that order
 * among the root's descendants. It throws NullPointerException naming the first id it cannot
 * resolve. Both inflate overloads inflate detached, attach to the parent only if asked, and finish
 * in bind.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.bratavex.omb.R;

public final class RowHomeFavoriteMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final RelativeLayout rowWriteScrollLayout;

  @NonNull
  public final TextView title;

  private RowHomeFavoriteMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout cardView, @NonNull RelativeLayout rowWriteScrollLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.rowWriteScrollLayout = rowWriteScrollLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHomeFavoriteMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is detached and its layout parameters are not resolved for a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHomeFavoriteMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so the new root, not the parent, goes to bind. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.row_home_favorite_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHomeFavoriteMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardView;
      // The lookup result is cast to LinearLayout on assignment. If the view with id cardView is
      // another type, a ClassCastException follows instead of the missing-view error.
      LinearLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.row_write_scroll_layout;
      RelativeLayout rowWriteScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowWriteScrollLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException after all three
      // lookups have succeeded.
      return new RowHomeFavoriteMenuBinding((RelativeLayout) rootView, cardView, rowWriteScrollLayout,
          title);
    }
    // id holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
