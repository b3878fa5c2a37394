/*
 * Concrete binding for row_home_minus_account. A static table maps twelve view ids to array slots,
 * mapBindings fills the array from the inflated tree, and the constructor passes the slots to the
 * base class in its parameter order. vm is accepted through setVariable or setVm and kept in mVm.
 * executeBindings only clears the dirty flags, so no view is updated from vm.
 */
package kr.co.bratavex.omb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;

public class RowHomeMinusAccountBindingImpl extends RowHomeMinusAccountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root RelativeLayout and has no entry here. Twelve ids plus the root give
        // the 13-slot array requested below.
        sViewsWithIds.put(R.id.llOutShadow, 1);
        sViewsWithIds.put(R.id.body, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.date, 4);
        sViewsWithIds.put(R.id.price, 5);
        sViewsWithIds.put(R.id.priceTotal, 6);
        sViewsWithIds.put(R.id.graphView, 7);
        sViewsWithIds.put(R.id.percent, 8);
        sViewsWithIds.put(R.id.cardView, 9);
        sViewsWithIds.put(R.id.subtitle, 10);
        sViewsWithIds.put(R.id.priceLimit, 11);
        sViewsWithIds.put(R.id.detail, 12);
    }

    public RowHomeMinusAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills all 13 slots. Delegating lets that array be
        // passed to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RowHomeMinusAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the base constructor's alphabetical parameters. For example,
        // body is slot 2, cardView is slot 9, and rowWriteScrollLayout is slot 0, the root itself.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        // rowWriteScrollLayout is the root, so this clears the root's layout tag before setRootTag
        // attaches this binding to it.
        this.rowWriteScrollLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // invalidateAll sets bit 1 (value 0x2). The field starts with all bits set, so a
                // rebind is pending from construction.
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
        // Only variable id 9 is handled, and its argument is cast to TitleViewHolder, so a value
        // of another type throws ClassCastException. Any other id returns false and leaves mVm
        // unchanged.
        if (9 == variableId) {
            setVm((kr.co.bratavex.omb.main.home.logout.TitleViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable kr.co.bratavex.omb.main.home.logout.TitleViewHolder Vm) {
        // Stores the reference only; no dirty bit is set and no rebind is requested.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there are no cases, so field changes never cause a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing every bit ends the pass. hasPendingBindings then returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
