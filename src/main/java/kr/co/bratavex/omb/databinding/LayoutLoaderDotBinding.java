/*
 * Gives typed access to a loader layout: a LinearLayout root holding a single Lottie animation
 * view. inflate creates the root and, if asked, adds it to a parent, then bind finds the animation
 * view and keeps it with the root in final fields.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import kr.co.bratavex.omb.R;

@SuppressWarnings("ALL")
public final class LayoutLoaderDotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child exposed. Code that drives the animation uses this reference instead of
   * searching the hierarchy again.
   */
  @NonNull
  public final LottieAnimationView lottieLoaderDot;

  private LayoutLoaderDotBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView lottieLoaderDot) {
    this.rootView = rootView;
    this.lottieLoaderDot = lottieLoaderDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoaderDotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoaderDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added with addView afterwards,
    // which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.layout_loader_dot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoaderDotBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, it is reported by its resource name.
    int id;
    // With a single lookup the labelled block has one way out: a null result skips construction
    // and falls through to the error with id still set to lottie_loader_dot.
    missingId: {
      id = R.id.lottie_loader_dot;
      LottieAnimationView lottieLoaderDot = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoaderDot == null) {
        break missingId;
      }

      return new LayoutLoaderDotBinding((LinearLayout) rootView, lottieLoaderDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
