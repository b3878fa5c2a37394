/*
 * Declares the typed view holder for the activity_liveimg_start layout. It holds final references
 * to the layout's views, a nested binding for the included bottom message layout, and a bindable
 * LiveImageStartActivity variable. The static inflate and bind methods get an instance from
 * ViewDataBinding for this layout id. Callers then pass the activity through setActivity so the
 * click handlers can be wired.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.view.liveimage.LiveImageStartActivity;

public abstract class ActivityLiveimgStartBinding extends ViewDataBinding {

  @NonNull
  public final ItemLiveimageMsgBottomBinding bottomMsg;

  @NonNull
  public final LinearLayout llStart;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final View redDot;

  @NonNull
  public final TextView txtCancle;

  /**
   * Written by the subclass's setActivity and read back through getActivity; null until set.
   */
  @Bindable
  protected LiveImageStartActivity mActivity;

  /**
   * The subclass looks the views up once and passes them in, so the fields can stay final and are
   * never searched for again.
   */
  protected ActivityLiveimgStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemLiveimageMsgBottomBinding bottomMsg, LinearLayout llStart, LinearLayout llTitle,
      View redDot, TextView txtCancle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomMsg = bottomMsg;
    this.llStart = llStart;
    this.llTitle = llTitle;
    this.redDot = redDot;
    this.txtCancle = txtCancle;
  }

  public abstract void setActivity(@Nullable LiveImageStartActivity activity);

  @Nullable
  public LiveImageStartActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityLiveimgStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component; the four-argument form does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveimgStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLiveimgStartBinding>inflateInternal(inflater, R.layout.activity_liveimg_start, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiveimgStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveimgStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root comes back unattached and layout params from its root
    // element are not applied.
    return ViewDataBinding.<ActivityLiveimgStartBinding>inflateInternal(inflater, R.layout.activity_liveimg_start, null, false, component);
  }

  public static ActivityLiveimgStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveimgStartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when view is the root of an activity_liveimg_start layout.
    return (ActivityLiveimgStartBinding)bind(component, view, R.layout.activity_liveimg_start);
  }
}
