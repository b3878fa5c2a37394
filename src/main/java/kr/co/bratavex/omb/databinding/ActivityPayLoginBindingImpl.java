/*
 * Concrete binding for the pay-login layout. Seven child ids map to slots 1 to 7, mapBindings
 * fills an 8-entry array from the root, and the private constructor passes the slots to the
 * parent, with slot 0 becoming payLoginBody. Pending state sits in mDirtyFlags under the instance
 * lock. invalidateAll sets it and requests a rebind, and executeBindings clears it without
 * updating any view.
 */
package kr.co.bratavex.omb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;

public class ActivityPayLoginBindingImpl extends ActivityPayLoginBinding {

  /**
   * Null because this layout has no included bindings to resolve.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The root takes slot 0, so ids fill slots 1 to 7, matching the 8 slots requested below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_layout, 1);
    sViewsWithIds.put(R.id.imgbtn_close, 2);
    sViewsWithIds.put(R.id.mola, 3);
    sViewsWithIds.put(R.id.iv_qr, 4);
    sViewsWithIds.put(R.id.tv_qr_msg, 5);
    sViewsWithIds.put(R.id.btn_pay_login, 6);
    sViewsWithIds.put(R.id.frame_blur, 7);
  }

  public ActivityPayLoginBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 8 is the highest slot, 7, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityPayLoginBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order: btnPayLogin reads slot 6 and frameBlur reads
    // slot 7, while payLoginBody takes slot 0, the root.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[6]
        , (android.widget.FrameLayout) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.RelativeLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
    // payLoginBody is the root here, so its tag is cleared before setRootTag stores this binding
    // on it.
    this.payLoginBody.setTag(null);
    setRootTag(root);
    // Starts with bindings pending, so executeBindings runs on the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only being nonzero matters, because hasPendingBindings tests for nothing else.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Accepts only variable id 9; for any other id it returns false and does nothing.
    if (9 == variableId) {
      setVm((kr.co.bratavex.omb.view.login.pay.PayLoginViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable kr.co.bratavex.omb.view.login.pay.PayLoginViewModel Vm) {
    // Only stores the view model; no rebind or change notification follows.
    this.mVm = Vm;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No expressions are bound, so executing only clears the pending flags.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
