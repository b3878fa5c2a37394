/*
 * Binds the layout_home_this_year_ibli layout, whose root is a LinearLayout, to six required child
 * views: contents, llOutShadow, move, title, tvIrtrbnft and tvLmticr. The inflate overloads create
 * the tree and delegate to bind. bind checks each child in turn and throws a NullPointerException
 * naming the first one not found. The constructor is private, so instances come only from bind.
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

public final class LayoutHomeThisYearIbliBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contents;

  @NonNull
  public final LinearLayout llOutShadow;

  @NonNull
  public final TextView move;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvIrtrbnft;

  @NonNull
  public final TextView tvLmticr;

  private LayoutHomeThisYearIbliBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contents, @NonNull LinearLayout llOutShadow, @NonNull TextView move,
      @NonNull TextView title, @NonNull TextView tvIrtrbnft, @NonNull TextView tvLmticr) {
    this.rootView = rootView;
    this.contents = contents;
    this.llOutShadow = llOutShadow;
    this.move = move;
    this.title = title;
    this.tvIrtrbnft = tvIrtrbnft;
    this.tvLmticr = tvLmticr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeThisYearIbliBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the new root has no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeThisYearIbliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so that the inflated root, not the parent, reaches bind. The parent
    // is used for layout params and is joined below only when attachToParent is true, in which
    // case it must not be null.
    View root = inflater.inflate(R.layout.layout_home_this_year_ibli, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeThisYearIbliBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps to the end of this block with id still naming the view that failed.
    missingId: {
      id = R.id.contents;
      LinearLayout contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.llOutShadow;
      LinearLayout llOutShadow = ViewBindings.findChildViewById(rootView, id);
      if (llOutShadow == null) {
        break missingId;
      }

      id = R.id.move;
      TextView move = ViewBindings.findChildViewById(rootView, id);
      if (move == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Checked after title. If title and tv_irtrbnft are both missing, the exception reports
      // title.
      id = R.id.tv_irtrbnft;
      TextView tvIrtrbnft = ViewBindings.findChildViewById(rootView, id);
      if (tvIrtrbnft == null) {
        break missingId;
      }

      id = R.id.tv_lmticr;
      TextView tvLmticr = ViewBindings.findChildViewById(rootView, id);
      if (tvLmticr == null) {
        break missingId;
      }

      // All six lookups succeeded, so the root is cast and every child is passed non-null.
      return new LayoutHomeThisYearIbliBinding((LinearLayout) rootView, contents, llOutShadow, move,
          title, tvIrtrbnft, tvLmticr);
    }
    // The exception carries the full resource name, for example
    // "kr.co.bratavex.omb:id/tv_lmticr" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
