/*
 * Holds the views of the gallery screen layout so callers can use them without repeated lookups.
 * `inflate` builds the layout and then calls `bind`. `bind` looks up each required child by ID and
 * builds the object only if all four are found. The root view must be a `LinearLayout`.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.bratavex.omb.R;

/**
 * 갤러리 화면
 */
public final class ActivityGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView GalleryRecyclerView;

  @NonNull
  public final ImageView galleryLeftBack;

  @NonNull
  public final TextView galleryOkButton;

  @NonNull
  public final RelativeLayout rlToolbar;

  private ActivityGalleryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView GalleryRecyclerView, @NonNull ImageView galleryLeftBack,
      @NonNull TextView galleryOkButton, @NonNull RelativeLayout rlToolbar) {
    this.rootView = rootView;
    this.GalleryRecyclerView = GalleryRecyclerView;
    this.galleryLeftBack = galleryLeftBack;
    this.galleryOkButton = galleryOkButton;
    this.rlToolbar = rlToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand afterwards. When
    // `attachToParent` is true, `parent` must be non-null, or `addView` throws
    // `NullPointerException`.
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in `id` before searching, so a `break` leaves `id` naming the first
    // view not found. For example, if only the toolbar is absent, the first three lookups succeed
    // and the exception reports `R.id.rl_toolbar`.
    missingId: {
      id = R.id.Gallery_recyclerView;
      RecyclerView GalleryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (GalleryRecyclerView == null) {
        break missingId;
      }

      id = R.id.gallery_left_back;
      ImageView galleryLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (galleryLeftBack == null) {
        break missingId;
      }

      id = R.id.gallery_ok_button;
      TextView galleryOkButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryOkButton == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      // The root is cast rather than checked, so passing a root that is not a `LinearLayout`
      // raises `ClassCastException` instead of the missing-view error.
      return new ActivityGalleryBinding((LinearLayout) rootView, GalleryRecyclerView, galleryLeftBack,
          galleryOkButton, rlToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
