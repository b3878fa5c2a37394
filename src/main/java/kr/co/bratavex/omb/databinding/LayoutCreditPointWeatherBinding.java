/*
 * Holds the root ConstraintLayout of layout_credit_point_weather plus one image view and two text
 * views. bind resolves the three children in a fixed order and fails fast, throwing a
 * NullPointerException that names the first missing ID. The inflate methods always inflate
 * unattached, attach manually if asked, and then delegate to bind.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.view.textview.WBTextView;

public final class LayoutCreditPointWeatherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCreditWeather;

  @NonNull
  public final WBTextView tvCredit;

  @NonNull
  public final WBTextView tvCreditWeather;

  private LayoutCreditPointWeatherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCreditWeather, @NonNull WBTextView tvCredit,
      @NonNull WBTextView tvCreditWeather) {
    this.rootView = rootView;
    this.imgCreditWeather = imgCreditWeather;
    this.tvCredit = tvCredit;
    this.tvCreditWeather = tvCreditWeather;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreditPointWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreditPointWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root instead of the parent, so bind
    // searches the right tree. The parent is added to only afterwards, and that step needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_credit_point_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreditPointWeatherBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching. After a break, id therefore names exactly the view
    // that was not found; for example, if tvCredit is absent, the error reports tvCredit and not
    // imgCreditWeather.
    missingId: {
      id = R.id.imgCreditWeather;
      ImageView imgCreditWeather = ViewBindings.findChildViewById(rootView, id);
      if (imgCreditWeather == null) {
        break missingId;
      }

      id = R.id.tvCredit;
      WBTextView tvCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvCredit == null) {
        break missingId;
      }

      id = R.id.tvCreditWeather;
      WBTextView tvCreditWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditWeather == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new LayoutCreditPointWeatherBinding((ConstraintLayout) rootView, imgCreditWeather,
          tvCredit, tvCreditWeather);
    }
    // getResourceName turns the failed integer ID into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
