/*
 * Shows the simple "my banking" screen: onCreateView inflates the data-bound layout, gets a
 * fragment-scoped view model and the activity-shared MainViewModel, and pads the top bar below the
 * status bar. onViewCreated then runs initData, initView and setObserver, in that order. initView
 * starts a load through requestRefresh, and the LiveData observers react to the results by
 * switching the card views, the balance display and the one-shot events sent to MainActivity. The
 * click handlers mostly read URLs from the shared MyBankingResponseKt instance's ResDataPart and
 * open them through LinkHelper. A NullPointerException from missing response data is caught,
 * logged and shown as a toast.
 */
package kr.co.bratavex.omb.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.ai.obf.AuthSessionManager;
import com.ai.obf.LinkHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.dalvebex.ResultKeys;
import kr.co.bratavex.omb.api.retrofit.AiAccList;
import kr.co.bratavex.omb.api.retrofit.HoldDpstAccList1;
import kr.co.bratavex.omb.api.retrofit.MyBankingRetrofit;
import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.config.AppConfig;
import kr.co.bratavex.omb.data.AppConfigData;
import kr.co.bratavex.omb.data.selfcert.MyBankingResponseKt;
import static kr.co.bratavex.omb.data.selfcert.MyBankingResponseKt.Companion;
import kr.co.bratavex.omb.data.selfcert.MyBankingResponseKt.ResDataPart;
import kr.co.bratavex.omb.data.selfcert.PatternAuthResponse;
import kr.co.bratavex.omb.databinding.FragmentMybankingSimpleBinding;
import kr.co.bratavex.omb.main.mybanking.MyBankingFragmentSimpleViewModel;
import kr.co.bratavex.omb.main.mybanking.model.OpenAccountItem;
import kr.co.bratavex.omb.nftf.utils.DensityUtil;
import kr.co.bratavex.omb.util.AppLogger;
import kr.co.bratavex.omb.util.DeviceUtil2;
import kr.co.bratavex.omb.view.dialog.AlertDialogHelper;
import kr.co.bratavex.omb.view.intro.IntroActivity;
import kr.co.bratavex.omb.view.web.TransWebActivity;
import kr.co.bratavex.omb.view.web.WebActivity;

/**
 * 간편 뱅킹 화면
 * 나의 뱅킹 간편 화면
 */
public class FragmentMyBankingSimple extends BaseFragment2 {

    FragmentMybankingSimpleBinding binding = null;
    MyBankingFragmentSimpleViewModel vm = null;

    private Animation redDotShake = null;

    /**
     * Shrinks the balance and account-number text on narrow screens, and only on devices below API
     * 26. Width in dp is widthPixels divided by density. For example, 720 px at density 2.25 gives
     * 320 dp, which meets the threshold, so the balance becomes 20sp over up to two lines.
     */
    private void modifyAccountSimpleCard() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float density = getContext().getResources().getDisplayMetrics().density;
            float dpWidth = outMetrics.widthPixels / density;
            int dpHeight = outMetrics.heightPixels;

            if (dpWidth <= 320f) {
                binding.accountSimpleCardInfo.accountSimpleAccountBal.setTextSize(20f);
                binding.accountSimpleCardInfo.accountSimpleAccountBal.setMaxLines(2);
                binding.accountSimpleCardInfo.accountSimpleNumber.setTextSize(16f);
            }
        }
    }

    /**
     * The load is requested before setObserver runs. This still works because a LiveData observer
     * added later receives the latest value once its owner is active.
     */
    private void initView() {
        initRecyclerRefreshLayout();
        // fullScroll and then scrollTo(0, 0) both force the nested scroll view to its top. onStop
        // repeats the same pair.
        binding.accountSimpleNestScrollView.fullScroll(View.FOCUS_UP);
        binding.accountSimpleNestScrollView.scrollTo(0, 0);
        modifyAccountSimpleCard();
        requestRefresh();

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mybanking_simple, container, false);
        // ViewModelProvider(this) ties vm to this fragment, while requireActivity() gives the
        // MainViewModel instance shared with the host activity. changeModeClick uses that shared
        // instance.
        vm = new ViewModelProvider(this).get(MyBankingFragmentSimpleViewModel.class);
        mainVM = new ViewModelProvider(requireActivity()).get(MainViewModel.class);

        // Exposing the fragment to layout expressions is how the public ...Click(View) handlers
        // below are reached. The lifecycle owner lets binding expressions follow vm's LiveData.
        binding.setFragment(this);
        binding.setLifecycleOwner(this);
        binding.setVm(vm);

        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR  //상태바 아이콘(true: 어둡게, false: 밝게)
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        );

        //상단 padding에 상태바 높이를 더한다.
        binding.accountSimpleTop.setPadding(
                DensityUtil.dpToPx(getActivity(), 16f)
                , DeviceUtil2.getStatusBarHeight(getActivity()) + DensityUtil.dpToPx(14f, getResources())
                , DensityUtil.dpToPx(getActivity(), 16f)
                , 0
        );

        // LAYOUT_FULLSCREEN draws content under the status bar, so the top padding above adds the
        // status bar height plus 14dp. For example, a 63 px bar at density 3 gives 63 + 42 = 105
        // px.
        return binding.getRoot();
    }

    /**
     * Registers every LiveData observer with the view lifecycle owner, so the observers are
     * removed when the view is destroyed and are not stacked across view recreations.
     */
    private void setObserver() {

        vm.isShowWon.observe(getViewLifecycleOwner(), b -> {

            // When shown, the toggle is on and the balance view replaces the placeholder view.
            if (b) {
                AppLogger.debug(PatternAuthResponse.decode(""));

                binding.accountSimpleTopToggle.setImageResource(R.drawable.btn_switch_sky_on);
                binding.accountSimpleCardInfo.accountSimpleAccountBal.setVisibility(View.VISIBLE);
                binding.accountSimpleCardInfo.accountSimpleMoneyNot.setVisibility(View.GONE);

            } else {
                AppLogger.debug(ResultKeys.decode(""));

                binding.accountSimpleTopToggle.setImageResource(R.drawable.btn_switch_sky_off);

                // When hidden, a transfer-stopped account still keeps the balance view visible but
                // swaps its text. Other accounts hide the balance and show the placeholder
                // instead.
                if (vm.isTrnfStopYn.getValue()) {
                    binding.accountSimpleCardInfo.accountSimpleAccountBal.setVisibility(View.VISIBLE);
                    binding.accountSimpleCardInfo.accountSimpleAccountBal.setText(PatternAuthResponse.decode(""));
                } else {
                    binding.accountSimpleCardInfo.accountSimpleAccountBal.setVisibility(View.GONE);
                    binding.accountSimpleCardInfo.accountSimpleMoneyNot.setVisibility(View.VISIBLE);
                }
            }
        });

        vm.isTransAble.observe(getViewLifecycleOwner(), isTrans -> {
            // Only a true value changes anything here. A false value leaves whatever background
            // and text color were set earlier.
            if (isTrans) {
                binding.accountSimpleCardInfo.accountSimpleTans.setBackgroundResource(R.drawable.background_rounded_03d0ed);
                binding.accountSimpleCardInfo.accountSimpleAccountBal.setTextColor(Color.BLACK);
            }
        });

        // 출금불가 계좌이면 이체 버튼 배경을 흐리게 표시
        vm.isWithDrawAccYn.observe(getViewLifecycleOwner(), b -> {
            if (b) {
                // This observer and the isTransAble observer both set the transfer button
                // background, so whichever fires later decides the final drawable.
                binding.accountSimpleCardInfo.accountSimpleTans.setBackgroundResource(R.drawable.background_rounded_4d03d0ed);
            }
        });

        // 이체 중지 계좌 표시
        vm.isTrnfStopYn.observe(getViewLifecycleOwner(), b -> {
            if (b) {
                // Replaces the balance text and recolors it with a color string parsed by
                // Color.parseColor.
                binding.accountSimpleCardInfo.accountSimpleAccountBal.setText(PatternAuthResponse.decode(""));
                binding.accountSimpleCardInfo.accountSimpleAccountBal.setTextColor(Color.parseColor(ResultKeys.decode("")));
            }
        });

        // 마이뱅킹 데이터 수신 완료 여부
        vm.isReceiveComplete.observe(getViewLifecycleOwner(), b -> {

            ((BaseActivity) getContext()).closeProgressDialog();
            // The progress dialog is closed for both outcomes. The host context must be a
            // BaseActivity for that cast to succeed.
            if (!b) {

                // After a failed load the balance toggle stops responding. The dialog shows the
                // server's parse error message when one is set, and the default network error
                // string otherwise. RetryListener handles the retry.
                binding.accountSimpleTopToggle.setClickable(false);

                AlertDialogHelper.show(
                        getContext(),
                        TextUtils.isEmpty(MyBankingRetrofit.gsonErrorMessage) ?
                                getContext().getString(R.string.net_mybank_error_01) : MyBankingRetrofit.gsonErrorMessage,
                        new RetryListener(FragmentMyBankingSimple.this));
            } else {
                binding.accountSimpleTopToggle.setClickable(true);
                showSkeleton(false);


                // This consumes a push popup that isShowPushPopUp(false) deferred until data
                // arrived. The check runs once, and then the flag is cleared.
                if (isShowPushPopUp) {
                    vm.checkShowPushPopUp(getContext());
                    isShowPushPopUp = false;
                }

            }
        });

        // cardType 에 따라서 계좌개설, 계좌등록, 계좌 정보 뷰 표시.
        vm.cardType.observe(getViewLifecycleOwner(), s -> {
            // Picks the card from the view model's type list: entry 2 shows the open-account
            // guide, entry 1 shows the register-account guide, and any other value shows the
            // normal account card with its settings view. A null type fails both equalsIgnoreCase
            // checks and falls to that last branch. The list must hold at least three entries.
            String[] cardTypeArr = vm.getCardTypeList();
            if (cardTypeArr[2].equalsIgnoreCase(s)) { // 계좌개설 안내

                binding.accountSimpleCardInfo.accountSimpleCardInfo.setVisibility(View.GONE);
                binding.accountSimpleCardInfo.accountSimpleCardRegAcnt.setVisibility(View.GONE);
                binding.accountSimpleCardInfo.accountSimpleCardOpenAcnt.setVisibility(View.VISIBLE);

                binding.accountSimpleSettingAcntView.setVisibility(View.GONE);
                // shakeRedDot keeps only the most recent animation in redDotShake, so
                // shakeRedDotStop can cancel just that one.
                shakeRedDot(binding.accountSimpleCardInfo.accountSimpleCardOpenAcntRedDot);//빨간색 점 애니메이션


            } else if (cardTypeArr[1].equalsIgnoreCase(s)) { // 계좌등록 안내
                binding.accountSimpleCardInfo.accountSimpleCardInfo.setVisibility(View.GONE);
                binding.accountSimpleCardInfo.accountSimpleCardRegAcnt.setVisibility(View.VISIBLE);
                binding.accountSimpleCardInfo.accountSimpleCardOpenAcnt.setVisibility(View.GONE);

                binding.accountSimpleSettingAcntView.setVisibility(View.GONE);

                shakeRedDot(binding.accountSimpleCardInfo.accountSimpleCardRegAcntRedDot);//빨간색 점 애니메이션
            } else {
                binding.accountSimpleCardInfo.accountSimpleCardInfo.setVisibility(View.VISIBLE);
                binding.accountSimpleCardInfo.accountSimpleCardRegAcnt.setVisibility(View.GONE);
                binding.accountSimpleCardInfo.accountSimpleCardOpenAcnt.setVisibility(View.GONE);

                binding.accountSimpleSettingAcntView.setVisibility(View.VISIBLE);
            }
        });


        // 중복 로그인이면 IntroActivity 로 이동, 아니면 오류 팝업 후 종료
        vm.isDupliLogin.observe(getViewLifecycleOwner(), b -> {
            if (b) {
                // The login flag is cleared before the restart. CLEAR_TASK together with NEW_TASK
                // removes every activity in the task, so IntroActivity starts alone.
                AppConfig.isLoggedIn = false;
                Intent intent = new Intent(getContext(), IntroActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);

                intent.putExtra("", AppConfig.getLaunchExtra());
                getContext().startActivity(intent);

            } else {
                AlertDialogHelper.show(getContext(),
                        getContext().getString(R.string.dialog_server_check_fail2),
                        (which, dialog) -> {
                            // Only the button with index 0 dismisses the dialog and closes all
                            // activities. Other buttons do nothing here.
                            if (which == 0) {
                                dialog.dismiss();
                                ((BaseActivity) getContext()).finishActivityAll();
                            }
                        });
            }

        });

        // 간편로그인 안내를 MainActivity 에 통보한다.
        vm.isSmartLogin.observe(getViewLifecycleOwner(), b -> {
            if (b) {
                // The event is reset to false only after MainActivity has handled it. If the
                // fragment is detached, the event stays pending, and it is not repeated once
                // handled.
                if (((MainActivity) getActivity()) != null) {
                    ((MainActivity) getActivity()).setBannerLoading(true);
                    ((MainActivity) getActivity()).checkSmartLogin();
                    vm.isSmartLogin.setValue(false);
                }
            }
        });

        // 이벤트 배너가 있다면 MainActivity 에 통보한다.
        vm.isEventBanner.observe(getViewLifecycleOwner(), b -> {
            if (b) {
                // Handled like isSmartLogin: the banner request is cleared only once MainActivity
                // has received it.
                if (((MainActivity) getActivity()) != null) {
                    ((MainActivity) getActivity()).showBannerPopup();
                    vm.isEventBanner.setValue(false);
                }
            }
        });

        // 푸시팝업 안내 화면을 웹으로 연다.
        vm.isShowPushPopUp.observe(getViewLifecycleOwner(), isShow -> {
            if (!isShow) {
                return;
            }
            // The event is reset before anything else, so a failure below cannot reopen the page
            // on a later observation.
            vm.isShowPushPopUp.setValue(false);
            try {
                ResDataPart resDataPart = Companion.getInstance().getResDataPart();

                String url = resDataPart.getActGudUrl();
                String true_gubun = resDataPart.getActGudHalfYn();

                // The response's half-screen flag, compared against a constant, chooses
                // TransWebActivity or WebActivity. The URL passes through DeviceUtil2.buildWebUrl
                // before it is added as an extra.
                Intent intent = new Intent(getContext(), "".equalsIgnoreCase(true_gubun) ?
                        TransWebActivity.class : WebActivity.class);
                intent.putExtra("", DeviceUtil2.buildWebUrl(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            } catch (RuntimeException e) {
                // Catching RuntimeException also covers a missing response instance or null
                // fields, which are only logged.
                AppLogger.error(TAG, ResultKeys.decode(""));
            }
        });


        vm.aiAccImg.observe(getViewLifecycleOwner(),
                           imgPath -> {
                               // Memory and disk caching are both off, so each new path is fetched
                               // again. A failed load shows the oval fallback drawable.
                               Glide.with(getContext())
                                    .load(AppConfig.imageBaseUrl + "" + DensityUtil.toImagePath(imgPath))
                                    .skipMemoryCache(true) // default false
                                    .error(R.drawable.background_1397b0_mybanking_simple_open_oval)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .into(binding.accountSimpleCardInfo.accountSimpleCardOpenAcntImg);
                           });


        vm.isPrimDcd.observe(getViewLifecycleOwner(), p -> {
            // Both the primary flag and isAllpskbaccYn must be true before the minus-account view
            // gets its highlighted background. Later false values do not undo it.
            if (p && vm.isAllpskbaccYn.getValue()) {
                binding.accountSimpleCardInfo.accountSimpleMinusView.setBackgroundResource(R.drawable.background_03d0ed_rectangle);
            }
        });

        vm.accBal.observe(getViewLifecycleOwner(),
                          spanned -> {

                              new SpannableString(spanned);
                              Spannable ss;
                              // Values ending with a particular marker string are used
                              // unformatted. All other values pass through
                              // DensityUtil.formatAmount first, and both cases become a Spannable
                              // through LinkHelper.
                              if(spanned.endsWith(PatternAuthResponse.decode(""))){
                                  ss = LinkHelper.toSpannable(getContext(), spanned);
                              } else {
                                  String s = DensityUtil.formatAmount(spanned);
                                  ss = LinkHelper.toSpannable(getContext(), s);
                              }

                              binding.accountSimpleCardInfo.accountSimpleAccountBal.setText(ss);
                          }
                         );


        vm.isShowNoti.observe(getViewLifecycleOwner(), select -> {
            // The alert button's selected state mirrors the view model, and notiClick clears that
            // state when the button is tapped.
            binding.btnAlert.setSelected(select);
        });

    }

    @Override
    public void onStop() {
        // Returns the screen to the top whenever the fragment stops, so it reopens unscrolled.
        // binding is checked because it may never have been set.
        if (null != binding) {
            if (null != binding.accountSimpleNestScrollView) {
                binding.accountSimpleNestScrollView.fullScroll(View.FOCUS_UP);
                binding.accountSimpleNestScrollView.scrollTo(0, 0);
            }
        }
        super.onStop();
    }

    @Override
    public void onViewCreated(View view,
                              Bundle savedInstanceState) {
        // initData must run before initView, because initView already triggers the data request.
        super.onViewCreated(view, savedInstanceState);
        initData();
        initView();
        setObserver();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Opens the representative-account URL, the same target as mainAccountClick. An empty URL is
     * ignored, and missing response data gives a toast.
     */
    public void regAccountClick(View v) {
        AppLogger.debug(PatternAuthResponse.decode(""));
        try {
            ResDataPart resDataPart = Companion.getInstance().getResDataPart();
            if (!TextUtils.isEmpty(resDataPart.getRpsnAccUrl())) {
                LinkHelper.openLink(getContext(), resDataPart.getRpsnAccUrl());
            }
        } catch (NullPointerException n) {
            AppLogger.debug(ResultKeys.decode(""));
            Toast.makeText(getContext(), PatternAuthResponse.decode(""), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showSkeleton(boolean show) {
        // Showing is posted to the UI thread through ShowSkeletonRunnable. Hiding touches the
        // views directly, so it must be called on the UI thread, as the isReceiveComplete observer
        // does.
        if (show) {
            mActivity.runOnUiThread(new ShowSkeletonRunnable(this));
        } else {
            // Hiding restores the content, stops the swipe spinner and the shimmer, closes the
            // progress dialog and re-enables pull-to-refresh, which reverses what a refresh
            // started.
            binding.accountSimpleNestScrollView.setVisibility(View.VISIBLE);
            binding.accountSimpleRefreshLayout.setRefreshing(false);
            binding.accountSimpleSkeleton.accountSimpleSkeletonLayout.stopShimmer();
            binding.accountSimpleSkeleton.accountSimpleSkeletonLayout.setVisibility(View.GONE);
            closeProgressDialog();
            setRefreshEnable(true);
        }
    }


    public void notiClick(View v) {
        // A tap clears the unread indicator set by the isShowNoti observer before navigating.
        if (v.isSelected()) {
            v.setSelected(false);
        }



        /**팝업알림 푸시 리스트 화면 이동**/
        if (AppConfigData.getInstance().getMsg() == null
                || AppConfigData.getInstance().getMsg().getBody() == null
                || AppConfigData.getInstance().getMsg().getBody().getRES_DATA_PART() == null
                || AppConfigData.getInstance().getMsg().getBody().getRES_DATA_PART().getAPP_REQUEST_INFO() == null) {
            // Any missing level of the stored app config ends the tap without navigating.
            return;
        }

        AppConfigData.Msg.Body.ResDataPart.AppRequestInfo push_msg_list = AppConfigData.getInstance().getAPP_REQUEST_INFO();
        if(push_msg_list != null) {
            String menuId = push_msg_list.getPush_msg_list_menuId();

            // The view's context must be MainActivity, which opens the push message list menu in
            // its web view.
            MainActivity a = (MainActivity) v.getContext();
            a.openUrlInWeb(menuId);

        }
    }

    public void accCopyClick(View v) {
        AppLogger.debug(ResultKeys.decode(""));
        try {
            // With no banking item, accountNumber becomes an empty string and the else branch
            // copies the alternate value, which is also empty.
            OpenAccountItem item = vm.bankingData.getValue();
            String accountNumber = item != null ?
                    item.getAccountNumber() : "";

            // A blank primary number, even one made only of spaces, falls back to
            // getAccountNumberAlt. The toast appears only when copyText reports success.
            if (accountNumber.trim().length() > 0) {
                if (LinkHelper.copyText(getContext(), accountNumber)) {
                    Toast.makeText(getContext(), getContext().getString(R.string.clipboard_message), Toast.LENGTH_SHORT).show();
                }
            } else {
                accountNumber = item != null ?
                        item.getAccountNumberAlt() : "";

                if (LinkHelper.copyText(getContext(), accountNumber)) {
                    Toast.makeText(getContext(), getContext().getString(R.string.clipboard_message), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (NullPointerException n) {
            AppLogger.debug(PatternAuthResponse.decode(""));
        }
    }


    /**
     * Opens the all-accounts URL when the response has a non-empty one.
     */
    public void accAllClick(View v) {
        AppLogger.debug(PatternAuthResponse.decode(""));
        try {
            ResDataPart resDataPart = Companion.getInstance().getResDataPart();
            if (!TextUtils.isEmpty(resDataPart.getAllAccUrl())) {
                LinkHelper.openLink(getContext(), resDataPart.getAllAccUrl());
            }
        } catch (NullPointerException n) {
            AppLogger.debug(ResultKeys.decode(""));
            Toast.makeText(getContext(), PatternAuthResponse.decode(""), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the representative-account URL when it is non-empty.
     */
    public void mainAccountClick(View v) {
        AppLogger.debug(ResultKeys.decode(""));
        try {
            ResDataPart resDataPart = Companion.getInstance().getResDataPart();
            if (!TextUtils.isEmpty(resDataPart.getRpsnAccUrl())) {
                LinkHelper.openLink(getContext(), resDataPart.getRpsnAccUrl());
            }
        } catch (NullPointerException n) {
            AppLogger.debug(PatternAuthResponse.decode(""));
            Toast.makeText(getContext(), ResultKeys.decode(""), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Needs at least one held deposit account and always uses the first one. Transfer-stopped and
     * withdrawal-blocked accounts stop here without opening anything, matching the dimmed button
     * state.
     */
    public void acntTransClick(View v) {
        AppLogger.debug(PatternAuthResponse.decode(""));
        try {
            ResDataPart resDataPart = Companion.getInstance().getResDataPart();
            if (resDataPart.getHoldDpstAccList1() != null && resDataPart.getHoldDpstAccList1().size() >= 1) {
                HoldDpstAccList1 item = resDataPart.getHoldDpstAccList1().get(0);

                //이체 중지 또는 출금 불가 계좌는 이체 화면으로 이동하지 않는다.
                if (vm.isTrnfStopYn.getValue()) {
                    return;
                }

                if (vm.isWithDrawAccYn.getValue()) {
                    return;
                }

                AppLogger.debug(ResultKeys.decode(""));
                // The raw transfer URL goes through DeviceUtil2.resolveUrl, and an empty result
                // opens nothing.
                String strUrl = DeviceUtil2.resolveUrl(item.getTrasferUrl());
                if (TextUtils.isEmpty(strUrl)) return;

                LinkHelper.openLink(getContext(), strUrl);
            }
        } catch (NullPointerException n) {
            AppLogger.debug(PatternAuthResponse.decode(""));
            Toast.makeText(getContext(), ResultKeys.decode(""), Toast.LENGTH_SHORT).show();
        }
    }

    public void acntTransInfoClick(View v) {
        AppLogger.debug(ResultKeys.decode(""));
        try {
            ResDataPart resDataPart = Companion.getInstance().getResDataPart();
            if (resDataPart.getHoldDpstAccList1() != null && resDataPart.getHoldDpstAccList1().size() >= 1) {

                //첫 번째 보유 계좌의 상세 화면을 연다.
                String stureYn = resDataPart.getHoldDpstAccList1().get(0).getTrnfStopYn();

                String strUrl = DeviceUtil2.resolveUrl(resDataPart.getHoldDpstAccList1().get(0).getActUrl());
                if (TextUtils.isEmpty(strUrl)) return;

                LinkHelper.openLinkWithFlag(getContext(), strUrl, "".equals(stureYn));

            }
        } catch (NullPointerException n) {
            AppLogger.debug(PatternAuthResponse.decode(""));
            Toast.makeText(getContext(), ResultKeys.decode(""), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts from an empty URL and takes the first AI account's URL only when it is non-empty.
     * resolveUrl runs in either case, and only a non-empty result is opened.
     */
    public void openAccountClick(View v) {
        AppLogger.debug(ResultKeys.decode(""));
        try {
            ResDataPart resDataPart = Companion.getInstance().getResDataPart();
            String strUrl = "";
            if (resDataPart.getAiAccList() != null
                    && resDataPart.getAiAccList().get(0) != null) {
                AiAccList acc = resDataPart.getAiAccList().get(0);
                if (!TextUtils.isEmpty(acc.getAiAccUrl())) {
                    strUrl = acc.getAiAccUrl();
                }
            }

            strUrl = DeviceUtil2.resolveUrl(strUrl);

            if (!TextUtils.isEmpty(strUrl)) {
                LinkHelper.openLink(getContext(), strUrl);

            }
        } catch (NullPointerException n) {
            AppLogger.debug(PatternAuthResponse.decode(""));
            Toast.makeText(getContext(), ResultKeys.decode(""), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the transaction description URL. transClick opens a separate transfer description URL.
     */
    public void transInfoClick(View v) {
        AppLogger.debug(PatternAuthResponse.decode(""));
        try {
            ResDataPart resDataPart = Companion.getInstance().getResDataPart();
            if (!TextUtils.isEmpty(resDataPart.getTrxDescUrl())) {
                LinkHelper.openLink(getContext(), resDataPart.getTrxDescUrl());
            }
        } catch (NullPointerException n) {
            AppLogger.debug(ResultKeys.decode(""));
            Toast.makeText(getContext(), PatternAuthResponse.decode(""), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the first held account's limit URL. Unlike acntTransClick, only a transfer stop blocks
     * it; withdrawal-blocked accounts may still open it.
     */
    public void lmtRstcAccClick(View v) {
        try {
            ResDataPart resDataPart = Companion.getInstance().getResDataPart();
            if (resDataPart.getHoldDpstAccList1() != null
                    && resDataPart.getHoldDpstAccList1().size() >= 1) {
                HoldDpstAccList1 hold = resDataPart.getHoldDpstAccList1().get(0);

                //이체 중지 계좌는 한도 화면으로 이동하지 않는다.
                if (vm.isTrnfStopYn.getValue()) {
                    return;
                }

                String strUrl = DeviceUtil2.resolveUrl(hold.getTrxPrseUrl());
                if (TextUtils.isEmpty(strUrl)) return;

                LinkHelper.openLink(getContext(), strUrl);
            }
        } catch (NullPointerException n) {
            AppLogger.debug(PatternAuthResponse.decode(""));
            Toast.makeText(getContext(), ResultKeys.decode(""), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Cancels only the last animation started by shakeRedDot, because each call to shakeRedDot
     * overwrites redDotShake.
     */
    private void shakeRedDotStop(View v) {
        if (redDotShake != null) redDotShake.cancel();
    }

    private void shakeRedDot(View v) {
        redDotShake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_dot_bold);
        v.startAnimation(redDotShake);
    }

    /**
     * The view's context must be MainActivity, which shows the full menu.
     */
    public void menuAllClick(View v) {
        AppLogger.debug(PatternAuthResponse.decode(""));
        MainActivity a = (MainActivity) v.getContext();
        a.showTotalMenu();
    }

    public void transClick(View v) {
        AppLogger.debug(ResultKeys.decode(""));
        try {
            ResDataPart resDataPart = Companion.getInstance().getResDataPart();
            if (!TextUtils.isEmpty(resDataPart.getTrnfDescUrl())) {
                LinkHelper.openLink(getContext(), resDataPart.getTrnfDescUrl());
            }
        } catch (NullPointerException n) {
            AppLogger.debug(PatternAuthResponse.decode(""));
            Toast.makeText(getContext(), ResultKeys.decode(""), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Inverts the view model's current balance-display setting through setBalDspYn. The isShowWon
     * observer then updates the toggle image and balance views.
     */
    public void toggleClick(View v) {
        AppLogger.debug(ResultKeys.decode(""));
        try {
            setBalDspYn(!vm.getBalDspYn());
        } catch (NullPointerException n) {
            AppLogger.debug(PatternAuthResponse.decode(""));
        }
    }

    @Override
    protected void requestRefresh() {
        // The skeleton appears and the lists inherited from BaseFragment2 are emptied before any
        // request. A request is made only when the fragment has a context, the user is logged in
        // and the stored user id is non-empty.
        showSkeleton(true);
        bankList.clear();
        loanList.clear();
        cardList.clear();
        if (getContext() != null&& BaseActivity.isLogin() && !AuthSessionManager.getInstance().getUserId().equals("") ) {
            vm.getMyBankingData(getContext());
        }
    }

    @Override
    public void isShowPushPopUp(boolean isShow) {
        // True checks for the push popup immediately when vm exists. False sets the inherited flag
        // so that the check runs after the next successful load instead.
        if (isShow) {
            if (vm != null) {
                vm.checkShowPushPopUp(getContext());
            }
        } else {
            isShowPushPopUp = true;
        }
    }

    @Override
    protected void setBalDspYn(boolean dspYn) {
        // Delegates the balance display setting to the view model.
        vm.setBalDspYn(dspYn);
    }

    public void changeModeClick(View v) {
        // 뱅킹 모드 전환
        AppLogger.debug(ResultKeys.decode(""));
        // Passes false to MainViewModel.changeBankingMode to switch the banking mode.
        mainVM.changeBankingMode(getContext(), false);
    }

    @Override
    public void setRefreshEnable(boolean enable) {
        // Turns pull-to-refresh on or off. showSkeleton(false) turns it back on after each load.
        binding.accountSimpleRefreshLayout.setEnabled(enable);
    }
    @Override
    protected void initRecyclerRefreshLayout() {
        // Lets the refresh layout take part in nested scrolling with the scroll view. Pulls go to
        // the inherited mRefreshEventDetector.
        binding.accountSimpleRefreshLayout.setNestedScrollingEnabled(true);
        binding.accountSimpleRefreshLayout.setOnRefreshListener(mRefreshEventDetector);
    }
}
