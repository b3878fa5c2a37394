/*
 * Binds the liabilities layout to a ResDataPart and a MyLiabilitiesAdapter. setData and setAdapter
 * each store their value, set a dirty bit and request a rebind. executeBindings later takes and
 * clears the bits under the object lock. A data change sets the visibility of seven views from
 * each sub-info's showYn value. An adapter change installs two reusable click listeners that
 * forward taps to the adapter's onClickLiabilitiesReport and onClickLiabilities. The constructor
 * maps the views into slots and ends with invalidateAll, so the first pass applies both groups.
 */
package kr.co.bratavex.omb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.bratavex.omb.R;

public class LayoutMyLiabilitiesBindingImpl extends LayoutMyLiabilitiesBinding  {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to binding slots 9 to 27. Slots 0 to 8 are not listed here; mapBindings
        // fills them from views the layout tags for binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewUnderLine, 9);
        sViewsWithIds.put(R.id.tvDSRDesc, 10);
        sViewsWithIds.put(R.id.tvUnderLineHtml, 11);
        sViewsWithIds.put(R.id.tvDSRPercent, 12);
        sViewsWithIds.put(R.id.tvMyLiabilitiesDesc, 13);
        sViewsWithIds.put(R.id.tvMyLiabilitiesLabel, 14);
        sViewsWithIds.put(R.id.imgLoanOrgan1, 15);
        sViewsWithIds.put(R.id.imgLoanOrgan2, 16);
        sViewsWithIds.put(R.id.tvCreditLoanOrganCnt, 17);
        sViewsWithIds.put(R.id.tvTotalLiabilities, 18);
        sViewsWithIds.put(R.id.tvRepaymentSchedule, 19);
        sViewsWithIds.put(R.id.tvMyLiabilitiesWarring, 20);
        sViewsWithIds.put(R.id.imgMyLoanOrgan, 21);
        sViewsWithIds.put(R.id.tvMyLoanOrgan, 22);
        sViewsWithIds.put(R.id.layoutMyLiabilitiesGraph, 23);
        sViewsWithIds.put(R.id.recyclerInterestRateCompare, 24);
        sViewsWithIds.put(R.id.tabInterestRate, 25);
        sViewsWithIds.put(R.id.tvInterestRateCompare, 26);
        sViewsWithIds.put(R.id.imgInterestRateCompare, 27);
    }
    // variables
    private OnClickListenerImpl mAdapterOnClickLiabilitiesReportAndroidViewViewOnClickListener;
    /**
     * Both listener fields start null. executeBindings creates each one once and then repoints it
     * at the current adapter on later passes.
     */
    private OnClickListenerImpl1 mAdapterOnClickLiabilitiesAndroidViewViewOnClickListener;

    public LayoutMyLiabilitiesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the slot count, one more than the highest index, 27, used in the id table and in
        // the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private LayoutMyLiabilitiesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must line up with the matching superclass constructor parameter, whatever its
        // slot number. The localFieldCount of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (kr.co.bratavex.omb.view.layout.WBConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (kr.co.bratavex.omb.view.recycler.WBRecyclerView) bindings[24]
            , (kr.co.bratavex.omb.view.recycler.WBRecyclerView) bindings[6]
            , (android.widget.RadioGroup) bindings[25]
            , (kr.co.bratavex.omb.view.textview.WBTextView) bindings[17]
            , (kr.co.bratavex.omb.view.textview.WBTextView) bindings[10]
            , (kr.co.bratavex.omb.view.textview.WBTextView) bindings[12]
            , (kr.co.bratavex.omb.view.textview.WBTextView) bindings[26]
            , (kr.co.bratavex.omb.view.textview.WBTextView) bindings[13]
            , (kr.co.bratavex.omb.view.textview.WBTextView) bindings[14]
            , (kr.co.bratavex.omb.view.textview.WBTextView) bindings[20]
            , (kr.co.bratavex.omb.view.textview.WBTextView) bindings[22]
            , (kr.co.bratavex.omb.view.textview.WBTextView) bindings[19]
            , (kr.co.bratavex.omb.view.textview.WBTextView) bindings[18]
            , (kr.co.bratavex.omb.view.textview.WBTextView) bindings[11]
            , (android.view.View) bindings[9]
            );
        // Clears the tags that mapBindings read to find the views in slots 0 to 8.
        this.layoutDSRDesc.setTag(null);
        this.layoutDsrContainer.setTag(null);
        this.layoutInterestContainer.setTag(null);
        this.layoutMyLiabilities.setTag(null);
        this.layoutMyLiabilitiesTitle.setTag(null);
        this.layoutMyLiabilitiesTotal.setTag(null);
        this.layoutRepayMentSchedule.setTag(null);
        this.layoutRoot.setTag(null);
        this.recyclerRepayMentSchedule.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Must run after the view fields are set, because the rebind it schedules touches them. It
        // also replaces the all-ones initial flag value with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks used by executeBindings, 0x5 and 0x6, so the next
                // pass redoes visibilities and listeners. Assigning instead of OR-ing is enough,
                // because this bit already covers data and adapter.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setter or invalidateAll call until executeBindings zeroes the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 routes to setData and id 2 to setAdapter; any other id returns false. A value of
        // the wrong type fails at the cast with ClassCastException.
        if (3 == variableId) {
            setData((kr.co.bratavex.omb.data.WelBoardData.Msg.Body.ResDataPart) variable);
        }
        else if (2 == variableId) {
            setAdapter((kr.co.bratavex.omb.main.mydata.fragment.adapter.MyLiabilitiesAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable kr.co.bratavex.omb.data.WelBoardData.Msg.Body.ResDataPart Data) {
        // Null is allowed: executeBindings then leaves every showYn at 0, which setVisibility
        // treats as View.VISIBLE.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // Only schedules the rebind, so views change when executeBindings runs, not when this
        // method returns.
        super.requestRebind();
    }
    public void setAdapter(@Nullable kr.co.bratavex.omb.main.mydata.fragment.adapter.MyLiabilitiesAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x2 lies only in the 0x6 mask, so an adapter change rebuilds the listeners
            // without recomputing visibilities.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed together under the lock. A setter that runs during this pass
        // therefore sets fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass works on one value even if a
        // setter replaces the field meanwhile.
        kr.co.bratavex.omb.data.WelBoardData.Msg.Body.ResDataPart data = mData;
        kr.co.bratavex.omb.data.welboard.RdptInfo dataRdptInfo = null;
        kr.co.bratavex.omb.data.welboard.DSRInfo dataDsrInfo = null;
        kr.co.bratavex.omb.data.welboard.DebtInfo dataDebtInfo = null;
        kr.co.bratavex.omb.main.mydata.fragment.adapter.MyLiabilitiesAdapter adapter = mAdapter;
        kr.co.bratavex.omb.data.welboard.LoanInfo dataLoanInfo = null;
        // The showYn locals default to 0, the value of View.VISIBLE. A null data object or a null
        // sub-info therefore leaves its section shown.
        int dataCompareRateShowYn = 0;
        int dataDsrInfoShowYn = 0;
        kr.co.bratavex.omb.data.welboard.CompareRate dataCompareRate = null;
        int dataRdptInfoShowYn = 0;
        int dataLoanInfoShowYn = 0;
        int dataDebtInfoShowYn = 0;
        android.view.View.OnClickListener adapterOnClickLiabilitiesReportAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener adapterOnClickLiabilitiesAndroidViewViewOnClickListener = null;

        // Example: after setData alone the flags are 0x1. 0x1 & 0x5 is nonzero, so this block
        // runs, while 0x1 & 0x6 is zero, so the listeners are left as they were.
        if ((dirtyFlags & 0x5L) != 0) {
                if (data != null) {
                    dataDsrInfo = data.getDsrInfo();
                    dataDebtInfo = data.getDebtInfo();
                    dataLoanInfo = data.getLoanInfo();
                    dataCompareRate = data.getCompareRate();
                    dataRdptInfo = data.getRdptInfo();
                }
                if (dataDsrInfo != null) {
                    dataDsrInfoShowYn = dataDsrInfo.getShowYn();
                }
                if (dataDebtInfo != null) {
                    dataDebtInfoShowYn = dataDebtInfo.getShowYn();
                }
                if (dataLoanInfo != null) {
                    dataLoanInfoShowYn = dataLoanInfo.getShowYn();
                }
                if (dataCompareRate != null) {
                    dataCompareRateShowYn = dataCompareRate.getShowYn();
                }
                if (dataRdptInfo != null) {
                    dataRdptInfoShowYn = dataRdptInfo.getShowYn();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null adapter both listener locals stay null, and the block below removes
                // the listeners from the views. Otherwise the cached listener is created on first
                // use and pointed at the current adapter.
                if (adapter != null) {
                    // read adapter::onClickLiabilitiesReport
                    adapterOnClickLiabilitiesReportAndroidViewViewOnClickListener = (((mAdapterOnClickLiabilitiesReportAndroidViewViewOnClickListener == null) ? (mAdapterOnClickLiabilitiesReportAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mAdapterOnClickLiabilitiesReportAndroidViewViewOnClickListener).setValue(adapter));
                    // read adapter::onClickLiabilities
                    adapterOnClickLiabilitiesAndroidViewViewOnClickListener = (((mAdapterOnClickLiabilitiesAndroidViewViewOnClickListener == null) ? (mAdapterOnClickLiabilitiesAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mAdapterOnClickLiabilitiesAndroidViewViewOnClickListener).setValue(adapter));
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // showYn goes straight to setVisibility, so it must hold a View visibility constant
            // (VISIBLE 0, INVISIBLE 4, GONE 8). The debt value drives both title and total, and
            // the repayment value drives both its layout and its recycler.
            this.layoutDsrContainer.setVisibility(dataDsrInfoShowYn);
            this.layoutInterestContainer.setVisibility(dataCompareRateShowYn);
            this.layoutMyLiabilities.setVisibility(dataLoanInfoShowYn);
            this.layoutMyLiabilitiesTitle.setVisibility(dataDebtInfoShowYn);
            this.layoutMyLiabilitiesTotal.setVisibility(dataDebtInfoShowYn);
            this.layoutRepayMentSchedule.setVisibility(dataRdptInfoShowYn);
            this.recyclerRepayMentSchedule.setVisibility(dataRdptInfoShowYn);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The report listener goes only to the DSR description. The other listener is shared
            // by four liabilities views, so a tap on any of them reaches the same adapter method.
            this.layoutDSRDesc.setOnClickListener(adapterOnClickLiabilitiesReportAndroidViewViewOnClickListener);
            this.layoutMyLiabilities.setOnClickListener(adapterOnClickLiabilitiesAndroidViewViewOnClickListener);
            this.layoutMyLiabilitiesTitle.setOnClickListener(adapterOnClickLiabilitiesAndroidViewViewOnClickListener);
            this.layoutMyLiabilitiesTotal.setOnClickListener(adapterOnClickLiabilitiesAndroidViewViewOnClickListener);
            this.layoutRepayMentSchedule.setOnClickListener(adapterOnClickLiabilitiesAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private kr.co.bratavex.omb.main.mydata.fragment.adapter.MyLiabilitiesAdapter value;
        /**
         * Returns null for a null adapter, so the result can go straight to setOnClickListener and
         * clear it. Otherwise it returns this same instance, reused across passes.
         */
        public OnClickListenerImpl setValue(kr.co.bratavex.omb.main.mydata.fragment.adapter.MyLiabilitiesAdapter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls whichever adapter setValue last stored. executeBindings installs this listener
            // only after a non-null adapter was stored.
            this.value.onClickLiabilitiesReport(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private kr.co.bratavex.omb.main.mydata.fragment.adapter.MyLiabilitiesAdapter value;
        public OnClickListenerImpl1 setValue(kr.co.bratavex.omb.main.mydata.fragment.adapter.MyLiabilitiesAdapter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Like the report listener, but calls onClickLiabilities; it is installed only after a
            // non-null adapter was stored.
            this.value.onClickLiabilities(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): adapter
        flag 2 (0x4L): null
    flag mapping end*/
}
