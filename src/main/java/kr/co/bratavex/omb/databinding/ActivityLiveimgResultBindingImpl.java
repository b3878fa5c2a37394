/*
 * Implements ActivityLiveimgResultBinding for the result layout. It maps the root and three
 * id-tagged views into the binding's fields. No view expressions are bound, so setActivity only
 * stores the activity and the binding pass only resets the dirty flags.
 */
package kr.co.bratavex.omb.databinding;

import android.view.View;

import kr.co.bratavex.omb.R;

public class ActivityLiveimgResultBindingImpl extends ActivityLiveimgResultBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 to 3; slot 0 is the root ConstraintLayout.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_title, 1);
        sViewsWithIds.put(R.id.red_dot, 2);
        sViewsWithIds.put(R.id.lottie_liveimage_result, 3);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set and is reset to 0x2 by invalidateAll. No code here sets other
     * bits.
     */
    private long mDirtyFlags = -1L;
    /**
     * Stores the activity without marking anything dirty or rebinding, since no view depends on
     * it.
     */
    @Override
    public void setActivity(kr.co.bratavex.omb.view.liveimage.LiveImageResultActivity Activity) {
        this.mActivity = Activity;
    }

    public ActivityLiveimgResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 is the number of bound view slots, 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityLiveimgResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.view.View) bindings[2]
            );
        // Clears the root's tag, and setRootTag records this binding on the root view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks 0x2 so one binding pass runs, which then clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 1 is accepted, and it is passed to setActivity; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((kr.co.bratavex.omb.view.liveimage.LiveImageResultActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Returns false because no observable fields are registered: the local field count is 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags under the lock, since nothing in the layout depends on the activity.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
