/*
 * Binds the mvaccine_scan_result layout: a LinearLayout root holding a ListView and two buttons.
 * The inflate overloads end in bind. bind resolves the three children, casts the root, and either
 * returns a complete binding or throws, naming the first missing id.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.bratavex.omb.R;

public final class MvaccineScanResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the platform id android.R.id.list rather than an id from the app's own R class.
   */
  @NonNull
  public final ListView list;

  /**
   * Refers to the same object as the private root, because bind assigns the root to this field
   * directly instead of looking it up.
   */
  @NonNull
  public final LinearLayout mvaccineResultLayout;

  @NonNull
  public final Button smartmedicButtonClose;

  @NonNull
  public final Button smartmedicButtonCure;

  private MvaccineScanResultBinding(@NonNull LinearLayout rootView, @NonNull ListView list,
      @NonNull LinearLayout mvaccineResultLayout, @NonNull Button smartmedicButtonClose,
      @NonNull Button smartmedicButtonCure) {
    this.rootView = rootView;
    this.list = list;
    this.mvaccineResultLayout = mvaccineResultLayout;
    this.smartmedicButtonClose = smartmedicButtonClose;
    this.smartmedicButtonCure = smartmedicButtonCure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MvaccineScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MvaccineScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root and not the parent.
    View root = inflater.inflate(R.layout.mvaccine_scan_result, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MvaccineScanResultBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The framework list id is checked first, so if the list is missing, the error names it even
      // when the buttons are missing too.
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Takes the root itself with no lookup and no null check, because findChildViewById searches
      // only below the view it is given and would not match the root. A root that is not a
      // LinearLayout fails here with ClassCastException.
      LinearLayout mvaccineResultLayout = (LinearLayout) rootView;

      id = R.id.smartmedicButtonClose;
      Button smartmedicButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (smartmedicButtonClose == null) {
        break missingId;
      }

      id = R.id.smartmedicButtonCure;
      Button smartmedicButtonCure = ViewBindings.findChildViewById(rootView, id);
      if (smartmedicButtonCure == null) {
        break missingId;
      }

      return new MvaccineScanResultBinding((LinearLayout) rootView, list, mvaccineResultLayout,
          smartmedicButtonClose, smartmedicButtonCure);
    }
    // Converts the failing id, framework or app, into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
