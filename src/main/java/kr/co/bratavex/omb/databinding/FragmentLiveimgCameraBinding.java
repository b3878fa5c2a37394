package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.view.liveimage.LiveImageAutoFitTextureView;
import kr.co.bratavex.omb.view.liveimage.ProgressRing;
import kr.co.bratavex.omb.view.liveimage.RectangleOverlayViewForSelfCamera;

public abstract class FragmentLiveimgCameraBinding extends ViewDataBinding {
  @NonNull
  public final RectangleOverlayViewForSelfCamera overlay;

  @NonNull
  public final ProgressRing progressRing;

  @NonNull
  public final LiveImageAutoFitTextureView textureView;

  protected FragmentLiveimgCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RectangleOverlayViewForSelfCamera overlay, ProgressRing progressRing, LiveImageAutoFitTextureView textureView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlay = overlay;
    this.progressRing = progressRing;
    this.textureView = textureView;
  }

  @NonNull
  public static FragmentLiveimgCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveimgCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveimgCameraBinding>inflateInternal(inflater, R.layout.fragment_liveimg_camera, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveimgCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveimgCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveimgCameraBinding>inflateInternal(inflater, R.layout.fragment_liveimg_camera, null, false, component);
  }

  @NonNull
  public static FragmentLiveimgCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveimgCameraBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLiveimgCameraBinding)bind(component, view, R.layout.fragment_liveimg_camera);
  }
}
