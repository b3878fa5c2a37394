/*
 * Binds the bottom sheet layout to a fragment so that its close button and two radio buttons
 * forward clicks to that fragment. The constructor maps six views into a bindings array and passes
 * them to the superclass. It then calls invalidateAll, so a first rebind is scheduled. Later,
 * setFragment stores the fragment, marks it dirty and requests another rebind. executeBindings
 * takes the dirty bits under the lock and clears them, points two reusable listener objects at the
 * fragment, and assigns them to the views.
 */
package kr.co.bratavex.omb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;

public class BottomSheetSelectServiceBindingImpl extends BottomSheetSelectServiceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps views that are located by id to fixed slots in the bindings array. Title goes to
        // slot 4 and the radio group to slot 5, matching the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.moveScreenMenu, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mFragmentOnClickCloseAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mFragmentOnClickMoveScreenMenuAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks a changed fragment and bit 0x2 a full invalidation. The value -1 sets every
     * bit, and invalidateAll overwrites it during construction.
     */
    private long mDirtyFlags = -1L;

    public BottomSheetSelectServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 6 makes mapBindings fill slots 0 to 5: slots 0 to 3 hold the tagged views,
        // and slots 4 and 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BottomSheetSelectServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[2]
            , (kr.co.bratavex.omb.view.textview.WBTextView) bindings[4]
            );
        // The tagged views are mapped by now, so their layout tags are cleared.
        this.imgbtnClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radioMydata.setTag(null);
        this.radioWelbank.setTag(null);
        setRootTag(root);
        // Even if setFragment is never called, this makes the first executeBindings pass run and
        // assign null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so any earlier bits are replaced with the single
                // invalidation bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, whether 0x1 or 0x2, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5, the fragment, belongs to this layout. Any other id returns false so
        // that the caller can tell it was not applied.
        if (5 == variableId) {
            setFragment((kr.co.bratavex.omb.main.mydata.fragment.MyDataSelectServiceBottomSheet) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable kr.co.bratavex.omb.main.mydata.fragment.MyDataSelectServiceBottomSheet Fragment) {
        // The field is written before the dirty bit is set, so the pass that this request triggers
        // reads the new fragment.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so a field change never forces a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared inside the lock. A setFragment that arrives after
            // this point sets a fresh bit and schedules another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.co.bratavex.omb.main.mydata.fragment.MyDataSelectServiceBottomSheet Fragment = mFragment;
        OnClickListenerImpl fragmentOnClickCloseAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 fragmentOnClickMoveScreenMenuAndroidViewViewOnClickListener = null;

        // 0x3 covers both bits. For example, after setFragment the flags are 0x1, and 0x1 & 0x3 is
        // nonzero, so the listeners are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null fragment both listener locals stay null, and the views below are
                // given null listeners.
                if (Fragment != null) {
                    // read fragment::onClickClose
                    fragmentOnClickCloseAndroidViewViewOnClickListener = (((mFragmentOnClickCloseAndroidViewViewOnClickListener == null) ? (mFragmentOnClickCloseAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnClickCloseAndroidViewViewOnClickListener).setValue(Fragment));
                }
                if (Fragment != null) {
                    // read fragment::onClickMoveScreenMenu
                    fragmentOnClickMoveScreenMenuAndroidViewViewOnClickListener = (((mFragmentOnClickMoveScreenMenuAndroidViewViewOnClickListener == null) ? (mFragmentOnClickMoveScreenMenuAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mFragmentOnClickMoveScreenMenuAndroidViewViewOnClickListener).setValue(Fragment));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.imgbtnClose.setOnClickListener(fragmentOnClickCloseAndroidViewViewOnClickListener);
            // Both radio buttons share one listener, so the fragment method receives the clicked
            // view and must use it to tell them apart.
            this.radioMydata.setOnClickListener(fragmentOnClickMoveScreenMenuAndroidViewViewOnClickListener);
            this.radioWelbank.setOnClickListener(fragmentOnClickMoveScreenMenuAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private kr.co.bratavex.omb.main.mydata.fragment.MyDataSelectServiceBottomSheet value;
        public OnClickListenerImpl setValue(kr.co.bratavex.omb.main.mydata.fragment.MyDataSelectServiceBottomSheet value) {
            this.value = value;
            // Returns null for a null target so that the caller installs no listener instead of
            // one that would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickClose(view); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but clicks go to onClickMoveScreenMenu.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private kr.co.bratavex.omb.main.mydata.fragment.MyDataSelectServiceBottomSheet value;
        public OnClickListenerImpl1 setValue(kr.co.bratavex.omb.main.mydata.fragment.MyDataSelectServiceBottomSheet value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickMoveScreenMenu(view); 
        }
    }
}
