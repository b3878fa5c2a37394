/*
 * Concrete binding for layout_mybanking_account: the constructor maps the inflated tree into a
 * ten-slot array in one pass, hands the slots to the abstract parent, and registers the two
 * included layouts as child bindings. A long of dirty bits records which child changed or whether
 * everything must rebind; invalidateAll and the onChange helpers set bits, hasPendingBindings
 * reads them together with the children's own state, and executeBindings clears them and then runs
 * each child's pending bindings. No variables are bound, so a pass here does nothing beyond
 * forwarding to the children.
 */
package kr.co.bratavex.omb.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import kr.co.bratavex.omb.R;

public class LayoutMybankingAccountBindingImpl extends LayoutMybankingAccountBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static  {
    // Ten slots: slot 0 is the root FrameLayout, slots 1 and 2 hold the included bindings, and
    // slots 3 to 9 hold the views listed by id below.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
    // Both includes sit directly under slot 0, the root, and are bound into slots 1 and 2 from
    // their own layout resources, in the same order as the names.
    sIncludes.setIncludes(0, 
      new String[] {"layout_mybanking_account_content", "layout_mybanking_long_press_transfer"},
      new int[] {1, 2},
      new int[] {R.layout.layout_mybanking_account_content,
        R.layout.layout_mybanking_long_press_transfer});
    // Maps each view id to its slot in the bindings array so mapBindings knows where to store each
    // view it finds.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.bg_shadow_color, 3);
    sViewsWithIds.put(R.id.bg_accoount_color, 4);
    sViewsWithIds.put(R.id.bg_accoount_white_color, 5);
    sViewsWithIds.put(R.id.bank_accoount_icon, 6);
    sViewsWithIds.put(R.id.account_move_handle, 7);
    sViewsWithIds.put(R.id.account_transfer, 8);
    sViewsWithIds.put(R.id.v_overlap, 9);
  }

  /**
   * The root view; the parent exposes no field for it, and it is kept here so its tag can be
   * cleared.
   */
  @NonNull
  private final FrameLayout mboundView0;

  public LayoutMybankingAccountBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the view tree once and returns the ten-element array that the private
    // constructor unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private LayoutMybankingAccountBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 2 matches the ids 0 and 1 handled in onFieldChange; the casts must follow
    // the parent constructor's parameter order, not slot order.
    super(bindingComponent, root, 2
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[3]
        , (kr.co.bratavex.omb.databinding.LayoutMybankingAccountContentBinding) bindings[1]
        , (kr.co.bratavex.omb.databinding.LayoutMybankingLongPressTransferBinding) bindings[2]
        , (android.view.View) bindings[9]
        );
    // Makes this binding the container of each child, so a child's requestRebind is routed here
    // and its pass runs inside this binding's executeBindings.
    setContainedBinding(this.icAccountContent);
    setContainedBinding(this.icLongPressTransfer);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the layout tag on the root, which mapBindings needed to find it, before setRootTag
    // stores this binding there instead.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-rebind flag; assignment replaces any bits set before rather than adding
        // to them.
        mDirtyFlags = 0x4L;
    }
    // Children are invalidated before requestRebind so the scheduled pass finds them dirty too.
    icAccountContent.invalidateAll();
    icLongPressTransfer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Children are checked outside this lock; each guards its own flags.
    if (icAccountContent.hasPendingBindings()) {
        return true;
    }
    if (icLongPressTransfer.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports true for any id and stores nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    icAccountContent.setLifecycleOwner(lifecycleOwner);
    icLongPressTransfer.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the content include and 1 the long-press include; any other id reports no
    // change.
    switch (localFieldId) {
      case 0 :
        return onChangeIcAccountContent((kr.co.bratavex.omb.databinding.LayoutMybankingAccountContentBinding) object, fieldId);
      case 1 :
        return onChangeIcLongPressTransfer((kr.co.bratavex.omb.databinding.LayoutMybankingLongPressTransferBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIcAccountContent(kr.co.bratavex.omb.databinding.LayoutMybankingAccountContentBinding IcAccountContent, int fieldId) {
    // Only fieldId 0, which is BR._all (the whole object changed), sets bit 0x1; any other field
    // id returns false so no rebind is scheduled.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIcLongPressTransfer(kr.co.bratavex.omb.databinding.LayoutMybankingLongPressTransferBinding IcLongPressTransfer, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the children run, so a change raised during their pass sets a
      // fresh bit and is not lost.
      mDirtyFlags = 0;
    }
    // executeBindingsOn runs the child's pending bindings synchronously, in this same pass.
    executeBindingsOn(icAccountContent);
    executeBindingsOn(icLongPressTransfer);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): icAccountContent
      flag 1 (0x2L): icLongPressTransfer
      flag 2 (0x4L): null
    flag mapping end*/
}
