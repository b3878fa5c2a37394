/*
 * Binds the layout_home_this_year_benefit layout, whose root is a LinearLayout, to twelve required
 * child views. inflate creates the view tree and passes its root to bind. bind looks the children
 * up one by one in a fixed order and stops at the first one it cannot find. When a view is
 * missing, bind throws a NullPointerException naming it by resource name. When all are present, it
 * builds the binding with the root cast to LinearLayout.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.bratavex.omb.R;

public final class LayoutHomeThisYearBenefitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bubble;

  @NonNull
  public final LinearLayout contents;

  @NonNull
  public final ImageView ivBenefit;

  @NonNull
  public final LinearLayout llBanefit;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llOutShadow;

  @NonNull
  public final TextView move;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvMsg1;

  @NonNull
  public final TextView tvNowmn;

  @NonNull
  public final TextView tvPremn;

  @NonNull
  public final TextView tvTotamt;

  private LayoutHomeThisYearBenefitBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bubble, @NonNull LinearLayout contents, @NonNull ImageView ivBenefit,
      @NonNull LinearLayout llBanefit, @NonNull LinearLayout llDetail,
      @NonNull LinearLayout llOutShadow, @NonNull TextView move, @NonNull TextView title,
      @NonNull TextView tvMsg1, @NonNull TextView tvNowmn, @NonNull TextView tvPremn,
      @NonNull TextView tvTotamt) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.contents = contents;
    this.ivBenefit = ivBenefit;
    this.llBanefit = llBanefit;
    this.llDetail = llDetail;
    this.llOutShadow = llOutShadow;
    this.move = move;
    this.title = title;
    this.tvMsg1 = tvMsg1;
    this.tvNowmn = tvNowmn;
    this.tvPremn = tvPremn;
    this.tvTotamt = tvTotamt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeThisYearBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment leaves the caller to add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeThisYearBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the new root and not the parent. The
    // parent, which must be non-null if attachToParent is true, is joined explicitly only on
    // request.
    View root = inflater.inflate(R.layout.layout_home_this_year_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeThisYearBenefitBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labelled block, leaving id set to the view that was
    // not found.
    missingId: {
      id = R.id.bubble;
      // findChildViewById searches below rootView, and the result is typed by the variable it is
      // assigned to.
      LinearLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.contents;
      LinearLayout contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.iv_benefit;
      ImageView ivBenefit = ViewBindings.findChildViewById(rootView, id);
      if (ivBenefit == null) {
        break missingId;
      }

      id = R.id.ll_banefit;
      LinearLayout llBanefit = ViewBindings.findChildViewById(rootView, id);
      if (llBanefit == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        // Lookups run in declaration order and stop at the first gap. For example, if both
        // ll_detail and move are absent, the error names ll_detail because it is checked first.
        break missingId;
      }

      id = R.id.llOutShadow;
      LinearLayout llOutShadow = ViewBindings.findChildViewById(rootView, id);
      if (llOutShadow == null) {
        break missingId;
      }

      id = R.id.move;
      TextView move = ViewBindings.findChildViewById(rootView, id);
      if (move == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_msg1;
      TextView tvMsg1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg1 == null) {
        break missingId;
      }

      id = R.id.tv_nowmn;
      TextView tvNowmn = ViewBindings.findChildViewById(rootView, id);
      if (tvNowmn == null) {
        break missingId;
      }

      id = R.id.tv_premn;
      TextView tvPremn = ViewBindings.findChildViewById(rootView, id);
      if (tvPremn == null) {
        break missingId;
      }

      id = R.id.tv_totamt;
      TextView tvTotamt = ViewBindings.findChildViewById(rootView, id);
      if (tvTotamt == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded, so every field of the new binding is
      // non-null.
      return new LayoutHomeThisYearBenefitBinding((LinearLayout) rootView, bubble, contents,
          ivBenefit, llBanefit, llDetail, llOutShadow, move, title, tvMsg1, tvNowmn, tvPremn,
          tvTotamt);
    }
    // getResourceName gives the full name. For example, a missing tv_totamt is reported as
    // "kr.co.bratavex.omb:id/tv_totamt".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
