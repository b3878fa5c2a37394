/*
 * Binds the mydata skeleton screen: a LinearLayout root holding three included sections, a price
 * toggle and a price text view. bind finds each include and immediately wraps it with that
 * section's own binding class, so one call yields nested bindings for the header, middle and
 * bottom. Lookups run in a fixed order. The first missing id, or any failure raised inside a
 * nested bind, aborts the whole bind before later views are checked.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.view.skeleton.SkeletonLayout;

public final class LayoutSkeletonMydataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included bottom section. Its placeholder views are reached through this
   * object's fields, not through this class.
   */
  @NonNull
  public final LayoutSkeletonMydataBottomBinding icSkeletonBottom;

  @NonNull
  public final LayoutSkeletonMydataHeaderBinding icSkeletonHeader;

  @NonNull
  public final LayoutSkeletonMydataMiddleBinding icSkeletonMiddle;

  /**
   * Here this name refers to the root itself, unlike in the section bindings. skeletonLayout is
   * instead a descendant found by id.
   */
  @NonNull
  public final LinearLayout llSkeletonLayout;

  @NonNull
  public final SkeletonLayout skeletonLayout;

  /**
   * Typed as SwitchCompat, so the view with this id must be a SwitchCompat or a subclass; any
   * other type throws ClassCastException in bind.
   */
  @NonNull
  public final SwitchCompat toggleBtnPrice;

  @NonNull
  public final TextView tvPrice;

  private LayoutSkeletonMydataBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutSkeletonMydataBottomBinding icSkeletonBottom,
      @NonNull LayoutSkeletonMydataHeaderBinding icSkeletonHeader,
      @NonNull LayoutSkeletonMydataMiddleBinding icSkeletonMiddle,
      @NonNull LinearLayout llSkeletonLayout, @NonNull SkeletonLayout skeletonLayout,
      @NonNull SwitchCompat toggleBtnPrice, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.icSkeletonBottom = icSkeletonBottom;
    this.icSkeletonHeader = icSkeletonHeader;
    this.icSkeletonMiddle = icSkeletonMiddle;
    this.llSkeletonLayout = llSkeletonLayout;
    this.skeletonLayout = skeletonLayout;
    this.toggleBtnPrice = toggleBtnPrice;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkeletonMydataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkeletonMydataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attachment is done below, and attachToParent true
    // with a null parent fails in addView.
    View root = inflater.inflate(R.layout.layout_skeleton_mydata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkeletonMydataBinding bind(@NonNull View rootView) {
    // A missing child view records its id and breaks out to the exception below.
    int id;
    missingId: {
      View icSkeletonBottom = ViewBindings.findChildViewById(rootView, R.id.ic_skeleton_bottom);
      if (icSkeletonBottom == null) {
        id = R.id.ic_skeleton_bottom;
        break missingId;
      }
      // The nested bind runs before the header and middle are looked up. A view missing inside the
      // bottom section therefore throws from LayoutSkeletonMydataBottomBinding.bind with that
      // section's id, and this method's later checks never run. That bind also casts the include
      // to SkeletonLayout, so the include must inflate as one.
      LayoutSkeletonMydataBottomBinding binding_icSkeletonBottom = LayoutSkeletonMydataBottomBinding.bind(icSkeletonBottom);

      View icSkeletonHeader = ViewBindings.findChildViewById(rootView, R.id.ic_skeleton_header);
      if (icSkeletonHeader == null) {
        id = R.id.ic_skeleton_header;
        break missingId;
      }
      // The header binding likewise casts its argument to SkeletonLayout and checks its own
      // children before the middle section is searched.
      LayoutSkeletonMydataHeaderBinding binding_icSkeletonHeader = LayoutSkeletonMydataHeaderBinding.bind(icSkeletonHeader);

      View icSkeletonMiddle = ViewBindings.findChildViewById(rootView, R.id.ic_skeleton_middle);
      if (icSkeletonMiddle == null) {
        id = R.id.ic_skeleton_middle;
        break missingId;
      }
      LayoutSkeletonMydataMiddleBinding binding_icSkeletonMiddle = LayoutSkeletonMydataMiddleBinding.bind(icSkeletonMiddle);

      // The root needs no lookup. If it is not a LinearLayout, this cast throws after the three
      // includes have already been bound.
      LinearLayout llSkeletonLayout = (LinearLayout) rootView;

      // Found by id among the descendants, so the SkeletonLayout must sit below the root; a root
      // that only carries this id itself would not satisfy the lookup.
      SkeletonLayout skeletonLayout = ViewBindings.findChildViewById(rootView, R.id.skeletonLayout);
      if (skeletonLayout == null) {
        id = R.id.skeletonLayout;
        break missingId;
      }

      SwitchCompat toggleBtnPrice = ViewBindings.findChildViewById(rootView, R.id.toggleBtnPrice);
      if (toggleBtnPrice == null) {
        id = R.id.toggleBtnPrice;
        break missingId;
      }

      TextView tvPrice = ViewBindings.findChildViewById(rootView, R.id.tvPrice);
      if (tvPrice == null) {
        id = R.id.tvPrice;
        break missingId;
      }

      // rootView and llSkeletonLayout receive the same object, so getRoot() and llSkeletonLayout
      // are interchangeable.
      return new LayoutSkeletonMydataBinding((LinearLayout) rootView, binding_icSkeletonBottom,
          binding_icSkeletonHeader, binding_icSkeletonMiddle, llSkeletonLayout, skeletonLayout,
          toggleBtnPrice, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
