package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;

public abstract class LayoutHomeFloorBannerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHomeFloorBanner;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rlHomeCouponBox;

  @NonNull
  public final TextView tvFitstMsg;

  @NonNull
  public final TextView tvSecondMsg;

  protected LayoutHomeFloorBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHomeFloorBanner, ImageView ivIcon, RelativeLayout rlHomeCouponBox,
      TextView tvFitstMsg, TextView tvSecondMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHomeFloorBanner = clHomeFloorBanner;
    this.ivIcon = ivIcon;
    this.rlHomeCouponBox = rlHomeCouponBox;
    this.tvFitstMsg = tvFitstMsg;
    this.tvSecondMsg = tvSecondMsg;
  }

  @NonNull
  public static LayoutHomeFloorBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeFloorBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHomeFloorBannerBinding>inflateInternal(inflater, R.layout.layout_home_floor_banner, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeFloorBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeFloorBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutHomeFloorBannerBinding>inflateInternal(inflater, R.layout.layout_home_floor_banner, null, false, component);
  }

  @NonNull
  public static LayoutHomeFloorBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeFloorBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutHomeFloorBannerBinding)bind(component, view, R.layout.layout_home_floor_banner);
  }
}
