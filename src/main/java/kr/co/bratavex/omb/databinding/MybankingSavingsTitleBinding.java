/*
 * Holds typed references to the three views of the mybanking_savings_title layout, so callers
 * avoid repeated lookups. Both inflate overloads inflate the layout, optionally add it to a
 * parent, and pass the root to bind. bind looks up each child by id and throws a
 * NullPointerException naming the first id it cannot find. The root must be a LinearLayout because
 * bind casts it to one.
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

public final class MybankingSavingsTitleBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView inaccountAllNumber;

  @NonNull
  public final LinearLayout savingsEditButton;

  @NonNull
  public final RelativeLayout savingsTitle;

  private MybankingSavingsTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView inaccountAllNumber, @NonNull LinearLayout savingsEditButton,
      @NonNull RelativeLayout savingsTitle) {
    this.rootView = rootView;
    this.inaccountAllNumber = inaccountAllNumber;
    this.savingsEditButton = savingsEditButton;
    this.savingsTitle = savingsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MybankingSavingsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MybankingSavingsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, and the view is added by
    // hand only when asked. If attachToParent is true with a null parent, addView throws.
    View root = inflater.inflate(R.layout.mybanking_savings_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MybankingSavingsTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still naming the missing view. Only
    // the return below skips the exception.
    missingId: {
      id = R.id.inaccount_all_number;
      TextView inaccountAllNumber = ViewBindings.findChildViewById(rootView, id);
      if (inaccountAllNumber == null) {
        break missingId;
      }

      id = R.id.savings_edit_button;
      LinearLayout savingsEditButton = ViewBindings.findChildViewById(rootView, id);
      if (savingsEditButton == null) {
        break missingId;
      }

      id = R.id.savings_title;
      RelativeLayout savingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (savingsTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new MybankingSavingsTitleBinding((LinearLayout) rootView, inaccountAllNumber,
          savingsEditButton, savingsTitle);
    }
    // Reached only through a break. getResourceName converts the id into its resource name, and it
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
