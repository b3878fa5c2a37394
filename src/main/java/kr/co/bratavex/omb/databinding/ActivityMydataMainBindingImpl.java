/*
 * Wires the 25 views of activity_mydata_main into the superclass fields. The static id table fills
 * slots 1 to 24 and the root sits in slot 0. There are no included layouts and no observed fields,
 * so onFieldChange always returns false and executeBindings only clears the dirty flags. setMain
 * and setVm store the variables without scheduling a rebind, and the root ConstraintLayout is the
 * only view whose tag is cleared.
 */
package kr.co.bratavex.omb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMydataMainBindingImpl extends ActivityMydataMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this layout contains no included layouts.
        sIncludes = null;
        // Each view id maps to a fixed slot, and the constructor must read the same slot numbers
        // when unpacking the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.flipperMyDataMain, 1);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.layoutLoginUIContainer, 2);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.viewPagerMyDataMain, 3);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.bottomNavigationView, 4);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.ll_welboard, 5);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.iv_welboard, 6);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.tv_welboard, 7);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.ll_credit_mng, 8);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.iv_credit_mng, 9);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.tv_credit_mng, 10);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.ll_liabilities_mng, 11);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.iv_liabilities_mng, 12);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.tv_liabilities_mng, 13);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.ll_recommend, 14);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.iv_recommend, 15);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.tv_recommend, 16);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.ll_service, 17);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.iv_service, 18);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.tv_service, 19);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.lot_welboard, 20);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.lot_credit_mng, 21);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.lot_liabilities_mng, 22);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.lot_recommend, 23);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.lot_service, 24);
    }
    /**
     * Starting at -1 keeps the binding pending until executeBindings first clears it.
     */
    private long mDirtyFlags = -1L;
    public ActivityMydataMainBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots are needed: the root plus the 24 ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityMydataMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, slot 21
        // (lot_credit_mng) is passed as lotCreditMng while slot 20 (lot_welboard) comes last among
        // the Lottie views as lotWelboard.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ViewFlipper) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[21]
            , (com.airbnb.lottie.LottieAnimationView) bindings[22]
            , (com.airbnb.lottie.LottieAnimationView) bindings[23]
            , (com.airbnb.lottie.LottieAnimationView) bindings[24]
            , (com.airbnb.lottie.LottieAnimationView) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (kr.co.bratavex.omb.view.pager.WBViewPager) bindings[3]
            );
        // The root was tagged so mapBindings could place it in slot 0, and the tag is cleared
        // afterwards.
        this.layoutMainRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x4 full-refresh bit is used, since no observed field can set another.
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
        // Id 7 goes to setMain and 9 to setVm, and any other id returns false.
        if (7 == variableId) {
            setMain((kr.co.bratavex.omb.main.mydata.MyDataMainActivity) variable);
        }
        else if (9 == variableId) {
            setVm((kr.co.bratavex.omb.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores only, with no dirty bit or requestRebind, because no binding expression in this class
     * reads the activity.
     */
    public void setMain(@Nullable kr.co.bratavex.omb.main.mydata.MyDataMainActivity Main) {
        this.mMain = Main;
    }
    public void setVm(@Nullable kr.co.bratavex.omb.main.MainViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notification is acted on.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, since no view property is set from a variable.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
