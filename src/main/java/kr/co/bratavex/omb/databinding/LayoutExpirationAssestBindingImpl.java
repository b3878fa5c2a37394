package kr.co.bratavex.omb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutExpirationAssestBindingImpl extends LayoutExpirationAssestBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.layout_expiration, 1);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.ll_expiration, 2);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.tv_expiration_dday, 3);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.tv_expiration_msg, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutExpirationAssestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutExpirationAssestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        if (2 == variableId) {
            setAdapter((kr.co.bratavex.omb.main.mydata.fragment.adapter.ExpirationAssetsAdapter) variable);
        }
        else if (3 == variableId) {
            setData((kr.co.bratavex.omb.data.WelBoardData.Msg.Body.ResDataPart) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value: no expression of the layout reads it.
     */
    public void setAdapter(@Nullable kr.co.bratavex.omb.main.mydata.fragment.adapter.ExpirationAssetsAdapter Adapter) {
        this.mAdapter = Adapter;
    }

    /**
     * Only stores the value: no expression of the layout reads it.
     */
    public void setData(@Nullable kr.co.bratavex.omb.data.WelBoardData.Msg.Body.ResDataPart Data) {
        this.mData = Data;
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
