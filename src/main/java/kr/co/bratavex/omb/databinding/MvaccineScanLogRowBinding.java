/*
 * Holds typed references to the seven child views of the mvaccine_scan_log_row layout, whose root
 * is a FrameLayout. The inflate overloads create the tree and then call bind. bind also works on a
 * tree that is already inflated, such as a recycled row view. bind resolves the children one by
 * one and builds the binding only if all of them exist; otherwise it throws, naming the first id
 * that could not be found. Callers can then reach each child through its final public field.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.bratavex.omb.R;

public final class MvaccineScanLogRowBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind requires the view it binds to be a FrameLayout, because it casts
   * that view before calling the constructor.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton smartmedicButtonCheck;

  @NonNull
  public final ImageView smartmedicImageIcon;

  @NonNull
  public final ImageView smartmedicImageScanType;

  @NonNull
  public final TextView smartmedicTextAppName;

  @NonNull
  public final TextView smartmedicTextAppSize;

  @NonNull
  public final TextView smartmedicTextIndex;

  @NonNull
  public final TextView smartmedicTextPkgname;

  /**
   * Private, so bind is the only way to create an instance, and bind calls this only after all
   * seven lookups have succeeded.
   */
  private MvaccineScanLogRowBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton smartmedicButtonCheck, @NonNull ImageView smartmedicImageIcon,
      @NonNull ImageView smartmedicImageScanType, @NonNull TextView smartmedicTextAppName,
      @NonNull TextView smartmedicTextAppSize, @NonNull TextView smartmedicTextIndex,
      @NonNull TextView smartmedicTextPkgname) {
    this.rootView = rootView;
    this.smartmedicButtonCheck = smartmedicButtonCheck;
    this.smartmedicImageIcon = smartmedicImageIcon;
    this.smartmedicImageScanType = smartmedicImageScanType;
    this.smartmedicTextAppName = smartmedicTextAppName;
    this.smartmedicTextAppSize = smartmedicTextAppSize;
    this.smartmedicTextIndex = smartmedicTextIndex;
    this.smartmedicTextPkgname = smartmedicTextPkgname;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MvaccineScanLogRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: with no parent and no attachment, the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MvaccineScanLogRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the row's own root, which bind
    // needs. Layout params still come from the parent when one is passed.
    View root = inflater.inflate(R.layout.mvaccine_scan_log_row, parent, false);
    // Attaching is done by hand after inflation. A true flag therefore needs a non-null parent, or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MvaccineScanLogRowBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The order of lookups decides which id is reported. If the check button exists but the icon
      // image does not, the block breaks with id set to R.id.smartmedicImageIcon.
      id = R.id.smartmedicButtonCheck;
      // findChildViewById returns null when no child carries the id. That null is what routes
      // control to the error after the block.
      ImageButton smartmedicButtonCheck = ViewBindings.findChildViewById(rootView, id);
      if (smartmedicButtonCheck == null) {
        break missingId;
      }

      id = R.id.smartmedicImageIcon;
      ImageView smartmedicImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (smartmedicImageIcon == null) {
        break missingId;
      }

      id = R.id.smartmedicImageScanType;
      ImageView smartmedicImageScanType = ViewBindings.findChildViewById(rootView, id);
      if (smartmedicImageScanType == null) {
        break missingId;
      }

      id = R.id.smartmedicTextAppName;
      TextView smartmedicTextAppName = ViewBindings.findChildViewById(rootView, id);
      if (smartmedicTextAppName == null) {
        break missingId;
      }

      id = R.id.smartmedicTextAppSize;
      TextView smartmedicTextAppSize = ViewBindings.findChildViewById(rootView, id);
      if (smartmedicTextAppSize == null) {
        break missingId;
      }

      id = R.id.smartmedicTextIndex;
      TextView smartmedicTextIndex = ViewBindings.findChildViewById(rootView, id);
      if (smartmedicTextIndex == null) {
        break missingId;
      }

      id = R.id.smartmedicTextPkgname;
      TextView smartmedicTextPkgname = ViewBindings.findChildViewById(rootView, id);
      if (smartmedicTextPkgname == null) {
        break missingId;
      }

      // Reached only when none of the seven lookups broke out. The FrameLayout cast is the last
      // point where a wrong root type can fail.
      return new MvaccineScanLogRowBinding((FrameLayout) rootView, smartmedicButtonCheck,
          smartmedicImageIcon, smartmedicImageScanType, smartmedicTextAppName, smartmedicTextAppSize,
          smartmedicTextIndex, smartmedicTextPkgname);
    }
    // Resolves the numeric id to its full resource name for the exception text. This runs only
    // after a break, so id always holds the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
