/*
 * Concrete binding for web_transfragment. The public constructor has mapBindings collect views
 * into a two-slot array, with slot 0 as the root ConstraintLayout and slot 1 as the web view. It
 * passes the web view to the base class and keeps the root privately. It then marks the root and
 * schedules a rebind. Dirty tracking is a single flag field that executeBindings only clears, so
 * setting vm stores the model without changing any view.
 */
package kr.co.bratavex.omb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.view.web.TransWebViewModel;
import kr.co.bratavex.omb.webkit.CustomWebView;

public class WebTransfragmentBindingImpl extends WebTransfragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the web view needs an id entry; slot 0 is kept for the root.
        sViewsWithIds.put(R.id.webview, 1);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public WebTransfragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2 is the root plus the one mapped id; adding an id to sViewsWithIds needs this
        // count raised too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private WebTransfragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must be the CustomWebView registered in the static block; a different index would
        // cast the wrong view.
        super(bindingComponent, root, 0
            , (CustomWebView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root is held here, not in the base class, and its tag is cleared before setRootTag
        // records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: after construction mDirtyFlags is 0x2, so hasPendingBindings returns
                // true until executeBindings sets it to 0.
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
        // 9 is the generated binding id of the vm variable
        if (9 == variableId) {
            setVm((TransWebViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable TransWebViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
