/*
 * Concrete binding for mybanking_product_msg; it declares no variables and evaluates no
 * expressions. The constructor gathers the layout's views into an array by index and hands them to
 * the base class. Pending work is tracked in mDirtyFlags, which is read and written under a lock
 * on this. Because there is nothing to bind, executeBindings only clears the flags.
 */
package kr.co.bratavex.omb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.view.textview.WBTextView;

public class MybankingProductMsgBindingImpl extends MybankingProductMsgBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings places each view with one of these ids at the given array slot. The root
        // takes slot 0, which is why the array length passed below is 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_pronm, 1);
        sViewsWithIds.put(R.id.tv_msg, 2);
        sViewsWithIds.put(R.id.wbtv_msg, 3);
        sViewsWithIds.put(R.id.iv_img, 4);
        sViewsWithIds.put(R.id.iv_lottie, 5);
    }

    public MybankingProductMsgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MybankingProductMsgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers above: slot 4 is ivImg, slot 5 is ivLottie, and slot 0
        // (the root) is llProduct. The 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (LottieAnimationView) bindings[5]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (WBTextView) bindings[3]
            );
        // Clears any tag the root carried from the layout. setRootTag then links this binding to
        // the root, so binding helpers can later find it from the view.
        this.llProduct.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules a first rebind, so hasPendingBindings is true until
        // that rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; it stands for a full invalidation.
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
        // No variables exist, yet true is returned for every id, so callers cannot tell an unknown
        // id from one that was accepted.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to run, clearing the flags is all a rebind does; afterwards
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
