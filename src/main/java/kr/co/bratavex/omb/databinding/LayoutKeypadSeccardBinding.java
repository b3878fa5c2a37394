/*
 * Gives typed access to a keypad layout with four numbered dot groups. Each group pairs a
 * LinearLayout background with a ConstraintLayout, and the layout also holds four plain TextViews
 * in a "first" and a "second" pair plus a title. bind checks thirteen ids in a fixed order and
 * passes the views it finds to the private constructor, which only stores them. The inflate
 * overloads differ only in whether a parent is supplied and whether the root is added to it.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.bratavex.omb.R;

@SuppressWarnings("ALL")
public final class LayoutKeypadSeccardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * In each numbered set the first member has no numeral: bgDot, bgDot2, bgDot3, bgDot4, and the
   * same for layoutDot.
   */
  @NonNull
  public final LinearLayout bgDot;

  @NonNull
  public final LinearLayout bgDot2;

  @NonNull
  public final LinearLayout bgDot3;

  @NonNull
  public final LinearLayout bgDot4;

  @NonNull
  public final ConstraintLayout layoutDot;

  @NonNull
  public final ConstraintLayout layoutDot2;

  @NonNull
  public final ConstraintLayout layoutDot3;

  @NonNull
  public final ConstraintLayout layoutDot4;

  /**
   * These four are declared as android.widget.TextView, while tvTitle is AppCompatTextView. Only
   * TextView's API is available on them without a cast.
   */
  @NonNull
  public final TextView tvFirst1;

  @NonNull
  public final TextView tvFirst2;

  @NonNull
  public final TextView tvSecond1;

  @NonNull
  public final TextView tvSecond2;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LayoutKeypadSeccardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bgDot,
      @NonNull LinearLayout bgDot2, @NonNull LinearLayout bgDot3, @NonNull LinearLayout bgDot4,
      @NonNull ConstraintLayout layoutDot, @NonNull ConstraintLayout layoutDot2,
      @NonNull ConstraintLayout layoutDot3, @NonNull ConstraintLayout layoutDot4,
      @NonNull TextView tvFirst1, @NonNull TextView tvFirst2, @NonNull TextView tvSecond1,
      @NonNull TextView tvSecond2, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.bgDot = bgDot;
    this.bgDot2 = bgDot2;
    this.bgDot3 = bgDot3;
    this.bgDot4 = bgDot4;
    this.layoutDot = layoutDot;
    this.layoutDot2 = layoutDot2;
    this.layoutDot3 = layoutDot3;
    this.layoutDot4 = layoutDot4;
    this.tvFirst1 = tvFirst1;
    this.tvFirst2 = tvFirst2;
    this.tvSecond1 = tvSecond1;
    this.tvSecond2 = tvSecond2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeypadSeccardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeypadSeccardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_keypad_seccard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeypadSeccardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The thirteen lookups run in declaration order and the first absent one is reported. For
    // example, if layoutDot3 and tvSecond1 are both absent, the message names layoutDot3, because
    // it is the seventh check and tvSecond1 is the eleventh.
    missingId: {
      id = R.id.bgDot;
      // If an id exists but belongs to a view of another class, the assignment throws
      // ClassCastException instead of taking the missing-view path.
      LinearLayout bgDot = ViewBindings.findChildViewById(rootView, id);
      if (bgDot == null) {
        break missingId;
      }

      id = R.id.bgDot2;
      LinearLayout bgDot2 = ViewBindings.findChildViewById(rootView, id);
      if (bgDot2 == null) {
        break missingId;
      }

      id = R.id.bgDot3;
      LinearLayout bgDot3 = ViewBindings.findChildViewById(rootView, id);
      if (bgDot3 == null) {
        break missingId;
      }

      id = R.id.bgDot4;
      LinearLayout bgDot4 = ViewBindings.findChildViewById(rootView, id);
      if (bgDot4 == null) {
        break missingId;
      }

      id = R.id.layoutDot;
      ConstraintLayout layoutDot = ViewBindings.findChildViewById(rootView, id);
      if (layoutDot == null) {
        break missingId;
      }

      id = R.id.layoutDot2;
      ConstraintLayout layoutDot2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutDot2 == null) {
        break missingId;
      }

      id = R.id.layoutDot3;
      ConstraintLayout layoutDot3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutDot3 == null) {
        break missingId;
      }

      id = R.id.layoutDot4;
      ConstraintLayout layoutDot4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutDot4 == null) {
        break missingId;
      }

      id = R.id.tvFirst1;
      TextView tvFirst1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst1 == null) {
        break missingId;
      }

      id = R.id.tvFirst2;
      TextView tvFirst2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst2 == null) {
        break missingId;
      }

      id = R.id.tvSecond1;
      TextView tvSecond1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond1 == null) {
        break missingId;
      }

      id = R.id.tvSecond2;
      TextView tvSecond2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Fourteen positional arguments with repeated types: four LinearLayouts, four
      // ConstraintLayouts and four TextViews. Swapping two of the same type still compiles but
      // binds a field to the wrong view, so the order must match the constructor.
      return new LayoutKeypadSeccardBinding((LinearLayout) rootView, bgDot, bgDot2, bgDot3, bgDot4,
          layoutDot, layoutDot2, layoutDot3, layoutDot4, tvFirst1, tvFirst2, tvSecond1, tvSecond2,
          tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
