/*
 * Binds the layout_home_person_msg_skeleton layout, whose root is a SkeletonLayout, to typed view
 * fields. inflate builds the view tree and passes its root to bind. bind looks up the one required
 * child and, if it is absent, throws with that view's resource name. The root is exposed twice,
 * once through getRoot() and once as skeletonLayout.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.view.skeleton.SkeletonLayout;

public final class LayoutHomePersonMsgSkeletonBinding implements ViewBinding {
  @NonNull
  private final SkeletonLayout rootView;

  @NonNull
  public final LinearLayout llHomePersonMsgEmpty;

  @NonNull
  public final SkeletonLayout skeletonLayout;

  private LayoutHomePersonMsgSkeletonBinding(@NonNull SkeletonLayout rootView,
      @NonNull LinearLayout llHomePersonMsgEmpty, @NonNull SkeletonLayout skeletonLayout) {
    this.rootView = rootView;
    this.llHomePersonMsgEmpty = llHomePersonMsgEmpty;
    this.skeletonLayout = skeletonLayout;
  }

  @Override
  @NonNull
  public SkeletonLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomePersonMsgSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomePersonMsgSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while inflate
    // still returns the new root rather than the parent, which is what bind needs. The view is
    // added by hand below only when asked, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_home_person_msg_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomePersonMsgSkeletonBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the id that failed, so the
    // code after the block can name that view.
    missingId: {
      id = R.id.ll_home_person_msg_empty;
      LinearLayout llHomePersonMsgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llHomePersonMsgEmpty == null) {
        break missingId;
      }

      // The root view itself is the skeleton layout.
      SkeletonLayout skeletonLayout = (SkeletonLayout) rootView;

      return new LayoutHomePersonMsgSkeletonBinding(skeletonLayout, llHomePersonMsgEmpty,
          skeletonLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
