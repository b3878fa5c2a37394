/*
 * Exposes the views of the activity_new_result_recog layout as typed final fields, so callers can
 * reach them without looking up ids. Instances come from the static inflate methods, which build a
 * new view tree, or from the bind methods, which wrap a tree that already exists. Both pass
 * R.layout.activity_new_result_recog to ViewDataBinding, which constructs the concrete subclass
 * that fills the fields. The constructor records the root with the base class and then stores each
 * view reference, so every field stays fixed for the life of the binding. The layout declares no
 * variables, so there are no getters or setters.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

import kr.co.bratavex.omb.R;

/**
 * Abstract, so instances are made only by the concrete subclass, which maps the layout's binding
 * slots onto these fields.
 */
public abstract class ActivityNewResultRecogBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout cardBottomStatusLayout;

  @NonNull
  public final RelativeLayout cardLayoutContent;

  @NonNull
  public final LinearLayout cardTopStatusLayout;

  @NonNull
  public final ImageView goal;

  @NonNull
  public final MaterialTextView hiddenButton;

  @NonNull
  public final ImageView inziviewPager;

  @NonNull
  public final LinearLayout layoutCarno;

  @NonNull
  public final RelativeLayout layoutJuminno;

  @NonNull
  public final RelativeLayout llNextbtn;

  /**
   * Root view of the layout: the concrete subclass fills this field from binding slot 0, the slot
   * reserved for the root.
   */
  @NonNull
  public final RelativeLayout llview;

  /**
   * Declared as a plain View, like redDot and viewErrorLine, so any call specific to a widget
   * class needs a cast by the caller.
   */
  @NonNull
  public final View progress;

  @NonNull
  public final View redDot;

  @NonNull
  public final TextView resultRecogBottomText;

  @NonNull
  public final EditText resultRecogCarSenoText;

  @NonNull
  public final TextView resultRecogCarSenoTitleText;

  @NonNull
  public final LinearLayout resultRecogCarno;

  /**
   * Four separate EditTexts hold car-number text: this one and the numbered fields 1 to 3. Each
   * keeps its own text, and this class does not combine them.
   */
  @NonNull
  public final EditText resultRecogCarnoText;

  @NonNull
  public final EditText resultRecogCarnoText1;

  @NonNull
  public final EditText resultRecogCarnoText2;

  @NonNull
  public final EditText resultRecogCarnoText3;

  @NonNull
  public final LinearLayout resultRecogJuminnoLayout;

  /**
   * The first part is an editable EditText, while resultRecogJuminnoText2 is a TextView.
   */
  @NonNull
  public final EditText resultRecogJuminnoText1;

  @NonNull
  public final TextView resultRecogJuminnoText2;

  @NonNull
  public final EditText resultRecogNameText;

  /**
   * The registration date is split into separate day, month and year EditTexts, and this class
   * keeps no combined date value.
   */
  @NonNull
  public final EditText resultRecogRegdateDay;

  @NonNull
  public final TextView resultRecogRegdateExText1;

  @NonNull
  public final TextView resultRecogRegdateExText2;

  @NonNull
  public final EditText resultRecogRegdateMonth;

  @NonNull
  public final TextView resultRecogRegdateTitleText;

  @NonNull
  public final EditText resultRecogRegdateYear;

  @NonNull
  public final TextView resultRetakePictureBtn;

  @NonNull
  public final AppCompatButton resultSendBtn;

  @NonNull
  public final LinearLayout topbar;

  @NonNull
  public final TextView tvNameError;

  @NonNull
  public final View viewErrorLine;

  @NonNull
  public final LottieAnimationView walkman;

  /**
   * Arguments are matched to fields by position, and the concrete subclass passes them in exactly
   * this order. Several neighbours share a type, such as the EditTexts, so reordering parameters
   * would still compile but would put views into the wrong fields. The subclass passes 0 for
   * _localFieldCount because this layout observes no fields.
   */
  protected ActivityNewResultRecogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, LinearLayout cardBottomStatusLayout, RelativeLayout cardLayoutContent,
      LinearLayout cardTopStatusLayout, ImageView goal, MaterialTextView hiddenButton,
      ImageView inziviewPager, LinearLayout layoutCarno, RelativeLayout layoutJuminno,
      RelativeLayout llNextbtn, RelativeLayout llview, View progress, View redDot,
      TextView resultRecogBottomText, EditText resultRecogCarSenoText,
      TextView resultRecogCarSenoTitleText, LinearLayout resultRecogCarno,
      EditText resultRecogCarnoText, EditText resultRecogCarnoText1, EditText resultRecogCarnoText2,
      EditText resultRecogCarnoText3, LinearLayout resultRecogJuminnoLayout,
      EditText resultRecogJuminnoText1, TextView resultRecogJuminnoText2,
      EditText resultRecogNameText, EditText resultRecogRegdateDay,
      TextView resultRecogRegdateExText1, TextView resultRecogRegdateExText2,
      EditText resultRecogRegdateMonth, TextView resultRecogRegdateTitleText,
      EditText resultRecogRegdateYear, TextView resultRetakePictureBtn,
      AppCompatButton resultSendBtn, LinearLayout topbar, TextView tvNameError,
      View viewErrorLine, LottieAnimationView walkman) {
    // The base constructor must run first; it records the binding component and the root view
    // before the fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.cardBottomStatusLayout = cardBottomStatusLayout;
    this.cardLayoutContent = cardLayoutContent;
    this.cardTopStatusLayout = cardTopStatusLayout;
    this.goal = goal;
    this.hiddenButton = hiddenButton;
    this.inziviewPager = inziviewPager;
    this.layoutCarno = layoutCarno;
    this.layoutJuminno = layoutJuminno;
    this.llNextbtn = llNextbtn;
    this.llview = llview;
    this.progress = progress;
    this.redDot = redDot;
    this.resultRecogBottomText = resultRecogBottomText;
    this.resultRecogCarSenoText = resultRecogCarSenoText;
    this.resultRecogCarSenoTitleText = resultRecogCarSenoTitleText;
    this.resultRecogCarno = resultRecogCarno;
    this.resultRecogCarnoText = resultRecogCarnoText;
    this.resultRecogCarnoText1 = resultRecogCarnoText1;
    this.resultRecogCarnoText2 = resultRecogCarnoText2;
    this.resultRecogCarnoText3 = resultRecogCarnoText3;
    this.resultRecogJuminnoLayout = resultRecogJuminnoLayout;
    this.resultRecogJuminnoText1 = resultRecogJuminnoText1;
    this.resultRecogJuminnoText2 = resultRecogJuminnoText2;
    this.resultRecogNameText = resultRecogNameText;
    this.resultRecogRegdateDay = resultRecogRegdateDay;
    this.resultRecogRegdateExText1 = resultRecogRegdateExText1;
    this.resultRecogRegdateExText2 = resultRecogRegdateExText2;
    this.resultRecogRegdateMonth = resultRecogRegdateMonth;
    this.resultRecogRegdateTitleText = resultRecogRegdateTitleText;
    this.resultRecogRegdateYear = resultRecogRegdateYear;
    this.resultRetakePictureBtn = resultRetakePictureBtn;
    this.resultSendBtn = resultSendBtn;
    this.topbar = topbar;
    this.tvNameError = tvNameError;
    this.viewErrorLine = viewErrorLine;
    this.walkman = walkman;
  }

  /**
   * Supplies the default binding component from DataBindingUtil, so callers need not pass one.
   */
  @NonNull
  public static ActivityNewResultRecogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_new_result_recog and adds it to root when attachToRoot is true.
   * When attachToRoot is false, root only supplies layout parameters for the new tree's root.
   */
  @NonNull
  @Deprecated
  public static ActivityNewResultRecogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewResultRecogBinding>inflateInternal(inflater, R.layout.activity_new_result_recog, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the layout's root is inflated detached, and its layout parameters are
   * not resolved against any container.
   */
  @NonNull
  public static ActivityNewResultRecogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewResultRecogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, matching the detached inflation of the three-argument form.
    return ViewDataBinding.<ActivityNewResultRecogBinding>inflateInternal(inflater, R.layout.activity_new_result_recog, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_new_result_recog instead of inflating a
   * new tree.
   */
  public static ActivityNewResultRecogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewResultRecogBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general ViewDataBinding type, so the result is cast to this class.
    return (ActivityNewResultRecogBinding)bind(component, view, R.layout.activity_new_result_recog);
  }
}
