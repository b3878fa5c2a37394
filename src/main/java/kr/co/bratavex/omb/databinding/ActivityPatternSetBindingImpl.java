/*
 * Concrete binding for the pattern-set layout. A static table gives each child view id a slot
 * index. The public constructor has ViewDataBinding.mapBindings fill a slot array from the root,
 * and the private constructor hands those slots to the abstract parent. Pending work is tracked in
 * mDirtyFlags under the instance lock: invalidateAll marks it and requests a rebind, and
 * executeBindings only clears it because no view reads from the view model.
 */
package kr.co.bratavex.omb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;

public class ActivityPatternSetBindingImpl extends ActivityPatternSetBinding {

  /**
   * Null, so mapBindings resolves no included layouts here; the title bar is instead found by id
   * in slot 1 and wrapped in the private constructor.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is kept for the root, so ids take slots 1 to 9, which is why the public constructor
    // asks for 10 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.cl_title_area, 2);
    sViewsWithIds.put(R.id.ll_title_up_area, 3);
    sViewsWithIds.put(R.id.iv_pattern, 4);
    sViewsWithIds.put(R.id.tv_pattern_set_msg, 5);
    sViewsWithIds.put(R.id.tv_pattern_set_msg_1, 6);
    sViewsWithIds.put(R.id.tv_pattern_error_msg, 7);
    sViewsWithIds.put(R.id.cl_pattern, 8);
    sViewsWithIds.put(R.id.patternView, 9);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityPatternSetBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The returned array is indexed by the values in sViewsWithIds; for example, R.id.iv_pattern
    // lands in bindings[4].
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityPatternSetBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent constructor's parameter order, not slot order: clPattern comes
    // from slot 8 and ivPattern from slot 4. Slot 1 is wrapped with LayoutTitleBarBinding.bind
    // when it is present, and an empty slot yields a null titleBar.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[3]
        , (com.lordara.pattern.PatternView) bindings[9]
        , bindings[1] != null ? kr.co.bratavex.omb.databinding.LayoutTitleBarBinding.bind((android.view.View) bindings[1]) : null
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clearing the root's tag first lets setRootTag store this binding on the root in its place.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts with bindings pending, so the first pass runs executeBindings once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value counts as pending, because hasPendingBindings only tests for nonzero.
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
    // Only variable id 9 is accepted. Any other id returns false and changes nothing, so a caller
    // can offer a variable to a binding that lacks it.
    if (9 == variableId) {
      setVm((kr.co.bratavex.omb.view.set.pattern.PatternSetViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable kr.co.bratavex.omb.view.set.pattern.PatternSetViewModel Vm) {
    // Only stores the reference; no rebind is requested and no property change is signalled.
    this.mVm = Vm;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There are no expressions to apply, so executing only resets the flags to zero, and
      // hasPendingBindings then reports false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
