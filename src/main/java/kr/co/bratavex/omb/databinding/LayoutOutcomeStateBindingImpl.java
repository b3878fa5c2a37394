/*
 * Concrete binding for the outcome-state layout. mapBindings fills 25 slots. Slots 0 to 4 hold the
 * root and the four views this class updates, and slots 5 to 24 hold the views listed in
 * sViewsWithIds. setData and setAdapter each set their own dirty bit and request a rebind.
 * executeBindings then takes and clears the bits under a lock. The data bit updates the visibility
 * of four views from show flags, and the adapter bit attaches three cached click listeners that
 * forward to the adapter. The constructor's invalidate bit, 0x4, satisfies both checks, so the
 * first pass always does both.
 */
package kr.co.bratavex.omb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.data.WelBoardData;
import kr.co.bratavex.omb.data.welboard.ExpAmtInfo;
import kr.co.bratavex.omb.data.welboard.StateInfo;
import kr.co.bratavex.omb.main.mydata.fragment.adapter.OutComeStateAdapter;
import kr.co.bratavex.omb.view.recycler.WBRecyclerView;
import kr.co.bratavex.omb.view.textview.WBTextView;

public class LayoutOutcomeStateBindingImpl extends LayoutOutcomeStateBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tvOutComeTitle, 5);
    sViewsWithIds.put(R.id.imgRight, 6);
    sViewsWithIds.put(R.id.imgCard1, 7);
    sViewsWithIds.put(R.id.imgCard2, 8);
    sViewsWithIds.put(R.id.tvOtherOutComeCount, 9);
    sViewsWithIds.put(R.id.tvOutComeCount, 10);
    sViewsWithIds.put(R.id.tvOutComeTotal, 11);
    sViewsWithIds.put(R.id.tvOutComeToolTip, 12);
    sViewsWithIds.put(R.id.imgArrow2, 13);
    sViewsWithIds.put(R.id.tvOutComeStateTitle, 14);
    sViewsWithIds.put(R.id.recyclerOutComeCalendar, 15);
    sViewsWithIds.put(R.id.layoutOutComeCalendarContainer, 16);
    sViewsWithIds.put(R.id.imgOutCome, 17);
    sViewsWithIds.put(R.id.tvOutComeState, 18);
    sViewsWithIds.put(R.id.tvOutComeValue, 19);
    sViewsWithIds.put(R.id.line1, 20);
    sViewsWithIds.put(R.id.layoutInComeCalendarContainer, 21);
    sViewsWithIds.put(R.id.imgInCome, 22);
    sViewsWithIds.put(R.id.tvInComeState, 23);
    sViewsWithIds.put(R.id.tvInComeValue, 24);
  }

  // listeners
  private OnClickListenerImpl mAdapterOnClickOutComeMngAndroidViewViewOnClickListener;
  /**
   * The three listener objects are created once per binding and reused; each rebind only swaps in
   * the current adapter through setValue.
   */
  private OnClickListenerImpl1 mAdapterOnClickToolTipAndroidViewViewOnClickListener;
  private OnClickListenerImpl2 mAdapterOnClickOutComeStateAndroidViewViewOnClickListener;

  public LayoutOutcomeStateBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 25 slots: the root, the four updated views at slots 1 to 4, and the 20 id-only views at
    // slots 5 to 24.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }
  private LayoutOutcomeStateBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent constructor's order: for example, imgToolTipUp1 comes from slot
    // 2 and layoutOutComePrice from slot 1.
    super(bindingComponent, root, 0
        , (ImageView) bindings[13]
        , (ImageView) bindings[7]
        , (ImageView) bindings[8]
        , (ImageView) bindings[22]
        , (ImageView) bindings[17]
        , (ImageView) bindings[6]
        , (ImageView) bindings[2]
        , (ConstraintLayout) bindings[21]
        , (ConstraintLayout) bindings[16]
        , (ConstraintLayout) bindings[4]
        , (ConstraintLayout) bindings[1]
        , (ConstraintLayout) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (View) bindings[20]
        , (WBRecyclerView) bindings[15]
        , (WBTextView) bindings[23]
        , (WBTextView) bindings[24]
        , (WBTextView) bindings[9]
        , (WBTextView) bindings[10]
        , (WBTextView) bindings[18]
        , (WBTextView) bindings[14]
        , (WBTextView) bindings[5]
        , (WBTextView) bindings[12]
        , (WBTextView) bindings[11]
        , (WBTextView) bindings[19]
        );
    // Clears the tags on the root and the four views this class updates, the only views not listed
    // in sViewsWithIds.
    this.imgToolTipUp1.setTag(null);
    this.layoutOutComeContainer.setTag(null);
    this.layoutOutComePrice.setTag(null);
    this.layoutOutComeToolTip.setTag(null);
    this.layoutRoot.setTag(null);
    setRootTag(root);
    // Sets flag 0x4 so the first pass runs both the visibility and the listener branches, even if
    // neither variable has been set yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces, rather than ORs, the flags; 0x4 alone matches both masks: 0x4 & 0x5 and 0x4 &
        // 0x6 are each non-zero.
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
    // The ids 3 and 2 are the same ones the setters pass to notifyPropertyChanged. For any other
    // id the method returns false, so the caller can tell the variable does not belong to this
    // layout.
    if (3 == variableId) {
      // A value of the wrong type throws ClassCastException here.
      setData((WelBoardData.Msg.Body.ResDataPart) variable);
    }
    else if (2 == variableId) {
      setAdapter((OutComeStateAdapter) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setData(@Nullable WelBoardData.Msg.Body.ResDataPart Data) {
    // The field is written before the flag is set, so the pass that the rebind request triggers
    // reads the new value.
    this.mData = Data;
    synchronized(this) {
      // Bit 0x1 is checked through mask 0x5, so it triggers only the visibility branch.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  public void setAdapter(@Nullable OutComeStateAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
      // Bit 0x2 is checked through mask 0x6, so it triggers only the listener branch.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the flags in one locked step; a setter that runs after this keeps its bit
    // for the next pass instead of losing it.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        // These defaults stay 0 whenever data or a nested info object is null, and 0 is then
        // passed as the visibility value.
        int dataStateInfoShowYn = 0;
        int dataExpAmtInfoXtncXptnPtYn = 0;
        ExpAmtInfo dataExpAmtInfo = null;
        int dataExpAmtInfoShowYn = 0;
        WelBoardData.Msg.Body.ResDataPart data = mData;
        StateInfo dataStateInfo = null;
        View.OnClickListener adapterOnClickOutComeMngAndroidViewViewOnClickListener = null;
        View.OnClickListener adapterOnClickToolTipAndroidViewViewOnClickListener = null;
        View.OnClickListener adapterOnClickOutComeStateAndroidViewViewOnClickListener = null;
        OutComeStateAdapter adapter = mAdapter;

        // Example: after only setData, the flags are 0x1; 0x1 & 0x5 is non-zero, so this branch
        // runs, and 0x1 & 0x6 is zero, so the existing listeners stay untouched.
        if ((dirtyFlags & 0x5L) != 0) {



                // Each level is null-checked, so a null data, stateInfo or expAmtInfo leaves the
                // matching show value at 0 instead of throwing.
                if (data != null) {
                    // read data.stateInfo
                    dataStateInfo = data.getStateInfo();
                    // read data.expAmtInfo
                    dataExpAmtInfo = data.getExpAmtInfo();
                }


                if (dataStateInfo != null) {
                    // read data.stateInfo.showYn
                    dataStateInfoShowYn = dataStateInfo.getShowYn();
                }
                if (dataExpAmtInfo != null) {
                    // read data.expAmtInfo.showYn
                    dataExpAmtInfoShowYn = dataExpAmtInfo.getShowYn();
                    // read data.expAmtInfo.xtncXptnPtYn
                    dataExpAmtInfoXtncXptnPtYn = dataExpAmtInfo.getXtncXptnPtYn();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null adapter all three locals stay null, and the null listeners are set
                // on the views below.
                if (adapter != null) {
                    // read adapter::onClickOutComeMng
                    adapterOnClickOutComeMngAndroidViewViewOnClickListener = (((mAdapterOnClickOutComeMngAndroidViewViewOnClickListener == null) ? (mAdapterOnClickOutComeMngAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mAdapterOnClickOutComeMngAndroidViewViewOnClickListener).setValue(adapter));
                    // read adapter::onClickToolTip
                    adapterOnClickToolTipAndroidViewViewOnClickListener = (((mAdapterOnClickToolTipAndroidViewViewOnClickListener == null) ? (mAdapterOnClickToolTipAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mAdapterOnClickToolTipAndroidViewViewOnClickListener).setValue(adapter));
                    // read adapter::onClickOutComeState
                    adapterOnClickOutComeStateAndroidViewViewOnClickListener = (((mAdapterOnClickOutComeStateAndroidViewViewOnClickListener == null) ? (mAdapterOnClickOutComeStateAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mAdapterOnClickOutComeStateAndroidViewViewOnClickListener).setValue(adapter));
                }
        }
        // Uses the same mask as the read step, so views change only when the values read above are
        // fresh.
        if ((dirtyFlags & 0x5L) != 0) {

            // The tooltip arrow and the tooltip panel share one flag, so they always show and hide
            // together.
            this.imgToolTipUp1.setVisibility(dataExpAmtInfoXtncXptnPtYn);
            this.layoutOutComeContainer.setVisibility(dataStateInfoShowYn);
            this.layoutOutComePrice.setVisibility(dataExpAmtInfoShowYn);
            this.layoutOutComeToolTip.setVisibility(dataExpAmtInfoXtncXptnPtYn);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Container clicks go to onClickOutComeState, price clicks to onClickOutComeMng, and
            // tooltip clicks to onClickToolTip.
            this.layoutOutComeContainer.setOnClickListener(adapterOnClickOutComeStateAndroidViewViewOnClickListener);
            this.layoutOutComePrice.setOnClickListener(adapterOnClickOutComeMngAndroidViewViewOnClickListener);
            this.layoutOutComeToolTip.setOnClickListener(adapterOnClickToolTipAndroidViewViewOnClickListener);
        }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements View.OnClickListener{
    /**
     * Replaced on every rebind that carries a non-null adapter, so a click always reaches the most
     * recently set adapter.
     */
    private OutComeStateAdapter value;
    public OnClickListenerImpl setValue(OutComeStateAdapter value) {
      this.value = value;
      // Returning null for a null adapter lets the caller clear the view's listener instead of
      // attaching one with nothing to call.
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      // value is non-null here, because executeBindings calls setValue only with a non-null
      // adapter before attaching this listener.
      this.value.onClickOutComeMng(arg0); 
    }
  }
  public static class OnClickListenerImpl1 implements View.OnClickListener{
    private OutComeStateAdapter value;
    public OnClickListenerImpl1 setValue(OutComeStateAdapter value) {
      this.value = value;
      // Same pattern as OnClickListenerImpl, forwarding to onClickToolTip.
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.onClickToolTip(arg0); 
    }
  }
  public static class OnClickListenerImpl2 implements View.OnClickListener{
    private OutComeStateAdapter value;
    public OnClickListenerImpl2 setValue(OutComeStateAdapter value) {
      this.value = value;
      // Same pattern, forwarding to onClickOutComeState.
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.onClickOutComeState(arg0); 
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
