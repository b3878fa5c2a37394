/*
 * Wraps the stopdialog layout. inflate creates the view tree without attaching it and adds it to a
 * parent only on request. bind then resolves the button, the description text and the inner layout
 * by id and stores them with the root RelativeLayout. An absent child aborts binding with a
 * NullPointerException naming that id.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.bratavex.omb.R;

public final class StopdialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonStopNo;

  @NonNull
  public final TextView mVaccineStopDescription;

  @NonNull
  public final RelativeLayout relativeLayout1;

  private StopdialogBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonStopNo,
      @NonNull TextView mVaccineStopDescription, @NonNull RelativeLayout relativeLayout1) {
    this.rootView = rootView;
    this.buttonStopNo = buttonStopNo;
    this.mVaccineStopDescription = mVaccineStopDescription;
    this.relativeLayout1 = relativeLayout1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StopdialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StopdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stopdialog, parent, false);
    // A true attachToParent with a null parent fails here, since the parent is dereferenced
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StopdialogBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in a fixed order: button, then text, then inner layout. id is updated before each
    // lookup, so a break leaves the failing id behind for the message.
    missingId: {
      id = R.id.buttonStopNo;
      Button buttonStopNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonStopNo == null) {
        break missingId;
      }

      id = R.id.mVaccineStopDescription;
      // The declared type is applied as a cast on assignment, so a view of another type under this
      // id throws ClassCastException instead of breaking out.
      TextView mVaccineStopDescription = ViewBindings.findChildViewById(rootView, id);
      if (mVaccineStopDescription == null) {
        break missingId;
      }

      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the view passed in is not a RelativeLayout.
      return new StopdialogBinding((RelativeLayout) rootView, buttonStopNo, mVaccineStopDescription,
          relativeLayout1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
