/*
 * Concrete binding for layout_home_prd_recomm. The public constructor has mapBindings collect the
 * root and the pager into a two-slot array. The private constructor stores those views, tags the
 * root and calls invalidateAll, which marks a dirty bit and requests a rebind. executeBindings
 * only clears the dirty flags, so a vm stored through setVm or setVariable changes no view.
 */
package kr.co.bratavex.omb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.main.home.logout.TitleViewHolder;
import kr.co.bratavex.omb.main.mybanking.views.CurationViewPager;

public class LayoutHomePrdRecommBindingImpl extends LayoutHomePrdRecommBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the pager id to slot 1 of the bindings array. Slot 0 holds the root, which is why
        // mapBindings is called with a size of 2.
        sViewsWithIds.put(R.id.pager, 1);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public LayoutHomePrdRecommBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutHomePrdRecommBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, so onFieldChange has
        // nothing to react to.
        super(bindingComponent, root, 0
            , (CurationViewPager) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears mboundView0's tag, and setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, so hasPendingBindings returns true until executeBindings
                // resets the flags to 0.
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
        // Variable id 9 goes to setVm with a cast, so a value of another type throws
        // ClassCastException. Any other id leaves the state unchanged and returns false.
        if (9 == variableId) {
            setVm((TitleViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable TitleViewHolder Vm) {
        this.mVm = Vm;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
