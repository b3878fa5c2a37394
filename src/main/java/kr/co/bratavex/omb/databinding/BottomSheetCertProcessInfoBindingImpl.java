package kr.co.bratavex.omb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BottomSheetCertProcessInfoBindingImpl extends BottomSheetCertProcessInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.btnCheck, 1);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.imgbtn_close, 2);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.sub1_step1, 3);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.sub1_step2, 4);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.sub1_step3, 5);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.sub1_step4, 6);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.sub1_step5, 7);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.sub2_step1, 8);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.sub2_step2, 9);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.sub2_step3, 10);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.sub2_step4, 11);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.sub2_step5, 12);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.sub2_step5_raw, 13);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.tv_sub_title1, 14);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.tv_sub_title2, 15);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.tvTitle, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BottomSheetCertProcessInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private BottomSheetCertProcessInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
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
            return variableSet;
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
