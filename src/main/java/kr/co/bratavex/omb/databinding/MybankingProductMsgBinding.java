/*
 * Abstract data-binding base for the mybanking_product_msg layout, exposing six typed view fields.
 * A subclass fills these fields through the constructor, as MybankingProductMsgBindingImpl does.
 * The overloads without a component argument supply DataBindingUtil's default component. All
 * inflate paths end in ViewDataBinding.inflateInternal with this layout's id, and both bind paths
 * end in ViewDataBinding's static bind with the same id.
 */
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

import com.airbnb.lottie.LottieAnimationView;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.view.textview.WBTextView;

public abstract class MybankingProductMsgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LottieAnimationView ivLottie;

  @NonNull
  public final LinearLayout llProduct;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvPronm;

  @NonNull
  public final WBTextView wbtvMsg;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observable fields to track; the
   * shown subclass passes 0.
   */
  protected MybankingProductMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImg, LottieAnimationView ivLottie, LinearLayout llProduct, TextView tvMsg,
      TextView tvPronm, WBTextView wbtvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.ivLottie = ivLottie;
    this.llProduct = llProduct;
    this.tvMsg = tvMsg;
    this.tvPronm = tvPronm;
    this.wbtvMsg = wbtvMsg;
  }

  @NonNull
  public static MybankingProductMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, so the layout is inflated with no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MybankingProductMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MybankingProductMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root as attachToRoot directs and returns the
    // binding for it. The type argument only fixes the return type.
    return ViewDataBinding.<MybankingProductMsgBinding>inflateInternal(inflater, R.layout.mybanking_product_msg, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MybankingProductMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MybankingProductMsgBinding>inflateInternal(inflater, R.layout.mybanking_product_msg, null, false, component);
  }

  public static MybankingProductMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MybankingProductMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // This resolves to ViewDataBinding.bind(Object, View, int), not to a recursive call, because
    // the arguments are in a different order. The cast assumes the binding found for this layout
    // id is of this class.
    return (MybankingProductMsgBinding)bind(component, view, R.layout.mybanking_product_msg);
  }
}
