/*
 * Binds the favorite-menu item layout to a MyWelBoardTabFavMenuAdapter, routing the star
 * checkbox's click to the adapter's onClickFavoriteStar. setAdapter stores the adapter, sets dirty
 * bit 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings takes and clears
 * the bits under the lock. When either bit is set, it installs the listener or removes it. The
 * root layout and the checkbox come from binding tags in slots 0 and 1, and the title comes by id
 * in slot 2.
 */
package kr.co.bratavex.omb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.bratavex.omb.R;

public class LayoutMyWelboardTabFavMenuBindingImpl extends LayoutMyWelboardTabFavMenuBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title is found by id. Slots 0 and 1 come from the layout's binding tags, giving
        // the 3 slots passed to mapBindings.
        sViewsWithIds.put(R.id.tvFavTitle, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mAdapterOnClickFavoriteStarAndroidViewViewOnClickListener;

    public LayoutMyWelboardTabFavMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutMyWelboardTabFavMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags mapBindings read to find the checkbox and the root.
        this.chkFavStar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Flag 0x2 lies in the 0x3 mask, so the first pass runs the listener block even before any
        // adapter is set.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 routes to setAdapter; any other id returns false.
        if (2 == variableId) {
            setAdapter((kr.co.bratavex.omb.main.mydata.fragment.adapter.MyWelBoardTabFavMenuAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable kr.co.bratavex.omb.main.mydata.fragment.adapter.MyWelBoardTabFavMenuAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Marks only the adapter bit and leaves any pending invalidate bit in place.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.co.bratavex.omb.main.mydata.fragment.adapter.MyWelBoardTabFavMenuAdapter adapter = mAdapter;
        android.view.View.OnClickListener adapterOnClickFavoriteStarAndroidViewViewOnClickListener = null;

        // 0x3 covers both the adapter bit and the invalidate bit. With a null adapter the local
        // stays null and the checkbox loses its listener. Otherwise the one cached
        // OnClickListenerImpl is repointed at the current adapter.
        if ((dirtyFlags & 0x3L) != 0) {
                if (adapter != null) {
                    // read adapter::onClickFavoriteStar
                    adapterOnClickFavoriteStarAndroidViewViewOnClickListener = (((mAdapterOnClickFavoriteStarAndroidViewViewOnClickListener == null) ? (mAdapterOnClickFavoriteStarAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mAdapterOnClickFavoriteStarAndroidViewViewOnClickListener).setValue(adapter));
                }
            this.chkFavStar.setOnClickListener(adapterOnClickFavoriteStarAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private kr.co.bratavex.omb.main.mydata.fragment.adapter.MyWelBoardTabFavMenuAdapter value;
        public OnClickListenerImpl setValue(kr.co.bratavex.omb.main.mydata.fragment.adapter.MyWelBoardTabFavMenuAdapter value) {
            this.value = value;
            // Returning null for a null adapter lets the result go straight to setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed on the checkbox only after a non-null adapter was stored.
            this.value.onClickFavoriteStar(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
}
