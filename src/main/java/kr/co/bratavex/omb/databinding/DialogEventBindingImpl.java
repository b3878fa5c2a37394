/*
 * Binds the dialog_event layout to an EventDialogViewModel and sizes the image container's padding
 * from the model's fold flag. The constructor maps five views and schedules a first pass with
 * invalidateAll. setVm stores the model, marks it dirty and requests a rebind. executeBindings
 * takes and clears the dirty bits under the lock, reads the fold flag, and applies either the
 * item_margin_100 or the item_margin_30 dimension as padding.
 */
package kr.co.bratavex.omb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.view.dialog.EventDialogViewModel;

public class DialogEventBindingImpl extends DialogEventBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views located by id take slots 2 to 4. The root and the image container are tagged views in
    // slots 0 and 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_image, 2);
    sViewsWithIds.put(R.id.tv_today, 3);
    sViewsWithIds.put(R.id.tv_close, 4);
  }

  /**
   * Bit 0x1 marks a new view model and bit 0x2 a full invalidation. The initial -1 is replaced in
   * the constructor.
   */
  private long mDirtyFlags = -1L;

  public DialogEventBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A count of 5 sizes the bindings array for slots 0 to 4, which are then cast in the private
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DialogEventBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    this.llBackground.setTag(null);
    this.llImg.setTag(null);
    setRootTag(root);
    // Schedules a first pass, so the padding is set even if setVm is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment replaces any earlier bits with the invalidation bit alone.
      mDirtyFlags = 2L;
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
    // Only variable id 9, the view model, is accepted. Other ids return false.
    if (9 == variableId) {
      setVm((EventDialogViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable EventDialogViewModel Vm) {
    // The model is stored before the dirty bit is set, so the triggered pass reads the new value.
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so field changes do not trigger rebinding.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are copied and cleared inside the lock, so a setVm that arrives later still
      // schedules its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    EventDialogViewModel vm = mVm;
    float llImgPadding = 0;
    Boolean vmIsFold = null;
    boolean vmIsFoldUnboxed = false;

    if ((dirtyFlags & 0x3L) != 0) {

      {

        if (vm != null) {
          // read vm.isFold
          vmIsFold = vm.getIsFold();
        }

        // safeUnbox turns a null Boolean into false. A missing model or a null flag therefore
        // counts as not folded.
        vmIsFoldUnboxed = ViewDataBinding.safeUnbox(vmIsFold);
        if((dirtyFlags & 0x3L) != 0) {
          if(vmIsFoldUnboxed) {
            dirtyFlags |= 0x8L;
          }
          else {
            dirtyFlags |= 0x4L;
          }
        }
      }

      // read safeUnbox(vm.isFold) ? @dimen/item_margin_100 : @dimen/item_margin_30
      llImgPadding = vmIsFoldUnboxed ? (llImg.getResources().getDimension(R.dimen.item_margin_100)) : (llImg.getResources().getDimension(R.dimen.item_margin_30));
    }

    if ((dirtyFlags & 0x3L) != 0) {

      // The dimension was read in pixels from the resources, and the binding adapter applies it as
      // the padding of llImg.
      ViewBindingAdapter.setPadding(this.llImg, llImgPadding);
    }
  }

}
