/*
 * Gives typed access to layout_server_list: a LinearLayout root holding two Buttons, one for
 * delete_button and one for server_ip. inflate builds the tree and passes it to bind. bind finds
 * delete_button before server_ip and throws, naming the first one absent, so a returned binding
 * always holds both buttons.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.bratavex.omb.R;

public final class LayoutServerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final Button serverIp;

  private LayoutServerListBinding(@NonNull LinearLayout rootView, @NonNull Button deleteButton,
      @NonNull Button serverIp) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.serverIp = serverIp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutServerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutServerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true, the root is added afterwards, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_server_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutServerListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A missing view breaks out with id set to that view, and the lookups after it are skipped.
    missingId: {
      id = R.id.delete_button;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.server_ip;
      Button serverIp = ViewBindings.findChildViewById(rootView, id);
      if (serverIp == null) {
        break missingId;
      }

      // Both buttons were found. The root must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new LayoutServerListBinding((LinearLayout) rootView, deleteButton, serverIp);
    }
    // If delete_button is missing, server_ip is never looked up, and the message names
    // delete_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
