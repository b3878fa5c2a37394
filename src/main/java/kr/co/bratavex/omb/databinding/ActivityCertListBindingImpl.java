package kr.co.bratavex.omb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCertListBindingImpl extends ActivityCertListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {4},
            new int[] {kr.co.bratavex.omb.R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.btnProcess, 1);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.cert_list_layout, 2);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.cert_list_view, 3);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.ll_process_btn, 5);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.llShadow, 6);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.ll_view, 7);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.no_cert_layout, 8);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.red_dot, 9);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.red_dot1, 10);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.title1, 11);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.title2, 12);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.tv_msg1, 13);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.tv_msg2, 14);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.tv_msg4, 15);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.txtImport, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCertListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityCertListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (kr.co.bratavex.omb.databinding.LayoutToolbarBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , bindings[8] != null ? kr.co.bratavex.omb.databinding.LayoutNoCertBinding.bind((View) bindings[8]) : null
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.includeToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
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
        executeBindingsOn(includeToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
