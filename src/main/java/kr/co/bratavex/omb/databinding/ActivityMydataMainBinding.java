/*
 * Declares typed view fields and two bindable variables, a MainViewModel and the
 * MyDataMainActivity, for the activity_mydata_main layout, plus static factories that inflate or
 * bind it. A subclass supplies the views through the protected constructor and implements setVm
 * and setMain, while the getters return the protected fields as last stored. Factory overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to a deprecated overload, which
 * ends in inflateInternal or the base bind with this layout's id and casts the result.
 */
package kr.co.bratavex.omb.databinding;

import com.airbnb.lottie.LottieAnimationView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.bratavex.omb.main.MainViewModel;
import kr.co.bratavex.omb.main.mydata.MyDataMainActivity;
import kr.co.bratavex.omb.view.pager.WBViewPager;

public abstract class ActivityMydataMainBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bottomNavigationView;
    public final LottieAnimationView lotCreditMng;
    public final LottieAnimationView lotLiabilitiesMng;
    public final LottieAnimationView lotRecommend;
    public final LottieAnimationView lotService;
    public final LottieAnimationView lotWelboard;
    /**
     * The flipper and pager fields below, like the bottom navigation bar, are set once in the
     * constructor and never reassigned.
     */
    @NonNull
    public final ViewFlipper flipperMyDataMain;
    @NonNull
    public final ImageView ivCreditMng;
    @NonNull
    public final ImageView ivLiabilitiesMng;
    @NonNull
    public final ImageView ivRecommend;
    @NonNull
    public final ImageView ivService;
    @NonNull
    public final ImageView ivWelboard;
    @NonNull
    public final ConstraintLayout layoutLoginUIContainer;
    @NonNull
    public final ConstraintLayout layoutMainRoot;
    @NonNull
    public final LinearLayout llCreditMng;
    @NonNull
    public final LinearLayout llLiabilitiesMng;
    @NonNull
    public final LinearLayout llRecommend;
    @NonNull
    public final LinearLayout llService;
    @NonNull
    public final LinearLayout llWelboard;
    @NonNull
    public final TextView tvCreditMng;
    @NonNull
    public final TextView tvLiabilitiesMng;
    @NonNull
    public final TextView tvRecommend;
    @NonNull
    public final TextView tvService;
    @NonNull
    public final TextView tvWelboard;
    @NonNull
    public final WBViewPager viewPagerMyDataMain;
    @Bindable
    protected MainViewModel mVm;
    @Bindable
    protected MyDataMainActivity mMain;

    /**
     * The parameter order differs from the field order, with the Lottie views placed after the
     * LinearLayouts and before the TextViews. Many parameters share a type, so a swapped argument
     * in the subclass would still compile yet wire the wrong view.
     */
    protected ActivityMydataMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        LinearLayout bottomNavigationView, ViewFlipper flipperMyDataMain, ImageView ivCreditMng, ImageView ivLiabilitiesMng,
                                        ImageView ivRecommend, ImageView ivService, ImageView ivWelboard, ConstraintLayout layoutLoginUIContainer,
                                        ConstraintLayout layoutMainRoot, LinearLayout llCreditMng, LinearLayout llLiabilitiesMng, LinearLayout llRecommend,
                                        LinearLayout llService, LinearLayout llWelboard, LottieAnimationView lotCreditMng, LottieAnimationView lotLiabilitiesMng,
                                        LottieAnimationView lotRecommend, LottieAnimationView lotService, LottieAnimationView lotWelboard, TextView tvCreditMng, TextView tvLiabilitiesMng,
                                        TextView tvRecommend, TextView tvService, TextView tvWelboard, WBViewPager viewPagerMyDataMain) {
        // _localFieldCount tells the base class how many observable objects to track, and the
        // subclass passes 0 here.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigationView = bottomNavigationView;
        this.flipperMyDataMain = flipperMyDataMain;
        this.ivCreditMng = ivCreditMng;
        this.ivLiabilitiesMng = ivLiabilitiesMng;
        this.ivRecommend = ivRecommend;
        this.ivService = ivService;
        this.ivWelboard = ivWelboard;
        this.layoutLoginUIContainer = layoutLoginUIContainer;
        this.layoutMainRoot = layoutMainRoot;
        this.llCreditMng = llCreditMng;
        this.llLiabilitiesMng = llLiabilitiesMng;
        this.llRecommend = llRecommend;
        this.llService = llService;
        this.llWelboard = llWelboard;
        this.lotCreditMng = lotCreditMng;
        this.lotLiabilitiesMng = lotLiabilitiesMng;
        this.lotRecommend = lotRecommend;
        this.lotService = lotService;
        this.lotWelboard = lotWelboard;
        this.tvCreditMng = tvCreditMng;
        this.tvLiabilitiesMng = tvLiabilitiesMng;
        this.tvRecommend = tvRecommend;
        this.tvService = tvService;
        this.tvWelboard = tvWelboard;
        this.viewPagerMyDataMain = viewPagerMyDataMain;
    }

    /**
     * Abstract, so each layout variant decides whether setting the model schedules a rebind.
     */
    public abstract void setVm(@Nullable MainViewModel Vm);

    @Nullable
    public MainViewModel getVm() {
        return mVm;
    }

    public abstract void setMain(@Nullable MyDataMainActivity Main);

    @Nullable
    public MyDataMainActivity getMain() {
        return mMain;
    }

    @NonNull
    public static ActivityMydataMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMydataMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Uses the activity_mydata_main layout id, so the cast holds only because that layout
        // produces this binding type.
        return (ActivityMydataMainBinding)inflateInternal(inflater, kr.co.bratavex.omb.R.layout.activity_mydata_main, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMydataMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMydataMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityMydataMainBinding)inflateInternal(inflater, kr.co.bratavex.omb.R.layout.activity_mydata_main, null, false, component);
    }

    @NonNull
    public static ActivityMydataMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMydataMainBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMydataMainBinding)bind(component, view, kr.co.bratavex.omb.R.layout.activity_mydata_main);
    }
}
