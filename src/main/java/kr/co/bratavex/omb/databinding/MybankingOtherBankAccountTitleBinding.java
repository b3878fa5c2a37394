/*
 * Binds the mybanking_other_bank_account_title layout: a LinearLayout root with six required
 * descendants, three of them LinearLayouts, two AppCompatImageViews and one TextView. The inflate
 * overloads build the tree and pass it to bind. bind checks each id in turn and constructs the
 * binding only if all of them resolve. The first id that cannot be found stops the checks and is
 * named in a NullPointerException. The root is kept privately and handed out through getRoot.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.bratavex.omb.R;

public final class MybankingOtherBankAccountTitleBinding implements ViewBinding {
  /**
   * Filled by casting the bound view, so the layout root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAllBalanceInquiry;

  @NonNull
  public final LinearLayout llOtherBankMore;

  /**
   * Declared as AppCompatImageView, so the view with this id in the layout must be that class or a
   * subclass, or the lookup fails with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView lvAllBalanceInquiry;

  @NonNull
  public final TextView otherBankInaccountAllNumber;

  @NonNull
  public final AppCompatImageView otherBankMore;

  @NonNull
  public final LinearLayout otherBankTitle;

  /**
   * Reachable only through bind once all six lookups have produced views, so no public field can
   * be null.
   */
  private MybankingOtherBankAccountTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAllBalanceInquiry, @NonNull LinearLayout llOtherBankMore,
      @NonNull AppCompatImageView lvAllBalanceInquiry,
      @NonNull TextView otherBankInaccountAllNumber, @NonNull AppCompatImageView otherBankMore,
      @NonNull LinearLayout otherBankTitle) {
    this.rootView = rootView;
    this.llAllBalanceInquiry = llAllBalanceInquiry;
    this.llOtherBankMore = llOtherBankMore;
    this.lvAllBalanceInquiry = lvAllBalanceInquiry;
    this.otherBankInaccountAllNumber = otherBankInaccountAllNumber;
    this.otherBankMore = otherBankMore;
    this.otherBankTitle = otherBankTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MybankingOtherBankAccountTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MybankingOtherBankAccountTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root, which bind then searches.
    View root = inflater.inflate(R.layout.mybanking_other_bank_account_title, parent, false);
    // The parent is touched only when attaching, so a null parent is fine unless this flag is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MybankingOtherBankAccountTitleBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Each id is assigned before its lookup so the error path can report it. If
      // ll_all_balance_inquiry is found but ll_other_bank_more is not, the message names
      // ll_other_bank_more.
      id = R.id.ll_all_balance_inquiry;
      LinearLayout llAllBalanceInquiry = ViewBindings.findChildViewById(rootView, id);
      if (llAllBalanceInquiry == null) {
        break missingId;
      }

      id = R.id.ll_other_bank_more;
      LinearLayout llOtherBankMore = ViewBindings.findChildViewById(rootView, id);
      if (llOtherBankMore == null) {
        break missingId;
      }

      id = R.id.lv_all_balance_inquiry;
      AppCompatImageView lvAllBalanceInquiry = ViewBindings.findChildViewById(rootView, id);
      if (lvAllBalanceInquiry == null) {
        break missingId;
      }

      id = R.id.other_bank_inaccount_all_number;
      TextView otherBankInaccountAllNumber = ViewBindings.findChildViewById(rootView, id);
      if (otherBankInaccountAllNumber == null) {
        break missingId;
      }

      id = R.id.other_bank_more;
      AppCompatImageView otherBankMore = ViewBindings.findChildViewById(rootView, id);
      if (otherBankMore == null) {
        break missingId;
      }

      // other_bank_title is resolved among the root's descendants, not from the root itself, so it
      // must be a nested view.
      id = R.id.other_bank_title;
      LinearLayout otherBankTitle = ViewBindings.findChildViewById(rootView, id);
      if (otherBankTitle == null) {
        break missingId;
      }

      // Runs only when all six lookups succeeded; the LinearLayout cast on the root is the last
      // step that can fail.
      return new MybankingOtherBankAccountTitleBinding((LinearLayout) rootView, llAllBalanceInquiry,
          llOtherBankMore, lvAllBalanceInquiry, otherBankInaccountAllNumber, otherBankMore,
          otherBankTitle);
    }
    // Looks up the resource name of the failing id so the exception text identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
