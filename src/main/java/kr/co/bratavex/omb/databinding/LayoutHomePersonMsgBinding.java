package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;

public abstract class LayoutHomePersonMsgBinding extends ViewDataBinding {
  @Nullable
  public final LayoutHomePersonMsgSkeletonBinding icSkeleton;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llHomePersonMsg;

  @NonNull
  public final TextView tvFitstMsg;

  @NonNull
  public final TextView tvSecondMsg;

  protected LayoutHomePersonMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutHomePersonMsgSkeletonBinding icSkeleton, ImageView ivImg, LinearLayout llHomePersonMsg,
      TextView tvFitstMsg, TextView tvSecondMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icSkeleton = icSkeleton;
    this.ivImg = ivImg;
    this.llHomePersonMsg = llHomePersonMsg;
    this.tvFitstMsg = tvFitstMsg;
    this.tvSecondMsg = tvSecondMsg;
  }

  @NonNull
  public static LayoutHomePersonMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomePersonMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHomePersonMsgBinding>inflateInternal(inflater, R.layout.layout_home_person_msg, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomePersonMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomePersonMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutHomePersonMsgBinding>inflateInternal(inflater, R.layout.layout_home_person_msg, null, false, component);
  }

  @NonNull
  public static LayoutHomePersonMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomePersonMsgBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutHomePersonMsgBinding)bind(component, view, R.layout.layout_home_person_msg);
  }
}
