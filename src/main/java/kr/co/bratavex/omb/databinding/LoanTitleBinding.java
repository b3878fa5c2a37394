/*
 * Gives typed access to the views of the loan_title layout. Both inflate overloads build the tree
 * and pass its root to bind. bind finds the seven required children beneath the root, casts the
 * root to FrameLayout and stores everything in one immutable holder. A missing child aborts
 * binding with an exception rather than leaving a field null. getRoot hands back that same root,
 * so callers attach or show it while reading the children through the public fields.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

import kr.co.bratavex.omb.R;

public final class LoanTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat llBss;

  @NonNull
  public final MaterialTextView loanAllMoney;

  @NonNull
  public final MaterialTextView loanAllMoneyNoDisp;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView tbBss1;

  @NonNull
  public final TextView tbBss2;

  @NonNull
  public final LinearLayoutCompat vgContents;

  /**
   * Private, so every instance comes from bind, after all eight views have been found.
   */
  private LoanTitleBinding(@NonNull FrameLayout rootView, @NonNull LinearLayoutCompat llBss,
      @NonNull MaterialTextView loanAllMoney, @NonNull MaterialTextView loanAllMoneyNoDisp,
      @NonNull LottieAnimationView lottieView, @NonNull TextView tbBss1, @NonNull TextView tbBss2,
      @NonNull LinearLayoutCompat vgContents) {
    this.rootView = rootView;
    this.llBss = llBss;
    this.loanAllMoney = loanAllMoney;
    this.loanAllMoneyNoDisp = loanAllMoneyNoDisp;
    this.lottieView = lottieView;
    this.tbBss1 = tbBss1;
    this.tbBss2 = tbBss2;
    this.vgContents = vgContents;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoanTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into LayoutParams, so it has
    // none until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoanTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater build LayoutParams suited to parent without
    // attaching. Attaching at this step would make the inflater return parent, and bind would then
    // search the wrong tree.
    View root = inflater.inflate(R.layout.loan_title, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoanTitleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.ll_bss;
      // The search covers only views below rootView, never rootView itself. The result is cast to
      // the declared type, so a view with this id but another class throws ClassCastException.
      LinearLayoutCompat llBss = ViewBindings.findChildViewById(rootView, id);
      if (llBss == null) {
        break missingId;
      }

      id = R.id.loan_all_money;
      MaterialTextView loanAllMoney = ViewBindings.findChildViewById(rootView, id);
      if (loanAllMoney == null) {
        break missingId;
      }

      id = R.id.loan_all_money_no_disp;
      MaterialTextView loanAllMoneyNoDisp = ViewBindings.findChildViewById(rootView, id);
      if (loanAllMoneyNoDisp == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.tb_bss1;
      TextView tbBss1 = ViewBindings.findChildViewById(rootView, id);
      if (tbBss1 == null) {
        break missingId;
      }

      id = R.id.tb_bss2;
      TextView tbBss2 = ViewBindings.findChildViewById(rootView, id);
      if (tbBss2 == null) {
        break missingId;
      }

      id = R.id.vg_contents;
      LinearLayoutCompat vgContents = ViewBindings.findChildViewById(rootView, id);
      if (vgContents == null) {
        break missingId;
      }

      // Needs the layout root to be a FrameLayout; any other root type throws ClassCastException,
      // and only after all seven children were found.
      return new LoanTitleBinding((FrameLayout) rootView, llBss, loanAllMoney, loanAllMoneyNoDisp,
          lottieView, tbBss1, tbBss2, vgContents);
    }
    // Only the first missing child in lookup order is named. getResourceName gives
    // package:type/entry, e.g. "Missing required view with ID: kr.co.bratavex.omb:id/tb_bss1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
