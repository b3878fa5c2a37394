/*
 * Concrete data binding for the logged-in home title row. The public constructor has mapBindings
 * walk the inflated layout into an eight-slot array, and the private constructor passes slots 1 to
 * 7 to the superclass fields while keeping slot 0, the root LinearLayout, itself. The only
 * variable it accepts is vm, which setVm stores. executeBindings writes nothing to any view, so a
 * binding pass only clears the dirty flags. invalidateAll sets a flag and schedules a rebind, and
 * hasPendingBindings reports whether any flag is still set.
 */
package kr.co.bratavex.omb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;

public class RowHomeTitleLoginedBindingImpl extends RowHomeTitleLoginedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. These slots must
        // match the indexes cast in the private constructor; for example, actBtn is put at 7, and
        // bindings[7] is the first TextView handed to super.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.greeting, 1);
        sViewsWithIds.put(R.id.mainLayout, 2);
        sViewsWithIds.put(R.id.ll_mag, 3);
        sViewsWithIds.put(R.id.prd, 4);
        sViewsWithIds.put(R.id.msg, 5);
        sViewsWithIds.put(R.id.red_dot, 6);
        sViewsWithIds.put(R.id.actBtn, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RowHomeTitleLoginedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 covers the root at slot 0 plus the seven ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RowHomeTitleLoginedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root layout's tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the only flag this class ever sets. setVm marks nothing dirty, so a full
                // invalidation is the only way a pass gets scheduled.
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
        // 9 is the binding variable id of "vm"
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
        // Only stores the reference and requests no rebind. Because executeBindings reads no
        // variable, a new vm changes nothing on screen.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, the pass just marks everything clean, so hasPendingBindings
            // returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
