/*
 * Locates the banner's four id-mapped views and its root FrameLayout once, at construction. The
 * layout has no variables to bind, so a rebind only clears the pending mask.
 */
package kr.co.bratavex.omb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.bratavex.omb.R;

public class LayoutMyBankingBannerBindingImpl extends LayoutMyBankingBannerBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.account_bg, 1);
    sViewsWithIds.put(R.id.mybankingtitle_view, 2);
    sViewsWithIds.put(R.id.mybankingtitle_txt, 3);
    sViewsWithIds.put(R.id.imgbtn_menu, 4);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public LayoutMyBankingBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root at 0 plus the four ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private LayoutMyBankingBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1]
      , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
      , (android.widget.TextView) bindings[3]
      , (android.widget.LinearLayout) bindings[2]
      );
    // The root FrameLayout has no public field; it is kept here and its tag is reset to null after
    // lookup.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough because nothing is bound per variable; it keeps
        // hasPendingBindings true until the next executeBindings.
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
    // With no variables, any id is reported as set and nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the mask is the whole rebind; no view is touched.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
