/*
 * Binds the dialog_lottie_progress layout, rooted in a ConstraintLayout, to a typed field for its
 * single Lottie animation view. Both inflate overloads build the view tree and pass it to bind.
 * bind returns the binding only when lottie_loader_text is present and otherwise throws with that
 * id's resource name.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import kr.co.bratavex.omb.R;

public final class DialogLottieProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieLoaderText;

  private DialogLottieProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieLoaderText) {
    this.rootView = rootView;
    this.lottieLoaderText = lottieLoaderText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLottieProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLottieProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. Attaching is done by addView below, so
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.dialog_lottie_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLottieProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.lottie_loader_text;
      LottieAnimationView lottieLoaderText = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoaderText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with any other root type fails here.
      return new DialogLottieProgressBinding((ConstraintLayout) rootView, lottieLoaderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
