/*
 * View binding, not data binding, for layout_mybanking_list_background: it holds only the root
 * FrameLayout, with no child views, flags or rebind step.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.bratavex.omb.R;

public final class LayoutMybankingListBackgroundBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutMybankingListBackgroundBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMybankingListBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMybankingListBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view by hand, so bind always gets the layout root
    // rather than the parent; attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.layout_mybanking_list_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMybankingListBackgroundBinding bind(@NonNull View rootView) {
    // Explicit check, since @NonNull is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails here with ClassCastException.
    return new LayoutMybankingListBackgroundBinding((FrameLayout) rootView);
  }
}
