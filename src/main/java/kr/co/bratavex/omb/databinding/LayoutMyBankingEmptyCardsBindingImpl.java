/*
 * Concrete binding for layout_my_banking_empty_cards that finds its views and has no variables to
 * push into them. A static table maps nine view ids to slots 1 to 9. mapBindings fills a ten-slot
 * array from the root view, with slot 0 being the root. The private constructor then hands each
 * slot to the matching superclass field. The dirty-flag methods follow the ViewDataBinding cycle:
 * invalidateAll marks the binding dirty and requests a rebind, and executeBindings only clears the
 * flag.
 */
package kr.co.bratavex.omb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;

public class LayoutMyBankingEmptyCardsBindingImpl extends LayoutMyBankingEmptyCardsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_product, 1);
        sViewsWithIds.put(R.id.tv_pronm, 2);
        sViewsWithIds.put(R.id.tv_msg, 3);
        sViewsWithIds.put(R.id.wbtv_msg, 4);
        sViewsWithIds.put(R.id.iv_img, 5);
        sViewsWithIds.put(R.id.iv_lottie, 6);
        sViewsWithIds.put(R.id.empty_cards_inform_txt, 7);
        sViewsWithIds.put(R.id.btn_empty_cards, 8);
        sViewsWithIds.put(R.id.empty_cards_btn_txt, 9);
    }

    public LayoutMyBankingEmptyCardsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 covers root slot 0 plus the nine ids in sViewsWithIds. sIncludes is null
        // because no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutMyBankingEmptyCardsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the sViewsWithIds table. For example, btn_empty_cards was put at 8, so
        // bindings[8] becomes btnEmptyCards, while slot 0 is the root LinearLayout emptyCards.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (kr.co.bratavex.omb.view.textview.WBTextView) bindings[4]
            );
        // Clears the root's tag, then setRootTag records this binding on the root view.
        this.emptyCards.setTag(null);
        setRootTag(root);
        // Runs last so the binding starts dirty and the first rebind calls executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. The field initializer sets all bits, and this call in the
                // constructor narrows the flag to 0x1.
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
        // Returns true for every variableId without storing the value, since nothing here reads a
        // variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and there is no change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No values are written to views. Clearing the flag is what makes hasPendingBindings
            // report false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
