/*
 * Wraps the row_home_cal layout for view binding. bind looks up the three required child views by
 * id and throws a NullPointerException naming the first one it cannot find. inflate creates the
 * layout and then runs bind on it. The root view itself is used as llContent, so the layout's root
 * must be a LinearLayout.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.bratavex.omb.R;

public final class RowHomeCalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDayofweek;

  @NonNull
  public final View viewPoint;

  private RowHomeCalBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent,
      @NonNull TextView tvDay, @NonNull TextView tvDayofweek, @NonNull View viewPoint) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvDay = tvDay;
    this.tvDayofweek = tvDayofweek;
    this.viewPoint = viewPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHomeCalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container, and the
    // result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHomeCalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false and added afterwards, so the method can still
    // return the new root. A null parent with attachToParent true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.row_home_cal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHomeCalBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. On the first null result the break leaves id
    // naming the absent view, which the message below uses.
    missingId: {
      // The root is cast rather than looked up, so llContent and getRoot() are the same
      // LinearLayout. A root of any other type throws ClassCastException here.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_dayofweek;
      TextView tvDayofweek = ViewBindings.findChildViewById(rootView, id);
      if (tvDayofweek == null) {
        break missingId;
      }

      id = R.id.view_point;
      View viewPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewPoint == null) {
        break missingId;
      }

      return new RowHomeCalBinding((LinearLayout) rootView, llContent, tvDay, tvDayofweek,
          viewPoint);
    }
    // getResourceName returns the full resource name, including the package, of the id that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
