package kr.co.bratavex.omb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentFingerprientBindingImpl extends FragmentFingerprientBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.iv_fingerprint, 1);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.ll_center, 2);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.lottie_char, 3);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.lottie_error, 4);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.red_dot, 5);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.title_bar, 6);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.tv_label, 7);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.tv_login_msg, 8);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.tvMsg, 9);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.tv_other_login, 10);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.tv_welcome, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentFingerprientBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentFingerprientBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.view.View) bindings[5]
            , bindings[6] != null ? kr.co.bratavex.omb.databinding.LayoutTitleBarBinding.bind((View) bindings[6]) : null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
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
            setVm((kr.co.bratavex.omb.main.FragmentFingerprintViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value: no expression of the layout reads it.
     */
    public void setVm(@Nullable kr.co.bratavex.omb.main.FragmentFingerprintViewModel Vm) {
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
