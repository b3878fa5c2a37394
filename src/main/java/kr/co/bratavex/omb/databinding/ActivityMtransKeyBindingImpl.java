/*
 * Binds the view tree of a keypad input screen. A static table maps layout view ids and one
 * included layout to slots in the array that mapBindings fills, and the private constructor hands
 * those slots to the superclass. The only observed object is the included editbox binding at local
 * field 0, and a change there sets a dirty bit. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also act on that child, so parent and child refresh
 * together. The view model passed to setVm is only stored, since executeBindings reads no variable
 * and only clears flags and runs the child's bindings.
 */
package kr.co.bratavex.omb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class ActivityMtransKeyBindingImpl extends ActivityMtransKeyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity of 20 matches the 20 slots passed to mapBindings. The entry says the view
        // in slot 6 holds one included transkey_user_editbox layout, whose binding object is
        // placed in slot 12.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(6, 
            new String[] {"transkey_user_editbox"},
            new int[] {12},
            new int[] {kr.co.bratavex.omb.R.layout.transkey_user_editbox});
        // Each layout id is paired with its slot in the bindings array. Slots 0 to 6 and 12 are
        // absent because they are found by tag or through sIncludes instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.includedRegPin, 7);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.includeNormal, 8);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.includeCertPwd, 9);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.includeSecCard, 10);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.includePin, 11);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.view_dim, 13);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.body, 14);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.content, 15);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.input_layout, 16);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.keypadContainer, 17);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.ivCert, 18);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.keypadBalloon, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Starting at -1 sets every bit, so the binding reports pending work before invalidateAll
     * first runs. Bit 0x1 marks an editbox change and 0x4 is set by invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public ActivityMtransKeyBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 20-slot array from the two static tables, which the
        // private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityMtransKeyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of locally observed fields, which is the editbox handled as local id
        // 0 in onFieldChange. Slots 7 to 11 are wrapped by their own bind methods only when the
        // view exists, so each of those five fields may be null.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[15]
            , bindings[9] != null ? kr.co.bratavex.omb.databinding.LayoutKeypadCertpwdBinding.bind((View) bindings[9]) : null
            , bindings[8] != null ? kr.co.bratavex.omb.databinding.LayoutKeypadNormalBinding.bind((View) bindings[8]) : null
            , bindings[11] != null ? kr.co.bratavex.omb.databinding.LayoutKeypadPinBinding.bind((View) bindings[11]) : null
            , bindings[10] != null ? kr.co.bratavex.omb.databinding.LayoutKeypadSeccardBinding.bind((View) bindings[10]) : null
            , bindings[7] != null ? kr.co.bratavex.omb.databinding.LayoutKeypadRegpinBinding.bind((View) bindings[7]) : null
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (kr.co.bratavex.omb.databinding.TranskeyUserEditboxBinding) bindings[12]
            , (android.view.View) bindings[13]
            );
        // These views were tagged so mapBindings could find them, and the tags are nulled once the
        // lookup is done.
        this.inputlayout01.setTag(null);
        this.lCertPwd.setTag(null);
        this.lNormal.setTag(null);
        this.lPin.setTag(null);
        this.lRegPin.setTag(null);
        this.lSecCard.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included editbox binding as a child of this one so it takes part in this
        // binding's rebinds.
        setContainedBinding(this.relativeTranskeyEdit);
        setRootTag(root);
        // The first invalidateAll schedules the initial binding pass after every field is
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces any earlier bits with the full-refresh bit,
                // and invalidating the child right after means one call refreshes both.
                mDirtyFlags = 0x4L;
        }
        relativeTranskeyEdit.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if either this binding's flags are non-zero or the included editbox
            // still has pending bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (relativeTranskeyEdit.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 9 is accepted, and any other id returns false so the caller knows this layout
        // has no such variable.
        if (9 == variableId) {
            setVm((kr.co.bratavex.omb.view.mtranskey.MTransKeyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the model without setting a dirty bit or calling requestRebind, so a new model
     * triggers no rebind by itself.
     */
    public void setVm(@Nullable kr.co.bratavex.omb.view.mtranskey.MTransKeyViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included editbox observe lifecycle-aware data with the
        // same owner as this screen.
        relativeTranskeyEdit.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the editbox, is observed, and any other id returns false, which
        // requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeRelativeTranskeyEdit((kr.co.bratavex.omb.databinding.TranskeyUserEditboxBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRelativeTranskeyEdit(kr.co.bratavex.omb.databinding.TranskeyUserEditboxBinding RelativeTranskeyEdit, int fieldId) {
        // Only field id 0 marks the editbox dirty, and returning true tells the base class to
        // schedule a rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change that arrives during the child's
            // pass sets a bit again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(relativeTranskeyEdit);
    }
}
