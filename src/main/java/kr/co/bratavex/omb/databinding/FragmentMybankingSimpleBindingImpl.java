/*
 * Binds the simple my-banking fragment layout to a FragmentMyBankingSimple and a
 * MyBankingFragmentSimpleViewModel, wiring click handlers and the top title text. Setters and
 * change callbacks only record bits in mDirtyFlags and request a rebind. executeBindings later
 * snapshots those bits and applies only the parts whose inputs changed. The included item binding
 * accountSimpleCardInfo receives the same fragment, view model and lifecycle owner, and it is
 * executed inside the same pass. Reusable listener objects forward view clicks to the fragment's
 * methods, so clicks reach nothing until a non-null fragment is set.
 */
package kr.co.bratavex.omb.databinding;

import android.view.View;

public class FragmentMybankingSimpleBindingImpl extends FragmentMybankingSimpleBinding {

    /**
     * Describes the layouts included in the bound layout. 26 is the size of the bindings array
     * that mapBindings fills, and slot 7 (contentLayout) includes item_mybanking_simple_banking,
     * whose binding lands in slot 17.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(7, 
            new String[] {"item_mybanking_simple_banking"},
            new int[] {17},
            new int[] {kr.co.bratavex.omb.R.layout.item_mybanking_simple_banking});
        // Maps views that have ids but no binding expression to the slot in bindings where
        // mapBindings stores them. For example, account_simple_refresh_layout lands at index 23
        // and is passed to the super constructor as the RecyclerRefreshLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.account_simple_skeleton, 16);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.account_simple_top, 18);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.account_simple_top_1, 19);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.account_simple_top_2, 20);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.account_simple_cl_top_toggle, 21);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.account_simple_top_toggle_text, 22);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.account_simple_refresh_layout, 23);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.account_simple_nest_scroll_view, 24);
        sViewsWithIds.put(kr.co.bratavex.omb.R.id.account_simple_setting_acnt_view, 25);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * contentFrame and contentLayout, like rootLayout above, are held only here because the base
     * constructor takes no parameter for them; their only use is clearing their tags.
     */
    private final android.widget.FrameLayout contentFrame;
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    public FragmentMybankingSimpleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Scans root once for tagged views, ids and the include, producing the 26-slot array that
        // the private constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentMybankingSimpleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, matching the two localFieldId cases in
        // onFieldChange. Slot 16 is bound as a skeleton binding only if mapBindings found that
        // view; otherwise null is passed.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (kr.co.bratavex.omb.databinding.ItemMybankingSimpleBankingBinding) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.core.widget.NestedScrollView) bindings[24]
            , (kr.co.bratavex.omb.main.mybanking.refresh.ui.RecyclerRefreshLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[25]
            , (bindings[16] != null) ? kr.co.bratavex.omb.databinding.LayoutSkeletonBankSimpleBinding.bind((android.view.View) bindings[16]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clearing the tags removes the markers mapBindings used to locate the views, so none of
        // them keep a leftover tag value.
        this.accountSimpleCardAccountAll.setTag(null);
        this.accountSimpleCardAccountAllTv.setTag(null);
        // Registers the included binding as a child, so its change notifications arrive through
        // onFieldChange with localFieldId 0.
        setContainedBinding(this.accountSimpleCardInfo);
        this.accountSimpleCardTansInfoTv.setTag(null);
        this.accountSimpleCardTansInfoView.setTag(null);
        this.accountSimpleCardTansTv.setTag(null);
        this.accountSimpleCardTansView.setTag(null);
        this.accountSimpleSettingAcnt.setTag(null);
        this.accountSimpleSettingAcntIv.setTag(null);
        this.accountSimpleTopMode.setTag(null);
        this.accountSimpleTopTitle.setTag(null);
        this.accountSimpleTopToggle.setTag(null);
        this.btnAlert.setTag(null);
        this.btnMenu.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentFrame = (android.widget.FrameLayout) bindings[6];
        this.contentFrame.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x10 and schedules the first
        // full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 means everything is dirty, and every mask in executeBindings (0x1a,
                // 0x14, 0x18) contains it, so the next pass rebinds all of them. Plain assignment
                // drops any finer bits, which 0x10 already covers.
                mDirtyFlags = 0x10L;
        }
        // The child is invalidated too, so its own bindings also rerun in the next pass.
        accountSimpleCardInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are also pending when only the included binding has work, because
        // executeBindings runs it as part of this pass.
        if (accountSimpleCardInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 5 and 10 are the variable ids that setFragment and setVm report through
        // notifyPropertyChanged. Any other id is ignored and reported by returning false rather
        // than by throwing. A matched id given an object of the wrong type throws
        // ClassCastException at the cast.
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
    public void setFragment(kr.co.bratavex.omb.main.FragmentMyBankingSimple Fragment) {
        // The field is written outside the lock. executeBindings reads mFragment after taking its
        // flag snapshot.
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x4 falls in mask 0x14, so the next pass rebuilds every click listener and
            // passes the fragment to the child.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setVm(kr.co.bratavex.omb.main.mybanking.MyBankingFragmentSimpleViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is in masks 0x1a and 0x18, so the next pass re-reads vm.topTitle and hands
            // vm to the child but leaves the listeners alone. For example, 0x8 & 0x14 = 0, so no
            // listener is touched.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the child's LiveData observations follow the same lifecycle as
        // this binding's.
        accountSimpleCardInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a value was registered under: 0 for the included binding, and 1
        // for vm.topTitle through updateLiveDataRegistration(1, ...). Returning false means no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeAccountSimpleCardInfo((kr.co.bratavex.omb.databinding.ItemMybankingSimpleBankingBinding) object, fieldId);
            case 1 :
                return onChangeVmTopTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAccountSimpleCardInfo(kr.co.bratavex.omb.databinding.ItemMybankingSimpleBankingBinding AccountSimpleCardInfo, int fieldId) {
        // fieldId 0 signals a change to the whole object, and notifications for single properties
        // are ignored. Bit 0x1 is in none of the masks in executeBindings, so it only triggers a
        // pass that ends in executeBindingsOn for the child.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTopTitle(androidx.lifecycle.MutableLiveData<java.lang.String> VmTopTitle, int fieldId) {
        // A LiveData value change arrives as fieldId 0 and sets bit 0x2, which only mask 0x1a
        // contains, so the next pass updates just the title text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change made while binding runs
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.co.bratavex.omb.main.mybanking.MyBankingFragmentSimpleViewModel vm = mVm;
        java.lang.String vmTopTitleGetValue = null;
        kr.co.bratavex.omb.main.FragmentMyBankingSimple fragment = mFragment;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTopTitle = null;
        NotiClickListener fragmentNotiClickAndroidViewViewOnClickListener = null;
        MenuAllClickListener fragmentMenuAllClickAndroidViewViewOnClickListener = null;
        TransInfoClickListener fragmentTransInfoClickAndroidViewViewOnClickListener = null;
        AccAllClickListener fragmentAccAllClickAndroidViewViewOnClickListener = null;
        ToggleClickListener fragmentToggleClickAndroidViewViewOnClickListener = null;
        MainAccountClickListener fragmentMainAccountClickAndroidViewViewOnClickListener = null;
        TransClickListener fragmentTransClickAndroidViewViewOnClickListener = null;
        ChangeModeClickListener fragmentChangeModeClickAndroidViewViewOnClickListener = null;

        // 0x1a = topTitle (0x2) | vm (0x8) | all (0x10). With a null vm, vmTopTitle stays null,
        // the registration in slot 1 is dropped, and the title is set to null text.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (vm != null) {
                    // read vm.topTitle
                    vmTopTitle = vm.topTitle;
                }
            // Moves observation from any previously observed LiveData to the current one, so a
            // replaced vm stops driving the title.
            updateLiveDataRegistration(1, vmTopTitle);


                if (vmTopTitle != null) {
                    // read vm.topTitle.getValue()
                    vmTopTitleGetValue = vmTopTitle.getValue();
                }
        }
        // 0x14 = fragment (0x4) | all (0x10). Each listener kind is created once and reused, with
        // setValue pointing it at the current fragment. When fragment is null the block is skipped
        // and every local stays null, so the views below lose their click listeners.
        if ((dirtyFlags & 0x14L) != 0) {
                if (fragment != null) {
                    // read fragment::notiClick
                    fragmentNotiClickAndroidViewViewOnClickListener = (((mFragmentNotiClickAndroidViewViewOnClickListener == null) ? (mFragmentNotiClickAndroidViewViewOnClickListener = new NotiClickListener()) : mFragmentNotiClickAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::menuAllClick
                    fragmentMenuAllClickAndroidViewViewOnClickListener = (((mFragmentMenuAllClickAndroidViewViewOnClickListener == null) ? (mFragmentMenuAllClickAndroidViewViewOnClickListener = new MenuAllClickListener()) : mFragmentMenuAllClickAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::transInfoClick
                    fragmentTransInfoClickAndroidViewViewOnClickListener = (((mFragmentTransInfoClickAndroidViewViewOnClickListener == null) ? (mFragmentTransInfoClickAndroidViewViewOnClickListener = new TransInfoClickListener()) : mFragmentTransInfoClickAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::accAllClick
                    fragmentAccAllClickAndroidViewViewOnClickListener = (((mFragmentAccAllClickAndroidViewViewOnClickListener == null) ? (mFragmentAccAllClickAndroidViewViewOnClickListener = new AccAllClickListener()) : mFragmentAccAllClickAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::toggleClick
                    fragmentToggleClickAndroidViewViewOnClickListener = (((mFragmentToggleClickAndroidViewViewOnClickListener == null) ? (mFragmentToggleClickAndroidViewViewOnClickListener = new ToggleClickListener()) : mFragmentToggleClickAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::mainAccountClick
                    fragmentMainAccountClickAndroidViewViewOnClickListener = (((mFragmentMainAccountClickAndroidViewViewOnClickListener == null) ? (mFragmentMainAccountClickAndroidViewViewOnClickListener = new MainAccountClickListener()) : mFragmentMainAccountClickAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::transClick
                    fragmentTransClickAndroidViewViewOnClickListener = (((mFragmentTransClickAndroidViewViewOnClickListener == null) ? (mFragmentTransClickAndroidViewViewOnClickListener = new TransClickListener()) : mFragmentTransClickAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::changeModeClick
                    fragmentChangeModeClickAndroidViewViewOnClickListener = (((mFragmentChangeModeClickAndroidViewViewOnClickListener == null) ? (mFragmentChangeModeClickAndroidViewViewOnClickListener = new ChangeModeClickListener()) : mFragmentChangeModeClickAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        // Paired views share one listener; for example, both the account-all container and its
        // text call accAllClick.
        if ((dirtyFlags & 0x14L) != 0) {

            this.accountSimpleCardAccountAll.setOnClickListener(fragmentAccAllClickAndroidViewViewOnClickListener);
            this.accountSimpleCardAccountAllTv.setOnClickListener(fragmentAccAllClickAndroidViewViewOnClickListener);
            this.accountSimpleCardInfo.setFragment(fragment);
            this.accountSimpleCardTansInfoTv.setOnClickListener(fragmentTransInfoClickAndroidViewViewOnClickListener);
            this.accountSimpleCardTansInfoView.setOnClickListener(fragmentTransInfoClickAndroidViewViewOnClickListener);
            this.accountSimpleCardTansTv.setOnClickListener(fragmentTransClickAndroidViewViewOnClickListener);
            this.accountSimpleCardTansView.setOnClickListener(fragmentTransClickAndroidViewViewOnClickListener);
            this.accountSimpleSettingAcnt.setOnClickListener(fragmentMainAccountClickAndroidViewViewOnClickListener);
            this.accountSimpleSettingAcntIv.setOnClickListener(fragmentMainAccountClickAndroidViewViewOnClickListener);
            this.accountSimpleTopMode.setOnClickListener(fragmentChangeModeClickAndroidViewViewOnClickListener);
            this.accountSimpleTopToggle.setOnClickListener(fragmentToggleClickAndroidViewViewOnClickListener);
            this.btnAlert.setOnClickListener(fragmentNotiClickAndroidViewViewOnClickListener);
            this.btnMenu.setOnClickListener(fragmentMenuAllClickAndroidViewViewOnClickListener);
        }
        // 0x18 = vm (0x8) | all (0x10). The child gets vm even when it is null.
        if ((dirtyFlags & 0x18L) != 0) {

            this.accountSimpleCardInfo.setVm(vm);
        }
        // This uses the same mask as the read above, so vmTopTitleGetValue is current here; it is
        // null when the LiveData holds no value.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountSimpleTopTitle, vmTopTitleGetValue);
        }
        // Runs the child's pending bindings last, after it has received the fragment and vm, so it
        // binds with the values set in this pass.
        executeBindingsOn(accountSimpleCardInfo);
    }
    // Listener Stub Implementations
    public static class NotiClickListener implements android.view.View.OnClickListener{
        /**
         * Fragment the click is forwarded to, replaced by setValue on each bind.
         */
        private kr.co.bratavex.omb.main.FragmentMyBankingSimple value;
        /**
         * Returns null for a null fragment, so the caller installs no listener rather than one
         * that would dereference null.
         */
        public NotiClickListener setValue(kr.co.bratavex.omb.main.FragmentMyBankingSimple value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because executeBindings only calls setValue with a non-null
            // fragment before attaching this listener.
            this.value.notiClick(arg0); 
        }
    }
    /**
     * Follows the same pattern as NotiClickListener but forwards to menuAllClick; it is attached
     * to btnMenu.
     */
    public static class MenuAllClickListener implements android.view.View.OnClickListener{
        private kr.co.bratavex.omb.main.FragmentMyBankingSimple value;
        public MenuAllClickListener setValue(kr.co.bratavex.omb.main.FragmentMyBankingSimple value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.menuAllClick(arg0); 
        }
    }
    /**
     * Forwards clicks on both the transaction-info text and its container view to transInfoClick.
     */
    public static class TransInfoClickListener implements android.view.View.OnClickListener{
        private kr.co.bratavex.omb.main.FragmentMyBankingSimple value;
        public TransInfoClickListener setValue(kr.co.bratavex.omb.main.FragmentMyBankingSimple value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.transInfoClick(arg0); 
        }
    }
    /**
     * Forwards clicks on the account-all container and its text to accAllClick.
     */
    public static class AccAllClickListener implements android.view.View.OnClickListener{
        private kr.co.bratavex.omb.main.FragmentMyBankingSimple value;
        public AccAllClickListener setValue(kr.co.bratavex.omb.main.FragmentMyBankingSimple value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.accAllClick(arg0); 
        }
    }
    /**
     * Forwards clicks on the top toggle layout to toggleClick.
     */
    public static class ToggleClickListener implements android.view.View.OnClickListener{
        private kr.co.bratavex.omb.main.FragmentMyBankingSimple value;
        public ToggleClickListener setValue(kr.co.bratavex.omb.main.FragmentMyBankingSimple value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toggleClick(arg0); 
        }
    }
    /**
     * Forwards clicks on the setting-account layout and its icon to mainAccountClick.
     */
    public static class MainAccountClickListener implements android.view.View.OnClickListener{
        private kr.co.bratavex.omb.main.FragmentMyBankingSimple value;
        public MainAccountClickListener setValue(kr.co.bratavex.omb.main.FragmentMyBankingSimple value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.mainAccountClick(arg0); 
        }
    }
    /**
     * Forwards clicks on the transfer text and its container view to transClick.
     */
    public static class TransClickListener implements android.view.View.OnClickListener{
        private kr.co.bratavex.omb.main.FragmentMyBankingSimple value;
        public TransClickListener setValue(kr.co.bratavex.omb.main.FragmentMyBankingSimple value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.transClick(arg0); 
        }
    }
    /**
     * Forwards clicks on the top mode text to changeModeClick.
     */
    public static class ChangeModeClickListener implements android.view.View.OnClickListener{
        private kr.co.bratavex.omb.main.FragmentMyBankingSimple value;
        public ChangeModeClickListener setValue(kr.co.bratavex.omb.main.FragmentMyBankingSimple value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.changeModeClick(arg0); 
        }
    }
    // Listeners
    private NotiClickListener mFragmentNotiClickAndroidViewViewOnClickListener;
    /**
     * One cached instance per listener kind, created lazily in executeBindings and retargeted on
     * each fragment change rather than reallocated.
     */
    private MenuAllClickListener mFragmentMenuAllClickAndroidViewViewOnClickListener;
    private TransInfoClickListener mFragmentTransInfoClickAndroidViewViewOnClickListener;
    private AccAllClickListener mFragmentAccAllClickAndroidViewViewOnClickListener;
    private ToggleClickListener mFragmentToggleClickAndroidViewViewOnClickListener;
    private MainAccountClickListener mFragmentMainAccountClickAndroidViewViewOnClickListener;
    private TransClickListener mFragmentTransClickAndroidViewViewOnClickListener;
    private ChangeModeClickListener mFragmentChangeModeClickAndroidViewViewOnClickListener;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
