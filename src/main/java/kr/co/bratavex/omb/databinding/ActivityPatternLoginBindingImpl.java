/*
 * Concrete binding for activity_pattern_login. A static table assigns 17 view ids to slots 1 to
 * 17, and mapBindings fills an array in which slot 0 holds the root ConstraintLayout. The private
 * constructor casts each slot, wraps slot 1 as the title bar binding, and keeps the root in a
 * private field. setVariable routes the vm variable to setVm, which only stores it, and
 * executeBindings only clears the dirty flag, so nothing is ever written to the views.
 */
package kr.co.bratavex.omb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;

public class ActivityPatternLoginBindingImpl extends ActivityPatternLoginBinding  {

    /**
     * Null even though the layout has a title bar. The title bar is found through its
     * R.id.title_bar slot and bound in the constructor instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the indexes read in the private constructor. For example,
        // R.id.patternView maps to 16, and bindings[16] becomes patternView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.lottie_char, 2);
        sViewsWithIds.put(R.id.cl_top, 3);
        sViewsWithIds.put(R.id.rl_top, 4);
        sViewsWithIds.put(R.id.tv_welcome, 5);
        sViewsWithIds.put(R.id.ll_text, 6);
        sViewsWithIds.put(R.id.tv_label, 7);
        sViewsWithIds.put(R.id.red_dot, 8);
        sViewsWithIds.put(R.id.tvResetPattern, 9);
        sViewsWithIds.put(R.id.dummy1, 10);
        sViewsWithIds.put(R.id.tv_other_login, 11);
        sViewsWithIds.put(R.id.rl_middle_title, 12);
        sViewsWithIds.put(R.id.lottie_error, 13);
        sViewsWithIds.put(R.id.tv_login_msg, 14);
        sViewsWithIds.put(R.id.cl_pattern, 15);
        sViewsWithIds.put(R.id.patternView, 16);
        sViewsWithIds.put(R.id.img_banner, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPatternLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the 17 id slots plus root slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityPatternLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is the title bar's view. It is wrapped with LayoutTitleBarBinding.bind when
        // present and left null otherwise.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (com.lordara.pattern.PatternView) bindings[16]
            , (android.view.View) bindings[8]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[4]
            , bindings[1] != null ? kr.co.bratavex.omb.databinding.LayoutTitleBarBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // The root ConstraintLayout from slot 0 is kept privately because the parent declares no
        // field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout left on the root; setRootTag then attaches this binding so it
        // can be found from the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2. setVm never sets any bit, so storing a view model does not mark
                // bindings dirty or request a rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. The field starts with all bits set, so this is true
            // even before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the generated id of the "vm" variable
        if (9 == variableId) {
            // The cast throws ClassCastException for an object of another type. A null value
            // passes through and clears the view model.
            setVm((kr.co.bratavex.omb.view.login.pattern.PatternLoginViewModel) variable);
        }
        else {
            // This layout declares no other variable, so false tells the caller the value was not
            // applied.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable kr.co.bratavex.omb.view.login.pattern.PatternLoginViewModel Vm) {
        // Only stores the reference; executeBindings never reads mVm.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent received a local field count of 0, so there is no observed field to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags, since no view reads a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
