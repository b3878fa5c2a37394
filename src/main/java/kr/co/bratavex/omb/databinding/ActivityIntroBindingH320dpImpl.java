/*
 * Concrete intro binding that maps the inflated view tree into a ten-slot array and passes the
 * slots to the parent constructor. It wires the two "go" layouts to `IntroActivity` click
 * handlers. Changes are tracked in `mDirtyFlags`: bit 0x2 marks a new intro, and bit 0x4 marks a
 * full invalidation. `executeBindings` takes and clears those bits under a lock, then reapplies
 * listeners. Listener objects are created once and reused, with only their target activity
 * replaced on each rebind.
 */
package kr.co.bratavex.omb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.view.intro.IntroActivity;
import kr.co.bratavex.omb.view.intro.IntroViewModel;

public class ActivityIntroBindingH320dpImpl extends ActivityIntroBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutIntro, 3);
        sViewsWithIds.put(R.id.rl_ani, 4);
        sViewsWithIds.put(R.id.tv_dev, 5);
        sViewsWithIds.put(R.id.iv_wb, 6);
        sViewsWithIds.put(R.id.lottie_intro, 7);
        sViewsWithIds.put(R.id.layoutBranch, 8);
        sViewsWithIds.put(R.id.red_dot, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mIntroOnClickGoWelBankAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mIntroOnClickGoMyDataAndroidViewViewOnClickListener;
    /**
     * Starting at -1 sets every bit, so `hasPendingBindings` reports true until the first
     * `executeBindings` clears the flags.
     */
    private long mDirtyFlags = -1L;

    public ActivityIntroBindingH320dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // `mapBindings` fills a ten-element array whose indexes match the casts in the private
        // constructor; a slot and its cast must change together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityIntroBindingH320dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (ConstraintLayout) bindings[8]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (LottieAnimationView) bindings[7]
            , (View) bindings[9]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[5]
            );
        this.layoutGoMyData.setTag(null);
        this.layoutGoWelBank.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass so listeners get applied even if `setIntro` is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the flags rather than adding to them, leaving only bit
                // 0x4. That still passes the 0x6 mask in `executeBindings`.
                mDirtyFlags = 0x4L;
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
        // Variable ID 9 routes to `setVm` and 6 to `setIntro`. Any other ID leaves the state
        // untouched and returns false, so the caller can tell the variable was not accepted.
        if (9 == variableId) {
            setVm((IntroViewModel) variable);
        }
        else if (6 == variableId) {
            setIntro((IntroActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable IntroViewModel Vm) {
        // Only stores the model: no dirty bit is raised and no rebind requested, and
        // `executeBindings` never reads `mVm`.
        this.mVm = Vm;
    }
    @Override
    public void setIntro(@Nullable IntroActivity Intro) {
        this.mIntro = Intro;
        synchronized(this) {
            // Bit 0x2 is raised under the same lock `executeBindings` uses, so a change arriving
            // mid-pass survives for the next pass instead of being wiped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever triggers a rebind; only the explicit
        // setters and `invalidateAll` do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are snapshotted and reset together, so the work below uses a consistent view of
        // what changed.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl1 introOnClickGoMyDataAndroidViewViewOnClickListener = null;
        OnClickListenerImpl introOnClickGoWelBankAndroidViewViewOnClickListener = null;
        IntroActivity intro = mIntro;

        // Either 0x2 from `setIntro` or 0x4 from `invalidateAll` passes this mask; for example 0x4
        // & 0x6 = 4. With a null `intro`, both listeners stay null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (intro != null) {
                    // read intro::onClickGoWelBank
                    introOnClickGoWelBankAndroidViewViewOnClickListener = ((mIntroOnClickGoWelBankAndroidViewViewOnClickListener == null) ? (mIntroOnClickGoWelBankAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mIntroOnClickGoWelBankAndroidViewViewOnClickListener).setValue(intro);
                    // read intro::onClickGoMyData
                    introOnClickGoMyDataAndroidViewViewOnClickListener = ((mIntroOnClickGoMyDataAndroidViewViewOnClickListener == null) ? (mIntroOnClickGoMyDataAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mIntroOnClickGoMyDataAndroidViewViewOnClickListener).setValue(intro);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null `intro`, null is passed here, which removes any click listener
            // previously attached to these layouts.
            this.layoutGoMyData.setOnClickListener(introOnClickGoMyDataAndroidViewViewOnClickListener);
            this.layoutGoWelBank.setOnClickListener(introOnClickGoWelBankAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private IntroActivity value;
        public OnClickListenerImpl setValue(IntroActivity value) {
            this.value = value;
            // Returning null for a null activity lets the caller pass the result straight to
            // `setOnClickListener`, clearing the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Forwards the click to the activity stored by the last `setValue`. This listener is
            // only attached while that value is non-null.
            this.value.onClickGoWelBank(view);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private IntroActivity value;
        public OnClickListenerImpl1 setValue(IntroActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Same forwarding as the other listener, but to `onClickGoMyData`, bound to the
            // `layoutGoMyData` view.
            this.value.onClickGoMyData(view);
        }
    }
}
