/*
 * Ties the transkey_user_editbox layout to typed references for its five child views and to one
 * bindable int variable, editVm. Concrete behaviour, including how setEditVm stores the value, is
 * left to a subclass. Every static inflate and bind overload routes into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The data binding
 * library then returns the matching concrete binding. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), so both forms produce the same result when no custom
 * component is in use.
 */
package kr.co.bratavex.omb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;

public abstract class TranskeyUserEditboxBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton clearall;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final Group groupUserEt;

  @NonNull
  public final LinearLayout keylayout;

  @NonNull
  public final HorizontalScrollView keyscroll;

  /**
   * Backing field for editVm. It is protected so the subclass setter can write it, and it reads 0
   * until a value is set.
   */
  @Bindable
  protected int mEditVm;

  /**
   * The subclass passes the views already cast to their types, in this parameter order;
   * _localFieldCount goes unchanged to ViewDataBinding as the number of observed fields.
   */
  protected TranskeyUserEditboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton clearall, AppCompatEditText editText, Group groupUserEt,
      LinearLayout keylayout, HorizontalScrollView keyscroll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearall = clearall;
    this.editText = editText;
    this.groupUserEt = groupUserEt;
    this.keylayout = keylayout;
    this.keyscroll = keyscroll;
  }

  public abstract void setEditVm(int editVm);

  public int getEditVm() {
    return mEditVm;
  }

  @NonNull
  public static TranskeyUserEditboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TranskeyUserEditboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates transkey_user_editbox under root and returns the binding the
    // library creates for that layout; attachToRoot keeps its usual LayoutInflater meaning.
    return ViewDataBinding.<TranskeyUserEditboxBinding>inflateInternal(inflater, R.layout.transkey_user_editbox, root, attachToRoot, component);
  }

  @NonNull
  public static TranskeyUserEditboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TranskeyUserEditboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must place getRoot() into a view hierarchy itself.
    return ViewDataBinding.<TranskeyUserEditboxBinding>inflateInternal(inflater, R.layout.transkey_user_editbox, null, false, component);
  }

  public static TranskeyUserEditboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TranskeyUserEditboxBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library returning a binding of this type for the
    // transkey_user_editbox layout id.
    return (TranskeyUserEditboxBinding)bind(component, view, R.layout.transkey_user_editbox);
  }
}
