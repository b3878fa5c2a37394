/*
 * Concrete binding for layout_mybanking_installment_content: it maps the inflated tree into a
 * twelve-slot array once, passes the slots to the abstract parent in its parameter order, and
 * marks itself dirty so one pass is scheduled. It has no includes, variables or observed fields,
 * so a pass only clears the single dirty flag and hasPendingBindings reports whether that has
 * happened yet.
 */
package kr.co.bratavex.omb.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import kr.co.bratavex.omb.R;

public class LayoutMybankingInstallmentContentBindingImpl extends LayoutMybankingInstallmentContentBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static  {
    // Slot 0 is the root; the eleven ids below fill slots 1 to 11.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.savings_number_view, 1);
    sViewsWithIds.put(R.id.savings_name_view, 2);
    sViewsWithIds.put(R.id.savings_name_icon, 3);
    sViewsWithIds.put(R.id.savings_money_view, 4);
    sViewsWithIds.put(R.id.savings_money_not_view, 5);
    sViewsWithIds.put(R.id.account_money_inquery_view, 6);
    sViewsWithIds.put(R.id.account_inquery_money_view, 7);
    sViewsWithIds.put(R.id.account_inquery_money_text_view, 8);
    sViewsWithIds.put(R.id.account_inquery_money_wait_image_view, 9);
    sViewsWithIds.put(R.id.account_inquery_money_wait_view, 10);
    sViewsWithIds.put(R.id.account_inquery_wait_image_view, 11);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public LayoutMybankingInstallmentContentBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is one root slot plus the eleven id slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private LayoutMybankingInstallmentContentBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Zero local fields, matching onFieldChange, which reports no change for any id.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the layout tag used to locate the root, before setRootTag stores this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag and means a full rebind is due.
        mDirtyFlags = 0x1L;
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
    // Returns true for any id and stores nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing to bind, so the pass only resets the flag; hasPendingBindings then returns false
      // until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
