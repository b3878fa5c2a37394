/*
 * Concrete intro binding that resolves the layout's views into a ten-slot array and wires the "go
 * my data" and "go bank" layouts to `IntroActivity` click handlers. `setIntro` raises dirty bit
 * 0x2, and `invalidateAll` sets bit 0x4. Each then requests a rebind, and `executeBindings`
 * consumes the bits under a lock and reapplies both listeners. The two listener objects are cached
 * in fields, so rebinding swaps only the activity they call into.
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

public class ActivityIntroBindingH600dpImpl extends ActivityIntroBinding  {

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
     * All bits set at start means bindings are pending from construction until the first pass
     * clears them.
     */
    private long mDirtyFlags = -1L;

    public ActivityIntroBindingH600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 10 must match the highest slot index used in the private constructor
        // plus one; slot 9 is the red dot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityIntroBindingH600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Requests the initial pass so the click wiring runs once even when no activity is ever
        // set, leaving both listeners null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x4 alone. Any pending 0x2 is dropped, but the full
                // pass covers it anyway because both bits pass the same mask.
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
        // Dispatches variable ID 9 to `setVm` and 6 to `setIntro`. Unknown IDs return false so the
        // caller knows nothing was set.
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
        // Stores the view model without raising a dirty bit or requesting a rebind; no binding
        // step reads it.
        this.mVm = Vm;
    }
    @Override
    public void setIntro(@Nullable IntroActivity Intro) {
        this.mIntro = Intro;
        synchronized(this) {
            // The bit is set under the lock, then the property change is announced with the same
            // ID 6 used in `setVariable`, before the rebind is requested.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since this binding observes no fields; rebinding comes only from the
        // setters and `invalidateAll`.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step keeps a concurrent `setIntro` from
        // being lost between read and reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl1 introOnClickGoMyDataAndroidViewViewOnClickListener = null;
        OnClickListenerImpl introOnClickGoWelBankAndroidViewViewOnClickListener = null;
        IntroActivity intro = mIntro;

        // For example, flags 0x2 & 0x6 = 2, which is nonzero, so the listeners are rebuilt. When
        // `intro` is null, both locals stay null.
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
            // Applying possibly null listeners is how a cleared activity detaches the click
            // handlers from both layouts.
            this.layoutGoMyData.setOnClickListener(introOnClickGoMyDataAndroidViewViewOnClickListener);
            this.layoutGoWelBank.setOnClickListener(introOnClickGoWelBankAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private IntroActivity value;
        public OnClickListenerImpl setValue(IntroActivity value) {
            this.value = value;
            // Returns null when no activity is given, so the cached instance is not attached with
            // an empty target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Calls whichever activity the last `setValue` stored; the instance is only attached
            // while that value is non-null.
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
            // Forwards to `onClickGoMyData`; this listener is attached to `layoutGoMyData` in
            // `executeBindings`.
            this.value.onClickGoMyData(view);
        }
    }
}
