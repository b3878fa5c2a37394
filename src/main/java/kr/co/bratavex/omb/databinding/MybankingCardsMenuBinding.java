/*
 * Binds the mybanking_cards_menu layout: a LinearLayout root with six required descendants of
 * mixed types, including an AppCompatImageView. The inflate overloads create the tree and call
 * bind. bind resolves the children in a fixed order and builds the binding only when every one is
 * found. A missing child ends the lookups at once and produces a NullPointerException naming its
 * id. After construction the fields are final and non-null.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.bratavex.omb.R;

public final class MybankingCardsMenuBinding implements ViewBinding {
  /**
   * The bound root; bind casts it to LinearLayout, so the layout's root element must be that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardsAllNumber;

  @NonNull
  public final LinearLayout cardsEditButton;

  @NonNull
  public final RelativeLayout cardsMenu;

  /**
   * The field type must match the view actually in the layout. findChildViewById casts its result
   * to the declared type, so a view of another class would fail with ClassCastException at the
   * lookup.
   */
  @NonNull
  public final AppCompatImageView ivOpenBankingMore;

  @NonNull
  public final LinearLayout llCardCount;

  @NonNull
  public final TextView tvCardsAllTitle;

  /**
   * Only bind calls this, and only after all six lookups have returned views.
   */
  private MybankingCardsMenuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cardsAllNumber, @NonNull LinearLayout cardsEditButton,
      @NonNull RelativeLayout cardsMenu, @NonNull AppCompatImageView ivOpenBankingMore,
      @NonNull LinearLayout llCardCount, @NonNull TextView tvCardsAllTitle) {
    this.rootView = rootView;
    this.cardsAllNumber = cardsAllNumber;
    this.cardsEditButton = cardsEditButton;
    this.cardsMenu = cardsMenu;
    this.ivOpenBankingMore = ivOpenBankingMore;
    this.llCardCount = llCardCount;
    this.tvCardsAllTitle = tvCardsAllTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MybankingCardsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that neither attaches the view nor gives it parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MybankingCardsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.mybanking_cards_menu, parent, false);
    // A true flag needs a real parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MybankingCardsMenuBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups stop at the first failure. For example, if cards_all_number and cards_edit_button
      // exist but cards_menu does not, the remaining three ids are never checked and the message
      // names cards_menu.
      id = R.id.cards_all_number;
      TextView cardsAllNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardsAllNumber == null) {
        break missingId;
      }

      id = R.id.cards_edit_button;
      LinearLayout cardsEditButton = ViewBindings.findChildViewById(rootView, id);
      if (cardsEditButton == null) {
        break missingId;
      }

      id = R.id.cards_menu;
      RelativeLayout cardsMenu = ViewBindings.findChildViewById(rootView, id);
      if (cardsMenu == null) {
        break missingId;
      }

      id = R.id.iv_open_banking_more;
      AppCompatImageView ivOpenBankingMore = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenBankingMore == null) {
        break missingId;
      }

      id = R.id.ll_card_count;
      LinearLayout llCardCount = ViewBindings.findChildViewById(rootView, id);
      if (llCardCount == null) {
        break missingId;
      }

      id = R.id.tv_cards_all_title;
      TextView tvCardsAllTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardsAllTitle == null) {
        break missingId;
      }

      // Runs only if none of the six checks broke out of the block.
      return new MybankingCardsMenuBinding((LinearLayout) rootView, cardsAllNumber, cardsEditButton,
          cardsMenu, ivOpenBankingMore, llCardCount, tvCardsAllTitle);
    }
    // Resolves the id that caused the break into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
