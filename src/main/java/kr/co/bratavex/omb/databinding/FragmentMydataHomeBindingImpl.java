/*
 * Binds the MyData home screen's views to two variables, a MyDataHomeFragment and a ResDataPart,
 * and keeps them in step through a dirty-flag mask. The constructor maps the inflated layout into
 * a 49-slot array, hands each slot to the superclass fields, clears the binding tags and forces a
 * full first pass. setFragment and setData, also reached through setVariable, store their value,
 * set their dirty bit and request a rebind. executeBindings later reads and clears the mask,
 * attaching click listeners that forward to the fragment when the fragment bit is set and updating
 * the coupon row's visibility when the data bit is set. Bit 0x4 makes both halves run.
 */
package kr.co.bratavex.omb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.bratavex.omb.R;

public class FragmentMydataHomeBindingImpl extends FragmentMydataHomeBinding  {

    /**
     * No included layouts are declared through this table; the skeleton include in slot 13 is
     * bound by hand in the constructor instead.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout view id to its slot in the bindings array, covering slots 13 to 48,
        // while slots 0 to 12 are found by mapBindings through the layout's binding tags. The slot
        // numbers must match the bindings[...] indices read in the private constructor, or the
        // wrong view is cast to a field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ic_skeleton, 13);
        sViewsWithIds.put(R.id.layoutMyDataMainRoot, 14);
        sViewsWithIds.put(R.id.refreshLayoutMyDataHome, 15);
        sViewsWithIds.put(R.id.scrollMyDataHome, 16);
        sViewsWithIds.put(R.id.cl_layoutMyDataHome, 17);
        sViewsWithIds.put(R.id.layoutWelBoardTab, 18);
        sViewsWithIds.put(R.id.layoutTitle, 19);
        sViewsWithIds.put(R.id.tvWelBoardTitle, 20);
        sViewsWithIds.put(R.id.imgWeather, 21);
        sViewsWithIds.put(R.id.tvPrice, 22);
        sViewsWithIds.put(R.id.tvRefreshDate, 23);
        sViewsWithIds.put(R.id.imgRefreshDate, 24);
        sViewsWithIds.put(R.id.layoutDotLine, 25);
        sViewsWithIds.put(R.id.imgDotLine, 26);
        sViewsWithIds.put(R.id.imgMyPage, 27);
        sViewsWithIds.put(R.id.imgAlarmBox, 28);
        sViewsWithIds.put(R.id.imgRecommand, 29);
        sViewsWithIds.put(R.id.viewWebBoardTabBottomBg, 30);
        sViewsWithIds.put(R.id.viewWebBoardTabBottom1, 31);
        sViewsWithIds.put(R.id.layoutFavoriteMenu, 32);
        sViewsWithIds.put(R.id.imgFavoriteMenu, 33);
        sViewsWithIds.put(R.id.recyclerFavoriteMenu, 34);
        sViewsWithIds.put(R.id.recyclerExpiration, 35);
        sViewsWithIds.put(R.id.recyclerInterestRemission, 36);
        sViewsWithIds.put(R.id.recyclerCreditPoint, 37);
        sViewsWithIds.put(R.id.recyclerLiabilities, 38);
        sViewsWithIds.put(R.id.recyclerOutCome, 39);
        sViewsWithIds.put(R.id.recyclerAsset, 40);
        sViewsWithIds.put(R.id.recyclerMileage, 41);
        sViewsWithIds.put(R.id.rl_floating, 42);
        sViewsWithIds.put(R.id.layoutTopHeader, 43);
        sViewsWithIds.put(R.id.flipperTopHeader, 44);
        sViewsWithIds.put(R.id.layoutMove, 45);
        sViewsWithIds.put(R.id.tvWelBoardTitle2, 46);
        sViewsWithIds.put(R.id.img_coupon, 47);
        sViewsWithIds.put(R.id.webViewHome, 48);
    }
    /**
     * One cached listener per fragment handler, created on first need in executeBindings and
     * reused on later passes, with only its fragment reference swapped by setValue.
     */
    private kr.co.bratavex.omb.databinding.FragmentMydataHomeBindingImpl.OnClickListenerImpl mFragmentOnClickPriceToggleAndroidViewViewOnClickListener;
    private kr.co.bratavex.omb.databinding.FragmentMydataHomeBindingImpl.OnClickListenerImpl1 mFragmentOnClickMenuAndroidViewViewOnClickListener;
    private kr.co.bratavex.omb.databinding.FragmentMydataHomeBindingImpl.OnClickListenerImpl2 mFragmentOnClickOpenFavoriteMenuAndroidViewViewOnClickListener;
    private kr.co.bratavex.omb.databinding.FragmentMydataHomeBindingImpl.OnClickListenerImpl3 mFragmentOnClickCouponAndroidViewViewOnClickListener;
    private kr.co.bratavex.omb.databinding.FragmentMydataHomeBindingImpl.OnClickListenerImpl4 mFragmentOnClickCloseFavoriteMenuAndroidViewViewOnClickListener;
    private kr.co.bratavex.omb.databinding.FragmentMydataHomeBindingImpl.OnClickListenerImpl5 mFragmentOnClickTabAndroidViewViewOnClickListener;
    private kr.co.bratavex.omb.databinding.FragmentMydataHomeBindingImpl.OnClickListenerImpl6 mFragmentOnClickRefreshDateAndroidViewViewOnClickListener;
    // dirty flags: 0x1L fragment, 0x2L data, 0x4L invalidate all
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the root view tree and returns an array of 49 slots, indices 0 to 48,
     * which the private constructor unpacks.
     */
    public FragmentMydataHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    private FragmentMydataHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable fields are watched, which is why
        // onFieldChange can return false. Each slot is cast to its field's type in the order the
        // superclass constructor expects; slot 13 is wrapped with LayoutSkeletonMydataBinding.bind
        // only when mapBindings found a view there, otherwise that field is null.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ViewFlipper) bindings[44]
            , (android.widget.ImageButton) bindings[10]
            , bindings[13] != null ? kr.co.bratavex.omb.databinding.LayoutSkeletonMydataBinding.bind((android.view.View) bindings[13]) : null
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[24]
            , (com.airbnb.lottie.LottieAnimationView) bindings[21]
            , (android.widget.ImageButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (kr.co.bratavex.omb.view.layout.WBConstraintLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[11]
            , (kr.co.bratavex.omb.view.recycler.WBRecyclerView) bindings[40]
            , (kr.co.bratavex.omb.view.recycler.WBRecyclerView) bindings[37]
            , (kr.co.bratavex.omb.view.recycler.WBRecyclerView) bindings[35]
            , (kr.co.bratavex.omb.view.recycler.WBRecyclerView) bindings[34]
            , (kr.co.bratavex.omb.view.recycler.WBRecyclerView) bindings[36]
            , (kr.co.bratavex.omb.view.recycler.WBRecyclerView) bindings[38]
            , (kr.co.bratavex.omb.view.recycler.WBRecyclerView) bindings[41]
            , (kr.co.bratavex.omb.view.recycler.WBRecyclerView) bindings[39]
            , (kr.co.bratavex.omb.main.mybanking.refresh.ui.RecyclerRefreshLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[42]
            , (kr.co.bratavex.omb.view.recycler.NestedScrollView) bindings[16]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (kr.co.bratavex.omb.view.textview.WBTextView) bindings[22]
            , (kr.co.bratavex.omb.view.textview.WBTextView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[46]
            , (android.widget.ViewFlipper) bindings[0]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[30]
            , (kr.co.bratavex.omb.webkit.CustomWebView) bindings[48]
            );
        // Clears the tags on the thirteen views from slots 0 to 12, the ones that executeBindings
        // writes to, so the tags used to locate them do not stay on the views.
        this.ibBanking.setTag(null);
        this.imgCloseFavoriteMenu.setTag(null);
        this.imgMenu.setTag(null);
        this.imgOpenFavoriteMenu.setTag(null);
        this.ivAsset.setTag(null);
        this.layoutAlarmBox.setTag(null);
        this.layoutMyDataHome.setTag(null);
        this.layoutMyPage.setTag(null);
        this.layoutRecommand.setTag(null);
        this.layoutRefreshDate.setTag(null);
        this.llCoupon.setTag(null);
        this.toggleBtnPrice.setTag(null);
        this.viewFlipperHome.setTag(null);
        // Registers this binding on the root, then marks everything dirty so the first pass sets
        // every listener and the coupon visibility even before either variable is set.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the whole mask with 0x4, which both the 0x5 and 0x6 tests in executeBindings match,
     * so a full pass follows; the write shares the lock that executeBindings uses to read and
     * clear the mask.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True whenever any dirty bit is set; the field starts at -1, all bits set, so a fresh
     * instance counts as pending even before invalidateAll runs.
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
     * Routes variable id 5 to setFragment and 3 to setData, each with an unchecked cast, so an
     * object of the wrong type throws ClassCastException. Any other id is ignored and false tells
     * the caller this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setFragment((kr.co.bratavex.omb.main.mydata.fragment.MyDataHomeFragment) variable);
        }
        else if (3 == variableId) {
            setData((kr.co.bratavex.omb.data.WelBoardData.Msg.Body.ResDataPart) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the fragment, ORs in bit 0x1 so only the listener half of executeBindings reruns,
     * notifies observers of property 5 and schedules a rebind. A null fragment is accepted and
     * makes the next pass detach all click listeners.
     */
    public void setFragment(@Nullable kr.co.bratavex.omb.main.mydata.fragment.MyDataHomeFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Same pattern as setFragment but with bit 0x2, so only the coupon visibility is recomputed.
     * After a pass has cleared the mask, setting new data gives 0x2; 0x2 & 0x5 is 0, so listeners
     * are untouched, while 0x2 & 0x6 is 2.
     */
    public void setData(@Nullable kr.co.bratavex.omb.data.WelBoardData.Msg.Body.ResDataPart Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Always false because the binding registers no observable fields, so no field change can mark
     * it dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Snapshots the mask and zeroes it inside the lock, so a setter called while this pass runs
     * sets a fresh bit and causes another pass instead of being lost. Work then splits by mask:
     * 0x5, fragment or invalidate-all, covers click listeners, and 0x6, data or invalidate-all,
     * covers the coupon row.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        kr.co.bratavex.omb.main.mydata.fragment.MyDataHomeFragment fragment = mFragment;
        kr.co.bratavex.omb.data.WelBoardData.Msg.Body.ResDataPart data = mData;
        // Defaults to 0, which is View.VISIBLE, so the coupon row stays shown when data or its
        // coupon info is null.
        int dataMdsCopnInfoShowYN = 0;
        kr.co.bratavex.omb.data.welboard.MdsCopnInfo dataMdsCopnInfo = null;
        android.view.View.OnClickListener fragmentOnClickCouponAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fragmentOnClickRefreshDateAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fragmentOnClickCloseFavoriteMenuAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fragmentOnClickOpenFavoriteMenuAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fragmentOnClickTabAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fragmentOnClickPriceToggleAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fragmentOnClickMenuAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null fragment every listener local stays null, and the setOnClickListener
                // calls below then remove the current listeners. Otherwise each cached listener is
                // rebound to the current fragment and setValue returns the listener itself.
                if (fragment != null) {
                    // read fragment::onClickCoupon
                    fragmentOnClickCouponAndroidViewViewOnClickListener = (((mFragmentOnClickCouponAndroidViewViewOnClickListener == null) ? (mFragmentOnClickCouponAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mFragmentOnClickCouponAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::onClickRefreshDate
                    fragmentOnClickRefreshDateAndroidViewViewOnClickListener = (((mFragmentOnClickRefreshDateAndroidViewViewOnClickListener == null) ? (mFragmentOnClickRefreshDateAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mFragmentOnClickRefreshDateAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::onClickCloseFavoriteMenu
                    fragmentOnClickCloseFavoriteMenuAndroidViewViewOnClickListener = (((mFragmentOnClickCloseFavoriteMenuAndroidViewViewOnClickListener == null) ? (mFragmentOnClickCloseFavoriteMenuAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mFragmentOnClickCloseFavoriteMenuAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::onClickOpenFavoriteMenu
                    fragmentOnClickOpenFavoriteMenuAndroidViewViewOnClickListener = (((mFragmentOnClickOpenFavoriteMenuAndroidViewViewOnClickListener == null) ? (mFragmentOnClickOpenFavoriteMenuAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mFragmentOnClickOpenFavoriteMenuAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::onClickTab
                    fragmentOnClickTabAndroidViewViewOnClickListener = (((mFragmentOnClickTabAndroidViewViewOnClickListener == null) ? (mFragmentOnClickTabAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mFragmentOnClickTabAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::onClickPriceToggle
                    fragmentOnClickPriceToggleAndroidViewViewOnClickListener = (((mFragmentOnClickPriceToggleAndroidViewViewOnClickListener == null) ? (mFragmentOnClickPriceToggleAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnClickPriceToggleAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::onClickMenu
                    fragmentOnClickMenuAndroidViewViewOnClickListener = (((mFragmentOnClickMenuAndroidViewViewOnClickListener == null) ? (mFragmentOnClickMenuAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mFragmentOnClickMenuAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // A null data or a null mdsCopnInfo leaves showYN at its default instead of
                // throwing.
                if (data != null) {
                    // read data.mdsCopnInfo
                    dataMdsCopnInfo = data.getMdsCopnInfo();
                }


                if (dataMdsCopnInfo != null) {
                    // read data.mdsCopnInfo.showYN
                    dataMdsCopnInfoShowYN = dataMdsCopnInfo.getShowYN();
                }
        }
        // One tab listener serves five views (ibBanking, ivAsset, layoutAlarmBox, layoutMyPage,
        // layoutRecommand); onClickTab receives the clicked view and must tell them apart itself.
        if ((dirtyFlags & 0x5L) != 0) {

            this.ibBanking.setOnClickListener(fragmentOnClickTabAndroidViewViewOnClickListener);
            this.imgCloseFavoriteMenu.setOnClickListener(fragmentOnClickCloseFavoriteMenuAndroidViewViewOnClickListener);
            this.imgMenu.setOnClickListener(fragmentOnClickMenuAndroidViewViewOnClickListener);
            this.imgOpenFavoriteMenu.setOnClickListener(fragmentOnClickOpenFavoriteMenuAndroidViewViewOnClickListener);
            this.ivAsset.setOnClickListener(fragmentOnClickTabAndroidViewViewOnClickListener);
            this.layoutAlarmBox.setOnClickListener(fragmentOnClickTabAndroidViewViewOnClickListener);
            this.layoutMyPage.setOnClickListener(fragmentOnClickTabAndroidViewViewOnClickListener);
            this.layoutRecommand.setOnClickListener(fragmentOnClickTabAndroidViewViewOnClickListener);
            this.layoutRefreshDate.setOnClickListener(fragmentOnClickRefreshDateAndroidViewViewOnClickListener);
            this.llCoupon.setOnClickListener(fragmentOnClickCouponAndroidViewViewOnClickListener);
            this.toggleBtnPrice.setOnClickListener(fragmentOnClickPriceToggleAndroidViewViewOnClickListener);
        }
        // The int from getShowYN goes straight to setVisibility, so it must hold an Android
        // visibility constant: View.VISIBLE (0), View.INVISIBLE (4) or View.GONE (8).
        if ((dirtyFlags & 0x6L) != 0) {

            this.llCoupon.setVisibility(dataMdsCopnInfoShowYN);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private kr.co.bratavex.omb.main.mydata.fragment.MyDataHomeFragment value;
        /**
         * Returns null for a null fragment, so the caller gets no listener rather than one without
         * a target; otherwise returns this for use in setOnClickListener.
         */
        public OnClickListenerImpl setValue(kr.co.bratavex.omb.main.mydata.fragment.MyDataHomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click and the clicked view to the fragment; the listener is attached
            // only after setValue received a non-null fragment.
            value.onClickPriceToggle(view);
        }
    }
    /**
     * Same shape as OnClickListenerImpl, forwarding to onClickMenu; the later listener classes
     * differ only in the fragment method they call.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private kr.co.bratavex.omb.main.mydata.fragment.MyDataHomeFragment value;
        public OnClickListenerImpl1 setValue(kr.co.bratavex.omb.main.mydata.fragment.MyDataHomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.onClickMenu(view);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private kr.co.bratavex.omb.main.mydata.fragment.MyDataHomeFragment value;
        public OnClickListenerImpl2 setValue(kr.co.bratavex.omb.main.mydata.fragment.MyDataHomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.onClickOpenFavoriteMenu(view);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private kr.co.bratavex.omb.main.mydata.fragment.MyDataHomeFragment value;
        public OnClickListenerImpl3 setValue(kr.co.bratavex.omb.main.mydata.fragment.MyDataHomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.onClickCoupon(view);
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private kr.co.bratavex.omb.main.mydata.fragment.MyDataHomeFragment value;
        public OnClickListenerImpl4 setValue(kr.co.bratavex.omb.main.mydata.fragment.MyDataHomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.onClickCloseFavoriteMenu(view);
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private kr.co.bratavex.omb.main.mydata.fragment.MyDataHomeFragment value;
        public OnClickListenerImpl5 setValue(kr.co.bratavex.omb.main.mydata.fragment.MyDataHomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.onClickTab(view);
        }
    }
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private kr.co.bratavex.omb.main.mydata.fragment.MyDataHomeFragment value;
        public OnClickListenerImpl6 setValue(kr.co.bratavex.omb.main.mydata.fragment.MyDataHomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.onClickRefreshDate(view);
        }
    }
}
