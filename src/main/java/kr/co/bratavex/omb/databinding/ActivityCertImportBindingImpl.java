/*
 * Ties the certificate-import screen's view tree, rooted at a RelativeLayout, to typed fields in
 * its parent binding, including a nested title bar binding. Unlike the export layout, its three
 * number fields are TextViews, and the import button sits inside its own LinearLayout. The public
 * constructor collects 18 slots with mapBindings, and the private one casts them into the parent's
 * positional arguments. The constructor then tags the root and invalidates the binding. Only the
 * dirty flag links invalidateAll, hasPendingBindings and executeBindings, because the layout has
 * no variables or observed fields.
 */
package kr.co.bratavex.omb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.bratavex.omb.R;

public class ActivityCertImportBindingImpl extends ActivityCertImportBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because mapBindings puts the root view at slot 0. Here llImportBtn (15)
        // holds the container and btnCertImport (16) the button inside it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include_toolbar, 1);
        sViewsWithIds.put(R.id.red_dot, 2);
        sViewsWithIds.put(R.id.txtSelectionTitle, 3);
        sViewsWithIds.put(R.id.layoutPc, 4);
        sViewsWithIds.put(R.id.txtPc, 5);
        sViewsWithIds.put(R.id.layoutMobile, 6);
        sViewsWithIds.put(R.id.txtMobile, 7);
        sViewsWithIds.put(R.id.layoutMore, 8);
        sViewsWithIds.put(R.id.num1_text_view, 9);
        sViewsWithIds.put(R.id.num2_text_view, 10);
        sViewsWithIds.put(R.id.num3_text_view, 11);
        sViewsWithIds.put(R.id.txtGoDetail, 12);
        sViewsWithIds.put(R.id.lGuide, 13);
        sViewsWithIds.put(R.id.txtInfo, 14);
        sViewsWithIds.put(R.id.llImportBtn, 15);
        sViewsWithIds.put(R.id.btnCertImport, 16);
        sViewsWithIds.put(R.id.llShadow, 17);
    }

    public ActivityCertImportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the highest slot (llShadow at 17) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityCertImportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If no view was found for include_toolbar, slot 1 is null, and null is passed up instead
        // of calling bind on it. Every other slot is cast directly, so a view of the wrong type
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , bindings[1] != null ? LayoutTitleBarCenteredBinding.bind((View) bindings[1]) : null
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // rlView is the root at bindings[0]; its lookup tag is cleared before setRootTag attaches
        // this binding to it.
        this.rlView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The nonzero value is what hasPendingBindings checks, so a rebind stays pending
                // until executeBindings resets it.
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
        // Accepts any id without storing the value, because the layout declares nothing to set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock completes the rebind, since no view properties are
        // computed here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
