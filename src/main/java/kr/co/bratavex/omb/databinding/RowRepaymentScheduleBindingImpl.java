/*
 * Binds one repayment-schedule row. The public constructor maps the inflated tree into a five-slot
 * array, and the private one hands the views in that array to the parent's typed fields. A single
 * adapter variable can be stored through setVariable or setAdapter. Rebinding is tracked by
 * mDirtyFlags under the instance lock: invalidateAll sets a bit and requests a rebind, and
 * hasPendingBindings reports any set bit. executeBindings clears the flags without writing
 * anything to the views.
 */
package kr.co.bratavex.omb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.main.mydata.fragment.adapter.MyLiabilitiesDayAdapter;

public class RowRepaymentScheduleBindingImpl extends RowRepaymentScheduleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array. Slot 0 is left for the root, which is
        // why mapBindings is asked for 5 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvRepayMentDay, 1);
        sViewsWithIds.put(R.id.imgRepayMent, 2);
        sViewsWithIds.put(R.id.tvRepayMentOrg, 3);
        sViewsWithIds.put(R.id.tvRepayMentProd, 4);
    }

    public RowRepaymentScheduleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowRepaymentScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (kr.co.bratavex.omb.view.textview.WBTextView) bindings[1]
            , (kr.co.bratavex.omb.view.textview.WBTextView) bindings[3]
            , (kr.co.bratavex.omb.view.textview.WBTextView) bindings[4]
            );
        // Clears the tag on the root layout once it has been mapped, so that setRootTag can then
        // mark the root as belonging to this binding.
        this.layoutRepayment.setTag(null);
        setRootTag(root);
        // Runs after the mDirtyFlags initializer, so the all-ones starting value is replaced by
        // 0x2 before the constructor returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 2 is taken. Any other id leaves the adapter alone and returns false.
        if (2 == variableId) {
            setAdapter((MyLiabilitiesDayAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable MyLiabilitiesDayAdapter Adapter) {
        this.mAdapter = Adapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags here is the only effect, so hasPendingBindings reports false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
