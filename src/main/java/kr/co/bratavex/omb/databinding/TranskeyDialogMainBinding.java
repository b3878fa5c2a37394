/*
 * Binds the transkey_dialog_main layout: a dialog with a text entry, a clear button, a label, a
 * scrollable key area and a keypad container, plus an included navigation bar. inflate creates the
 * tree detached and attaches it only on request. bind then resolves each child by id in a fixed
 * order, reuses the root itself as mainlayoutOut, and delegates the navigation bar to
 * TranskeyUserNavibar1Binding.bind. The first absent child stops binding with a
 * NullPointerException naming its id.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.bratavex.omb.R;

public final class TranskeyDialogMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton clearall;

  @NonNull
  public final RelativeLayout editContainer;

  @NonNull
  public final LinearLayout editlayout;

  @NonNull
  public final EditText entry;

  @NonNull
  public final LinearLayout keylayout;

  @NonNull
  public final FrameLayout keypadContainer;

  @NonNull
  public final HorizontalScrollView keyscroll;

  @NonNull
  public final TextView label;

  @NonNull
  public final RelativeLayout mainlayout;

  @NonNull
  public final RelativeLayout mainlayoutOut;

  /**
   * Nested binding for the included navigation bar rather than a plain view. Its own children are
   * resolved by that class.
   */
  @NonNull
  public final TranskeyUserNavibar1Binding transkeyNavi;

  private TranskeyDialogMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton clearall, @NonNull RelativeLayout editContainer,
      @NonNull LinearLayout editlayout, @NonNull EditText entry, @NonNull LinearLayout keylayout,
      @NonNull FrameLayout keypadContainer, @NonNull HorizontalScrollView keyscroll,
      @NonNull TextView label, @NonNull RelativeLayout mainlayout,
      @NonNull RelativeLayout mainlayoutOut, @NonNull TranskeyUserNavibar1Binding transkeyNavi) {
    this.rootView = rootView;
    this.clearall = clearall;
    this.editContainer = editContainer;
    this.editlayout = editlayout;
    this.entry = entry;
    this.keylayout = keylayout;
    this.keypadContainer = keypadContainer;
    this.keyscroll = keyscroll;
    this.label = label;
    this.mainlayout = mainlayout;
    this.mainlayoutOut = mainlayoutOut;
    this.transkeyNavi = transkeyNavi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TranskeyDialogMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranskeyDialogMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so the root handed to bind is the layout's own RelativeLayout. A
    // true attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.transkey_dialog_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranskeyDialogMainBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out leaves the failing id for the message.
    // For example, if both entry and label are missing, only entry is reported because it is
    // checked first.
    missingId: {
      id = R.id.clearall;
      ImageButton clearall = ViewBindings.findChildViewById(rootView, id);
      if (clearall == null) {
        break missingId;
      }

      id = R.id.editContainer;
      RelativeLayout editContainer = ViewBindings.findChildViewById(rootView, id);
      if (editContainer == null) {
        break missingId;
      }

      id = R.id.editlayout;
      LinearLayout editlayout = ViewBindings.findChildViewById(rootView, id);
      if (editlayout == null) {
        break missingId;
      }

      id = R.id.entry;
      // The assignment casts to the declared type, so a view of another type under this id throws
      // ClassCastException rather than reaching the missing-view error.
      EditText entry = ViewBindings.findChildViewById(rootView, id);
      if (entry == null) {
        break missingId;
      }

      id = R.id.keylayout;
      LinearLayout keylayout = ViewBindings.findChildViewById(rootView, id);
      if (keylayout == null) {
        break missingId;
      }

      id = R.id.keypadContainer;
      FrameLayout keypadContainer = ViewBindings.findChildViewById(rootView, id);
      if (keypadContainer == null) {
        break missingId;
      }

      id = R.id.keyscroll;
      HorizontalScrollView keyscroll = ViewBindings.findChildViewById(rootView, id);
      if (keyscroll == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.mainlayout;
      RelativeLayout mainlayout = ViewBindings.findChildViewById(rootView, id);
      if (mainlayout == null) {
        break missingId;
      }

      // The outer layout is the root itself, so it needs no lookup and id is left unchanged. This
      // cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout mainlayoutOut = (RelativeLayout) rootView;

      id = R.id.transkey_navi;
      // Found as a plain View because only its root is needed here. The included layout's own
      // children are checked inside TranskeyUserNavibar1Binding.bind, which runs after this null
      // check.
      View transkeyNavi = ViewBindings.findChildViewById(rootView, id);
      if (transkeyNavi == null) {
        break missingId;
      }
      TranskeyUserNavibar1Binding binding_transkeyNavi = TranskeyUserNavibar1Binding.bind(transkeyNavi);

      // The root appears twice, as rootView and as mainlayoutOut, so getRoot and mainlayoutOut
      // return the same view.
      return new TranskeyDialogMainBinding((RelativeLayout) rootView, clearall, editContainer,
          editlayout, entry, keylayout, keypadContainer, keyscroll, label, mainlayout,
          mainlayoutOut, binding_transkeyNavi);
    }
    // Converts the stored id to its full resource name, so the message names the view; if the
    // included bar is absent, it contains transkey_navi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
