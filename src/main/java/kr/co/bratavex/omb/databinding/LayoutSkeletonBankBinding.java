/*
 * Wraps the bank skeleton layout so callers reach its views through typed fields instead of
 * repeated id lookups. inflate builds the tree from R.layout.layout_skeleton_bank and passes its
 * root to bind. bind checks the one required descendant and throws a NullPointerException naming
 * its id if it is absent.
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

public final class LayoutSkeletonBankBinding implements ViewBinding {
  @NonNull
  private final SkeletonLayout rootView;

  @NonNull
  public final LinearLayout llSkeletonLayout;

  /**
   * Same object as rootView: bind casts the root instead of searching for it, so this field and
   * getRoot() always agree.
   */
  @NonNull
  public final SkeletonLayout skeletonLayout;

  private LayoutSkeletonBankBinding(@NonNull SkeletonLayout rootView,
      @NonNull LinearLayout llSkeletonLayout, @NonNull SkeletonLayout skeletonLayout) {
    this.rootView = rootView;
    this.llSkeletonLayout = llSkeletonLayout;
    this.skeletonLayout = skeletonLayout;
  }

  @Override
  @NonNull
  public SkeletonLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkeletonBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkeletonBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, and attaching happens
    // separately below. Calling with attachToParent true and a null parent fails in addView.
    View root = inflater.inflate(R.layout.layout_skeleton_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkeletonBankBinding bind(@NonNull View rootView) {
    // A missing child view records its id and breaks out to the exception below.
    int id;
    missingId: {
      LinearLayout llSkeletonLayout = ViewBindings.findChildViewById(rootView, R.id.llSkeletonLayout);
      if (llSkeletonLayout == null) {
        id = R.id.llSkeletonLayout;
        break missingId;
      }

      // If the root is not a SkeletonLayout, this throws ClassCastException, but only after the
      // llSkeletonLayout lookup has succeeded.
      SkeletonLayout skeletonLayout = (SkeletonLayout) rootView;

      return new LayoutSkeletonBankBinding((SkeletonLayout) rootView, llSkeletonLayout,
          skeletonLayout);
    }
    // For example, a layout without llSkeletonLayout ends here with a message ending in a resource
    // name of the form package:id/llSkeletonLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
