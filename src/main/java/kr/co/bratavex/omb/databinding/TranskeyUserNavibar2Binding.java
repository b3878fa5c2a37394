/*
 * Binds the transkey_user_navibar2 layout to typed references for its RelativeLayout root and four
 * child views. Three of these are ImageButtons (complete, next, previous) and one is an ImageView,
 * transkeyNaviLastInput. The inflate overloads load the layout and pass the root to bind. bind
 * resolves all four by id and throws a NullPointerException naming the first one missing.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.bratavex.omb.R;

public final class TranskeyUserNavibar2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton transkeyNaviCompleteButton;

  @NonNull
  public final ImageView transkeyNaviLastInput;

  @NonNull
  public final ImageButton transkeyNaviNextButton;

  @NonNull
  public final ImageButton transkeyNaviPreButton;

  private TranskeyUserNavibar2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton transkeyNaviCompleteButton,
      @NonNull ImageView transkeyNaviLastInput, @NonNull ImageButton transkeyNaviNextButton,
      @NonNull ImageButton transkeyNaviPreButton) {
    this.rootView = rootView;
    this.transkeyNaviCompleteButton = transkeyNaviCompleteButton;
    this.transkeyNaviLastInput = transkeyNaviLastInput;
    this.transkeyNaviNextButton = transkeyNaviNextButton;
    this.transkeyNaviPreButton = transkeyNaviPreButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TranskeyUserNavibar2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranskeyUserNavibar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent still sets layout params, and adds the view only when
    // attachToParent is true; a null parent in that case throws at addView.
    View root = inflater.inflate(R.layout.transkey_user_navibar2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranskeyUserNavibar2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order complete, last input, next, previous; id keeps the last one tried, so
    // e.g. a missing next button leaves id as R.id.transkey_navi_next_button for the message.
    missingId: {
      id = R.id.transkey_navi_complete_button;
      ImageButton transkeyNaviCompleteButton = ViewBindings.findChildViewById(rootView, id);
      if (transkeyNaviCompleteButton == null) {
        break missingId;
      }

      id = R.id.transkey_navi_last_input;
      // This child is looked up as an ImageView, unlike the three buttons, so its layout element
      // must be an ImageView or a subclass.
      ImageView transkeyNaviLastInput = ViewBindings.findChildViewById(rootView, id);
      if (transkeyNaviLastInput == null) {
        break missingId;
      }

      id = R.id.transkey_navi_next_button;
      ImageButton transkeyNaviNextButton = ViewBindings.findChildViewById(rootView, id);
      if (transkeyNaviNextButton == null) {
        break missingId;
      }

      id = R.id.transkey_navi_pre_button;
      ImageButton transkeyNaviPreButton = ViewBindings.findChildViewById(rootView, id);
      if (transkeyNaviPreButton == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind throws ClassCastException for any other root
      // type.
      return new TranskeyUserNavibar2Binding((RelativeLayout) rootView,
          transkeyNaviCompleteButton, transkeyNaviLastInput, transkeyNaviNextButton,
          transkeyNaviPreButton);
    }
    // Reached only by a break from the labeled block; getResourceName gives the full resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
