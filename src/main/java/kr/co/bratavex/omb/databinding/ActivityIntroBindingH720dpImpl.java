/*
 * Binds the intro screen's view tree to the fields of ActivityIntroBinding and wires two clickable
 * layouts to the IntroActivity's onClickGoWelBank and onClickGoMyData handlers. The constructor
 * maps the views and marks everything dirty. setIntro marks bit 0x2 and schedules a rebind.
 * executeBindings takes the dirty bits and, when bit 0x2 or 0x4 is set, installs reusable listener
 * objects that forward clicks to the current activity. When no activity is set, it installs null
 * listeners instead. The dirty bits are shared state guarded by locking on this binding.
 */
package kr.co.bratavex.omb.databinding;

import android.view.View;

public class ActivityIntroBindingH720dpImpl extends ActivityIntroBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots 3 to 9 in the bindings array. Slot 0 is the root and slots 1
     * and 2 are the two clickable LinearLayouts, which have no entry here.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.layoutIntro, 3);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.rl_ani, 4);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.tv_dev, 5);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.iv_wb, 6);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.lottie_intro, 7);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.layoutBranch, 8);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.red_dot, 9);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Listener objects are cached: each is created on the first bind with a non-null activity and
     * then reused, and each later rebind only swaps the activity it forwards to.
     */
    private OnClickListenerImpl mIntroOnClickGoWelBankAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mIntroOnClickGoMyDataAndroidViewViewOnClickListener;
    /**
     * Pending-work bits: 0x2 marks a changed intro and 0x4 a full invalidation. Starting at -1
     * sets every bit, so work counts as pending even before the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    /**
     * Stores the view model only. It sets no dirty bit, requests no rebind, and executeBindings
     * never reads it, so changing it alone leaves the views as they are.
     */
    @Override
    public void setVm(kr.co.bratavex.omb.view.intro.IntroViewModel Vm) {
        this.mVm = Vm;
    }
    /**
     * Sets bit 0x2 under the lock so a concurrent executeBindings either sees it or leaves it for
     * the next pass. It then notifies observers of property 6 and schedules the rebind that
     * replaces both click listeners.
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

    public ActivityIntroBindingH720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 10 is the total number of bound view slots, 0 through 9, which mapBindings fills from
        // the view tree using sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityIntroBindingH720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Overwrites the initial -1 with 0x4, so the first executeBindings sets the click
        // listeners, or null ones if no intro has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x2 is dropped; 0x4 falls in the same
                // 0x6 mask and triggers the same work.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit remains, that is, from construction or a setter call until
     * executeBindings clears the flags.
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
     * Dispatches a variable id to its setter: 9 goes to setVm, 6 goes to setIntro, and any other
     * id returns false without storing anything. A value of the wrong type throws
     * ClassCastException at the cast.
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
        // Reads and clears the flags in one locked step, so a setter called while binding runs
        // sets fresh bits for the next pass instead of losing them.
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
        kr.co.bratavex.omb.databinding.ActivityIntroBindingH720dpImpl.OnClickListenerImpl introOnClickGoWelBankAndroidViewViewOnClickListener = null;
        // intro.onClickGoMyData(null)
        kr.co.bratavex.omb.databinding.ActivityIntroBindingH720dpImpl.OnClickListenerImpl1 introOnClickGoMyDataAndroidViewViewOnClickListener = null;

        introJavaLangObjectNull = (intro) != (null);
        // Runs only with bit 0x2 or 0x4 set and a non-null intro. Example: after
        // setIntro(activity) the flags are 0x2, and 0x2 & 0x6 = 0x2, so both cached listeners are
        // pointed at activity.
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
        // If intro is null the locals stay null, and this clears both click listeners. If the
        // flags are 0, the views are not touched.
        if ((dirtyFlags & 0x6L) != 0) {

            this.layoutGoMyData.setOnClickListener(introOnClickGoMyDataAndroidViewViewOnClickListener);
            this.layoutGoWelBank.setOnClickListener(introOnClickGoWelBankAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private kr.co.bratavex.omb.view.intro.IntroActivity value;
        /**
         * Stores the activity and returns null for a null activity, so a null activity yields no
         * listener rather than one that would fail on click.
         */
        public OnClickListenerImpl setValue(kr.co.bratavex.omb.view.intro.IntroActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the clicked view to the stored activity's onClickGoWelBank. It relies on
         * setValue having stored a non-null activity.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickGoWelBank(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but the clicked view is forwarded to onClickGoMyData.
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
