/*
 * Concrete binding for web_fragment. The public constructor has mapBindings collect views into a
 * two-slot array, with slot 0 as the root and slot 1 as the web view. The root slot becomes the
 * base field webviewBack rather than a separate private field. The constructor then marks the root
 * and schedules a rebind. Dirty tracking is a single flag field that executeBindings only clears,
 * so setting vm stores the model without updating any view.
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
import kr.co.bratavex.omb.view.web.WebViewModel;
import kr.co.bratavex.omb.webkit.CustomWebView;

public class WebFragmentBindingImpl extends WebFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the web view needs an id entry; the root fills slot 0 without one.
        sViewsWithIds.put(R.id.webview, 1);
    }

    public WebFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2 covers the root plus the one id mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private WebFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the CustomWebView and slot 0 the root ConstraintLayout, which is passed as
        // webviewBack; these indices must match the static block.
        super(bindingComponent, root, 0
            , (CustomWebView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        // Because the root is exposed as webviewBack, its tag is cleared through that field before
        // setRootTag records this binding on root.
        this.webviewBack.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: after construction mDirtyFlags is 0x2, so hasPendingBindings is true
                // until executeBindings resets it to 0.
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
            setVm((WebViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable WebViewModel Vm) {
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
