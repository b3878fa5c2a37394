/*
 * Turns the installment-savings list item layout into one object with typed, non-null references
 * to its child views, so callers can skip repeated id lookups. Both inflate methods create the
 * view tree and pass its root to bind. bind finds each required child by id in a fixed order. It
 * wraps the two included sub-layouts in their own binding classes and hands everything to the
 * private constructor. The instance holds only final references taken at bind time, so it stays
 * valid only as long as the inflated tree keeps those same child views.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import kr.co.bratavex.omb.R;

/**
 * Binding instances can be made only through inflate or bind, because the constructor is private.
 * That is where every public field gets its non-null value.
 */
public final class ItemMybankingInstallmentSavingsBinding implements ViewBinding {
  /**
   * Holds the same object that bind received, cast to ConstraintLayout, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout accountView;

  @NonNull
  public final ImageView bankSavingsIcon;

  @NonNull
  public final ImageView bgSavingsColor;

  @NonNull
  public final ImageView bgSavingsMonthsColor;

  @NonNull
  public final ImageView bgSavingsMonthsWhite;

  @NonNull
  public final ImageView bgSavingsProgressBar;

  @NonNull
  public final ImageView bgSavingsProgressBarShadow;

  @NonNull
  public final ImageView bgSavingsWhiteColor;

  @NonNull
  public final ImageView bgShadowColor;

  @NonNull
  public final ConstraintLayout clSavingsProgressBar;

  @NonNull
  public final FrameLayout flPig;

  @NonNull
  public final FrameLayout flWorking;

  /**
   * This field does not point at the included view itself. It points at a nested binding built
   * from it, and that binding exposes the children of the included layout.
   */
  @NonNull
  public final LayoutMybankingInstallmentContentBinding icInstallmentContent;

  @NonNull
  public final LayoutMybankingLongPressTransferBinding icLongPressTransfer;

  /**
   * This is the same view as rootView, because bind fills it by casting the root instead of
   * searching the root's children.
   */
  @NonNull
  public final ConstraintLayout installmentSavingsView;

  @NonNull
  public final LinearLayout llSavingBottomLayout;

  @NonNull
  public final FrameLayout llicAccount;

  @NonNull
  public final LottieAnimationView lottieBanking;

  @NonNull
  public final TextView piggyBtn;

  @NonNull
  public final FrameLayout savingGraphView;

  @NonNull
  public final TextView savingsDegreeView;

  @NonNull
  public final TextView savingsMatureDayView;

  @NonNull
  public final View savingsProgressBarEnd;

  @NonNull
  public final LinearLayout savingsView;

  @NonNull
  public final View vOverlap;

  @NonNull
  public final TextView workingBtn;

  @NonNull
  public final ImageView workingIv;

  /**
   * Only bind calls this, after checking that every argument is non-null. The constructor just
   * stores each argument, in the order the parameters are declared.
   */
  private ItemMybankingInstallmentSavingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout accountView, @NonNull ImageView bankSavingsIcon,
      @NonNull ImageView bgSavingsColor, @NonNull ImageView bgSavingsMonthsColor,
      @NonNull ImageView bgSavingsMonthsWhite, @NonNull ImageView bgSavingsProgressBar,
      @NonNull ImageView bgSavingsProgressBarShadow, @NonNull ImageView bgSavingsWhiteColor,
      @NonNull ImageView bgShadowColor, @NonNull ConstraintLayout clSavingsProgressBar,
      @NonNull FrameLayout flPig, @NonNull FrameLayout flWorking,
      @NonNull LayoutMybankingInstallmentContentBinding icInstallmentContent,
      @NonNull LayoutMybankingLongPressTransferBinding icLongPressTransfer,
      @NonNull ConstraintLayout installmentSavingsView, @NonNull LinearLayout llSavingBottomLayout,
      @NonNull FrameLayout llicAccount, @NonNull LottieAnimationView lottieBanking,
      @NonNull TextView piggyBtn, @NonNull FrameLayout savingGraphView,
      @NonNull TextView savingsDegreeView, @NonNull TextView savingsMatureDayView,
      @NonNull View savingsProgressBarEnd, @NonNull LinearLayout savingsView, @NonNull View vOverlap,
      @NonNull TextView workingBtn, @NonNull ImageView workingIv) {
    this.rootView = rootView;
    this.accountView = accountView;
    this.bankSavingsIcon = bankSavingsIcon;
    this.bgSavingsColor = bgSavingsColor;
    this.bgSavingsMonthsColor = bgSavingsMonthsColor;
    this.bgSavingsMonthsWhite = bgSavingsMonthsWhite;
    this.bgSavingsProgressBar = bgSavingsProgressBar;
    this.bgSavingsProgressBarShadow = bgSavingsProgressBarShadow;
    this.bgSavingsWhiteColor = bgSavingsWhiteColor;
    this.bgShadowColor = bgShadowColor;
    this.clSavingsProgressBar = clSavingsProgressBar;
    this.flPig = flPig;
    this.flWorking = flWorking;
    this.icInstallmentContent = icInstallmentContent;
    this.icLongPressTransfer = icLongPressTransfer;
    this.installmentSavingsView = installmentSavingsView;
    this.llSavingBottomLayout = llSavingBottomLayout;
    this.llicAccount = llicAccount;
    this.lottieBanking = lottieBanking;
    this.piggyBtn = piggyBtn;
    this.savingGraphView = savingGraphView;
    this.savingsDegreeView = savingsDegreeView;
    this.savingsMatureDayView = savingsMatureDayView;
    this.savingsProgressBarEnd = savingsProgressBarEnd;
    this.savingsView = savingsView;
    this.vOverlap = vOverlap;
    this.workingBtn = workingBtn;
    this.workingIv = workingIv;
  }

  /**
   * Returns the top-level view stored at construction, which is the view to add to a parent or
   * return to a list adapter.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Layout parameters in the root's XML are therefore
   * not resolved against any parent until the caller adds the view somewhere.
   */
  @NonNull
  public static ItemMybankingInstallmentSavingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent, when given, supplies the layout parameters for inflation. The view is added to it
   * only when attachToParent is true, so passing true with a null parent throws when addView is
   * called on null.
   */
  @NonNull
  public static ItemMybankingInstallmentSavingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always runs with attach set to false, so the inflater returns the layout's own
    // root rather than the parent. That is the view bind expects, and any attaching is done
    // separately just below.
    View root = inflater.inflate(R.layout.item_mybanking_installment_savings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMybankingInstallmentSavingsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set in 'id'.
    int id;
    // A labeled block stands in for one null check per view. The first lookup that returns null
    // jumps past the return to the shared error code, leaving that view's id in 'id'. If several
    // views are missing, the one checked earliest in this order is the one reported.
    missingId: {
      id = R.id.account_view;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // child that has the right id but a different widget type fails here with a
      // ClassCastException, not the missing-view error.
      RelativeLayout accountView = ViewBindings.findChildViewById(rootView, id);
      if (accountView == null) {
        break missingId;
      }

      id = R.id.bank_savings_icon;
      ImageView bankSavingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (bankSavingsIcon == null) {
        break missingId;
      }

      id = R.id.bg_savings_color;
      ImageView bgSavingsColor = ViewBindings.findChildViewById(rootView, id);
      if (bgSavingsColor == null) {
        break missingId;
      }

      id = R.id.bg_savings_months_color;
      ImageView bgSavingsMonthsColor = ViewBindings.findChildViewById(rootView, id);
      if (bgSavingsMonthsColor == null) {
        break missingId;
      }

      id = R.id.bg_savings_months_white;
      ImageView bgSavingsMonthsWhite = ViewBindings.findChildViewById(rootView, id);
      if (bgSavingsMonthsWhite == null) {
        break missingId;
      }

      id = R.id.bg_savings_progress_bar;
      ImageView bgSavingsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (bgSavingsProgressBar == null) {
        break missingId;
      }

      id = R.id.bg_savings_progress_bar_shadow;
      ImageView bgSavingsProgressBarShadow = ViewBindings.findChildViewById(rootView, id);
      if (bgSavingsProgressBarShadow == null) {
        break missingId;
      }

      id = R.id.bg_savings_white_color;
      ImageView bgSavingsWhiteColor = ViewBindings.findChildViewById(rootView, id);
      if (bgSavingsWhiteColor == null) {
        break missingId;
      }

      id = R.id.bg_shadow_color;
      ImageView bgShadowColor = ViewBindings.findChildViewById(rootView, id);
      if (bgShadowColor == null) {
        break missingId;
      }

      id = R.id.cl_savings_progress_bar;
      ConstraintLayout clSavingsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (clSavingsProgressBar == null) {
        break missingId;
      }

      id = R.id.fl_pig;
      FrameLayout flPig = ViewBindings.findChildViewById(rootView, id);
      if (flPig == null) {
        break missingId;
      }

      id = R.id.fl_working;
      FrameLayout flWorking = ViewBindings.findChildViewById(rootView, id);
      if (flWorking == null) {
        break missingId;
      }

      id = R.id.ic_installment_content;
      // The included layout is looked up only as a plain View, because its concrete type belongs
      // to the nested binding that wraps it on the next step.
      View icInstallmentContent = ViewBindings.findChildViewById(rootView, id);
      if (icInstallmentContent == null) {
        break missingId;
      }
      // The nested bind runs its own required-view checks on the included layout's children. A
      // missing child there throws from inside that call, not through this block.
      LayoutMybankingInstallmentContentBinding binding_icInstallmentContent = LayoutMybankingInstallmentContentBinding.bind(icInstallmentContent);

      id = R.id.ic_long_press_transfer;
      View icLongPressTransfer = ViewBindings.findChildViewById(rootView, id);
      if (icLongPressTransfer == null) {
        break missingId;
      }
      // Works the same way as the content include above: after the null check, the nested binding
      // validates the children of the long-press-transfer layout.
      LayoutMybankingLongPressTransferBinding binding_icLongPressTransfer = LayoutMybankingLongPressTransferBinding.bind(icLongPressTransfer);

      // The root is not among the children that findChildViewById searches, so the view standing
      // for the layout's top element comes from casting the root. If the root is not a
      // ConstraintLayout, this throws ClassCastException.
      ConstraintLayout installmentSavingsView = (ConstraintLayout) rootView;

      id = R.id.ll_saving_bottom_layout;
      LinearLayout llSavingBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSavingBottomLayout == null) {
        break missingId;
      }

      id = R.id.llic_account;
      FrameLayout llicAccount = ViewBindings.findChildViewById(rootView, id);
      if (llicAccount == null) {
        break missingId;
      }

      id = R.id.lottie_banking;
      LottieAnimationView lottieBanking = ViewBindings.findChildViewById(rootView, id);
      if (lottieBanking == null) {
        break missingId;
      }

      id = R.id.piggy_btn;
      TextView piggyBtn = ViewBindings.findChildViewById(rootView, id);
      if (piggyBtn == null) {
        break missingId;
      }

      id = R.id.saving_graph_view;
      FrameLayout savingGraphView = ViewBindings.findChildViewById(rootView, id);
      if (savingGraphView == null) {
        break missingId;
      }

      id = R.id.savings_degree_view;
      TextView savingsDegreeView = ViewBindings.findChildViewById(rootView, id);
      if (savingsDegreeView == null) {
        break missingId;
      }

      id = R.id.savings_mature_day_view;
      TextView savingsMatureDayView = ViewBindings.findChildViewById(rootView, id);
      if (savingsMatureDayView == null) {
        break missingId;
      }

      id = R.id.savings_progress_bar_end;
      View savingsProgressBarEnd = ViewBindings.findChildViewById(rootView, id);
      if (savingsProgressBarEnd == null) {
        break missingId;
      }

      id = R.id.savings_view;
      LinearLayout savingsView = ViewBindings.findChildViewById(rootView, id);
      if (savingsView == null) {
        break missingId;
      }

      id = R.id.v_overlap;
      View vOverlap = ViewBindings.findChildViewById(rootView, id);
      if (vOverlap == null) {
        break missingId;
      }

      id = R.id.working_btn;
      TextView workingBtn = ViewBindings.findChildViewById(rootView, id);
      if (workingBtn == null) {
        break missingId;
      }

      id = R.id.working_iv;
      ImageView workingIv = ViewBindings.findChildViewById(rootView, id);
      if (workingIv == null) {
        break missingId;
      }

      // The success path is reached only after all lookups passed. rootView is cast again for the
      // root field, so rootView and installmentSavingsView end up as the same object.
      return new ItemMybankingInstallmentSavingsBinding((ConstraintLayout) rootView, accountView,
          bankSavingsIcon, bgSavingsColor, bgSavingsMonthsColor, bgSavingsMonthsWhite,
          bgSavingsProgressBar, bgSavingsProgressBarShadow, bgSavingsWhiteColor, bgShadowColor,
          clSavingsProgressBar, flPig, flWorking, binding_icInstallmentContent,
          binding_icLongPressTransfer, installmentSavingsView, llSavingBottomLayout, llicAccount,
          lottieBanking, piggyBtn, savingGraphView, savingsDegreeView, savingsMatureDayView,
          savingsProgressBarEnd, savingsView, vOverlap, workingBtn, workingIv);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, so the exception
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
