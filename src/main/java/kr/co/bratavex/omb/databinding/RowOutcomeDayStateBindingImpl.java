/*
 * Concrete data binding for a day cell in the outcome calendar row. mapBindings fills five slots:
 * the root at 0 and the four ids registered in the static block at 1 to 4. The private constructor
 * passes all five to the superclass, including the root, which becomes layoutOutComeDay, so no
 * separate root field is kept here. setAdapter only stores the adapter, and executeBindings only
 * clears the dirty flags. invalidateAll and hasPendingBindings share those flags with the binding
 * pass.
 */
package kr.co.bratavex.omb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;

public class RowOutcomeDayStateBindingImpl extends RowOutcomeDayStateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots here must match the constructor's casts. For example, imgInComeDot is at 4, and
        // bindings[4] is the first ImageView passed to super.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvDayOfTheWeek, 1);
        sViewsWithIds.put(R.id.tvDay, 2);
        sViewsWithIds.put(R.id.imgOutComeDot, 3);
        sViewsWithIds.put(R.id.imgInComeDot, 4);
    }

    public RowOutcomeDayStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 is the root at 0 plus the four registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowOutcomeDayStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.CheckedTextView) bindings[2]
            , (android.widget.CheckedTextView) bindings[1]
            );
        // The root is reached through layoutOutComeDay because slot 0 was handed to the superclass
        // as that field.
        this.layoutOutComeDay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the single flag this class sets. setAdapter marks nothing dirty.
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
        // 2 is the binding variable id of "adapter"
        if (2 == variableId) {
            setAdapter((kr.co.bratavex.omb.main.mydata.fragment.adapter.OutComeStateDayAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable kr.co.bratavex.omb.main.mydata.fragment.adapter.OutComeStateDayAdapter Adapter) {
        // Stores the adapter and schedules no rebind, so the cell's views are not updated from it.
        this.mAdapter = Adapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing every flag makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
