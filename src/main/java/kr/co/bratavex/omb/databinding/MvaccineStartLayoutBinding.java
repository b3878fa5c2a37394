/*
 * Binds the mvaccine_start_layout layout, a RelativeLayout root with one required TextView.
 * inflate creates the tree and bind checks for that child. bind returns the binding or throws if
 * the child is absent.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.bratavex.omb.R;

public final class MvaccineStartLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mVaccineRunDescription;

  /**
   * Private: bind calls it only once the single lookup has succeeded.
   */
  private MvaccineStartLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView mVaccineRunDescription) {
    this.rootView = rootView;
    this.mVaccineRunDescription = mVaccineRunDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MvaccineStartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MvaccineStartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the result is the layout root; a given parent contributes only layout
    // params.
    View root = inflater.inflate(R.layout.mvaccine_start_layout, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MvaccineStartLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // This is the only required view, so any failure reports this id.
      id = R.id.mVaccineRunDescription;
      TextView mVaccineRunDescription = ViewBindings.findChildViewById(rootView, id);
      if (mVaccineRunDescription == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout.
      return new MvaccineStartLayoutBinding((RelativeLayout) rootView, mVaccineRunDescription);
    }
    // Produces a readable resource name for the one id that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
