/*
 * Binds the intro layout's views to ActivityIntroBinding's fields and keeps the click handlers of
 * two layouts pointed at the current IntroActivity. setVariable routes an id to setVm or setIntro;
 * setIntro and invalidateAll set dirty bits and request a rebind. executeBindings then consumes
 * those bits and either installs cached listeners that call onClickGoWelBank and onClickGoMyData
 * or, with no activity, removes the listeners. The dirty bits are read and written only while
 * holding this object's lock.
 */
package kr.co.bratavex.omb.databinding;

import android.view.View;

import kr.co.bratavex.omb.R;

public class ActivityIntroBindingImpl extends ActivityIntroBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 3 to 9 in the bindings array. Slot 0 is the root, and slots 1 and 2
     * are the clickable LinearLayouts, which have no entry here.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutIntro, 3);
        sViewsWithIds.put(R.id.rl_ani, 4);
        sViewsWithIds.put(R.id.tv_dev, 5);
        sViewsWithIds.put(R.id.iv_wb, 6);
        sViewsWithIds.put(R.id.lottie_intro, 7);
        sViewsWithIds.put(R.id.layoutBranch, 8);
        sViewsWithIds.put(R.id.red_dot, 9);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each listener object is built once, on the first bind with a non-null activity; later binds
     * reuse it and only change its target.
     */
    private OnClickListenerImpl mIntroOnClickGoWelBankAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mIntroOnClickGoMyDataAndroidViewViewOnClickListener;
    /**
     * Bit 0x2 means the intro changed and 0x4 means a full invalidation. The initial -1 has every
     * bit set, so a binding reports pending work from the start.
     */
    private long mDirtyFlags = -1L;
    /**
     * Stores the view model without setting a dirty bit or requesting a rebind; executeBindings
     * never reads it.
     */
    @Override
    public void setVm(kr.co.bratavex.omb.view.intro.IntroViewModel Vm) {
        this.mVm = Vm;
    }
    /**
     * Marks bit 0x2 under the lock, notifies observers of property 6, and schedules a rebind that
     * reattaches both click listeners.
     */
    @Override
    public void setIntro(kr.co.bratavex.omb.view.intro.IntroActivity Intro) {
        this.mIntro = Intro;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public ActivityIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 10 is the count of bound view slots 0 to 9 that mapBindings collects from the view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (android.view.View) bindings[9]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags on the views this binding found; setRootTag then records this binding on
        // the root view.
        this.layoutGoMyData.setTag(null);
        this.layoutGoWelBank.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x4 so the first binding pass installs the listeners, or
        // null ones if no intro is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending 0x2 rather than ORing with it; 0x4 falls under the same 0x6
                // mask and triggers the same work.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true until executeBindings resets the flags to 0.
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
     * Variable id 9 goes to setVm and 6 goes to setIntro. Any other id returns false and nothing
     * is stored, and a value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setVm((kr.co.bratavex.omb.view.intro.IntroViewModel) variable);
        }
        else if (6 == variableId) {
            setIntro((kr.co.bratavex.omb.view.intro.IntroActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Returns false because no observable fields are registered: the local field count passed to
     * super is 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step, so bits set by a setter during this
        // pass are kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        kr.co.bratavex.omb.view.intro.IntroActivity intro = mIntro;
        // intro != null
        boolean introJavaLangObjectNull = false;
        // intro.onClickGoWelBank(null)
        kr.co.bratavex.omb.databinding.ActivityIntroBindingImpl.OnClickListenerImpl introOnClickGoWelBankAndroidViewViewOnClickListener = null;
        // intro.onClickGoMyData(null)
        kr.co.bratavex.omb.databinding.ActivityIntroBindingImpl.OnClickListenerImpl1 introOnClickGoMyDataAndroidViewViewOnClickListener = null;

        introJavaLangObjectNull = (intro) != (null);
        // Example: after invalidateAll the flags are 0x4, and 0x4 & 0x6 = 0x4, so with a non-null
        // intro both cached listeners are pointed at it.
        if ((dirtyFlags & 0x6L) != 0 && introJavaLangObjectNull) {

            introOnClickGoWelBankAndroidViewViewOnClickListener = mIntroOnClickGoWelBankAndroidViewViewOnClickListener;
            if (introOnClickGoWelBankAndroidViewViewOnClickListener == null) {
                introOnClickGoWelBankAndroidViewViewOnClickListener = new OnClickListenerImpl();
                mIntroOnClickGoWelBankAndroidViewViewOnClickListener = introOnClickGoWelBankAndroidViewViewOnClickListener;
            }
            introOnClickGoWelBankAndroidViewViewOnClickListener = introOnClickGoWelBankAndroidViewViewOnClickListener.setValue(intro);

            introOnClickGoMyDataAndroidViewViewOnClickListener = mIntroOnClickGoMyDataAndroidViewViewOnClickListener;
            if (introOnClickGoMyDataAndroidViewViewOnClickListener == null) {
                introOnClickGoMyDataAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                mIntroOnClickGoMyDataAndroidViewViewOnClickListener = introOnClickGoMyDataAndroidViewViewOnClickListener;
            }
            introOnClickGoMyDataAndroidViewViewOnClickListener = introOnClickGoMyDataAndroidViewViewOnClickListener.setValue(intro);
        }
        // With a null intro the locals are still null here, so both layouts lose their click
        // listeners.
        if ((dirtyFlags & 0x6L) != 0) {

            this.layoutGoMyData.setOnClickListener(introOnClickGoMyDataAndroidViewViewOnClickListener);
            this.layoutGoWelBank.setOnClickListener(introOnClickGoWelBankAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private kr.co.bratavex.omb.view.intro.IntroActivity value;
        /**
         * Returns this for a non-null activity and null otherwise, so the caller installs null
         * instead of a listener with no target.
         */
        public OnClickListenerImpl setValue(kr.co.bratavex.omb.view.intro.IntroActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Calls onClickGoWelBank on the stored activity with the clicked view.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickGoWelBank(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but clicks are forwarded to onClickGoMyData.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private kr.co.bratavex.omb.view.intro.IntroActivity value;
        public OnClickListenerImpl1 setValue(kr.co.bratavex.omb.view.intro.IntroActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickGoMyData(arg0); 
        }
    }
}
