/*
 * Implements the assets binding by tracking three dirty bits: 0x1 for data, 0x2 for the adapter
 * and 0x4 for a full refresh. The setters store a value, set their bit and request a rebind.
 * executeBindings later takes and clears the bits under the instance lock and updates only the
 * views each bit affects. Data controls the visibility of the container, title, asset block and
 * savings list, while the adapter supplies one shared click listener for three of those layouts.
 * Construction maps the views, clears their tags and requests a first full pass.
 */
package kr.co.bratavex.omb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.bratavex.omb.R;

public class LayoutAssetsBindingImpl extends LayoutAssetsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to slots 5 through 15 of the bindings array; slots 0 to 4 are the tagged views
     * whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvAssetsDesc, 5);
        sViewsWithIds.put(R.id.tvMyFinanceAssets, 6);
        sViewsWithIds.put(R.id.tvTotalFinanceAssets, 7);
        sViewsWithIds.put(R.id.img1, 8);
        sViewsWithIds.put(R.id.tvAssetLabel1, 9);
        sViewsWithIds.put(R.id.img2, 10);
        sViewsWithIds.put(R.id.tvAssetLabel2, 11);
        sViewsWithIds.put(R.id.img3, 12);
        sViewsWithIds.put(R.id.tvAssetLabel3, 13);
        sViewsWithIds.put(R.id.layoutGraphContainer, 14);
        sViewsWithIds.put(R.id.tvAssetsMaturity, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created once on first need and reused across rebinds, so an adapter change only swaps its
     * target.
     */
    @Nullable
    private OnClickListenerImpl mAdapterClickListener;
    /**
     * Every bit is set initially; the constructor's invalidateAll then replaces this with 0x4.
     */
    private long mDirtyFlags = -1L;

    public LayoutAssetsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size, one slot per bound view, indexes 0 through 15, filled by
        // mapBindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LayoutAssetsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (kr.co.bratavex.omb.view.layout.WBConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (kr.co.bratavex.omb.view.recycler.WBRecyclerView) bindings[4]
            , (kr.co.bratavex.omb.view.textview.WBTextView) bindings[9]
            , (kr.co.bratavex.omb.view.textview.WBTextView) bindings[11]
            , (kr.co.bratavex.omb.view.textview.WBTextView) bindings[13]
            , (kr.co.bratavex.omb.view.textview.WBTextView) bindings[5]
            , (kr.co.bratavex.omb.view.textview.WBTextView) bindings[15]
            , (kr.co.bratavex.omb.view.textview.WBTextView) bindings[6]
            , (kr.co.bratavex.omb.view.textview.WBTextView) bindings[7]
            );
        this.layoutAssetsContainer.setTag(null);
        this.layoutAssetsTitle.setTag(null);
        this.layoutMyAssets.setTag(null);
        // Slot 0 is the layout root; it has no public field, only this private one.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerAssetsSavings.setTag(null);
        setRootTag(root);
        // Requests the first pass so visibility and listeners are applied even if no variable is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 overlaps both masks used in executeBindings (0x5 and 0x6), so a full refresh
                // redoes both visibility and listeners.
                mDirtyFlags = 0x4L;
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
        // Ids 3 and 2 select data and adapter; any other id is reported as unhandled by returning
        // false.
        if (3 == variableId) {
            setData((kr.co.bratavex.omb.data.WelBoardData.Msg.Body.ResDataPart) variable);
        }
        else if (2 == variableId) {
            setAdapter((kr.co.bratavex.omb.main.mydata.fragment.adapter.AssetsAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable kr.co.bratavex.omb.data.WelBoardData.Msg.Body.ResDataPart Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // The rebind is requested, not run, so several setter calls before the next pass are
        // applied by one executeBindings call.
        super.requestRebind();
    }
    public void setAdapter(@Nullable kr.co.bratavex.omb.main.mydata.fragment.adapter.AssetsAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is nothing to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter racing with this pass sets a fresh
            // bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.co.bratavex.omb.data.WelBoardData.Msg.Body.ResDataPart Data = mData;
        kr.co.bratavex.omb.data.welboard.DpstInfo dataDpstInfo = null;
        int dpstInfoGetShowYn = 0;
        kr.co.bratavex.omb.main.mydata.fragment.adapter.AssetsAdapter adapter = mAdapter;
        int aSetInfoShowYn = 0;
        kr.co.bratavex.omb.data.welboard.AsetInfo dataAsetInfo = null;
        OnClickListenerImpl adapterOnClickListener = null;

        // 0x5 means data changed or a full refresh. Example: after only setAdapter the flags are
        // 0x2; 0x2 & 0x5 is 0, so visibility is left alone, while 0x2 & 0x6 is nonzero, so the
        // listeners are rebound.
        if ((dirtyFlags & 0x5L) != 0) {
                if (Data != null) {
                    // read data.dpstInfo
                    dataDpstInfo = Data.getDpstInfo();
                    // read data.asetInfo
                    dataAsetInfo = Data.getAsetInfo();
                }

                // read data.dpstInfo.showYn
                dpstInfoGetShowYn = (dataDpstInfo != null) ? dataDpstInfo.getShowYn() : 0;
                // read data.asetInfo.showYn
                aSetInfoShowYn = (dataAsetInfo != null) ? dataAsetInfo.getShowYn() : 0;
        }
        if ((dirtyFlags & 0x6L) != 0) {
                if (adapter == null) {
                    adapterOnClickListener = null;
                } else {
                    // With a non-null adapter, setValue returns the listener itself, so the same
                    // instance is retargeted rather than replaced.
                    adapterOnClickListener = (((mAdapterClickListener == null) ? (mAdapterClickListener = new OnClickListenerImpl()) : mAdapterClickListener).setValue(adapter));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null adapter passes null here, clearing the click handler on all three layouts.
            this.layoutAssetsContainer.setOnClickListener(adapterOnClickListener);
            this.layoutAssetsTitle.setOnClickListener(adapterOnClickListener);
            this.layoutMyAssets.setOnClickListener(adapterOnClickListener);
        }
        // The showYn values go straight to setVisibility, so they are read as View visibility
        // constants; with null data both stay 0, which is View.VISIBLE, so all four views show.
        if ((dirtyFlags & 0x5L) != 0) {
            this.layoutAssetsContainer.setVisibility(dpstInfoGetShowYn);
            // The title and asset block share the asetInfo flag, while the container and savings
            // list share the dpstInfo flag.
            this.layoutAssetsTitle.setVisibility(aSetInfoShowYn);
            this.layoutMyAssets.setVisibility(aSetInfoShowYn);
            this.recyclerAssetsSavings.setVisibility(dpstInfoGetShowYn);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Receives the clicks; it is replaced on each rebind that has a non-null adapter.
         */
        private kr.co.bratavex.omb.main.mydata.fragment.adapter.AssetsAdapter value;
        public OnClickListenerImpl setValue(kr.co.bratavex.omb.main.mydata.fragment.adapter.AssetsAdapter value) {
            this.value = value;
            // Returning null for a null adapter lets a caller use the result directly as "no
            // listener".
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view itself, so the adapter receives whichever of the three
            // layouts was tapped.
            this.value.onClickMyAssets(view); 
        }
    }
}
