package kr.co.bratavex.omb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentPatternBindingImpl extends FragmentPatternBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.cl_pattern, 1);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.cl_top, 2);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.dummy1, 3);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.ll_text, 4);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.lottie_char, 5);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.lottie_error, 6);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.patternView, 7);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.red_dot, 8);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.rl_middle_title, 9);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.rl_top, 10);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.title_bar, 11);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.tv_label, 12);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.tv_login_msg, 13);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.tv_other_login, 14);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.tvResetPattern, 15);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.tv_welcome, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPatternBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentPatternBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (com.lordara.pattern.PatternView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , bindings[11] != null ? kr.co.bratavex.omb.databinding.LayoutTitleBarBinding.bind((View) bindings[11]) : null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        if (9 == variableId) {
            setVm((kr.co.bratavex.omb.main.FragmentPatternViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value: no expression of the layout reads it.
     */
    public void setVm(@Nullable kr.co.bratavex.omb.main.FragmentPatternViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
