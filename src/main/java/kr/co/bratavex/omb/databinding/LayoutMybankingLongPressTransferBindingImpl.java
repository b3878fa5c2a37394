/*
 * Concrete binding for the long-press transfer layout. A static table maps seven view ids to slots
 * 1 through 7 of the array that mapBindings fills from the root, with slot 0 holding the root
 * RelativeLayout. The constructor passes those slots to the parent's fields. With no variables or
 * observed fields, the dirty-flag cycle only marks one rebind pending at construction and clears
 * it when bindings execute.
 */
package kr.co.bratavex.omb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;

public class LayoutMybankingLongPressTransferBindingImpl extends LayoutMybankingLongPressTransferBinding {
  /**
   * The layout includes no other layouts.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view id to array slot; each slot index decides which constructor argument receives that
   * view, so the table and the casts below must agree.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.long_press_transfer_item, 1);
    sViewsWithIds.put(R.id.long_press_transfer_up_triangle, 2);
    sViewsWithIds.put(R.id.long_press_transfer_bg, 3);
    sViewsWithIds.put(R.id.long_press_transfer_number_view, 4);
    sViewsWithIds.put(R.id.long_press_transfer_name_view, 5);
    sViewsWithIds.put(R.id.long_press_transfer_bank_icon, 6);
    sViewsWithIds.put(R.id.long_press_transfer_down_triangle, 7);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public LayoutMybankingLongPressTransferBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 slots: the root at index 0 plus the seven ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private LayoutMybankingLongPressTransferBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Arguments follow the parent constructor's order, not slot order: for example, the bank icon
    // comes from slot 6 and the background from slot 3.
    super(bindingComponent, root, 0
        , (ImageView) bindings[6]
        , (ImageView) bindings[3]
        , (ImageView) bindings[7]
        , (LinearLayout) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (ImageView) bindings[2]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the root's tag, then setRootTag records this binding on root so a later bind on the
    // same view can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the single flag and schedules the first executeBindings pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag and stands for "rebind everything".
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction until executeBindings clears the flag.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // No expressions to evaluate, so a pass only resets the flags, which makes hasPendingBindings
    // return false afterwards.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
