/*
 * View binding for row_home_title_logout, with no data variables. inflate creates the layout and
 * hands its root to bind. bind looks up eighteen child views by id, in a fixed order, and builds
 * an instance holding them together with the RelativeLayout root. If any lookup returns null, bind
 * stops at that view and throws a NullPointerException naming the missing id, so every instance it
 * returns has all fields non-null.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.bratavex.omb.R;

public final class RowHomeTitleLogoutBinding implements ViewBinding {
  /**
   * Comes from the view given to bind, cast to RelativeLayout. A layout whose root is some other
   * type fails with a ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bgLayout;

  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final TextView div;

  @NonNull
  public final TextView figure;

  @NonNull
  public final ImageView ivPlus1;

  @NonNull
  public final ImageView ivPlus2;

  @NonNull
  public final LinearLayout llInnerShadow;

  @NonNull
  public final LinearLayout llOutShadow;

  @NonNull
  public final LinearLayout llType1;

  @NonNull
  public final LinearLayout llType2;

  @NonNull
  public final TextView prodNm;

  @NonNull
  public final TextView prodNmType2;

  @NonNull
  public final AppCompatImageView rowWriteScrollImgv;

  @NonNull
  public final RelativeLayout rowWriteScrollLayout;

  @NonNull
  public final TextView submsg;

  @NonNull
  public final TextView tvProNm;

  @NonNull
  public final TextView tvProNm1;

  @NonNull
  public final TextView unit;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * has succeeded.
   */
  private RowHomeTitleLogoutBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bgLayout,
      @NonNull LinearLayout cardView, @NonNull TextView div, @NonNull TextView figure,
      @NonNull ImageView ivPlus1, @NonNull ImageView ivPlus2, @NonNull LinearLayout llInnerShadow,
      @NonNull LinearLayout llOutShadow, @NonNull LinearLayout llType1, @NonNull LinearLayout llType2,
      @NonNull TextView prodNm, @NonNull TextView prodNmType2,
      @NonNull AppCompatImageView rowWriteScrollImgv, @NonNull RelativeLayout rowWriteScrollLayout,
      @NonNull TextView submsg, @NonNull TextView tvProNm, @NonNull TextView tvProNm1,
      @NonNull TextView unit) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.cardView = cardView;
    this.div = div;
    this.figure = figure;
    this.ivPlus1 = ivPlus1;
    this.ivPlus2 = ivPlus2;
    this.llInnerShadow = llInnerShadow;
    this.llOutShadow = llOutShadow;
    this.llType1 = llType1;
    this.llType2 = llType2;
    this.prodNm = prodNm;
    this.prodNmType2 = prodNmType2;
    this.rowWriteScrollImgv = rowWriteScrollImgv;
    this.rowWriteScrollLayout = rowWriteScrollLayout;
    this.submsg = submsg;
    this.tvProNm = tvProNm;
    this.tvProNm1 = tvProNm1;
    this.unit = unit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHomeTitleLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_* attributes on the XML root are not resolved against a parent until
    // the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHomeTitleLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. Inflating with true would
    // return the parent instead of the row root, and bind would then search the wrong view. The
    // row is added by hand below.
    View root = inflater.inflate(R.layout.row_home_title_logout, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHomeTitleLogoutBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the code after the block can name the first one
    // that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block and falls through to the throw. The
    // block ends only through the return once all eighteen views are found.
    missingId: {
      id = R.id.bgLayout;
      // Returns null when rootView has no descendant with this id. The first null stops the scan,
      // so later ids are never checked.
      LinearLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.cardView;
      LinearLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.div;
      TextView div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.figure;
      TextView figure = ViewBindings.findChildViewById(rootView, id);
      if (figure == null) {
        break missingId;
      }

      id = R.id.iv_plus1;
      ImageView ivPlus1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus1 == null) {
        break missingId;
      }

      id = R.id.iv_plus2;
      ImageView ivPlus2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus2 == null) {
        break missingId;
      }

      id = R.id.llInnerShadow;
      LinearLayout llInnerShadow = ViewBindings.findChildViewById(rootView, id);
      if (llInnerShadow == null) {
        break missingId;
      }

      id = R.id.llOutShadow;
      LinearLayout llOutShadow = ViewBindings.findChildViewById(rootView, id);
      if (llOutShadow == null) {
        break missingId;
      }

      id = R.id.ll_type1;
      LinearLayout llType1 = ViewBindings.findChildViewById(rootView, id);
      if (llType1 == null) {
        break missingId;
      }

      id = R.id.ll_type2;
      LinearLayout llType2 = ViewBindings.findChildViewById(rootView, id);
      if (llType2 == null) {
        break missingId;
      }

      id = R.id.prodNm;
      TextView prodNm = ViewBindings.findChildViewById(rootView, id);
      if (prodNm == null) {
        break missingId;
      }

      id = R.id.prodNm_type2;
      TextView prodNmType2 = ViewBindings.findChildViewById(rootView, id);
      if (prodNmType2 == null) {
        break missingId;
      }

      id = R.id.row_write_scroll_imgv;
      AppCompatImageView rowWriteScrollImgv = ViewBindings.findChildViewById(rootView, id);
      if (rowWriteScrollImgv == null) {
        break missingId;
      }

      id = R.id.row_write_scroll_layout;
      RelativeLayout rowWriteScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowWriteScrollLayout == null) {
        break missingId;
      }

      id = R.id.submsg;
      TextView submsg = ViewBindings.findChildViewById(rootView, id);
      if (submsg == null) {
        break missingId;
      }

      id = R.id.tv_proNm;
      TextView tvProNm = ViewBindings.findChildViewById(rootView, id);
      if (tvProNm == null) {
        break missingId;
      }

      id = R.id.tv_proNm1;
      TextView tvProNm1 = ViewBindings.findChildViewById(rootView, id);
      if (tvProNm1 == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // rootView itself becomes the root field. Only the child views were looked up by id.
      return new RowHomeTitleLogoutBinding((RelativeLayout) rootView, bgLayout, cardView, div,
          figure, ivPlus1, ivPlus2, llInnerShadow, llOutShadow, llType1, llType2, prodNm,
          prodNmType2, rowWriteScrollImgv, rowWriteScrollLayout, submsg, tvProNm, tvProNm1, unit);
    }
    // getResourceName gives the full form "package:type/entry", for example
    // kr.co.bratavex.omb:id/bgLayout.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing id. Views further down the list may also be absent,
    // and none of that is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
