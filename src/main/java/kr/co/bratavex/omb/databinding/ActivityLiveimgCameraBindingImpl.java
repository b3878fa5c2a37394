/*
 * Connects the live-image camera layout to ActivityLiveimgCameraBinding. Its one binding
 * expression makes the llCanvel layout call the activity's doCancel when clicked. setActivity sets
 * dirty bit 0x1, invalidateAll sets 0x2, and executeBindings consumes the bits. When either bit is
 * set, it attaches a cached listener aimed at the current activity, or detaches the listener if
 * there is none.
 */
package kr.co.bratavex.omb.databinding;

import android.view.View;

import kr.co.bratavex.omb.R;

public class ActivityLiveimgCameraBindingImpl extends ActivityLiveimgCameraBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 2 to 5; slot 0 is the root and slot 1 is llCanvel, which has no entry
     * here.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.selfInfoText, 3);
        sViewsWithIds.put(R.id.ll_mag, 4);
        sViewsWithIds.put(R.id.tv_error_cnt, 5);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created on the first bind with a non-null activity and reused afterwards, with only its
     * target activity replaced.
     */
    private OnClickListenerImpl mActivityDoCancelAndroidViewViewOnClickListener;
    /**
     * 0x1 marks a changed activity and 0x2 a full invalidation. The initial -1 sets every bit, so
     * work is pending from construction.
     */
    private long mDirtyFlags = -1L;
    /**
     * Records the activity, sets bit 0x1 under the lock, notifies observers of property 1, and
     * schedules a rebind that updates the cancel listener.
     */
    @Override
    public void setActivity(kr.co.bratavex.omb.view.liveimage.LiveImageCameraActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public ActivityLiveimgCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 is the number of bound view slots, 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityLiveimgCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags on llCanvel and the root; setRootTag then records this binding on the
        // root view.
        this.llCanvel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 so the first pass runs the listener code, which attaches null if
        // no activity has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops a pending 0x1, but 0x2 is in the same 0x3 mask, so the same work
                // still runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, from construction or setActivity until
     * executeBindings runs.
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
     * Only variable id 1 is accepted, and it is routed to setActivity; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((kr.co.bratavex.omb.view.liveimage.LiveImageCameraActivity) variable);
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

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock so that changes made during this pass are
        // kept for the next.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        kr.co.bratavex.omb.view.liveimage.LiveImageCameraActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity.doCancel(null)
        kr.co.bratavex.omb.databinding.ActivityLiveimgCameraBindingImpl.OnClickListenerImpl activityDoCancelAndroidViewViewOnClickListener = null;

        activityJavaLangObjectNull = (activity) != (null);
        // Example: setActivity(a) leaves the flags at 0x1, and 0x1 & 0x3 = 0x1, so the cached
        // listener is retargeted to a; with a null activity this block is skipped.
        if ((dirtyFlags & 0x3L) != 0 && activityJavaLangObjectNull) {

            activityDoCancelAndroidViewViewOnClickListener = mActivityDoCancelAndroidViewViewOnClickListener;
            if (activityDoCancelAndroidViewViewOnClickListener == null) {
                activityDoCancelAndroidViewViewOnClickListener = new OnClickListenerImpl();
                mActivityDoCancelAndroidViewViewOnClickListener = activityDoCancelAndroidViewViewOnClickListener;
            }
            activityDoCancelAndroidViewViewOnClickListener = activityDoCancelAndroidViewViewOnClickListener.setValue(activity);
        }
        // Installs the listener, or null when activity is null, which removes any earlier cancel
        // handler.
        if ((dirtyFlags & 0x3L) != 0) {

            this.llCanvel.setOnClickListener(activityDoCancelAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private kr.co.bratavex.omb.view.liveimage.LiveImageCameraActivity value;
        /**
         * Returns null for a null activity, so the caller never installs a listener with no
         * target.
         */
        public OnClickListenerImpl setValue(kr.co.bratavex.omb.view.liveimage.LiveImageCameraActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the clicked view to the stored activity's doCancel.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.doCancel(arg0); 
        }
    }
}
