/*
 * Binds the transkey_dialog_number_main layout. It has the same entry, clear button, label, key
 * scroll and keypad container as the main dialog, with editlayout as a RelativeLayout, an extra
 * navi_layout container and a nested keypadNaviBar binding. inflate builds the tree detached and
 * attaches it on request. bind resolves children by id in field order, treats the root itself as
 * mainlayoutOut, and hands the navigation bar view to TranskeyUserNavibar1Binding.bind. A missing
 * child aborts with a NullPointerException carrying that id's resource name.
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

public final class TranskeyDialogNumberMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton clearall;

  @NonNull
  public final RelativeLayout editContainer;

  @NonNull
  public final RelativeLayout editlayout;

  @NonNull
  public final EditText entry;

  @NonNull
  public final LinearLayout keylayout;

  @NonNull
  public final FrameLayout keypadContainer;

  /**
   * Wraps the included navigation bar as its own binding, so its inner views are reached through
   * this field rather than looked up by id here.
   */
  @NonNull
  public final TranskeyUserNavibar1Binding keypadNaviBar;

  @NonNull
  public final HorizontalScrollView keyscroll;

  @NonNull
  public final TextView label;

  @NonNull
  public final RelativeLayout mainlayout;

  @NonNull
  public final RelativeLayout mainlayoutOut;

  @NonNull
  public final RelativeLayout naviLayout;

  private TranskeyDialogNumberMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton clearall, @NonNull RelativeLayout editContainer,
      @NonNull RelativeLayout editlayout, @NonNull EditText entry, @NonNull LinearLayout keylayout,
      @NonNull FrameLayout keypadContainer, @NonNull TranskeyUserNavibar1Binding keypadNaviBar,
      @NonNull HorizontalScrollView keyscroll, @NonNull TextView label,
      @NonNull RelativeLayout mainlayout, @NonNull RelativeLayout mainlayoutOut,
      @NonNull RelativeLayout naviLayout) {
    this.rootView = rootView;
    this.clearall = clearall;
    this.editContainer = editContainer;
    this.editlayout = editlayout;
    this.entry = entry;
    this.keylayout = keylayout;
    this.keypadContainer = keypadContainer;
    this.keypadNaviBar = keypadNaviBar;
    this.keyscroll = keyscroll;
    this.label = label;
    this.mainlayout = mainlayout;
    this.mainlayoutOut = mainlayoutOut;
    this.naviLayout = naviLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TranskeyDialogNumberMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranskeyDialogNumberMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the layout root. When attachToParent is true the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.transkey_dialog_number_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranskeyDialogNumberMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: clearall, editContainer, editlayout, entry, keylayout,
    // keypadContainer, keypadNaviBar, keyscroll, label, mainlayout, navi_layout. The first null
    // breaks out with id still set, so if both keyscroll and navi_layout are absent, only
    // keyscroll is reported.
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
      // Declared as RelativeLayout here, and the assignment casts to it. A layout that puts
      // another view type under editlayout throws ClassCastException rather than the missing-view
      // error.
      RelativeLayout editlayout = ViewBindings.findChildViewById(rootView, id);
      if (editlayout == null) {
        break missingId;
      }

      id = R.id.entry;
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

      id = R.id.keypadNaviBar;
      // Looked up as a plain View, since only the included layout's root is needed to build the
      // nested binding.
      View keypadNaviBar = ViewBindings.findChildViewById(rootView, id);
      if (keypadNaviBar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a failure inside the nested bind surfaces before
      // keyscroll or any later view is checked.
      TranskeyUserNavibar1Binding binding_keypadNaviBar = TranskeyUserNavibar1Binding.bind(keypadNaviBar);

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

      // The root is reused as the outer layout with no lookup, so id keeps the mainlayout value
      // until navi_layout is set next.
      RelativeLayout mainlayoutOut = (RelativeLayout) rootView;

      id = R.id.navi_layout;
      RelativeLayout naviLayout = ViewBindings.findChildViewById(rootView, id);
      if (naviLayout == null) {
        break missingId;
      }

      // The same root is passed as both rootView and mainlayoutOut.
      return new TranskeyDialogNumberMainBinding((RelativeLayout) rootView, clearall, editContainer,
          editlayout, entry, keylayout, keypadContainer, binding_keypadNaviBar, keyscroll, label,
          mainlayout, mainlayoutOut, naviLayout);
    }
    // Reached only through a break, so id is always the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
