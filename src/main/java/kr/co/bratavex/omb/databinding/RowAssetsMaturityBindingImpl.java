/*
 * Concrete binding for row_assets_maturity; its one job is routing clicks on the root
 * ConstraintLayout to the adapter's onClickMaturity. setAdapter and invalidateAll each set a bit
 * in mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits, then sets
 * or removes the click listener. One OnClickListenerImpl is created on first use and reused, with
 * its target adapter swapped on each rebind.
 */
package kr.co.bratavex.omb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.main.mydata.fragment.adapter.AssetsMaturityAdapter;
import kr.co.bratavex.omb.view.textview.WBTextView;

public class RowAssetsMaturityBindingImpl extends RowAssetsMaturityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to an array slot filled by mapBindings. The root takes slot 0, which gives
        // the array length of 5 used below.
        sViewsWithIds.put(R.id.tvDate, 1);
        sViewsWithIds.put(R.id.imgOrgan, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvDesc, 4);
    }
    /**
     * Created lazily and reused across rebinds, so changing the adapter does not allocate a new
     * listener.
     */
    @Nullable
    private OnClickListenerImpl mAdapterOnClickMaturityAndroidViewViewOnClickListener;

    public RowAssetsMaturityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowAssetsMaturityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers: slot 2 is imgOrgan, slot 0 (the root) is
        // layoutAssetsMaturity, and slot 1 is tvDate.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (WBTextView) bindings[1]
            , (WBTextView) bindings[4]
            , (WBTextView) bindings[3]
            );
        this.layoutAssetsMaturity.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) marks a full invalidation and bit 0 (0x1) a changed adapter.
                // Assigning 0x2 drops any adapter bit, but either bit alone is enough to rebind
                // the listener.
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
        // 2 is the adapter variable's id, the same id notifyPropertyChanged receives in
        // setAdapter. Any other id returns false.
        if (2 == variableId) {
            setAdapter((AssetsMaturityAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable AssetsMaturityAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // OR keeps any invalidation bit that is already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
            // Reading and clearing together under the lock means a setAdapter that arrives during
            // binding leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the null check and setValue see the same adapter.
        AssetsMaturityAdapter adapter = mAdapter;
        Object adapterOnClickMaturityAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // Mask 0x3 covers both bits. For example, after setAdapter(a) the flags are 0x1
                // and 0x1 & 0x3 = 1, so the listener is pointed at a. If the adapter is null, the
                // listener stays null.
                if (adapter != null) {
                    // read adapter.onClickMaturity(android.view.View)
                    adapterOnClickMaturityAndroidViewViewOnClickListener = (((mAdapterOnClickMaturityAndroidViewViewOnClickListener == null) ? (mAdapterOnClickMaturityAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mAdapterOnClickMaturityAndroidViewViewOnClickListener).setValue(adapter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passing null removes the click listener, so a row whose adapter is null does not
            // respond to clicks.
            this.layoutAssetsMaturity.setOnClickListener(((View.OnClickListener) (adapterOnClickMaturityAndroidViewViewOnClickListener)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * The adapter that clicks are forwarded to, replaced on each rebind.
         */
        private AssetsMaturityAdapter value;
        public OnClickListenerImpl setValue(AssetsMaturityAdapter value) {
            this.value = value;
            // Returns null for a null adapter, so the caller installs no listener instead of one
            // that would fail on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Calls the adapter's onClickMaturity with the clicked view. value is non-null
            // whenever this listener is installed.
            this.value.onClickMaturity(arg0);
        }
    }
}
