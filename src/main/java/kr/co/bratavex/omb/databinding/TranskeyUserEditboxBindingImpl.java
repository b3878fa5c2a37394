/*
 * Concrete binding for transkey_user_editbox. The public constructor has mapBindings collect the
 * layout's views into an array ordered by sViewsWithIds, with slot 0 being the root
 * ConstraintLayout. It hands them to the base class, marks the root and schedules a rebind. Dirty
 * tracking uses a single flag field: invalidateAll sets one bit, hasPendingBindings reports any
 * nonzero value, and executeBindings only clears it. As a result, setting editVm stores the value
 * without touching any view.
 */
package kr.co.bratavex.omb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;

public class TranskeyUserEditboxBindingImpl extends TranskeyUserEditboxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, which
        // needs no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editText, 1);
        sViewsWithIds.put(R.id.keyscroll, 2);
        sViewsWithIds.put(R.id.keylayout, 3);
        sViewsWithIds.put(R.id.clearall, 4);
        sViewsWithIds.put(R.id.group_user_et, 5);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public TranskeyUserEditboxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 6 is the root plus the five ids registered above; it must grow if another
        // id is added to sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TranskeyUserEditboxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast follows the slot numbers from the static block, e.g. slot 4 is clearall and
        // slot 1 is editText; changing a put there without changing the index here casts the wrong
        // view.
        super(bindingComponent, root, 0
            , (AppCompatImageButton) bindings[4]
            , (AppCompatEditText) bindings[1]
            , (Group) bindings[5]
            , (LinearLayout) bindings[3]
            , (HorizontalScrollView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag and then lets setRootTag record this binding on root, so a later
        // bind on the same view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: after construction mDirtyFlags is 0x2, so hasPendingBindings returns
                // true until executeBindings runs and resets it to 0.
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
        // 4 is the generated binding id of the editVm variable
        if (4 == variableId) {
            setEditVm((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEditVm(int EditVm) {
        this.mEditVm = EditVm;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
