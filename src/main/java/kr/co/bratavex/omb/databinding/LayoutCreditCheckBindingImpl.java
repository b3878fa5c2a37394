/*
 * Connects a credit-check screen layout to two variables: a ResDataPart holding credit data and a
 * CreditCheckAdapter that handles clicks. Each setter ORs its own bit into mDirtyFlags (0x1 for
 * data, 0x2 for adapter) and asks for a rebind, and invalidateAll uses 0x4 to mean everything.
 * executeBindings later takes a snapshot of the flags, clears them, and redoes only the parts
 * whose bits are set. Data bits set the visibility of several containers from two showYn values,
 * and adapter bits attach click listeners that forward to adapter methods. Views are found once
 * through mapBindings and passed to the superclass by array slot.
 */
package kr.co.bratavex.omb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;

public class LayoutCreditCheckBindingImpl extends LayoutCreditCheckBinding  {

    /**
     * Left null, so mapBindings is told there are no included-layout descriptions to resolve for
     * this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view resource ID to its slot in the 60-slot bindings array, covering slots 12 to
        // 59. Slots 0 to 11 are filled from views the layout tags for binding, and those are the
        // twelve views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCreditPointDesc, 12);
        sViewsWithIds.put(R.id.tvCreditPointLabel, 13);
        sViewsWithIds.put(R.id.tvCreditState, 14);
        sViewsWithIds.put(R.id.imgUpNDown, 15);
        sViewsWithIds.put(R.id.tvCreditPoint, 16);
        sViewsWithIds.put(R.id.imgGraphLeftDot, 17);
        sViewsWithIds.put(R.id.layoutCreditGraph, 18);
        sViewsWithIds.put(R.id.imgGraphRightDot, 19);
        sViewsWithIds.put(R.id.viewGuideLine1, 20);
        sViewsWithIds.put(R.id.layoutCreditStandard, 21);
        sViewsWithIds.put(R.id.imgDotLine, 22);
        sViewsWithIds.put(R.id.layoutCreditTerm, 23);
        sViewsWithIds.put(R.id.tvCreditIndicators1, 24);
        sViewsWithIds.put(R.id.imgCreditIndicators1, 25);
        sViewsWithIds.put(R.id.tvCreditWeather1, 26);
        sViewsWithIds.put(R.id.layoutCreditType, 27);
        sViewsWithIds.put(R.id.tvCreditIndicators2, 28);
        sViewsWithIds.put(R.id.imgCreditIndicators2, 29);
        sViewsWithIds.put(R.id.tvCreditWeather2, 30);
        sViewsWithIds.put(R.id.layoutDebtPeriod, 31);
        sViewsWithIds.put(R.id.tvCreditIndicators3, 32);
        sViewsWithIds.put(R.id.imgCreditIndicators3, 33);
        sViewsWithIds.put(R.id.tvCreditWeather3, 34);
        sViewsWithIds.put(R.id.layoutRepaymentHistory, 35);
        sViewsWithIds.put(R.id.tvCreditIndicators4, 36);
        sViewsWithIds.put(R.id.imgCreditIndicators4, 37);
        sViewsWithIds.put(R.id.tvCreditWeather4, 38);
        sViewsWithIds.put(R.id.tvCreditPointHint, 39);
        sViewsWithIds.put(R.id.imgArrow2, 40);
        sViewsWithIds.put(R.id.tvCreditEvaluationInfo, 41);
        sViewsWithIds.put(R.id.tvLoanCount, 42);
        sViewsWithIds.put(R.id.tvLoan, 43);
        sViewsWithIds.put(R.id.imgLine1, 44);
        sViewsWithIds.put(R.id.tvCardCount, 45);
        sViewsWithIds.put(R.id.tvCard, 46);
        sViewsWithIds.put(R.id.imgLine2, 47);
        sViewsWithIds.put(R.id.tvShortOverdueCount, 48);
        sViewsWithIds.put(R.id.tvShortOverdue, 49);
        sViewsWithIds.put(R.id.imgLine3, 50);
        sViewsWithIds.put(R.id.tvLongOverdueCount, 51);
        sViewsWithIds.put(R.id.tvLongOverdue, 52);
        sViewsWithIds.put(R.id.imgLine4, 53);
        sViewsWithIds.put(R.id.tvGuaranteeCount, 54);
        sViewsWithIds.put(R.id.tvGuarantee, 55);
        sViewsWithIds.put(R.id.imgToolTipUp2, 56);
        sViewsWithIds.put(R.id.layoutOverdueHint, 57);
        sViewsWithIds.put(R.id.ivOverdueImg, 58);
        sViewsWithIds.put(R.id.tvOverdueToolTip, 59);
    }
    /**
     * Listener instances are created on the first rebind that has a non-null adapter and then
     * reused. Each later adapter change only swaps the target through setValue, so no new listener
     * objects are allocated.
     */
    private OnClickListenerImpl mAdapterOnClickTopBottomArrowAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mAdapterOnClickCreditPointHintAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mAdapterOnClickCreditCheckDetailAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mAdapterOnClickPointDescAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mAdapterOnClickCreditEvaluationInfoAndroidViewViewOnClickListener;

    /**
     * The highest slot used in sViewsWithIds is 59, so 60 slots are needed. mapBindings walks the
     * view tree under root once and fills the array that the private constructor reads.
     */
    public LayoutCreditCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the view type of the matching superclass parameter, in the superclass's
     * parameter order. A mismatched index would either throw ClassCastException or bind the wrong
     * view to a field. The 0 passed as local field count matches onFieldChange never observing
     * anything.
     */
    private LayoutCreditCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.view.View) bindings[44]
            , (android.view.View) bindings[47]
            , (android.view.View) bindings[50]
            , (android.view.View) bindings[53]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[58]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (kr.co.bratavex.omb.view.layout.WBConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (kr.co.bratavex.omb.view.textview.WBTextView) bindings[46]
            , (kr.co.bratavex.omb.view.textview.WBTextView) bindings[45]
            , (kr.co.bratavex.omb.view.textview.WBTextView) bindings[41]
            , (kr.co.bratavex.omb.view.textview.WBTextView) bindings[24]
            , (kr.co.bratavex.omb.view.textview.WBTextView) bindings[28]
            , (kr.co.bratavex.omb.view.textview.WBTextView) bindings[32]
            , (kr.co.bratavex.omb.view.textview.WBTextView) bindings[36]
            , (kr.co.bratavex.omb.view.textview.WBTextView) bindings[16]
            , (kr.co.bratavex.omb.view.textview.WBTextView) bindings[12]
            , (kr.co.bratavex.omb.view.textview.WBTextView) bindings[39]
            , (kr.co.bratavex.omb.view.textview.WBTextView) bindings[13]
            , (kr.co.bratavex.omb.view.textview.WBTextView) bindings[14]
            , (kr.co.bratavex.omb.view.textview.WBTextView) bindings[26]
            , (kr.co.bratavex.omb.view.textview.WBTextView) bindings[30]
            , (kr.co.bratavex.omb.view.textview.WBTextView) bindings[34]
            , (kr.co.bratavex.omb.view.textview.WBTextView) bindings[38]
            , (kr.co.bratavex.omb.view.textview.WBTextView) bindings[55]
            , (kr.co.bratavex.omb.view.textview.WBTextView) bindings[54]
            , (kr.co.bratavex.omb.view.textview.WBTextView) bindings[43]
            , (kr.co.bratavex.omb.view.textview.WBTextView) bindings[42]
            , (kr.co.bratavex.omb.view.textview.WBTextView) bindings[52]
            , (kr.co.bratavex.omb.view.textview.WBTextView) bindings[51]
            , (kr.co.bratavex.omb.view.textview.WBTextView) bindings[59]
            , (kr.co.bratavex.omb.view.textview.WBTextView) bindings[49]
            , (kr.co.bratavex.omb.view.textview.WBTextView) bindings[48]
            , (android.view.View) bindings[20]
            );
        // Clears the binding tags on the twelve tagged views (slots 0 to 11) now that they have
        // been captured into fields.
        this.chkCreditArrow.setTag(null);
        this.imgToolTipUp1.setTag(null);
        this.layoutCard.setTag(null);
        this.layoutCreditCheckTitle.setTag(null);
        this.layoutCreditEvaluationInfo.setTag(null);
        this.layoutCreditPointHint.setTag(null);
        this.layoutCreditPointState.setTag(null);
        this.layoutGuarantee.setTag(null);
        this.layoutLoan.setTag(null);
        this.layoutLongOverdue.setTag(null);
        this.layoutRoot.setTag(null);
        this.layoutShortOverdue.setTag(null);
        // Links this binding to the root view so the data binding library can later return it for
        // that view.
        setRootTag(root);
        // Forces a first pass that runs both the data and adapter blocks before any variable is
        // set. In that pass every listener is set to null and every controlled visibility becomes
        // 0.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs. 0x4 falls inside both masks executeBindings tests (0x5 and 0x6), so
     * one bit triggers a full rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit remains. The check is made under the same lock that
     * executeBindings uses to clear the flags.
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
     * Variable IDs 3 and 2 are the same IDs the setters pass to notifyPropertyChanged. An unknown
     * ID returns false and changes nothing, and a value of the wrong type throws
     * ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setData((kr.co.bratavex.omb.data.WelBoardData.Msg.Body.ResDataPart) variable);
        }
        else if (2 == variableId) {
            setAdapter((kr.co.bratavex.omb.main.mydata.fragment.adapter.CreditCheckAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference first and then marks bit 0x1 under the lock, so the next
     * executeBindings reads the new value. A null argument is accepted; the next pass then leaves
     * both showYn defaults at 0.
     */
    @Override
    public void setData(@Nullable kr.co.bratavex.omb.data.WelBoardData.Msg.Body.ResDataPart Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Marks bit 0x2. Passing null makes the next rebind remove all five click listeners, because
     * every listener local stays null.
     */
    @Override
    public void setAdapter(@Nullable kr.co.bratavex.omb.main.mydata.fragment.adapter.CreditCheckAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Always returns false because this binding registers no observable fields, as shown by the 0
     * local field count.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs when a rebind is due. It reads both variables, works out the new values, and then
     * applies them, with listeners first and visibilities second.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset together under the lock. A setter that runs during this
        // pass sets its bit again, so its change is picked up by the next pass and not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.co.bratavex.omb.data.WelBoardData.Msg.Body.ResDataPart data = mData;
        // These defaults of 0 survive whenever data, creditInfo or creditScore is null. Since 0 is
        // passed straight to setVisibility, missing data leaves the controlled containers visible.
        int dataCreditInfoShowYn = 0;
        kr.co.bratavex.omb.data.welboard.CreditInfo dataCreditInfo = null;
        int dataCreditScoreShowYn = 0;
        kr.co.bratavex.omb.main.mydata.fragment.adapter.CreditCheckAdapter adapter = mAdapter;
        kr.co.bratavex.omb.data.welboard.CreditScore dataCreditScore = null;
        OnClickListenerImpl adapterOnClickTopBottomArrow = null;
        OnClickListenerImpl1 adapterOnClickCreditPointHint = null;
        OnClickListenerImpl2 adapterOnClickCreditCheckDetail = null;
        OnClickListenerImpl3 adapterOnClickPointDesc = null;
        OnClickListenerImpl4 adapterOnClickCreditEvaluationInfo = null;

        // The mask 0x5 is the data bit 0x1 plus the full-invalidate bit 0x4. For example, after
        // only setAdapter the flags are 0x2, 0x2 & 0x5 is 0, and the visibilities are left as they
        // were.
        if ((dirtyFlags & 0x5L) != 0) {

                if (data != null) {
                    // read data.creditInfo
                    dataCreditInfo = data.getCreditInfo();
                    // read data.creditScore
                    dataCreditScore = data.getCreditScore();
                }

                // The integer from getShowYn is used directly as a visibility value, so it goes to
                // setVisibility unchanged.
                if (dataCreditInfo != null) {
                    // read data.creditInfo.showYn
                    dataCreditInfoShowYn = dataCreditInfo.getShowYn();
                }
                if (dataCreditScore != null) {
                    // read data.creditScore.showYn
                    dataCreditScoreShowYn = dataCreditScore.getShowYn();
                }
        }
        // The mask 0x6 is the adapter bit 0x2 plus the full-invalidate bit 0x4. For example, after
        // only setData the flags are 0x1, so the listeners are left untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            // When adapter is null, all five listener locals stay null. The block below then calls
            // setOnClickListener(null) on every view.
            if (adapter != null) {
                // read adapter::onClickTopBottomArrow
                adapterOnClickTopBottomArrow = (mAdapterOnClickTopBottomArrowAndroidViewViewOnClickListener == null ? (mAdapterOnClickTopBottomArrowAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mAdapterOnClickTopBottomArrowAndroidViewViewOnClickListener).setValue(adapter);
                // read adapter::onClickCreditPointHint
                adapterOnClickCreditPointHint = (mAdapterOnClickCreditPointHintAndroidViewViewOnClickListener == null ? (mAdapterOnClickCreditPointHintAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mAdapterOnClickCreditPointHintAndroidViewViewOnClickListener).setValue(adapter);
                // read adapter::onClickCreditCheckDetail
                adapterOnClickCreditCheckDetail = (mAdapterOnClickCreditCheckDetailAndroidViewViewOnClickListener == null ? (mAdapterOnClickCreditCheckDetailAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mAdapterOnClickCreditCheckDetailAndroidViewViewOnClickListener).setValue(adapter);
                // read adapter::onClickPointDesc
                adapterOnClickPointDesc = (mAdapterOnClickPointDescAndroidViewViewOnClickListener == null ? (mAdapterOnClickPointDescAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mAdapterOnClickPointDescAndroidViewViewOnClickListener).setValue(adapter);
                // read adapter::onClickCreditEvaluationInfo
                adapterOnClickCreditEvaluationInfo = (mAdapterOnClickCreditEvaluationInfoAndroidViewViewOnClickListener == null ? (mAdapterOnClickCreditEvaluationInfoAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mAdapterOnClickCreditEvaluationInfoAndroidViewViewOnClickListener).setValue(adapter);
            }
        }
        // layoutCard, layoutGuarantee, layoutLoan, layoutLongOverdue and layoutShortOverdue all
        // share one listener, so all five call onClickCreditEvaluationInfo.
        if ((dirtyFlags & 0x6L) != 0) {

            this.chkCreditArrow.setOnClickListener(adapterOnClickTopBottomArrow);
            this.layoutCard.setOnClickListener(adapterOnClickCreditEvaluationInfo);
            this.layoutCreditCheckTitle.setOnClickListener(adapterOnClickPointDesc);
            this.layoutCreditPointHint.setOnClickListener(adapterOnClickCreditPointHint);
            this.layoutCreditPointState.setOnClickListener(adapterOnClickCreditCheckDetail);
            this.layoutGuarantee.setOnClickListener(adapterOnClickCreditEvaluationInfo);
            this.layoutLoan.setOnClickListener(adapterOnClickCreditEvaluationInfo);
            this.layoutLongOverdue.setOnClickListener(adapterOnClickCreditEvaluationInfo);
            this.layoutShortOverdue.setOnClickListener(adapterOnClickCreditEvaluationInfo);
        }
        // creditScore.showYn controls four views together, and creditInfo.showYn controls only
        // layoutCreditEvaluationInfo.
        if ((dirtyFlags & 0x5L) != 0) {

            this.imgToolTipUp1.setVisibility(dataCreditScoreShowYn);
            this.layoutCreditCheckTitle.setVisibility(dataCreditScoreShowYn);
            this.layoutCreditEvaluationInfo.setVisibility(dataCreditInfoShowYn);
            this.layoutCreditPointHint.setVisibility(dataCreditScoreShowYn);
            this.layoutCreditPointState.setVisibility(dataCreditScoreShowYn);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The adapter that receives the click. It is replaced on each rebind that has a non-null
         * adapter.
         */
        private kr.co.bratavex.omb.main.mydata.fragment.adapter.CreditCheckAdapter value;
        /**
         * Returns null for a null adapter so that the caller would clear the view's listener. In
         * this class it is only called after an adapter null check.
         */
        public OnClickListenerImpl setValue(kr.co.bratavex.omb.main.mydata.fragment.adapter.CreditCheckAdapter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through to the adapter unchanged.
            this.value.onClickTopBottomArrow(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but it forwards to onClickCreditPointHint and is
     * attached to layoutCreditPointHint.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private kr.co.bratavex.omb.main.mydata.fragment.adapter.CreditCheckAdapter value;
        public OnClickListenerImpl1 setValue(kr.co.bratavex.omb.main.mydata.fragment.adapter.CreditCheckAdapter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickCreditPointHint(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onClickCreditCheckDetail. It is attached to
     * layoutCreditPointState.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private kr.co.bratavex.omb.main.mydata.fragment.adapter.CreditCheckAdapter value;
        public OnClickListenerImpl2 setValue(kr.co.bratavex.omb.main.mydata.fragment.adapter.CreditCheckAdapter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickCreditCheckDetail(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onClickPointDesc. It is attached to layoutCreditCheckTitle.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private kr.co.bratavex.omb.main.mydata.fragment.adapter.CreditCheckAdapter value;
        public OnClickListenerImpl3 setValue(kr.co.bratavex.omb.main.mydata.fragment.adapter.CreditCheckAdapter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickPointDesc(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onClickCreditEvaluationInfo. It is the listener shared by the
     * five detail containers.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private kr.co.bratavex.omb.main.mydata.fragment.adapter.CreditCheckAdapter value;
        public OnClickListenerImpl4 setValue(kr.co.bratavex.omb.main.mydata.fragment.adapter.CreditCheckAdapter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickCreditEvaluationInfo(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
