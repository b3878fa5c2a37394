/*
 * Binds the transkey_user_keypad_frame layout to typed references for its RelativeLayout root,
 * keypadBallon and keypadContainer. The inflate overloads load the layout and pass the root to
 * bind. bind looks up both children by id and fails with a NullPointerException naming the first
 * missing one.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.bratavex.omb.R;

public final class TranskeyUserKeypadFrameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout keypadBallon;

  @NonNull
  public final FrameLayout keypadContainer;

  private TranskeyUserKeypadFrameBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout keypadBallon, @NonNull FrameLayout keypadContainer) {
    this.rootView = rootView;
    this.keypadBallon = keypadBallon;
    this.keypadContainer = keypadContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TranskeyUserKeypadFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranskeyUserKeypadFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent still supplies layout params, then adds the view
    // explicitly when requested; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.transkey_user_keypad_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranskeyUserKeypadFrameBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the id not found; e.g. if keypadContainer
    // is absent, id is R.id.keypadContainer when the message is built.
    missingId: {
      id = R.id.keypadBallon;
      RelativeLayout keypadBallon = ViewBindings.findChildViewById(rootView, id);
      if (keypadBallon == null) {
        break missingId;
      }

      id = R.id.keypadContainer;
      FrameLayout keypadContainer = ViewBindings.findChildViewById(rootView, id);
      if (keypadContainer == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind throws ClassCastException for any other root
      // type.
      return new TranskeyUserKeypadFrameBinding((RelativeLayout) rootView, keypadBallon,
          keypadContainer);
    }
    // getResourceName turns the int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
