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
import kr.co.bratavex.omb.data.WelBoardData;
import kr.co.bratavex.omb.main.mydata.fragment.adapter.ExpirationAssetsAdapter;

public abstract class LayoutExpirationAssestBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutExpiration;

  @NonNull
  public final LinearLayout llExpiration;

  @NonNull
  public final TextView tvExpirationDday;

  @NonNull
  public final TextView tvExpirationMsg;

  @Bindable
  protected ExpirationAssetsAdapter mAdapter;

  @Bindable
  protected WelBoardData.Msg.Body.ResDataPart mData;

  protected LayoutExpirationAssestBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutExpiration,
      LinearLayout llExpiration, TextView tvExpirationDday, TextView tvExpirationMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutExpiration = layoutExpiration;
    this.llExpiration = llExpiration;
    this.tvExpirationDday = tvExpirationDday;
    this.tvExpirationMsg = tvExpirationMsg;
  }

  public abstract void setAdapter(@Nullable ExpirationAssetsAdapter adapter);

  @Nullable
  public ExpirationAssetsAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setData(@Nullable WelBoardData.Msg.Body.ResDataPart data);

  @Nullable
  public WelBoardData.Msg.Body.ResDataPart getData() {
    return mData;
  }

  @NonNull
  public static LayoutExpirationAssestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutExpirationAssestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutExpirationAssestBinding>inflateInternal(inflater, R.layout.layout_expiration_assest, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutExpirationAssestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutExpirationAssestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutExpirationAssestBinding>inflateInternal(inflater, R.layout.layout_expiration_assest, null, false, component);
  }

  @NonNull
  public static LayoutExpirationAssestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutExpirationAssestBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutExpirationAssestBinding)bind(component, view, R.layout.layout_expiration_assest);
  }
}
