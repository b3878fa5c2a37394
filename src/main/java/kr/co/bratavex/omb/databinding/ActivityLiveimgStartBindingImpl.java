/*
 * Concrete binding for activity_liveimg_start that wires two click targets to the
 * LiveImageStartActivity. The constructor maps the view tree into a seven-slot array, hands the
 * slots to the base class, then schedules a first pass. setActivity and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits under the
 * lock, creates or retargets the listeners, and attaches them to the button and the cancel text.
 * All flag access is synchronized on the binding itself, so a setter on one thread and a running
 * pass cannot lose each other's bits.
 */
package kr.co.bratavex.omb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;

public class ActivityLiveimgStartBindingImpl extends ActivityLiveimgStartBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views found by id. Slots 0 to 2 are the
     * root, the cancel text and the button, which mapBindings finds by their binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomMsg, 3);
        sViewsWithIds.put(R.id.ll_title, 4);
        sViewsWithIds.put(R.id.red_dot, 5);
        sViewsWithIds.put(R.id.llStart, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView2;
    // variables
    @Nullable
    private OnClickListenerImpl mActivityGoToLiveImageAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mActivityDoCancelAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityLiveimgStartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 to 6; the highest is llStart at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityLiveimgStartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false. Slot 1 becomes txtCancle.
        super(bindingComponent, root, 0
            , (bindings[3] != null) ? kr.co.bratavex.omb.databinding.ItemLiveimageMsgBottomBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The binding tags only served the lookup in mapBindings, so they are cleared once the
        // views are in hand.
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatButton) bindings[2];
        this.mboundView2.setTag(null);
        this.txtCancle.setTag(null);
        // Stores this binding on the root, so a later bind on the same view returns it instead of
        // building a new one.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets both listeners even if
        // setActivity is never called; with a null activity they are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: bit 0x2 alone already makes executeBindings, which
                // tests 0x3, redo every view.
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
        if (1 == variableId) {
            setActivity((kr.co.bratavex.omb.view.liveimage.LiveImageStartActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable kr.co.bratavex.omb.view.liveimage.LiveImageStartActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 1 is the id setVariable maps to the activity, so observers of that property are told
        // it changed.
        notifyPropertyChanged(1);
        // Only schedules the pass; the listeners change later, when executeBindings runs, not
        // within this call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a setActivity during this pass sets a fresh bit
            // and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.co.bratavex.omb.view.liveimage.LiveImageStartActivity activity = mActivity;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;
        android.view.View.OnClickListener androidViewViewOnClickListener1 = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null activity both listeners stay null, and the calls below remove any
                // earlier listeners.
                if (activity != null) {
                    // read activity::doCancel
                    androidViewViewOnClickListener = (((mActivityDoCancelAndroidViewViewOnClickListener == null) ? (mActivityDoCancelAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mActivityDoCancelAndroidViewViewOnClickListener).setValue(activity));
                    // read activity::goToLiveImage
                    androidViewViewOnClickListener1 = (((mActivityGoToLiveImageAndroidViewViewOnClickListener == null) ? (mActivityGoToLiveImageAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityGoToLiveImageAndroidViewViewOnClickListener).setValue(activity));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The button gets the goToLiveImage listener and txtCancle the doCancel one. For
            // example, setActivity(a) sets bit 0x1; 0x1 & 0x3 is nonzero, so both views end up
            // calling into a.
            this.mboundView2.setOnClickListener(androidViewViewOnClickListener1);
            this.txtCancle.setOnClickListener(androidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity to call; one listener object per binding is kept and retargeted on each
         * pass rather than recreated.
         */
        private kr.co.bratavex.omb.view.liveimage.LiveImageStartActivity value;
        public OnClickListenerImpl setValue(kr.co.bratavex.omb.view.liveimage.LiveImageStartActivity value) {
            this.value = value;
            // Returns null for a null target, so the result can go straight to setOnClickListener
            // and clear it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through to the activity; value is always set by setValue
            // before this listener is attached.
            this.value.goToLiveImage(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private kr.co.bratavex.omb.view.liveimage.LiveImageStartActivity value;
        public OnClickListenerImpl1 setValue(kr.co.bratavex.omb.view.liveimage.LiveImageStartActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same pattern as the other stub, forwarding the clicked view to doCancel.
            this.value.doCancel(arg0); 
        }
    }
}
