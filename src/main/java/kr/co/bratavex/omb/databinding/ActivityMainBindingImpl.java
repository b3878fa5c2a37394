/*
 * Concrete activity_main binding that only resolves views; no layout expression is evaluated, so
 * executeBindings just clears the dirty flags. The constructor has mapBindings walk the tree into
 * 25 slots: slot 0 is the root CoordinatorLayout, and slots 1 to 24 are filled by id through
 * sViewsWithIds. It hands the slots to the base constructor, tags the root and schedules one pass.
 * setVariable accepts id 10 for the view model, and setVm stores it without setting dirty bits or
 * requesting a rebind.
 */
package kr.co.bratavex.omb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_layout, 1);
        sViewsWithIds.put(R.id.bottomNavigationView, 2);
        sViewsWithIds.put(R.id.ll_my_banking, 3);
        sViewsWithIds.put(R.id.lot_mybanking, 4);
        sViewsWithIds.put(R.id.btn_my_banking, 5);
        sViewsWithIds.put(R.id.tv_my_banking, 6);
        sViewsWithIds.put(R.id.ll_report, 7);
        sViewsWithIds.put(R.id.lot_home, 8);
        sViewsWithIds.put(R.id.btn_report, 9);
        sViewsWithIds.put(R.id.tv_report, 10);
        sViewsWithIds.put(R.id.ll_shopping_mall, 11);
        sViewsWithIds.put(R.id.lot_shoping, 12);
        sViewsWithIds.put(R.id.btn_shopping_mall, 13);
        sViewsWithIds.put(R.id.tv_shopping_mall, 14);
        sViewsWithIds.put(R.id.ll_benefit, 15);
        sViewsWithIds.put(R.id.lot_life, 16);
        sViewsWithIds.put(R.id.btn_life, 17);
        sViewsWithIds.put(R.id.tv_life, 18);
        sViewsWithIds.put(R.id.ll_pay, 19);
        sViewsWithIds.put(R.id.lot_pay, 20);
        sViewsWithIds.put(R.id.btn_pay, 21);
        sViewsWithIds.put(R.id.tv_pay, 22);
        sViewsWithIds.put(R.id.tap_bg, 23);
        sViewsWithIds.put(R.id.guideView, 24);
        sViewsWithIds.put(R.id.bottom, 25);
        sViewsWithIds.put(R.id.expand_top, 26);
        sViewsWithIds.put(R.id.tv_home_contiue, 27);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots hold the root at 0 plus the 27 id entries, the highest being tv_home_contiue at 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[26]
            , (android.webkit.WebView) bindings[24]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[16]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[20]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The root's binding tag served only the mapping step and is cleared here; setRootTag then
        // stores this binding on the root so a later bind returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules one pass; it does no view work, but hasPendingBindings stays true until it
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Any other id returns false, so a caller setting variables generically learns this layout
        // does not declare it.
        if (10 == variableId) {
            setVm((kr.co.bratavex.omb.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable kr.co.bratavex.omb.main.MainViewModel Vm) {
        // Only stores the reference: no dirty bit, no property notification and no rebind, so
        // setting a new view model changes no views.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
