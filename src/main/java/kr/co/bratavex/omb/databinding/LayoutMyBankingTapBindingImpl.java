/*
 * Concrete binding for layout_my_banking_tap that locates its views and binds no variables. A
 * static table assigns six view ids to slots 1 to 6. mapBindings fills a seven-slot array from the
 * root, and the private constructor casts each slot into the superclass fields. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the binding's lock.
 * executeBindings only resets the flag, because no data flows into these views.
 */
package kr.co.bratavex.omb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;

public class LayoutMyBankingTapBindingImpl extends LayoutMyBankingTapBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gradation_bg, 1);
        sViewsWithIds.put(R.id.tap_content, 2);
        sViewsWithIds.put(R.id.view_deposits, 3);
        sViewsWithIds.put(R.id.view_loan, 4);
        sViewsWithIds.put(R.id.view_cards_menu, 5);
        sViewsWithIds.put(R.id.won_toggle_button, 6);
    }

    public LayoutMyBankingTapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 is root slot 0 plus the six ids registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutMyBankingTapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, view_cards_menu was put at 5, so bindings[5] becomes viewCardsMenu, and
        // slot 0, the root, becomes tapBg.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageButton) bindings[6]
            );
        // Clears the root FrameLayout's tag before setRootTag records this binding on the root
        // view.
        this.tapBg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, replacing the all-ones initial value, then requests a rebind.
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
        // Accepts any id and reports true, but the value is dropped since the layout reads no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (count 0), so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; resetting the flag alone ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
