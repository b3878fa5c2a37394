/*
 * Gives typed access to the mvaccine_bottom_banner_layout views: a LinearLayout root holding one
 * ImageView and two TextViews. inflate builds the tree and passes its root to bind, which requires
 * all three children and throws otherwise.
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

public final class MvaccineBottomBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btmBannerIv;

  @NonNull
  public final TextView btmBannerMsg;

  @NonNull
  public final TextView btmBannerTitle;

  private MvaccineBottomBannerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btmBannerIv, @NonNull TextView btmBannerMsg,
      @NonNull TextView btmBannerTitle) {
    this.rootView = rootView;
    this.btmBannerIv = btmBannerIv;
    this.btmBannerMsg = btmBannerMsg;
    this.btmBannerTitle = btmBannerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MvaccineBottomBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no LayoutParams until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MvaccineBottomBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the return value is the banner's own root; the addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.mvaccine_bottom_banner_layout, parent, false);
    // A true flag with a null parent calls addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MvaccineBottomBannerLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.btmBannerIv;
      ImageView btmBannerIv = ViewBindings.findChildViewById(rootView, id);
      if (btmBannerIv == null) {
        break missingId;
      }

      id = R.id.btmBannerMsg;
      TextView btmBannerMsg = ViewBindings.findChildViewById(rootView, id);
      if (btmBannerMsg == null) {
        break missingId;
      }

      // Last lookup. If btmBannerIv and btmBannerTitle are both absent, id still holds
      // btmBannerIv, because the first break skips this assignment.
      id = R.id.btmBannerTitle;
      TextView btmBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (btmBannerTitle == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, otherwise ClassCastException.
      return new MvaccineBottomBannerLayoutBinding((LinearLayout) rootView, btmBannerIv,
          btmBannerMsg, btmBannerTitle);
    }
    // id holds the lookup that failed, e.g. btmBannerMsg when only the message TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
