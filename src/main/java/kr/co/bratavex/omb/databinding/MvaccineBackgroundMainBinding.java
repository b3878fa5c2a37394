/*
 * Gives typed access to the mvaccine_background_main layout: a RelativeLayout root plus sixteen
 * required descendants. inflate builds the tree and hands its root to bind. bind looks the
 * children up in field order and constructs the holder only once every one is present. The holder
 * is immutable and its fields stay tied to the tree passed to bind, so binding a different tree
 * means calling bind again.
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

public final class MvaccineBackgroundMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is private, so callers reach the root only through that method.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout appBarLayout;

  /**
   * A separate RelativeLayout below the root, not the root itself: bind finds it with a child
   * search, which never matches the root.
   */
  @NonNull
  public final RelativeLayout bgMainLayout;

  @NonNull
  public final LinearLayout btmLayout;

  @NonNull
  public final TextView descript;

  @NonNull
  public final TextView dualengineVers;

  @NonNull
  public final TextView engineVers;

  @NonNull
  public final LinearLayout linkDescriptLayout;

  @NonNull
  public final ImageView linkedAppImage;

  @NonNull
  public final TextView linkedAppLabel;

  @NonNull
  public final RelativeLayout linkedAppLayout;

  @NonNull
  public final LinearLayout linkedAppTitleLayout;

  @NonNull
  public final LinearLayout mainBtmBannerWrapper;

  @NonNull
  public final ImageView mainIv;

  @NonNull
  public final TextView mainTitleTv;

  @NonNull
  public final TextView productVers;

  @NonNull
  public final LinearLayout serviceTitleLayout;

  /**
   * Private; the seventeen arguments are stored unchanged, and bind is the only caller.
   */
  private MvaccineBackgroundMainBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout appBarLayout, @NonNull RelativeLayout bgMainLayout,
      @NonNull LinearLayout btmLayout, @NonNull TextView descript,
      @NonNull TextView dualengineVers, @NonNull TextView engineVers,
      @NonNull LinearLayout linkDescriptLayout, @NonNull ImageView linkedAppImage,
      @NonNull TextView linkedAppLabel, @NonNull RelativeLayout linkedAppLayout,
      @NonNull LinearLayout linkedAppTitleLayout, @NonNull LinearLayout mainBtmBannerWrapper,
      @NonNull ImageView mainIv, @NonNull TextView mainTitleTv, @NonNull TextView productVers,
      @NonNull LinearLayout serviceTitleLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bgMainLayout = bgMainLayout;
    this.btmLayout = btmLayout;
    this.descript = descript;
    this.dualengineVers = dualengineVers;
    this.engineVers = engineVers;
    this.linkDescriptLayout = linkDescriptLayout;
    this.linkedAppImage = linkedAppImage;
    this.linkedAppLabel = linkedAppLabel;
    this.linkedAppLayout = linkedAppLayout;
    this.linkedAppTitleLayout = linkedAppTitleLayout;
    this.mainBtmBannerWrapper = mainBtmBannerWrapper;
    this.mainIv = mainIv;
    this.mainTitleTv = mainTitleTv;
    this.productVers = productVers;
    this.serviceTitleLayout = serviceTitleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MvaccineBackgroundMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root gets no LayoutParams until some container adds it,
    // and size attributes on the layout root are not applied yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MvaccineBackgroundMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when the caller wants it, so it returns the layout
    // root. Attaching at this step would return parent instead, and bind would search the parent's
    // tree.
    View root = inflater.inflate(R.layout.mvaccine_background_main, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MvaccineBackgroundMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // so its resource name can be reported.
    int id;
    missingId: {
      // Lookups follow field order, so if both appBarLayout and mainIv are absent, only
      // appBarLayout is reported; mainIv surfaces only once appBarLayout is present.
      id = R.id.appBarLayout;
      // findChildViewById returns a generic type that is cast at this assignment. A view with the
      // right id that is not a LinearLayout therefore throws ClassCastException rather than
      // breaking out.
      LinearLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bgMainLayout;
      RelativeLayout bgMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgMainLayout == null) {
        break missingId;
      }

      id = R.id.btmLayout;
      LinearLayout btmLayout = ViewBindings.findChildViewById(rootView, id);
      if (btmLayout == null) {
        break missingId;
      }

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

      id = R.id.linkDescriptLayout;
      LinearLayout linkDescriptLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkDescriptLayout == null) {
        break missingId;
      }

      id = R.id.linkedAppImage;
      ImageView linkedAppImage = ViewBindings.findChildViewById(rootView, id);
      if (linkedAppImage == null) {
        break missingId;
      }

      id = R.id.linkedAppLabel;
      TextView linkedAppLabel = ViewBindings.findChildViewById(rootView, id);
      if (linkedAppLabel == null) {
        break missingId;
      }

      id = R.id.linkedAppLayout;
      RelativeLayout linkedAppLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkedAppLayout == null) {
        break missingId;
      }

      id = R.id.linkedAppTitleLayout;
      LinearLayout linkedAppTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkedAppTitleLayout == null) {
        break missingId;
      }

      id = R.id.mainBtmBannerWrapper;
      LinearLayout mainBtmBannerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (mainBtmBannerWrapper == null) {
        break missingId;
      }

      id = R.id.mainIv;
      ImageView mainIv = ViewBindings.findChildViewById(rootView, id);
      if (mainIv == null) {
        break missingId;
      }

      id = R.id.mainTitleTv;
      TextView mainTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleTv == null) {
        break missingId;
      }

      id = R.id.productVers;
      TextView productVers = ViewBindings.findChildViewById(rootView, id);
      if (productVers == null) {
        break missingId;
      }

      id = R.id.serviceTitleLayout;
      LinearLayout serviceTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitleLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type fails this cast with
      // ClassCastException after every child lookup has succeeded.
      return new MvaccineBackgroundMainBinding((RelativeLayout) rootView, appBarLayout,
          bgMainLayout, btmLayout, descript, dualengineVers, engineVers, linkDescriptLayout,
          linkedAppImage, linkedAppLabel, linkedAppLayout, linkedAppTitleLayout,
          mainBtmBannerWrapper, mainIv, mainTitleTv, productVers, serviceTitleLayout);
    }
    // The message carries the full resource name, e.g. "Missing required view with ID:
    // kr.co.bratavex.omb:id/mainIv".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so nothing forces a caller to handle a layout
    // that lacks a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
