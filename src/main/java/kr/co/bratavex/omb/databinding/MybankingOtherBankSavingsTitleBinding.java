/*
 * Holds typed references to the views of the mybanking_other_bank_savings_title layout, so callers
 * can reach them without repeated lookups. Both inflate overloads inflate the layout, optionally
 * add it to a parent, and pass the root to bind. bind looks up six child views by id and builds
 * the instance from them. The first id that is not found stops the lookups and raises a
 * NullPointerException that names that id. bind casts the root to LinearLayout, so the layout's
 * root must be one.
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

public final class MybankingOtherBankSavingsTitleBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAllBalanceInquiry;

  @NonNull
  public final LinearLayout llOtherBankMore;

  @NonNull
  public final AppCompatImageView lvAllBalanceInquiry;

  @NonNull
  public final TextView otherBankInaccountAllNumber;

  @NonNull
  public final AppCompatImageView otherBankMore;

  @NonNull
  public final LinearLayout otherBankTitle;

  private MybankingOtherBankSavingsTitleBinding(@NonNull LinearLayout rootView,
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
  public static MybankingOtherBankSavingsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MybankingOtherBankSavingsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // the parent, so bind always receives that root. A non-null parent still supplies layout
    // params. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.mybanking_other_bank_savings_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MybankingOtherBankSavingsTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // id. Only the return inside the block avoids the exception below.
    missingId: {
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

      id = R.id.other_bank_title;
      LinearLayout otherBankTitle = ViewBindings.findChildViewById(rootView, id);
      if (otherBankTitle == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new MybankingOtherBankSavingsTitleBinding((LinearLayout) rootView, llAllBalanceInquiry,
          llOtherBankMore, lvAllBalanceInquiry, otherBankInaccountAllNumber, otherBankMore,
          otherBankTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message, and it throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
