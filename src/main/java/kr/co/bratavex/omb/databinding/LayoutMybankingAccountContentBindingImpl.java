/*
 * Concrete binding for layout_mybanking_account_content: it maps the inflated tree into a
 * sixteen-slot array, passes the slots to the abstract parent in that constructor's parameter
 * order, and then marks itself dirty so one pass is scheduled. With no includes, variables or
 * observed fields, a pass only clears the dirty flag, so the flag serves mainly to report pending
 * work through hasPendingBindings. When this binding is nested in
 * LayoutMybankingAccountBindingImpl, that outer binding drives its pass.
 */
package kr.co.bratavex.omb.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import kr.co.bratavex.omb.R;

public class LayoutMybankingAccountContentBindingImpl extends LayoutMybankingAccountContentBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static  {
    // Slot 0 is the root; the fifteen ids below fill slots 1 to 15.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.account_content, 1);
    sViewsWithIds.put(R.id.account_number_view, 2);
    sViewsWithIds.put(R.id.iv_share, 3);
    sViewsWithIds.put(R.id.account_name_view, 4);
    sViewsWithIds.put(R.id.account_limit, 5);
    sViewsWithIds.put(R.id.account_minus, 6);
    sViewsWithIds.put(R.id.account_money_view, 7);
    sViewsWithIds.put(R.id.account_money_not_view, 8);
    sViewsWithIds.put(R.id.account_money_inquery_view, 9);
    sViewsWithIds.put(R.id.account_inquery_money_view, 10);
    sViewsWithIds.put(R.id.account_inquery_money_text_view, 11);
    sViewsWithIds.put(R.id.account_inquery_money_wait_image_view, 12);
    sViewsWithIds.put(R.id.account_inquery_money_wait_view, 13);
    sViewsWithIds.put(R.id.account_inquery_wait_image_view, 14);
    sViewsWithIds.put(R.id.account_trnfstop, 15);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public LayoutMybankingAccountContentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 16 is one root slot plus the fifteen id slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private LayoutMybankingAccountContentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields, matching onFieldChange, which reports no change for any id.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[11]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.ImageView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the layout tag that mapBindings used to find the root, before setRootTag stores this
    // binding on it.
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
    // When this binding is contained in another, the request is passed on to the container instead
    // of scheduling a pass here.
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
