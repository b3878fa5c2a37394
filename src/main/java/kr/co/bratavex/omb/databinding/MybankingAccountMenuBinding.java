/*
 * Binds the mybanking_account_menu layout: a LinearLayout root with a text view, a RelativeLayout
 * and a LinearLayout child. inflate builds the tree and passes it to bind. bind resolves the three
 * ids in a fixed order and constructs the binding only when all exist. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id.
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

public final class MybankingAccountMenuBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountAllNumber;

  @NonNull
  public final RelativeLayout accountMenu;

  @NonNull
  public final LinearLayout editButton;

  /**
   * Reached only from bind after all three lookups succeed, so no field is ever null.
   */
  private MybankingAccountMenuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountAllNumber, @NonNull RelativeLayout accountMenu,
      @NonNull LinearLayout editButton) {
    this.rootView = rootView;
    this.accountAllNumber = accountAllNumber;
    this.accountMenu = accountMenu;
    this.editButton = editButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MybankingAccountMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the returned root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MybankingAccountMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call yields this layout's root, which bind requires.
    View root = inflater.inflate(R.layout.mybanking_account_menu, parent, false);
    // Attaching happens here instead of in inflate, so a null parent with a true flag throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MybankingAccountMenuBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // These ids use underscore names, while the Java fields use camel case. Renaming an id in
      // the layout breaks this lookup, not the field name.
      id = R.id.account_all_number;
      TextView accountAllNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountAllNumber == null) {
        break missingId;
      }

      // If account_all_number is present but account_menu is absent, the block exits here and the
      // message names account_menu.
      id = R.id.account_menu;
      RelativeLayout accountMenu = ViewBindings.findChildViewById(rootView, id);
      if (accountMenu == null) {
        break missingId;
      }

      id = R.id.edit_button;
      LinearLayout editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      return new MybankingAccountMenuBinding((LinearLayout) rootView, accountAllNumber, accountMenu,
          editButton);
    }
    // id still holds the value assigned just before the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
