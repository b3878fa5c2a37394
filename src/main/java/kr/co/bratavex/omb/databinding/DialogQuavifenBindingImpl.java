/*
 * Concrete data binding for dialog_quavifen. The constructor maps the inflated tree once into a
 * nine-slot array and passes each slot, cast to its view type, to the abstract parent's final
 * fields. The layout has no variables and no observed fields, so the rebind cycle only moves a
 * dirty flag: invalidateAll sets it and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is set. Every read and write of the flag synchronizes on
 * the binding.
 */
package kr.co.bratavex.omb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;

public class DialogQuavifenBindingImpl extends DialogQuavifenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to create.
        sIncludes = null;
        // Maps each view id to its slot in the array from mapBindings. Slot 0 is the root, which
        // becomes loQuavifenMain, so slots run 0 through 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 1);
        sViewsWithIds.put(R.id.txtQuavifenMsg, 2);
        sViewsWithIds.put(R.id.txtQuavifenWaitCountText1, 3);
        sViewsWithIds.put(R.id.loQuavifenMessage, 4);
        sViewsWithIds.put(R.id.txtQuavifenWaitTime, 5);
        sViewsWithIds.put(R.id.txtQuavifenWaitCount, 6);
        sViewsWithIds.put(R.id.btnQuavifenStop, 7);
        sViewsWithIds.put(R.id.iv_logo, 8);
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x1. Any nonzero
     * value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public DialogQuavifenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 sizes the array as the highest slot in sViewsWithIds plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogQuavifenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are tracked, which is why onFieldChange
        // can simply return false.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[7]
            , (AppCompatImageView) bindings[8]
            , (LinearLayout) bindings[1]
            , (RelativeLayout) bindings[0]
            , (LinearLayout) bindings[4]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[5]
            );
        // With the views mapped, the root's tag is cleared, and setRootTag then records this
        // binding on the root view.
        this.loQuavifenMain.setTag(null);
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
            mDirtyFlags = 0;
        }
    }
}
