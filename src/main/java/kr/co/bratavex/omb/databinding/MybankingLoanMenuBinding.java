/*
 * Binds the mybanking_loan_menu layout: a LinearLayout root with a count text view, an edit
 * LinearLayout and a RelativeLayout. inflate creates the tree and delegates to bind. bind looks up
 * the three ids in order and either returns the binding or throws, naming the first missing one.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.bratavex.omb.R;

public final class MybankingLoanMenuBinding implements ViewBinding {
  /**
   * Exposed through getRoot; filled by casting the bound view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loanAllNumber;

  @NonNull
  public final LinearLayout loanEditButton;

  @NonNull
  public final RelativeLayout loanMenu;

  /**
   * Private, so callers must go through bind, which guarantees every argument is non-null.
   */
  private MybankingLoanMenuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loanAllNumber, @NonNull LinearLayout loanEditButton,
      @NonNull RelativeLayout loanMenu) {
    this.rootView = rootView;
    this.loanAllNumber = loanAllNumber;
    this.loanEditButton = loanEditButton;
    this.loanMenu = loanMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MybankingLoanMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MybankingLoanMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation makes the call return this layout's root, not the parent.
    View root = inflater.inflate(R.layout.mybanking_loan_menu, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MybankingLoanMenuBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Order matters for the error: if loan_all_number is missing, it is reported even if the
      // other two ids are missing as well.
      id = R.id.loan_all_number;
      TextView loanAllNumber = ViewBindings.findChildViewById(rootView, id);
      if (loanAllNumber == null) {
        break missingId;
      }

      id = R.id.loan_edit_button;
      LinearLayout loanEditButton = ViewBindings.findChildViewById(rootView, id);
      if (loanEditButton == null) {
        break missingId;
      }

      id = R.id.loan_menu;
      // A view with this id that is not a RelativeLayout fails at this lookup with
      // ClassCastException, not with the missing-view error.
      RelativeLayout loanMenu = ViewBindings.findChildViewById(rootView, id);
      if (loanMenu == null) {
        break missingId;
      }

      return new MybankingLoanMenuBinding((LinearLayout) rootView, loanAllNumber, loanEditButton,
          loanMenu);
    }
    // id holds the last value assigned before the break, which is always the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
