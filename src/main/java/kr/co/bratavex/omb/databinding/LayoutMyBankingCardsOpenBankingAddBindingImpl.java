/*
 * Finds the card-add layout's five views once at construction, clears the root's tag and marks one
 * pending bit. With no variables, a rebind only clears that bit.
 */
package kr.co.bratavex.omb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.bratavex.omb.R;

public class LayoutMyBankingCardsOpenBankingAddBindingImpl extends LayoutMyBankingCardsOpenBankingAddBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only the four inner views are id-mapped; slot 0 is the root, which is also the public
   * cslOpenBankingCardAdd field.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.csl_open_banking_with_welcome_card_add_button, 1);
    sViewsWithIds.put(R.id.tv_open_banking_with_welcome_card_add_button_welcome, 2);
    sViewsWithIds.put(R.id.iv_account_add_button_line, 3);
    sViewsWithIds.put(R.id.tv_open_banking_with_welcome_card_add_button_open, 4);
  }

  public LayoutMyBankingCardsOpenBankingAddBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private LayoutMyBankingCardsOpenBankingAddBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow slot numbers, not field order: the welcome text at slot 2 is passed last.
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[2]
      );
    // Resets the root's tag to null once it has been captured, then tags the root with this
    // binding.
    this.cslOpenBankingCardAdd.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Returns true for any id and stores nothing, since the layout has no variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing to apply; zeroing the mask makes hasPendingBindings return false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
