/*
 * Binds one account card in a simplified banking list item. It holds the card's views and reads
 * LiveData values from a MyBankingFragmentSimpleViewModel and click handlers from a
 * FragmentMyBankingSimple. It pushes these into text, visibility, margin and click listeners.
 * Setters and LiveData change callbacks only set bits in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits under the same lock and refreshes only the
 * views tied to the set bits. Each LiveData has a fixed local field id from 0 to 9, and that id is
 * also its registration slot, its onFieldChange case and its dirty bit position. Bits 10, 11 and
 * 12 stand for the fragment, the view model and a full refresh, and the last two are part of every
 * view-model mask.
 */
package kr.co.bratavex.omb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;

/**
 * Concrete binding for this layout. The named view fields it fills are declared by the superclass.
 * This class adds the three views without such a field, the six reusable listener stubs and all of
 * the dirty-bit bookkeeping.
 */
public class ItemMybankingSimpleBankingBindingImpl extends ItemMybankingSimpleBankingBinding  {

    /**
     * This layout includes no other layouts, so mapBindings receives null for included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that are found by their resource id rather than by tag, each mapped to its fixed slot
     * in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids fill slots 17 to 42. Slots 0 to 16 are not listed here, and those are exactly the
        // views whose tags the constructor clears after reading them. Changing an index here means
        // changing the matching bindings[n] cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.account_simple_card_info, 17);
        sViewsWithIds.put(R.id.account_simple_card_info_cl, 18);
        sViewsWithIds.put(R.id.account_simple_tax_free, 19);
        sViewsWithIds.put(R.id.account_simple_minus, 20);
        sViewsWithIds.put(R.id.account_simple_number_view, 21);
        sViewsWithIds.put(R.id.account_simple_account_name_view, 22);
        sViewsWithIds.put(R.id.account_simple_account_money_view, 23);
        sViewsWithIds.put(R.id.account_simple_bank_image, 24);
        sViewsWithIds.put(R.id.account_simple_account_bal, 25);
        sViewsWithIds.put(R.id.account_simple_money_not, 26);
        sViewsWithIds.put(R.id.account_simple_account_guide_iv, 27);
        sViewsWithIds.put(R.id.account_simple_account_guide_arrow_iv, 28);
        sViewsWithIds.put(R.id.account_simple_card_reg_acnt, 29);
        sViewsWithIds.put(R.id.account_simple_card_reg_acnt_txt_1, 30);
        sViewsWithIds.put(R.id.account_simple_card_reg_acnt_txt_2, 31);
        sViewsWithIds.put(R.id.account_simple_card_reg_acnt_txt_3, 32);
        sViewsWithIds.put(R.id.account_simple_card_reg_acnt_red_dot, 33);
        sViewsWithIds.put(R.id.account_simple_card_open_acnt, 34);
        sViewsWithIds.put(R.id.account_simple_card_open_acnt_top, 35);
        sViewsWithIds.put(R.id.account_simple_card_open_acnt_txt_1, 36);
        sViewsWithIds.put(R.id.account_simple_card_open_acnt_txt_2, 37);
        sViewsWithIds.put(R.id.account_simple_card_open_acnt_txt_3, 38);
        sViewsWithIds.put(R.id.account_simple_card_open_acnt_red_dot, 39);
        sViewsWithIds.put(R.id.account_simple_card_open_acnt_img, 40);
        sViewsWithIds.put(R.id.account_simple_card_open_acnt_bottom, 41);
        // Slot 42 is the highest index used, which is why the public constructor asks mapBindings
        // for 43 slots.
        sViewsWithIds.put(R.id.account_simple_card_open_acnt_bottom_txt_1, 42);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The slot-12 and slot-15 image views have no superclass field. They are kept here only so
     * executeBindings can attach the register-account and open-account listeners to them.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView12;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView15;
    // listeners
    private OnClickListenerImpl mFragmentAccCopyClickAndroidViewViewOnClickListener;
    /**
     * There is one stub per fragment click method. Each stub is created on the first bind that has
     * a non-null fragment and is then retargeted on later binds instead of being recreated.
     */
    private OnClickListenerImpl1 mFragmentAcntTransInfoClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mFragmentAcntTransClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mFragmentLmtRstcAccClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mFragmentRegAccountClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mFragmentOpenAccountClickAndroidViewViewOnClickListener;

    /**
     * Collects the layout's views into a 43-slot array, using the id table for slots 17 to 42. It
     * then hands that array to the private constructor, which reads each view by its slot index.
     */
    public ItemMybankingSimpleBankingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private ItemMybankingSimpleBankingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 tells the base binding how many observable local fields exist, ids 0 to 9,
        // matching onFieldChange and the updateLiveDataRegistration calls. The casts must follow
        // the order of the superclass constructor's view parameters, and a slot holding a
        // different view type fails here with ClassCastException.
        super(bindingComponent, root, 10
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.ImageView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[40]
            , (android.view.View) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.view.View) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Once a view from slots 0 to 16 has been read, its tag is cleared so the view no longer
        // carries a binding marker.
        this.accountSimpleAccountGuide.setTag(null);
        this.accountSimpleAccountGuideView.setTag(null);
        this.accountSimpleAccountName.setTag(null);
        this.accountSimpleCardAcntBtn.setTag(null);
        this.accountSimpleCardAcntBtnName.setTag(null);
        this.accountSimpleCardOpenAcntBottomTxt2.setTag(null);
        this.accountSimpleCardOpenAcntBottomTxt3.setTag(null);
        this.accountSimpleCardTooltipDpst.setTag(null);
        this.accountSimpleCopy.setTag(null);
        this.accountSimpleMinusView.setTag(null);
        this.accountSimpleNumber.setTag(null);
        this.accountSimpleTans.setTag(null);
        this.accountSimpleTansInfo.setTag(null);
        this.accountSimpleTaxFreeView.setTag(null);
        // Slot 0 is the root ConstraintLayout itself.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (androidx.appcompat.widget.AppCompatImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView15 = (androidx.appcompat.widget.AppCompatImageView) bindings[15];
        this.mboundView15.setTag(null);
        // Marks the root view with this binding so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Schedules the first full bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with bit 12 alone. Because 0x1000 appears in every mask that
     * executeBindings tests, the next pass rereads every value, re-registers every LiveData and
     * rewires every listener. The constructor's call also overwrites the all-ones starting value
     * of mDirtyFlags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        // Asks for executeBindings to run later instead of binding immediately, so several changes
        // made in a row are applied in one pass.
        requestRebind();
    }

    /**
     * Reports true while any bit is set, whether it came from a setter, a LiveData change or
     * invalidateAll. The read uses the same lock as the writers.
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
     * Routes a variable by its id: 5 goes to setFragment and 10 goes to setVm. The value is cast
     * to the expected type, so a wrong type fails with ClassCastException. Any other id returns
     * false and leaves the binding untouched.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setFragment((kr.co.bratavex.omb.main.FragmentMyBankingSimple) variable);
        }
        else if (10 == variableId) {
            setVm((kr.co.bratavex.omb.main.mybanking.MyBankingFragmentSimpleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable kr.co.bratavex.omb.main.FragmentMyBankingSimple Fragment) {
        // Sets bit 10 (0x400). Only the listener block in executeBindings tests this bit, so a new
        // fragment rewires the click handlers without rereading any view-model values. With null,
        // the next pass removes every click listener this class sets.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Uses the same id 5 that setVariable routes here, so observers of this binding see the
        // fragment change.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable kr.co.bratavex.omb.main.mybanking.MyBankingFragmentSimpleViewModel Vm) {
        // Sets bit 11 (0x800). Every view-model mask contains 0x800, so the next pass rereads all
        // ten LiveData fields and moves their registrations to the new model. With null, every
        // registration is dropped, texts become null, and every Boolean-driven view turns GONE.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Uses the same id 10 that setVariable routes to this setter.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsAllpskbaccYn((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmIsAccGuide((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmIsAccountDpstIntAmt((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmAccName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmAccGuide((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmAccountDpstIntAmt((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmIsPrimDcd((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeVmAccNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVmAiAccMsg((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeVmAiAccNm((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0 (0x1) for isAllpskbaccYn drives both the minus view's visibility and the tax-free
     * view's right margin. Each handler sets its bit only for fieldId 0 and returns true so a
     * rebind follows; any other fieldId marks nothing and returns false.
     */
    private boolean onChangeVmIsAllpskbaccYn(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsAllpskbaccYn, int fieldId) {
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
    /**
     * Bit 1 (0x2) drives accountSimpleAccountGuideView's visibility. For example, a change arrives
     * as localFieldId 1 and sets 0x2. In the next pass 0x2 matches the outer mask 0x1bff and then
     * only the 0x1802 blocks, so only that visibility is recomputed and written.
     */
    private boolean onChangeVmIsAccGuide(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsAccGuide, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 2 (0x4) drives the visibility of accountSimpleCardTooltipDpst.
     */
    private boolean onChangeVmIsAccountDpstIntAmt(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsAccountDpstIntAmt, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 3 (0x8) drives the text of accountSimpleAccountName.
     */
    private boolean onChangeVmAccName(androidx.lifecycle.MutableLiveData<java.lang.String> VmAccName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 4 (0x10) drives the text of accountSimpleAccountGuide.
     */
    private boolean onChangeVmAccGuide(androidx.lifecycle.MutableLiveData<java.lang.String> VmAccGuide, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 5 (0x20) drives the text of accountSimpleCardTooltipDpst, which bit 2 shows or hides.
     */
    private boolean onChangeVmAccountDpstIntAmt(androidx.lifecycle.MutableLiveData<java.lang.String> VmAccountDpstIntAmt, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 6 (0x40) drives the visibility of accountSimpleTaxFreeView.
     */
    private boolean onChangeVmIsPrimDcd(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsPrimDcd, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 7 (0x80) drives the text of accountSimpleNumber.
     */
    private boolean onChangeVmAccNumber(androidx.lifecycle.MutableLiveData<java.lang.String> VmAccNumber, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 8 (0x100) drives the text of accountSimpleCardOpenAcntBottomTxt3.
     */
    private boolean onChangeVmAiAccMsg(androidx.lifecycle.MutableLiveData<java.lang.String> VmAiAccMsg, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 9 (0x200) drives the text of accountSimpleCardOpenAcntBottomTxt2.
     */
    private boolean onChangeVmAiAccNm(androidx.lifecycle.MutableLiveData<java.lang.String> VmAiAccNm, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears them in one locked step. A change that lands while
        // this pass runs therefore sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are copied once, so the whole pass works against a single fragment and a
        // single view model even if a setter runs meanwhile.
        kr.co.bratavex.omb.main.FragmentMyBankingSimple fragment = mFragment;
        kr.co.bratavex.omb.main.mybanking.MyBankingFragmentSimpleViewModel vm = mVm;
        // These defaults never reach a view when their block is skipped, because each view write
        // below is guarded by the same mask as the value it uses.
        boolean vmIsAllpskbaccYnGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsAccGuideGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsAccountDpstIntAmtGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsPrimDcdGetValue = false;
        java.lang.Boolean vmIsAllpskbaccYnValue = null;
        java.lang.Boolean vmIsAccGuideValue = null;
        java.lang.Boolean vmIsAccountDpstIntAmtValue = null;
        java.lang.Boolean vmIsPrimDcdValue = null;
        float androidxDatabindingViewDataBindingSafeUnboxVmIsAllpskbaccYnInt04Float0FLOAT = 0;
        int vmIsAllpskbaccYnGetValueViewsVISIBLEViewsGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxVmIsAccGuideInt0ViewsVISIBLEViewsGONE1 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxVmIsAccountDpstIntAmtInt0ViewsGONEViewsVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxVmIsPrimDcdInt0ViewsVISIBLEViewsGONE1 = 0;
        java.lang.String accNameValue = null;
        java.lang.String accGuideValue = null;
        java.lang.String accountDpstIntAmtValue = null;
        java.lang.String vmAccNumberValue = null;
        java.lang.String vmAiAccMsgValue = null;
        java.lang.String aiAccNmValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsAllpskbaccYn = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsAccGuide = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsAccountDpstIntAmt = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsPrimDcd = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmAccName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmAccGuide = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmAccountDpstIntAmt = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmAccNumber = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmAiAccMsg = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmAiAccNm = null;
        OnClickListenerImpl fragmentAccCopyClickAndroidViewView = null;
        OnClickListenerImpl1 fragmentAcntTransInfoClickAndroidViewView = null;
        OnClickListenerImpl2 fragmentAcntTransClickAndroidViewView = null;
        OnClickListenerImpl3 fragmentLmtRstcAccClickAndroidViewView = null;
        OnClickListenerImpl4 fragmentRegAccountClickAndroidViewView = null;
        OnClickListenerImpl5 fragmentOpenAccountClickAndroidViewView = null;

        // 0x1bff covers field bits 0 to 9 plus the vm and full-refresh bits, but not the fragment
        // bit. A fragment-only change skips every view-model read, since 0x400 & 0x1bff is 0.
        if ((dirtyFlags & 0x1bffL) != 0) {


            // Runs when isAllpskbaccYn changed, the vm was replaced or a full refresh was
            // requested.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (vm != null) {
                        // read vm.isAllpskbaccYn
                        vmIsAllpskbaccYn = vm.isAllpskbaccYn;
                    }
                    // Registers the current LiveData under local id 0, replacing any earlier one
                    // and unregistering when it is null. Later changes then come back through
                    // onFieldChange case 0.
                    updateLiveDataRegistration(0, vmIsAllpskbaccYn);


                    // A null LiveData or a null value leaves the Boolean null, and safeUnbox turns
                    // that into false. A missing value therefore hides the minus view and selects
                    // the zero margin.
                    if (vmIsAllpskbaccYn != null) {
                        // read vm.isAllpskbaccYn.getValue()
                        vmIsAllpskbaccYnValue = vmIsAllpskbaccYn.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isAllpskbaccYn.getValue())
                    vmIsAllpskbaccYnGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsAllpskbaccYnValue);
                // With true, the minus view becomes VISIBLE and the tax-free view gets the
                // item_margin_4 right margin; with false, GONE and item_margin_0. getDimension
                // returns the margin already converted to pixels.
                if((dirtyFlags & 0x1801L) != 0) {
                    if(vmIsAllpskbaccYnGetValue) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isAllpskbaccYn.getValue()) ? View.VISIBLE : View.GONE
                    vmIsAllpskbaccYnGetValueViewsVISIBLEViewsGONE = ((vmIsAllpskbaccYnGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isAllpskbaccYn.getValue()) ? @dimen/item_margin_4 : @dimen/item_margin_0
                    androidxDatabindingViewDataBindingSafeUnboxVmIsAllpskbaccYnInt04Float0FLOAT = this.accountSimpleTaxFreeView.getResources().getDimension((vmIsAllpskbaccYnGetValue) ? (R.dimen.item_margin_4) : (R.dimen.item_margin_0));
            }
            // isAccGuide true shows accountSimpleAccountGuideView; false or a missing value hides
            // it with GONE rather than INVISIBLE, so it takes no space.
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (vm != null) {
                        // read vm.isAccGuide
                        vmIsAccGuide = vm.isAccGuide;
                    }
                    // Local id 1 must match case 1 in onFieldChange.
                    updateLiveDataRegistration(1, vmIsAccGuide);


                    if (vmIsAccGuide != null) {
                        // read vm.isAccGuide.getValue()
                        vmIsAccGuideValue = vmIsAccGuide.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isAccGuide.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmIsAccGuideGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsAccGuideValue);
                if ((dirtyFlags & 0x1802L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmIsAccGuideGetValue) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isAccGuide.getValue()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxVmIsAccGuideInt0ViewsVISIBLEViewsGONE1 = ((androidxDatabindingViewDataBindingSafeUnboxVmIsAccGuideGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // isAccountDpstIntAmt true makes the deposit tooltip VISIBLE, and false or a missing
            // value makes it GONE.
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (vm != null) {
                        // read vm.isAccountDpstIntAmt
                        vmIsAccountDpstIntAmt = vm.isAccountDpstIntAmt;
                    }
                    // Local id 2 must match case 2 in onFieldChange.
                    updateLiveDataRegistration(2, vmIsAccountDpstIntAmt);


                    if (vmIsAccountDpstIntAmt != null) {
                        // read vm.isAccountDpstIntAmt.getValue()
                        vmIsAccountDpstIntAmtValue = vmIsAccountDpstIntAmt.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isAccountDpstIntAmt.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmIsAccountDpstIntAmtGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsAccountDpstIntAmtValue);
                if ((dirtyFlags & 0x1804L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmIsAccountDpstIntAmtGetValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isAccountDpstIntAmt.getValue()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxVmIsAccountDpstIntAmtInt0ViewsGONEViewsVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxVmIsAccountDpstIntAmtGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The account name string is passed through unchanged, so null reaches the TextView
            // when the vm or its value is missing.
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (vm != null) {
                        // read vm.accName
                        vmAccName = vm.accName;
                    }
                    // Local id 3 must match case 3 in onFieldChange.
                    updateLiveDataRegistration(3, vmAccName);


                    if (vmAccName != null) {
                        // read vm.accName.getValue()
                        accNameValue = vmAccName.getValue();
                    }
            }
            // The guide text is passed through unchanged, null included.
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (vm != null) {
                        // read vm.accGuide
                        vmAccGuide = vm.accGuide;
                    }
                    updateLiveDataRegistration(4, vmAccGuide);


                    if (vmAccGuide != null) {
                        // read vm.accGuide.getValue()
                        accGuideValue = vmAccGuide.getValue();
                    }
            }
            // The deposit text is read independently of its visibility flag, so the text and its
            // visibility refresh on separate bits.
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (vm != null) {
                        // read vm.accountDpstIntAmt
                        vmAccountDpstIntAmt = vm.accountDpstIntAmt;
                    }
                    updateLiveDataRegistration(5, vmAccountDpstIntAmt);


                    if (vmAccountDpstIntAmt != null) {
                        // read vm.accountDpstIntAmt.getValue()
                        accountDpstIntAmtValue = vmAccountDpstIntAmt.getValue();
                    }
            }
            // isPrimDcd shows or hides the tax-free view. A missing value hides it, independently
            // of the margin that isAllpskbaccYn sets on the same view.
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (vm != null) {
                        // read vm.isPrimDcd
                        vmIsPrimDcd = vm.isPrimDcd;
                    }
                    updateLiveDataRegistration(6, vmIsPrimDcd);


                    if (vmIsPrimDcd != null) {
                        // read vm.isPrimDcd.getValue()
                        vmIsPrimDcdValue = vmIsPrimDcd.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isPrimDcd.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmIsPrimDcdGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsPrimDcdValue);
                if ((dirtyFlags & 0x1840L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmIsPrimDcdGetValue) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isPrimDcd.getValue()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxVmIsPrimDcdInt0ViewsVISIBLEViewsGONE1 = ((androidxDatabindingViewDataBindingSafeUnboxVmIsPrimDcdGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The account number string is passed through unchanged, null included.
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (vm != null) {
                        // read vm.accNumber
                        vmAccNumber = vm.accNumber;
                    }
                    updateLiveDataRegistration(7, vmAccNumber);


                    if (vmAccNumber != null) {
                        // read vm.accNumber.getValue()
                        vmAccNumberValue = vmAccNumber.getValue();
                    }
            }
            // The message for bottom text 3 is passed through unchanged, null included.
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (vm != null) {
                        // read vm.aiAccMsg
                        vmAiAccMsg = vm.aiAccMsg;
                    }
                    updateLiveDataRegistration(8, vmAiAccMsg);


                    if (vmAiAccMsg != null) {
                        // read vm.aiAccMsg.getValue()
                        vmAiAccMsgValue = vmAiAccMsg.getValue();
                    }
            }
            // 0x1a00 is 0x1800 plus bit 9 (0x200); the value feeds bottom text 2.
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (vm != null) {
                        // read vm.aiAccNm
                        vmAiAccNm = vm.aiAccNm;
                    }
                    updateLiveDataRegistration(9, vmAiAccNm);


                    if (vmAiAccNm != null) {
                        // read vm.aiAccNm.getValue()
                        aiAccNmValue = vmAiAccNm.getValue();
                    }
            }
        }

        // 0x1400 is the fragment bit plus the full-refresh bit, so setVm alone never reaches here.
        // With a null fragment every listener local stays null, and the writes below remove the
        // click listeners.
        if ((dirtyFlags & 0x1400L) != 0) {

                if (fragment != null) {
                    // Stubs are created once and kept. setValue only points a stub at the current
                    // fragment, so repeated binds allocate nothing new.
                    if (mFragmentAccCopyClickAndroidViewViewOnClickListener == null) {
                        mFragmentAccCopyClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the stub itself here because fragment is known to be
                    // non-null.
                    fragmentAccCopyClickAndroidViewView = mFragmentAccCopyClickAndroidViewViewOnClickListener.setValue(fragment);
                    if (mFragmentAcntTransInfoClickAndroidViewViewOnClickListener == null) {
                        mFragmentAcntTransInfoClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    fragmentAcntTransInfoClickAndroidViewView = mFragmentAcntTransInfoClickAndroidViewViewOnClickListener.setValue(fragment);
                    if (mFragmentAcntTransClickAndroidViewViewOnClickListener == null) {
                        mFragmentAcntTransClickAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    fragmentAcntTransClickAndroidViewView = mFragmentAcntTransClickAndroidViewViewOnClickListener.setValue(fragment);
                    if (mFragmentLmtRstcAccClickAndroidViewViewOnClickListener == null) {
                        mFragmentLmtRstcAccClickAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                    }
                    fragmentLmtRstcAccClickAndroidViewView = mFragmentLmtRstcAccClickAndroidViewViewOnClickListener.setValue(fragment);
                    if (mFragmentRegAccountClickAndroidViewViewOnClickListener == null) {
                        mFragmentRegAccountClickAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                    }
                    fragmentRegAccountClickAndroidViewView = mFragmentRegAccountClickAndroidViewViewOnClickListener.setValue(fragment);
                    if (mFragmentOpenAccountClickAndroidViewViewOnClickListener == null) {
                        mFragmentOpenAccountClickAndroidViewViewOnClickListener = new OnClickListenerImpl5();
                    }
                    fragmentOpenAccountClickAndroidViewView = mFragmentOpenAccountClickAndroidViewViewOnClickListener.setValue(fragment);
                }
        }
        // Text writes are guarded by the same mask as the read that produced the value, so a
        // skipped read never overwrites a view with a default null.
        if ((dirtyFlags & 0x1810L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountSimpleAccountGuide, accGuideValue);
        }
        // The register-account handler is shared by the card button, its name text and the slot-12
        // image. The open-account handler is shared by bottom texts 2 and 3 and the slot-15 image.
        // The guide view gets the lmtRstcAcc handler.
        if ((dirtyFlags & 0x1400L) != 0) {

            this.accountSimpleAccountGuideView.setOnClickListener(fragmentLmtRstcAccClickAndroidViewView);
            this.accountSimpleCardAcntBtn.setOnClickListener(fragmentRegAccountClickAndroidViewView);
            this.accountSimpleCardAcntBtnName.setOnClickListener(fragmentRegAccountClickAndroidViewView);
            this.accountSimpleCardOpenAcntBottomTxt2.setOnClickListener(fragmentOpenAccountClickAndroidViewView);
            this.accountSimpleCardOpenAcntBottomTxt3.setOnClickListener(fragmentOpenAccountClickAndroidViewView);
            this.accountSimpleCopy.setOnClickListener(fragmentAccCopyClickAndroidViewView);
            this.accountSimpleTans.setOnClickListener(fragmentAcntTransClickAndroidViewView);
            this.accountSimpleTansInfo.setOnClickListener(fragmentAcntTransInfoClickAndroidViewView);
            this.mboundView12.setOnClickListener(fragmentRegAccountClickAndroidViewView);
            this.mboundView15.setOnClickListener(fragmentOpenAccountClickAndroidViewView);
        }
        // The guide view's visibility and its click listener are set independently, on bits 1 and
        // 10.
        if ((dirtyFlags & 0x1802L) != 0) {

            this.accountSimpleAccountGuideView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmIsAccGuideInt0ViewsVISIBLEViewsGONE1);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountSimpleAccountName, accNameValue);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountSimpleCardOpenAcntBottomTxt2, aiAccNmValue);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountSimpleCardOpenAcntBottomTxt3, vmAiAccMsgValue);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountSimpleCardTooltipDpst, accountDpstIntAmtValue);
        }
        // The tooltip's visibility is applied after its text, but both depend only on their own
        // bits.
        if ((dirtyFlags & 0x1804L) != 0) {

            this.accountSimpleCardTooltipDpst.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmIsAccountDpstIntAmtInt0ViewsGONEViewsVISIBLE);
        }
        // Both writes come from the same Boolean. setLayoutMarginRight is the project's own
        // adapter and receives the pixel value unchanged.
        if ((dirtyFlags & 0x1801L) != 0) {

            this.accountSimpleMinusView.setVisibility(vmIsAllpskbaccYnGetValueViewsVISIBLEViewsGONE);
            kr.co.bratavex.omb.util.BindingAdapter.setLayoutMarginRight(this.accountSimpleTaxFreeView, androidxDatabindingViewDataBindingSafeUnboxVmIsAllpskbaccYnInt04Float0FLOAT);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountSimpleNumber, vmAccNumberValue);
        }
        // The tax-free view's visibility comes from isPrimDcd, not from isAllpskbaccYn, which only
        // sets its margin.
        if ((dirtyFlags & 0x1840L) != 0) {

            this.accountSimpleTaxFreeView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmIsPrimDcdInt0ViewsVISIBLEViewsGONE1);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment that receives the click. It is set by setValue before the stub is attached
         * to any view.
         */
        private kr.co.bratavex.omb.main.FragmentMyBankingSimple value;
        /**
         * Returns null for a null fragment, so a caller passing the result to setOnClickListener
         * clears the listener instead of attaching a stub that holds no fragment.
         */
        public OnClickListenerImpl setValue(kr.co.bratavex.omb.main.FragmentMyBankingSimple value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view to accCopyClick; this stub is attached only to
            // accountSimpleCopy. Stubs are attached only after setValue with a non-null fragment,
            // so value is set whenever this runs from a view click.
            this.value.accCopyClick(view); 
        }
    }
    /**
     * Same pattern, forwarding to acntTransInfoClick; it is attached to accountSimpleTansInfo.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private kr.co.bratavex.omb.main.FragmentMyBankingSimple value;
        public OnClickListenerImpl1 setValue(kr.co.bratavex.omb.main.FragmentMyBankingSimple value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.acntTransInfoClick(view); 
        }
    }
    /**
     * Same pattern, forwarding to acntTransClick; it is attached to accountSimpleTans.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private kr.co.bratavex.omb.main.FragmentMyBankingSimple value;
        public OnClickListenerImpl2 setValue(kr.co.bratavex.omb.main.FragmentMyBankingSimple value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.acntTransClick(view); 
        }
    }
    /**
     * Same pattern, forwarding to lmtRstcAccClick; it is attached to
     * accountSimpleAccountGuideView.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private kr.co.bratavex.omb.main.FragmentMyBankingSimple value;
        public OnClickListenerImpl3 setValue(kr.co.bratavex.omb.main.FragmentMyBankingSimple value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.lmtRstcAccClick(view); 
        }
    }
    /**
     * Same pattern, forwarding to regAccountClick. One instance serves the card button, its name
     * text and the slot-12 image, so the click handler can tell them apart only by the view passed
     * in.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private kr.co.bratavex.omb.main.FragmentMyBankingSimple value;
        public OnClickListenerImpl4 setValue(kr.co.bratavex.omb.main.FragmentMyBankingSimple value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.regAccountClick(view); 
        }
    }
    /**
     * Same pattern, forwarding to openAccountClick. One instance serves bottom texts 2 and 3 and
     * the slot-15 image.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private kr.co.bratavex.omb.main.FragmentMyBankingSimple value;
        public OnClickListenerImpl5 setValue(kr.co.bratavex.omb.main.FragmentMyBankingSimple value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.openAccountClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isAllpskbaccYn
        flag 1 (0x2L): vm.isAccGuide
        flag 2 (0x4L): vm.isAccountDpstIntAmt
        flag 3 (0x8L): vm.accName
        flag 4 (0x10L): vm.accGuide
        flag 5 (0x20L): vm.accountDpstIntAmt
        flag 6 (0x40L): vm.isPrimDcd
        flag 7 (0x80L): vm.accNumber
        flag 8 (0x100L): vm.aiAccMsg
        flag 9 (0x200L): vm.aiAccNm
        flag 10 (0x400L): fragment
        flag 11 (0x800L): vm
        flag 12 (0x1000L): invalidateAll
    flag mapping end*/
}
