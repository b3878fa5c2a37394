/*
 * Implements the fragment_mybanking binding by mapping the inflated tree into a 27-slot array and
 * passing typed entries from that array to the parent constructor. Two static tables drive the
 * mapping: one names the four layouts included at slot 2, and the other maps view ids to slots.
 * Pending work is tracked in the long bit mask mDirtyFlags, where bits 0x1 to 0x8 each follow one
 * included binding and invalidateAll sets 0x20. executeBindings clears the mask and runs each
 * contained include binding in turn, while invalidateAll, hasPendingBindings and setLifecycleOwner
 * forward to the same four includes.
 */
package kr.co.bratavex.omb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.bratavex.omb.BR;

public class FragmentMybankingBindingImpl extends FragmentMybankingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 27 slots cover indexes 0 to 26. The four layouts included inside the view at slot 2 go
        // into slots 4, 5, 6 and 7, in the order listed, so for example
        // layout_my_banking_empty_cards lands in slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(2, 
            new String[] {"layout_mybanking_account_add", "layout_my_banking_empty_account", "layout_my_banking_empty_cards", "layout_my_banking_cards_open_banking_add"},
            new int[] {4, 5, 6, 7},
            new int[] {kr.co.bratavex.omb.R.layout.layout_mybanking_account_add,
                kr.co.bratavex.omb.R.layout.layout_my_banking_empty_account,
                kr.co.bratavex.omb.R.layout.layout_my_banking_empty_cards,
                kr.co.bratavex.omb.R.layout.layout_my_banking_cards_open_banking_add});
        // mapBindings places each view whose id appears here at the paired slot; ic_skeleton at
        // slot 3 is listed by id rather than as an include, which is why the constructor binds it
        // by hand.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.ic_skeleton, 3);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.appBar, 8);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.toolbar, 9);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.tv_toolbar_title, 10);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.btnMenu, 11);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.tap_content, 12);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.view_deposits, 13);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.view_loan, 14);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.view_cards_menu, 15);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.won_toggle_button, 16);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.refresh_layout, 17);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.main_scrollview, 18);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.mybangking_view, 19);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.fg_back_layout, 20);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.recyclerView, 21);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.btn_cancelaccountsearch, 22);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.ll_top_menu, 23);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.ll_credit, 24);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.ll_pfm, 25);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.ib_mydata_home, 26);
    }
    /**
     * Slots 0 to 2 hold views with no id mapping; only this class keeps them.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public FragmentMybankingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 27-entry array using sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentMybankingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every index must agree with the static tables: appBar comes from bindings[8] because its
        // id maps to 8, and the skeleton binding is created only when slot 3 was found, otherwise
        // null is passed.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[11]
            , (kr.co.bratavex.omb.main.mybanking.transfer.MyBankingListBackgroundLayout) bindings[20]
            , (android.widget.ImageButton) bindings[26]
            , (kr.co.bratavex.omb.databinding.LayoutMybankingAccountAddBinding) bindings[4]
            , (kr.co.bratavex.omb.databinding.LayoutMyBankingCardsOpenBankingAddBinding) bindings[7]
            , (kr.co.bratavex.omb.databinding.LayoutMyBankingEmptyAccountBinding) bindings[5]
            , (kr.co.bratavex.omb.databinding.LayoutMyBankingEmptyCardsBinding) bindings[6]
            , bindings[3] != null ? kr.co.bratavex.omb.databinding.LayoutSkeletonBankBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.core.widget.NestedScrollView) bindings[18]
            , (android.widget.FrameLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (kr.co.bratavex.omb.main.mybanking.refresh.ui.RecyclerRefreshLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageButton) bindings[16]
            );
        // Registering each include as contained lets its changes reach onFieldChange; the skeleton
        // binding is not registered.
        setContainedBinding(this.icAccountAdd);
        setContainedBinding(this.icAddOpenBankingCard);
        setContainedBinding(this.icEmptyAccount);
        setContainedBinding(this.icEmptyCards);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags on the unmapped container views leaves only the root tagged by
        // setRootTag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Tags the root with this binding so a later lookup from the view returns this instance.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with 0x20 alone, which drops any per-include bits already set.
                mDirtyFlags = 0x20L;
        }
        // Each include is invalidated as well, so the scheduled pass rebinds them too.
        icAccountAdd.invalidateAll();
        icEmptyAccount.invalidateAll();
        icEmptyCards.invalidateAll();
        icAddOpenBankingCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding's own mask is nonzero or any include still has pending work; the
        // first true found returns immediately.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (icAccountAdd.hasPendingBindings()) {
            return true;
        }
        if (icEmptyAccount.hasPendingBindings()) {
            return true;
        }
        if (icEmptyCards.hasPendingBindings()) {
            return true;
        }
        if (icAddOpenBankingCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the generated BR id for vm; any other id leaves everything unchanged and returns
        // false, telling the caller this layout has no such variable.
        if (9 == variableId) {
            setVm((kr.co.bratavex.omb.main.mybanking.MyBankingFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable kr.co.bratavex.omb.main.mybanking.MyBankingFragmentViewModel Vm) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.mVm = Vm;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each include gets the same owner so its lifecycle-aware observation follows this
        // fragment's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        icAccountAdd.setLifecycleOwner(lifecycleOwner);
        icEmptyAccount.setLifecycleOwner(lifecycleOwner);
        icEmptyCards.setLifecycleOwner(lifecycleOwner);
        icAddOpenBankingCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id selects one include and its own dirty bit; an unknown id returns
        // false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeIcAddOpenBankingCard((kr.co.bratavex.omb.databinding.LayoutMyBankingCardsOpenBankingAddBinding) object, fieldId);
            case 1 :
                return onChangeIcAccountAdd((kr.co.bratavex.omb.databinding.LayoutMybankingAccountAddBinding) object, fieldId);
            case 2 :
                return onChangeIcEmptyAccount((kr.co.bratavex.omb.databinding.LayoutMyBankingEmptyAccountBinding) object, fieldId);
            case 3 :
                return onChangeIcEmptyCards((kr.co.bratavex.omb.databinding.LayoutMyBankingEmptyCardsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIcAddOpenBankingCard(kr.co.bratavex.omb.databinding.LayoutMyBankingCardsOpenBankingAddBinding IcAddOpenBankingCard, int fieldId) {
        // Only a whole-binding change (BR._all) counts; other field ids return false. For example
        // id 0 with BR._all sets bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIcAccountAdd(kr.co.bratavex.omb.databinding.LayoutMybankingAccountAddBinding IcAccountAdd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIcEmptyAccount(kr.co.bratavex.omb.databinding.LayoutMyBankingEmptyAccountBinding IcEmptyAccount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIcEmptyCards(kr.co.bratavex.omb.databinding.LayoutMyBankingEmptyCardsBinding IcEmptyCards, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared under the lock before the includes run, so a change that arrives
            // while they execute sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        // Runs each include's pending bindings in a fixed order; this method updates no views of
        // its own.
        executeBindingsOn(icAccountAdd);
        executeBindingsOn(icEmptyAccount);
        executeBindingsOn(icEmptyCards);
        executeBindingsOn(icAddOpenBankingCard);
    }
    /**
     * Starts with every bit set, so the binding reads as pending from creation, until the
     * constructor's invalidateAll replaces the mask with 0x20.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
