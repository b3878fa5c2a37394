/*
 * Runs the "my data" home screen: builds a data-bound layout and seven list adapters, then fills
 * them from LiveData held in its own view model and in the host activity's view model. A request
 * value posted on the activity model shows a skeleton placeholder, then either asks the home view
 * model for data, rebuilds the UI, or switches the view flipper to a web page. When home data
 * arrives, one observer fills the header, the coupon icon and every adapter, restores the price
 * toggle, and hides the skeleton. The fragment is also a Boolean subject: the price toggle pushes
 * its state to registered callbacks and stores it. onCreateView must build the binding before
 * onViewCreated creates the view model, registers observers, sets up the web view and finally
 * initialises the UI.
 */
package kr.co.bratavex.omb.main.mydata.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.ai.obf.BooleanSubject;
import com.ai.obf.LinkHelper;
import com.ai.ui.AdapterCloseListener;
import com.ai.ui.MyDataRefreshListener;
import com.ai.ui.UpdateCallback;

import java.util.ArrayList;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.response.OCRRes;
import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.base.BaseFragment;
import kr.co.bratavex.omb.config.AppConfig;
import kr.co.bratavex.omb.data.AppConfigData;
import kr.co.bratavex.omb.data.WelBoardData;
import kr.co.bratavex.omb.data.main.home.ext.TotLoanList;
import kr.co.bratavex.omb.databinding.FragmentMydataHomeBinding;
import kr.co.bratavex.omb.main.MainViewModel;
import kr.co.bratavex.omb.main.mydata.MyDataMainActivity;
import kr.co.bratavex.omb.main.mydata.fragment.adapter.AssetsAdapter;
import kr.co.bratavex.omb.main.mydata.fragment.adapter.CreditCheckAdapter;
import kr.co.bratavex.omb.main.mydata.fragment.adapter.ExpirationAssetsAdapter;
import kr.co.bratavex.omb.main.mydata.fragment.adapter.InterestRemissionAdapter;
import kr.co.bratavex.omb.main.mydata.fragment.adapter.MileageAdapter;
import kr.co.bratavex.omb.main.mydata.fragment.adapter.MyLiabilitiesAdapter;
import kr.co.bratavex.omb.main.mydata.fragment.adapter.OutComeStateAdapter;
import kr.co.bratavex.omb.main.mydata.fragment.viewmodel.MyDataHomeViewModel;
import kr.co.bratavex.omb.util.PrefUtil;
import kr.co.bratavex.omb.util.AppLogger;
import kr.co.bratavex.omb.util.DeviceUtil2;
import kr.co.bratavex.omb.view.dialog.AlertDialogHelper;
import kr.co.bratavex.omb.webkit.CustomWebChromeClient;
import kr.co.bratavex.omb.webkit.CustomWebViewClient;
import kr.co.bratavex.omb.webkit.JsBridge;

/**
 * Every getActivity() cast below assumes the host is a MyDataMainActivity, and the getContext()
 * casts assume a BaseActivity, so attaching this fragment elsewhere throws ClassCastException.
 */
public class MyDataHomeFragment extends BaseFragment implements BooleanSubject<Boolean>, AdapterCloseListener {
    private final String TAG = this.getClass().getSimpleName();
    /**
     * Callbacks that receive the price-toggle state; initUI replaces this list, so callbacks added
     * before a UI reset stop being notified.
     */
    private ArrayList<UpdateCallback<Boolean>> listObserver = new ArrayList<>();

    /**
     * Null until onViewCreated obtains it from a ViewModelProvider scoped to this fragment;
     * initWebView reads its listener, so it must be set first.
     */
    public MyDataHomeViewModel myDataHomeViewModel = null;
    /**
     * Assigned in onCreateView; almost every method here dereferences it, so none of them may run
     * before the view exists.
     */
    public FragmentMydataHomeBinding myDataHomeBinding = null;
    /**
     * Child positions in viewFlipperHome: 0 is the native home layout, 1 is the web view used for
     * the non-member page.
     */
    private static final int INDEX_HOME = 0;
    private static final int INDEX_NO_MEMBER_HOME = 1;

    /**
     * Each adapter is recreated by initUI and fed the same response data part by the home-data
     * observer, which selects its own section.
     */
    private ExpirationAssetsAdapter expirationAssetsAdapter = null;
    private InterestRemissionAdapter interestRemissionAdapter = null;
    private CreditCheckAdapter creditCheckAdapter = null;
    private MyLiabilitiesAdapter myLiabilitiesAdapter = null;
    private OutComeStateAdapter outComeStateAdapter = null;
    private AssetsAdapter assetsAdapter = null;
    private MileageAdapter mileageAdapter = null;

    private final String DATA_STRORY_WELBANKING = "";
    private final String DATA_STRORY_ASSET_CONNECT = "";
    private final String DATA_STORY_MYDATA_HOME = "";

    /**
     * Menu ids taken from the latest home data and opened by onClickTab; they stay empty until the
     * first response arrives.
     */
    private String myInfoPage = "";
    private String wellogPage = "";
    private String updateDate = "";

    /**
     * Set by onClickRefreshDate so the next home-data result shows a "done" toast; cleared on both
     * success and null result so the toast shows at most once.
     */
    private boolean isRefresh = false;

    /**
     * Pull-to-refresh listener; it is attached to the refresh layout in initRecyclerRefreshLayout.
     */
    private MyDataRefreshListener mRefreshEventDetector = new MyDataRefreshListener(this, null);

    /**
     * Created fresh in initUI and shown by onClickWelBank.
     */
    private MyDataSelectServiceBottomSheet selectServiceBottomSheet = null;

    /**
     * Puts the screen back into its loading state: new observer list, new adapters, scroll at top,
     * first header child, blank titles and a hidden weather icon. Called from onViewCreated and
     * again when the activity posts the reset request.
     */
    private void initUI() {
        this.listObserver.clear();
        this.listObserver = new ArrayList<>();

        initRecyclerRefreshLayout();

        // Hands this fragment to the layout's binding variable, which lets the layout reach the
        // public onClick handlers below that take a View.
        myDataHomeBinding.setFragment(this);
        selectServiceBottomSheet = new MyDataSelectServiceBottomSheet();

        myDataHomeBinding.scrollMyDataHome.setScrollListener(new MyDataScrollListener(this));
        myDataHomeBinding.scrollMyDataHome.scrollTo(0, 0);
        myDataHomeBinding.flipperTopHeader.setDisplayedChild(0);
        myDataHomeBinding.layoutTitle.setLoadingStart();
        myDataHomeBinding.tvWelBoardTitle.setText("");
        myDataHomeBinding.tvWelBoardTitle2.setText("");
        // The weather icon stays hidden until the home-data observer has chosen an animation for
        // the credit status.
        myDataHomeBinding.imgWeather.setVisibility(View.INVISIBLE);

        // Adapters built with this fragment as a second argument receive it as their
        // AdapterCloseListener; onCloseAdapter then hides the interest remission list.
        expirationAssetsAdapter = new ExpirationAssetsAdapter(getContext());
        myDataHomeBinding.recyclerExpiration.setAdapter(expirationAssetsAdapter);

        interestRemissionAdapter = new InterestRemissionAdapter(getContext(), this);
        myDataHomeBinding.recyclerInterestRemission.setAdapter(interestRemissionAdapter);

        creditCheckAdapter = new CreditCheckAdapter(getContext());
        myDataHomeBinding.recyclerCreditPoint.setAdapter(creditCheckAdapter);

        myLiabilitiesAdapter = new MyLiabilitiesAdapter(getContext(), this);
        myDataHomeBinding.recyclerLiabilities.setAdapter(myLiabilitiesAdapter);

        outComeStateAdapter = new OutComeStateAdapter(getContext(), this);
        myDataHomeBinding.recyclerOutCome.setAdapter(outComeStateAdapter);

        assetsAdapter = new AssetsAdapter(getContext(), this);
        myDataHomeBinding.recyclerAsset.setAdapter(assetsAdapter);

        mileageAdapter = new MileageAdapter(getContext());
        myDataHomeBinding.recyclerMileage.setAdapter(mileageAdapter);

        // initUI can run more than once; the null checks keep the animations from the first run
        // instead of setting them again.
        if (myDataHomeBinding.flipperTopHeader.getInAnimation() == null) {
            myDataHomeBinding.flipperTopHeader.setInAnimation(getActivity(), R.anim.alpha_from_transparent);
        }

        if (myDataHomeBinding.flipperTopHeader.getOutAnimation() == null) {
            myDataHomeBinding.flipperTopHeader.setOutAnimation(getActivity(), R.anim.alpha_to_transparent);
        }

        // Nested scrolling is turned off on these lists so the outer scroll view alone scrolls the
        // page and the lists lay out at full height inside it.
        myDataHomeBinding.scrollMyDataHome.setOnScrollChangeListener( new ScrollChangeListener(this) );
        myDataHomeBinding.recyclerExpiration.setNestedScrollingEnabled(false);
        myDataHomeBinding.recyclerInterestRemission.setNestedScrollingEnabled(false);
        myDataHomeBinding.recyclerCreditPoint.setNestedScrollingEnabled(false);
        myDataHomeBinding.recyclerLiabilities.setNestedScrollingEnabled(false);
        myDataHomeBinding.recyclerOutCome.setNestedScrollingEnabled(false);
        myDataHomeBinding.recyclerAsset.setNestedScrollingEnabled(false);

        // Shows the placeholder; showSkeletonUI returns early when it is already visible, so
        // calling this again does not restart the shimmer.
        showSkeletonUI(true);
    }

    /**
     * Wires the home web view to a JsBridge, the custom clients and the view model's web view
     * listener; it reads myDataHomeViewModel, so it must follow view model creation.
     */
    private void initWebView() {
        // Setup our Web View
        JsBridge jsBridge = new JsBridge();
        /*
          Attach the Web View to our Java Script Interface
		 */
        jsBridge.setWebView(myDataHomeBinding.webViewHome);

        myDataHomeBinding.webViewHome.setBackgroundColor(Color.TRANSPARENT);
        myDataHomeBinding.webViewHome.setWebViewClient(new CustomWebViewClient(getContext(), myDataHomeViewModel.onWebViewListener));
        myDataHomeBinding.webViewHome.setWebChromeClient(new CustomWebChromeClient(getContext()));

        // The bridge is exposed to page scripts under the name returned by decodeXor.
        myDataHomeBinding.webViewHome.addJavascriptInterface(jsBridge, TotLoanList.decodeXor(""));
        myDataHomeBinding.webViewHome.configureSettings(getContext(), myDataHomeBinding.webViewHome);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // create view model
        myDataHomeViewModel = new ViewModelProvider(this).get(MyDataHomeViewModel.class);

        // Observers are registered before initUI, so a value already held by the activity's
        // LiveData is delivered once the view lifecycle starts, after the adapters exist.
        setObserver();
        initWebView();
        initUI();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Draws the layout under the status bar with dark status-bar icons and a stable inset
        // layout.
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        myDataHomeBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_mydata_home, container, false);

        return myDataHomeBinding.getRoot();
    }

    /**
     * Both branches first close the activity progress dialog. Showing hides the content, raises
     * and starts the skeleton layers, and disables pull-to-refresh while loading; hiding stops
     * both shimmer animations, swaps visibility back and re-enables refresh.
     */
    private void showSkeletonUI(Boolean isShow) {
        if (((MyDataMainActivity)getActivity()).isProgressShowing()){
            ((MyDataMainActivity)getActivity()).closeProgressDialog();
        }
        if (isShow) {
            // Early return when the skeleton is already visible avoids restarting animations on
            // repeated loading signals.
            if (myDataHomeBinding.icSkeleton.llSkeletonLayout.getVisibility() == View.VISIBLE) {
                return;
            }
            myDataHomeBinding.clLayoutMyDataHome.setVisibility(View.GONE);
            myDataHomeBinding.icSkeleton.llSkeletonLayout.setVisibility(View.VISIBLE);
            myDataHomeBinding.icSkeleton.icSkeletonHeader.skeletonLayout.setVisibility(View.VISIBLE);
            myDataHomeBinding.icSkeleton.icSkeletonHeader.skeletonLayout.bringToFront();
            myDataHomeBinding.icSkeleton.icSkeletonHeader.skeletonLayout.startLoading();
            myDataHomeBinding.icSkeleton.skeletonLayout.setVisibility(View.VISIBLE);
            myDataHomeBinding.icSkeleton.skeletonLayout.bringToFront();
            myDataHomeBinding.icSkeleton.icSkeletonMiddle.skeletonLayout.setVisibility(View.VISIBLE);
            myDataHomeBinding.icSkeleton.icSkeletonMiddle.skeletonLayout.bringToFront();
            myDataHomeBinding.icSkeleton.icSkeletonBottom.llSkeletonLayout.setVisibility(View.VISIBLE);
            myDataHomeBinding.icSkeleton.icSkeletonBottom.skeletonLayout.bringToFront();
            myDataHomeBinding.icSkeleton.icSkeletonBottom.skeletonLayout.startLoading();

            myDataHomeBinding.refreshLayoutMyDataHome.setEnabled(false);
        }
        else {
            myDataHomeBinding.icSkeleton.icSkeletonHeader.skeletonLayout.stopLoading();
            myDataHomeBinding.icSkeleton.icSkeletonBottom.skeletonLayout.stopLoading();

            myDataHomeBinding.icSkeleton.llSkeletonLayout.setVisibility(View.GONE);
            myDataHomeBinding.clLayoutMyDataHome.setVisibility(View.VISIBLE);
            myDataHomeBinding.refreshLayoutMyDataHome.setEnabled(true);
        }
    }

    /**
     * Registers the pull-to-refresh listener when allowed; otherwise the refresh layout is
     * disabled.
     */
    private void initRecyclerRefreshLayout() {
        if (allowPullToRefresh()) {
            myDataHomeBinding.refreshLayoutMyDataHome.setNestedScrollingEnabled(true);
            myDataHomeBinding.refreshLayoutMyDataHome.setOnRefreshListener(mRefreshEventDetector);
        } else {
            myDataHomeBinding.refreshLayoutMyDataHome.setEnabled(false);
        }
    }

    public void onClickWelBank(View view) {
        // The isVisible check stops a second tap from showing the same bottom sheet while it is
        // open.
        if (selectServiceBottomSheet != null && !selectServiceBottomSheet.isVisible()){
            selectServiceBottomSheet.show(getActivity().getSupportFragmentManager(), "");
        }
    }

    /**
     * Reads the shared WelBoardData singleton, checks each level for null, and opens the coupon
     * link menu only when it is non-empty; otherwise the tap does nothing.
     */
    public void onClickCoupon(View view) {
        AppLogger.debug(TAG, TotLoanList.decodeXor("") + view.getId());

        if (WelBoardData.getInstance().getMsg() != null && WelBoardData.getInstance().getMsg().getBody() != null
                && WelBoardData.getInstance().getMsg().getBody().getRES_DATA_PART() != null) {
            WelBoardData.Msg.Body.ResDataPart dataPart = WelBoardData.getInstance().getMsg().getBody().getRES_DATA_PART();

            if (dataPart.getMdsCopnInfo()!=null && !TextUtils.isEmpty(dataPart.getMdsCopnInfo().getCopnLinkMenu())) {
                LinkHelper.open(getContext(), dataPart.getMdsCopnInfo().getCopnLinkMenu());
            }
        }
    }

    @Deprecated
    public void onClickCloseFavoriteMenu(View view) {
        AppLogger.debug(TAG, OCRRes.decode("") + view.getId());
        displayFavoriteMenu(false);
    }

    /**
     * Called back through AdapterCloseListener; it hides the whole interest remission list, not a
     * single row.
     */
    @Override
    public void onCloseAdapter() {
        myDataHomeBinding.recyclerInterestRemission.setVisibility(View.GONE);
    }

    /**
     * Every observer is tied to getViewLifecycleOwner, so it stops when the view is destroyed and
     * is registered again with the next view.
     */
    private void setObserver() {
        ((MyDataMainActivity)getActivity()).getViewModel().needRequestMainData.observe(getViewLifecycleOwner(),   reqData -> {

            AppLogger.debug(TAG, TotLoanList.decodeXor("") + reqData);
            AppLogger.info(TAG, OCRRes.decode("") + reqData);
            AppLogger.warn(TotLoanList.decodeXor(""), OCRRes.decode(""));


            // The placeholder is shown before branching, so every request value, including the UI
            // reset, starts from the loading state.
            showSkeletonUI(true);

            try {
                // reqData is compared against fixed constants in order and the first match wins; a
                // null value throws NullPointerException, which the catch below logs.
                if (reqData.equals("")) {
                    myDataHomeBinding.viewFlipperHome.setDisplayedChild(INDEX_HOME);
                    // 데이터 요청
                    myDataHomeViewModel.requestHomeData(getActivity(), "");
                }
                else if (reqData.equals("")) {
                    myDataHomeBinding.viewFlipperHome.setDisplayedChild(INDEX_HOME);
                    // 데이터 요청
                    myDataHomeViewModel.requestHomeData(getActivity(), "");
                }
                else if (reqData.equals("")) {
                    initUI();
                }
                else if (reqData.equals("")) {
                    // The non-member web page loads only when the app config response and its MDS
                    // info are present; otherwise the flipper is left unchanged.
                    if (AppConfigData.getInstance().getMsg() != null && AppConfigData.getInstance().getMsg().getBody() != null
                            && AppConfigData.getInstance().getMsg().getBody().getRES_DATA_PART() != null) {
                        if (AppConfigData.getInstance().getAppRequestMDSInfo() != null) {
                            myDataHomeBinding.viewFlipperHome.setDisplayedChild(INDEX_NO_MEMBER_HOME);

                            String url = AppConfigData.getInstance().getAppRequestMDSInfo().getNomember_home_menuId();
                            AppLogger.debug(TAG, TotLoanList.decodeXor("") + DeviceUtil2.toUrl(url));
                            myDataHomeBinding.webViewHome.loadUrl(DeviceUtil2.toUrl(url));
                        }
                    }
                }
            } catch (NullPointerException npe) {
                AppLogger.logWarn(OCRRes.decode(""));
            }
        });

        // One-shot banner signal: after the dialog is shown the value is reset to false, so a new
        // view observing it later does not show the banner again.
        myDataHomeViewModel.isEventBanner.observe(getViewLifecycleOwner(), eventBanner ->{
            AppLogger.verbose(OCRRes.decode("") + eventBanner);
            if (eventBanner){
                if ((MyDataMainActivity)getActivity() != null) {
                    ((MyDataMainActivity) getActivity()).showBannerDialog();
                    myDataHomeViewModel.isEventBanner.setValue(false);
                }
            }
        });

        ((MyDataMainActivity)getActivity()).getViewModel().mCurrentGNB.observe(getViewLifecycleOwner(), current   -> {
            AppLogger.debug(TAG, TotLoanList.decodeXor("") + current);
            AppLogger.warn(OCRRes.decode(""), TotLoanList.decodeXor(""));

            // Re-selecting the home tab smoothly scrolls the page back to the top; other tabs are
            // ignored here.
            if (current == MainViewModel.SELECT_GNB.MYDATA_HOME){
                myDataHomeBinding.scrollMyDataHome.smoothScrollTo(0,0);
            }

        });

        // Main data path: stops the refresh spinner, fills the header, coupon and adapters from
        // the response, then closes the progress dialog and hides the skeleton last.
        myDataHomeViewModel.getHomeData().observe(getViewLifecycleOwner(), homeData -> {
            AppLogger.warn(TotLoanList.decodeXor(""), OCRRes.decode(""));

            myDataHomeBinding.refreshLayoutMyDataHome.setRefreshing(false);
            myDataHomeBinding.scrollMyDataHome.scrollTo(0,0);
            // A null value ends the load without touching the views, leaving the skeleton as it
            // was.
            if (homeData == null) {
                isRefresh = false;
                AppLogger.warn(TAG, TotLoanList.decodeXor(""));
                return;
            }

            // A non-null response must carry the full chain down to the WelBoardMyInfo object; a
            // missing level throws NullPointerException here.
            String strCustNm = homeData.getMsg().getBody().getRES_DATA_PART().getWelBoardMyInfo().getCustNm();

            myDataHomeBinding.tvWelBoardTitle.setText(strCustNm);
            myDataHomeBinding.tvWelBoardTitle2.setText(strCustNm);
            updateDate = homeData.getMsg().getBody().getRES_DATA_PART().getWelBoardMyInfo().getUpdateDate();
            myDataHomeBinding.tvRefreshDate.setText(updateDate);
            myDataHomeBinding.imgWeather.setVisibility(View.INVISIBLE);
            
            String strCreditStatus = homeData.getMsg().getBody().getRES_DATA_PART().getWelBoardMyInfo().getCreditStatus();
            AppLogger.debug(TAG, OCRRes.decode("") + strCreditStatus);

            // The credit status picks the weather animation: for example "2" takes the third case.
            // Any other value leaves the previous animation, yet the icon is still made visible
            // below.
            switch (strCreditStatus) {
                case "0":
                    myDataHomeBinding.imgWeather.setAnimation(TotLoanList.decodeXor(""));
                    break;
                case "1":
                    myDataHomeBinding.imgWeather.setAnimation(OCRRes.decode(""));
                    break;
                case "2":
                    myDataHomeBinding.imgWeather.setAnimation(TotLoanList.decodeXor(""));
                    break;
                case "3":
                    myDataHomeBinding.imgWeather.setAnimation(OCRRes.decode(""));
                    break;
            }

            myDataHomeBinding.imgWeather.setVisibility(View.VISIBLE);
            myDataHomeBinding.layoutTitle.setLoadingFinish();

            myInfoPage = homeData.getMsg().getBody().getRES_DATA_PART().getWelBoardMyInfo().getMyInfoMenuId();
            wellogPage = homeData.getMsg().getBody().getRES_DATA_PART().getWelBoardMyInfo().getWellogMenuId();

            //쿠폰 유무
            if (homeData.getMsg().getBody().getRES_DATA_PART() != null && homeData.getMsg().getBody().getRES_DATA_PART().getMdsCopnInfo() != null){
                // A coupon count that matches the constant shows ic_coupon_28, any other count
                // shows ic_coupon_n_28; when there is no coupon info the whole coupon block is
                // hidden.
                if ("".equals(homeData.getMsg().getBody().getRES_DATA_PART().getMdsCopnInfo().getRgstCopnCnt())) {
                    myDataHomeBinding.imgCoupon.setImageResource(R.drawable.ic_coupon_28);
                }else{
                    myDataHomeBinding.imgCoupon.setImageResource(R.drawable.ic_coupon_n_28);
                }
            }else{
                myDataHomeBinding.llCoupon.setVisibility(View.GONE);
            }

            // 만료 예정자산.
            expirationAssetsAdapter.setData(homeData.getMsg().getBody().getRES_DATA_PART());
            expirationAssetsAdapter.notifyDataSetChanged();

            // 이자감면 현황
            interestRemissionAdapter.setData(homeData.getMsg().getBody().getRES_DATA_PART());
            interestRemissionAdapter.notifyDataSetChanged();

            //신용점수
            creditCheckAdapter.setData(homeData.getMsg().getBody().getRES_DATA_PART());
            creditCheckAdapter.notifyDataSetChanged();

            // 나의부채.
            myLiabilitiesAdapter.setData(homeData.getMsg().getBody().getRES_DATA_PART());
            myLiabilitiesAdapter.notifyDataSetChanged();

            // 수입/지출현황.
            outComeStateAdapter.setData(homeData.getMsg().getBody().getRES_DATA_PART());
            outComeStateAdapter.notifyDataSetChanged();

            // 자산현황.
            assetsAdapter.setData(homeData.getMsg().getBody().getRES_DATA_PART());
            assetsAdapter.notifyDataSetChanged();

            //마일리지
            mileageAdapter.setData(homeData.getMsg().getBody().getRES_DATA_PART());
            mileageAdapter.notifyDataSetChanged();

            // Data 조회 후에 가격변환 엄,토글 설정.
            myDataHomeBinding.toggleBtnPrice.setChecked(PrefUtil.getBoolean(getContext(),"","", true));

            // The completion toast appears only for a refresh started from onClickRefreshDate, not
            // for the initial load.
            if (isRefresh){
                isRefresh = false;
                Toast.makeText(getContext(),getString(R.string.mydata_main_refresh_done),Toast.LENGTH_SHORT).show();
            }

            // 스토리 버튼 업데이드.
            ((MyDataMainActivity)getActivity()).requestMyDataStory(TotLoanList.decodeXor(""), "", OCRRes.decode(""));
            
            // 처리 완료되면
            ((MyDataMainActivity)getActivity()).closeProgressDialog();
            showSkeletonUI(false);
        });

        // Mirrors the view model's loading flag onto the skeleton placeholder.
        myDataHomeViewModel.isShowLoading.observe(getViewLifecycleOwner(), isShow -> {
            if (isShow){
                showSkeletonUI(true);
            }
            else{
                showSkeletonUI(false);
            }
        });

        // Skips the alert while another dialog is showing. Without a buttons list it prefixes the
        // base error text and shows the positive and negative button labels; a missing button or a
        // non-BaseActivity context throws NullPointerException or ClassCastException, and only the
        // null case is caught and logged.
        myDataHomeViewModel.alertMsg.observe(getViewLifecycleOwner(), alertMsg -> {
            if (alertMsg != null) {
                try {
                    if (AlertDialogHelper.isShowing()) return;
                    if (alertMsg.buttons == null){
                        String strAppendErrMessage = getString(R.string.mydata_error_base_msg);
                        String errMessage = strAppendErrMessage + OCRRes.decode("") + alertMsg.message;
                          ((BaseActivity)getContext()).showMessageDialog(alertMsg.title, errMessage,
                                  alertMsg.positiveButton.text, alertMsg.negativeButton.text);

                    } else {
                          ((BaseActivity)getContext()).showMessageDialog(alertMsg);
                    }
                } catch (NullPointerException npe) {
                    AppLogger.logError(npe);
                }
            }
        });

        // Reads the LiveData's current value instead of the lambda argument. URLs with one of
        // three prefixes are sent to another activity through an Intent; any other URL loads in
        // the home web view.
        myDataHomeViewModel.linkUrl.observe(getViewLifecycleOwner(), s -> {
            if (myDataHomeViewModel.linkUrl.getValue() != null) {
                if (myDataHomeViewModel.linkUrl.getValue().startsWith(OCRRes.decode("")) ||
                        myDataHomeViewModel.linkUrl.getValue().startsWith(TotLoanList.decodeXor("")) ||
                        myDataHomeViewModel.linkUrl.getValue().startsWith(OCRRes.decode(""))) {
                    startActivity(new Intent(TotLoanList.decodeXor(""), Uri.parse(myDataHomeViewModel.linkUrl.getValue())));
                }else {
                    if (myDataHomeBinding.webViewHome != null) {
                        myDataHomeBinding.webViewHome.loadUrl(myDataHomeViewModel.linkUrl.getValue());
                    }
                }
            }
        });

    }

    /**
     * Only a SwitchCompat is handled. Observers are notified first, then the new state is saved,
     * so the home-data observer restores it on the next load.
     */
    public void onClickPriceToggle(View view){
        if (view instanceof SwitchCompat){
            boolean isChecked = ((SwitchCompat)view).isChecked();
            notifyObserver(isChecked);
            PrefUtil.putBoolean(getContext(), "", "", isChecked);
        }
    }

    public void onClickMenu(View view) {
        AppLogger.debug(TAG, OCRRes.decode("") + view.getId());
        if (AppConfigData.getInstance().getMsg() != null && AppConfigData.getInstance().getMsg().getBody() != null
                && AppConfigData.getInstance().getMsg().getBody().getRES_DATA_PART() != null) {
            if (AppConfigData.getInstance().getAppRequestMDSInfo() != null) {
                LinkHelper.open(getContext(), AppConfigData.getInstance().getAppRequestMDSInfo().getTotalMenu_menuid());
            }
        }
    }

    @Override
    public void deleteObserver(UpdateCallback<Boolean> observer) {

    }

    /**
     * Calls each registered callback in the order it was added, on the caller's thread.
     */
    @Override
    public void notifyObserver(Boolean isChecked) {
        for (UpdateCallback<Boolean> observer : listObserver){
            observer.update(isChecked);
        }
    }

    /**
     * Sets isRefresh before posting the request, because setValue on the main thread delivers the
     * value at once to active observers, including this fragment's request observer.
     */
    public void onClickRefreshDate(View view){
        switch (view.getId()){
            case R.id.layoutRefreshDate:
                AppLogger.info(OCRRes.decode(""), TotLoanList.decodeXor(""));
                isRefresh = true;
                Toast.makeText(getContext(), getString(R.string.mydata_main_refresh_doing), Toast.LENGTH_SHORT).show();
                ((MyDataMainActivity)getActivity()).getViewModel().needRequestMainData.setValue("");
                break;
        }
    }

    /**
     * Routes header and tab taps by view id; ids without a case do nothing.
     */
    public void onClickTab(View view) {
        AppLogger.debug(TAG, OCRRes.decode("") + view.getId());
        switch (view.getId()){
            case R.id.ib_banking:
                // The banking tab stores the next menu id, shows progress, posts a story update
                // and then requests a logout with mode 2.
                AppConfig.nextMenuId = "";

                ((BaseActivity)getActivity()).showProgressDialog();
                // 웰뱅 스토리 업데이드함.
                ((MyDataMainActivity)getActivity()).requestMyDataStory(OCRRes.decode(""), "", TotLoanList.decodeXor(""));
                ((BaseActivity)getContext()).requestLogout(getContext(), 2);
                break;

            case R.id.layoutAlarmBox:
                LinkHelper.open(getActivity(), wellogPage);
                break;

            case R.id.layoutMyPage:
                LinkHelper.open(getActivity(), myInfoPage);
                break;

            case R.id.layoutRecommand:
                ((MyDataMainActivity)getActivity()).navigateTo(MainViewModel.SELECT_GNB.RECOMMEND, "", false);
                break;

            // Opens the asset-link menu from the WelBoardData singleton; a missing link info
            // throws NullPointerException, which is caught and logged.
            case R.id.iv_asset:
                try {
                    WelBoardData.Msg.Body.ResDataPart dataPart = null;
                    if (WelBoardData.getInstance().getMsg() != null && WelBoardData.getInstance().getMsg().getBody() != null) {
                        dataPart = WelBoardData.getInstance().getMsg().getBody().getRES_DATA_PART();
                    }

                    if (dataPart != null) {
                        // 자산 연결 스토리 업데이드함.
                        ((MyDataMainActivity)getActivity()).requestMyDataStory(TotLoanList.decodeXor(""), "", OCRRes.decode(""));

                        AppLogger.debug(TAG, TotLoanList.decodeXor("") + dataPart.getMdsLnkInfo().getLnkMenuId());

                        LinkHelper.open(getContext(), dataPart.getMdsLnkInfo().getLnkMenuId());
                    }
                } catch (NullPointerException npe) {
                    AppLogger.logError(npe);
                }
                break;
        }
    }

    @Deprecated
    public void onClickOpenFavoriteMenu(View view) {
        AppLogger.debug(TAG, TotLoanList.decodeXor("") + view.getId());
        displayFavoriteMenu(true);
    }

    /**
     * Shows either the favourite menu or its open icon, never both.
     */
    @Deprecated
    private void displayFavoriteMenu(boolean isDisplay){
        if (isDisplay){
            myDataHomeBinding.layoutFavoriteMenu.setVisibility(View.VISIBLE);
            myDataHomeBinding.imgOpenFavoriteMenu.setVisibility(View.GONE);
        }else{
            myDataHomeBinding.layoutFavoriteMenu.setVisibility(View.GONE);
            myDataHomeBinding.imgOpenFavoriteMenu.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Appends without a duplicate check, so a callback added twice is notified twice per toggle.
     */
    @Override
    public void addObserver(UpdateCallback<Boolean> observer) {
        this.listObserver.add(observer);
    }

    /**
     * Returns true, so initRecyclerRefreshLayout always takes its listener-registration branch.
     */
    private boolean allowPullToRefresh() {
        return true;
    }
}
