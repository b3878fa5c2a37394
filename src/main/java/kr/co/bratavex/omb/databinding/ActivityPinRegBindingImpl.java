package kr.co.bratavex.omb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPinRegBindingImpl extends ActivityPinRegBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"transkey_user_editbox"},
            new int[] {6},
            new int[] {kr.co.bratavex.omb.R.layout.transkey_user_editbox});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.ivRegPin, 1);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.keypadBallon, 2);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.keypadContainer, 3);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.layoutDot, 4);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.more_info, 5);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.title_bar, 7);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.tvErrMsg, 8);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.tvMsg, 9);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.tv_msg2, 10);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.tv_msg3, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPinRegBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityPinRegBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (kr.co.bratavex.omb.databinding.TranskeyUserEditboxBinding) bindings[6]
            , bindings[7] != null ? kr.co.bratavex.omb.databinding.LayoutTitleBarBinding.bind((View) bindings[7]) : null
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.relativeTranskeyEdit);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        relativeTranskeyEdit.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (relativeTranskeyEdit.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setVm((kr.co.bratavex.omb.view.pin.PinRegViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value: no expression of the layout reads it.
     */
    public void setVm(@Nullable kr.co.bratavex.omb.view.pin.PinRegViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        relativeTranskeyEdit.setLifecycleOwner(lifecycleOwner);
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
        executeBindingsOn(relativeTranskeyEdit);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
