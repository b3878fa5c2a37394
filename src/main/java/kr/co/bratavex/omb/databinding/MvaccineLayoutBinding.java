/*
 * Gives typed access to the mvaccine_layout views: a RelativeLayout root, which also serves as
 * mvaccineScanLayout, plus ten required descendants including a ProgressWheel and a Button.
 * inflate builds the tree and passes the root to bind. bind checks each child in field order,
 * reuses the root for the scan layout and builds an immutable holder, or throws naming the first
 * absent child. Because two fields point at the same root, changes made through getRoot and
 * through mvaccineScanLayout act on one view.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.WellaVik.mVaccine.b2b2c.util.ProgressWheel;

import kr.co.bratavex.omb.R;

public final class MvaccineLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Same object as rootView and getRoot; it is never looked up.
   */
  @NonNull
  public final RelativeLayout mvaccineScanLayout;

  /**
   * Custom view type; the layout's view with id progress must be this class, or binding throws
   * ClassCastException.
   */
  @NonNull
  public final ProgressWheel progress;

  @NonNull
  public final Button smartmedicScanStopButton;

  @NonNull
  public final TextView smartmedicTextCheckCount;

  @NonNull
  public final TextView smartmedicTextCheckPath;

  @NonNull
  public final TextView smartmedicTextVirusCount;

  @NonNull
  public final TextView textPatternVersion;

  @NonNull
  public final TextView textView1;

  /**
   * Receives rootView twice, once as the root and once as mvaccineScanLayout.
   */
  private MvaccineLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView1,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
      @NonNull RelativeLayout mvaccineScanLayout, @NonNull ProgressWheel progress,
      @NonNull Button smartmedicScanStopButton, @NonNull TextView smartmedicTextCheckCount,
      @NonNull TextView smartmedicTextCheckPath, @NonNull TextView smartmedicTextVirusCount,
      @NonNull TextView textPatternVersion, @NonNull TextView textView1) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.mvaccineScanLayout = mvaccineScanLayout;
    this.progress = progress;
    this.smartmedicScanStopButton = smartmedicScanStopButton;
    this.smartmedicTextCheckCount = smartmedicTextCheckCount;
    this.smartmedicTextCheckPath = smartmedicTextCheckPath;
    this.smartmedicTextVirusCount = smartmedicTextVirusCount;
    this.textPatternVersion = textPatternVersion;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MvaccineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, so the root's layout attributes become LayoutParams only once a container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MvaccineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attaching here, so the returned view is this layout's root, the object bind casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.mvaccine_layout, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MvaccineLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // so its resource name can be reported.
    int id;
    missingId: {
      // Lookups go in field order; if imageView1 and textView1 are both absent, the message names
      // imageView1 only.
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // The scan layout is the root itself, which a child search would never match, so the root is
      // cast and reused. This cast runs before the progress lookup, so a wrong root type throws
      // ClassCastException even if later children are missing.
      RelativeLayout mvaccineScanLayout = (RelativeLayout) rootView;

      id = R.id.progress;
      ProgressWheel progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.smartmedicScanStopButton;
      Button smartmedicScanStopButton = ViewBindings.findChildViewById(rootView, id);
      if (smartmedicScanStopButton == null) {
        break missingId;
      }

      id = R.id.smartmedicTextCheckCount;
      TextView smartmedicTextCheckCount = ViewBindings.findChildViewById(rootView, id);
      if (smartmedicTextCheckCount == null) {
        break missingId;
      }

      id = R.id.smartmedicTextCheckPath;
      TextView smartmedicTextCheckPath = ViewBindings.findChildViewById(rootView, id);
      if (smartmedicTextCheckPath == null) {
        break missingId;
      }

      id = R.id.smartmedicTextVirusCount;
      TextView smartmedicTextVirusCount = ViewBindings.findChildViewById(rootView, id);
      if (smartmedicTextVirusCount == null) {
        break missingId;
      }

      id = R.id.textPatternVersion;
      TextView textPatternVersion = ViewBindings.findChildViewById(rootView, id);
      if (textPatternVersion == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // The first argument and mvaccineScanLayout are the same cast root.
      return new MvaccineLayoutBinding((RelativeLayout) rootView, imageView1, linearLayout1,
          linearLayout2, mvaccineScanLayout, progress, smartmedicScanStopButton,
          smartmedicTextCheckCount, smartmedicTextCheckPath, smartmedicTextVirusCount,
          textPatternVersion, textView1);
    }
    // The message names the resource, e.g. "Missing required view with ID:
    // kr.co.bratavex.omb:id/progress".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
