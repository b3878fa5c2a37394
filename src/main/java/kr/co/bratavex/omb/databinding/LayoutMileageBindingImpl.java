/*
 * Captures the mileage layout's views once, tracks pending work in a bit mask, and on each rebind
 * sets the visibility of the inner mileage container from the bound data. setData stores the
 * object, sets bit 0x2 and requests a rebind, and invalidateAll sets bit 0x4 for a full refresh.
 * executeBindings, run later by the base class, copies and clears the mask under the instance
 * lock. It then applies the visibility if either bit was set.
 */
package kr.co.bratavex.omb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.bratavex.omb.R;

public class LayoutMileageBindingImpl extends LayoutMileageBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the bindings array; slot 0, the root, and slot 1, the mileage
   * container, are not found through this table.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_mileage_title, 2);
    sViewsWithIds.put(R.id.ll_refresh, 3);
    sViewsWithIds.put(R.id.iv_badge, 4);
    sViewsWithIds.put(R.id.tv_mileage, 5);
    sViewsWithIds.put(R.id.iv_refresh, 6);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public LayoutMileageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root, the mileage container and the five id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private LayoutMileageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[4]
      , (android.widget.LinearLayout) bindings[6]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (android.widget.LinearLayout) bindings[3]
      , (kr.co.bratavex.omb.view.textview.WBTextView) bindings[5]
      , (kr.co.bratavex.omb.view.textview.WBTextView) bindings[2]
      );
    this.layoutMlieage.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the mask instead of OR-ing into it, leaving only the full-refresh bit pending;
        // executeBindings picks it up through the 0x6 test.
        mDirtyFlags = 0x4L;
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
    if (2 == variableId) {
      setAdapter((kr.co.bratavex.omb.main.mydata.fragment.adapter.MileageAdapter) variable);
    }
    else if (3 == variableId) {
      setData((kr.co.bratavex.omb.data.WelBoardData.Msg.Body.ResDataPart) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Only stores the adapter; no dirty bit or rebind follows, and executeBindings reads only mData.
   */
  public void setAdapter(@Nullable kr.co.bratavex.omb.main.mydata.fragment.adapter.MileageAdapter Adapter) {
    this.mAdapter = Adapter;
  }
  public void setData(@Nullable kr.co.bratavex.omb.data.WelBoardData.Msg.Body.ResDataPart Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means a setData that runs after this point sets its bit
      // again for the next pass instead of losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    kr.co.bratavex.omb.data.welboard.MileageInfo dataMileageInfo = null;
    int layoutMlieageVisibility = 0;
    kr.co.bratavex.omb.data.WelBoardData.Msg.Body.ResDataPart data = mData;

    // Example: if data is null or its mileageInfo is null, the visibility stays 0, which equals
    // View.VISIBLE; otherwise getShowYn's value goes straight to setVisibility, so it must be one
    // of View's visibility constants.
    if ((dirtyFlags & 0x6L) != 0) {
      if (data != null) {
        // read data.mileageInfo
        dataMileageInfo = data.getMileageInfo();
      }


      if (dataMileageInfo != null) {
        // read data.mileageInfo.showYn
        layoutMlieageVisibility = dataMileageInfo.getShowYn();
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      this.layoutMlieage.setVisibility(layoutMlieageVisibility);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
