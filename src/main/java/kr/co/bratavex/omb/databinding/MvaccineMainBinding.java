/*
 * Gives typed, non-null access to the views of the mvaccine_main layout, whose root is a
 * RelativeLayout. Both inflate overloads build the view tree and hand it to bind; bind also
 * accepts a tree someone else inflated. bind looks up each required child by id and calls the
 * private constructor only if every lookup succeeds. If a lookup fails, it throws a
 * NullPointerException naming the first missing id. Every reference is final, so the binding never
 * changes after bind returns.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.bratavex.omb.R;

public final class MvaccineMainBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts whatever view it receives to RelativeLayout, so a
   * root of any other type fails with ClassCastException before the constructor runs.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView descript;

  @NonNull
  public final TextView dualengineVers;

  @NonNull
  public final TextView engineVers;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final TextView productVers;

  /**
   * Called only from bind, and only after every lookup returned a view, so each public field holds
   * a live view for the whole life of the object.
   */
  private MvaccineMainBinding(@NonNull RelativeLayout rootView, @NonNull TextView descript,
      @NonNull TextView dualengineVers, @NonNull TextView engineVers, @NonNull ImageView imageView1,
      @NonNull LinearLayout linearLayout1, @NonNull TextView productVers) {
    this.rootView = rootView;
    this.descript = descript;
    this.dualengineVers = dualengineVers;
    this.engineVers = engineVers;
    this.imageView1 = imageView1;
    this.linearLayout1 = linearLayout1;
    this.productVers = productVers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MvaccineMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params by a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MvaccineMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root instead of the
    // parent. A non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.mvaccine_main, parent, false);
    // When this flag is true, the parent must not be null; a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MvaccineMainBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in a fixed order and id is reassigned before each one. For example, if
      // descript is found but dualengineVers is not, id still equals R.id.dualengineVers when the
      // block exits.
      id = R.id.descript;
      TextView descript = ViewBindings.findChildViewById(rootView, id);
      if (descript == null) {
        break missingId;
      }

      id = R.id.dualengineVers;
      TextView dualengineVers = ViewBindings.findChildViewById(rootView, id);
      if (dualengineVers == null) {
        break missingId;
      }

      id = R.id.engineVers;
      TextView engineVers = ViewBindings.findChildViewById(rootView, id);
      if (engineVers == null) {
        break missingId;
      }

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

      id = R.id.productVers;
      TextView productVers = ViewBindings.findChildViewById(rootView, id);
      if (productVers == null) {
        break missingId;
      }

      return new MvaccineMainBinding((RelativeLayout) rootView, descript, dualengineVers,
          engineVers, imageView1, linearLayout1, productVers);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
