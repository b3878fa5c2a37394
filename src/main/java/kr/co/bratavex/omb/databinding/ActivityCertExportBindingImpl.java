/*
 * Ties the certificate-export screen's view tree, rooted at a LinearLayout, to typed fields in its
 * parent binding. It includes a nested binding for the included title bar. The public constructor
 * asks mapBindings for a 17-slot array, and the private one casts each slot in the order the
 * parent constructor expects. It then tags the root and calls invalidateAll to schedule a rebind.
 * invalidateAll, hasPendingBindings and executeBindings coordinate only through the dirty flag,
 * under this object's lock, since the layout declares no variables.
 */
package kr.co.bratavex.omb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.bratavex.omb.R;

public class ActivityCertExportBindingImpl extends ActivityCertExportBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put assigns slots 1 to 16; slot 0 is left for the root LinearLayout, later reached
        // as llView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include_toolbar, 1);
        sViewsWithIds.put(R.id.red_dot, 2);
        sViewsWithIds.put(R.id.txtSelectionTitle, 3);
        sViewsWithIds.put(R.id.layoutPc, 4);
        sViewsWithIds.put(R.id.txtPc, 5);
        sViewsWithIds.put(R.id.layoutMobile, 6);
        sViewsWithIds.put(R.id.txtMobile, 7);
        sViewsWithIds.put(R.id.layoutMore, 8);
        sViewsWithIds.put(R.id.num1EditText, 9);
        sViewsWithIds.put(R.id.num2EditText, 10);
        sViewsWithIds.put(R.id.num3EditText, 11);
        sViewsWithIds.put(R.id.txtGoDetail, 12);
        sViewsWithIds.put(R.id.lGuide, 13);
        sViewsWithIds.put(R.id.txtInfo, 14);
        sViewsWithIds.put(R.id.btnCertExport, 15);
        sViewsWithIds.put(R.id.llShadow, 16);
    }

    public ActivityCertExportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the highest slot (llShadow at 16) plus one; a smaller count would make
        // bindings[16] fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityCertExportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional and must match the parent constructor's order. For example,
        // bindings[15] (btnCertExport) is cast to AppCompatButton, and a view of another type
        // there would throw ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , bindings[1] != null ? LayoutTitleBarCenteredBinding.bind((View) bindings[1]) : null
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // llView is bindings[0]; its tag is cleared, and setRootTag then attaches this binding to
        // the root so it can be found from the view.
        this.llView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting one bit keeps hasPendingBindings true until executeBindings clears it.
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
        // Stores nothing and returns true for any id or value, since there are no layout variables
        // to assign.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, resetting the flags is all a rebind does here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
