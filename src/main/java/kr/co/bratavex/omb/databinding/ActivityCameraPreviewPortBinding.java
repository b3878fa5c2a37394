package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;

public abstract class ActivityCameraPreviewPortBinding extends ViewDataBinding {
  @NonNull
  public final TextView goToGuide;

  @NonNull
  public final TextView guide;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final TextView tvMsg1;

  @NonNull
  public final TextView tvMsg2;

  protected ActivityCameraPreviewPortBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView goToGuide,
      TextView guide, LinearLayout llCancel, TextView tvMsg1, TextView tvMsg2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goToGuide = goToGuide;
    this.guide = guide;
    this.llCancel = llCancel;
    this.tvMsg1 = tvMsg1;
    this.tvMsg2 = tvMsg2;
  }

  @NonNull
  public static ActivityCameraPreviewPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraPreviewPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCameraPreviewPortBinding>inflateInternal(inflater, R.layout.activity_camera_preview_port, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCameraPreviewPortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraPreviewPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCameraPreviewPortBinding>inflateInternal(inflater, R.layout.activity_camera_preview_port, null, false, component);
  }

  @NonNull
  public static ActivityCameraPreviewPortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraPreviewPortBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCameraPreviewPortBinding)bind(component, view, R.layout.activity_camera_preview_port);
  }
}
