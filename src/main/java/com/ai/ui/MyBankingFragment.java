/*
 * Shows a banking screen with deposit, loan and card tabs that share one RecyclerView; the list
 * contents, empty-state panels and promo panels come from static results held in
 * MyBankingRetrofit. onCreateView binds the included layouts, resets the per-tab count results,
 * wires click listeners and ViewModel observers, starts a data load and then selects the deposit
 * tab. selectTab dispatches to one setup method per tab. Each setup stores the current tab first,
 * because updateEmptyState branches on getCurrentTab to choose which panels show and which adapter
 * the list gets. The balance toggle flips a flag and enqueues a request handled by
 * BalanceDisplayCallback. The static call* and is/set helpers let the listener and callback
 * classes reach private state, and the tab index and item lists are static, so every instance
 * shares them.
 */
package com.ai.ui;

import com.ai.obf.AuthStateHolder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gun0912.tedpermission.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

import kr.co.bratavex.omb.R;
import kr.co.bratavex.omb.api.retrofit.EmptyLoanMnuData;
import kr.co.bratavex.omb.api.retrofit.MyBankingRetrofit;
import kr.co.bratavex.omb.api.retrofit.PersonMsgDataList;
import kr.co.bratavex.omb.api.retrofit.service.CommonAPIService;
import kr.co.bratavex.omb.base.BaseActivity;
import kr.co.bratavex.omb.data.bridge.SMSReceiveData;
import kr.co.bratavex.omb.data.selfcert.MyBankingResponse;
import kr.co.bratavex.omb.data.welboard.ExpAmtInfo;
import kr.co.bratavex.omb.databinding.FragmentMybankingBinding;
import kr.co.bratavex.omb.databinding.LayoutMyBankingCardsOpenBankingAddBinding;
import kr.co.bratavex.omb.databinding.LayoutMyBankingEmptyAccountBinding;
import kr.co.bratavex.omb.databinding.LayoutMyBankingEmptyCardsBinding;
import kr.co.bratavex.omb.databinding.LayoutMybankingAccountAddBinding;
import kr.co.bratavex.omb.main.BaseFragment2;
import kr.co.bratavex.omb.main.MainActivity;
import kr.co.bratavex.omb.main.MainViewModel;
import kr.co.bratavex.omb.main.mybanking.MyBankingFragmentViewModel;
import kr.co.bratavex.omb.main.mybanking.refresh.ui.RecyclerRefreshLayout;
import kr.co.bratavex.omb.view.textview.WBTextView;
import kr.co.bratavex.omb.view.web.TransWebActivity;
import kr.co.bratavex.omb.view.web.WebActivity;

public class MyBankingFragment<MODEL extends Condition> extends BaseFragment2 implements View.OnClickListener, NestedScrollView.OnScrollChangeListener {
    /**
     * Tab indices. selectTab compares against the literals 0 and 1 rather than these fields, so 0
     * and 1 must stay in step with TAB_DEPOSIT and TAB_LOAN.
     */
    private final int TAB_DEPOSIT = 0;
    private final int TAB_LOAN = 1;
    private final int TAB_CARD = 2;
    private final String defaultUrl = "";
    /**
     * Static, so it is shared across instances. It starts at -1 and is set back to -1 at the end
     * of onCreateView; while it is -1, onClick and updateEmptyState take their final else branch,
     * the same one the card tab takes.
     */
    private static int currentTab = -1;
    /**
     * Passed as isManualRefresh by reloadMyBankingData, set through setRefreshing, and cleared in
     * onDetach.
     */
    private boolean refreshing = false;
    /**
     * Mirrors the balance toggle and is read by each tab setup when it configures its adapter;
     * onClick flips it only after requesting the matching sub URL.
     */
    private boolean balanceShown = false;
    /**
     * Vertical drag bounds for fgBackLayout, filled in once the app bar has been laid out in
     * setupAppBarDragLimits.
     */
    private int dragMinY;
    private int dragMaxY;
    /**
     * Set when a push popup is asked for before data receipt completes; the isReceiveComplete
     * observer in loadMyBankingData shows the popup and clears this flag, so the popup is shown
     * once.
     */
    private boolean pendingPushPopUp = false;
    /**
     * Attached to the refresh layout in setupRefreshLayout.
     */
    private RefreshListener refreshListener = new RefreshListener(this, null);
    /**
     * Receives the result of viewModel.getMyBankingData.
     */
    private StateListener dataCallback = new MyBankingDataReceiver(this);

    public MyBankingFragmentViewModel viewModel = new MyBankingFragmentViewModel();
    public FragmentMybankingBinding binding;
    public AccountListAdapter depositAdapter;
    public LoanAdapter loanAdapter;
    public ContentController emptyLoanAdapter;
    public CardListAdapter cardAdapter;
    /**
     * Static lists shared by every instance. The tab setups and updateEmptyState replace them on
     * each use, and loadMyBankingData resets depositList to a new empty list.
     */
    public static ArrayList<AccountCard> depositList = new ArrayList<>();
    public static ArrayList<LoanAccountItem> loanList = new ArrayList<>();
    public static ArrayList<CardItem> cardList = new ArrayList<>();
    public static ArrayList<EmptyLoanMnuData> emptyLoanList = new ArrayList<>();
    /**
     * Bindings of the included layouts, assigned in onCreateView; updateEmptyState and the tab
     * setups dereference them, so they must not run before onCreateView.
     */
    public LayoutMybankingAccountAddBinding accountAddBinding;
    public LayoutMyBankingEmptyAccountBinding emptyAccountBinding;
    public LayoutMyBankingEmptyCardsBinding emptyCardsBinding;
    public LayoutMyBankingCardsOpenBankingAddBinding openBankingCardAddBinding;
    /**
     * Obtained from the activity's system services in onCreateView.
     */
    public LayoutInflater inflater;

    public MyBankingFragment() {

    }

    /**
     * Valid only after onCreateView has set binding.
     */
    public RecyclerRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    public RecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Every view registered in onCreateView routes here, including the
        // toolbar title, which has no case and does nothing.
        switch (v.getId()) {
            case R.id.won_toggle_button:
                // Flips the global visibility setting and requests the sub URL for the new state
                // before updating the flag; starting from false, requestSubUrl(true) runs and the
                // flag becomes true.
                AppConfig2.toggleBalanceVisibility();
                if (balanceShown) {
                    requestSubUrl(false);
                    balanceShown = false;
                } else {
                    requestSubUrl(true);
                    balanceShown = true;
                }
                break;
            case R.id.view_deposits:
                selectTab(TAB_DEPOSIT);
                break;
            case R.id.view_loan:
                selectTab(TAB_LOAN);
                break;
            case R.id.view_cards_menu:
                selectTab(TAB_CARD);
                break;
            case R.id.ib_mydata_home:

                // Clears the pending auth type and shows progress before the data request and the
                // logout call; these casts require the host activity to be a BaseActivity.
                AppConfig2.pendingAuthTypeName = "";

                ((BaseActivity) getActivity()).showProgressDialog();

                ((BaseActivity) getActivity()).dataStroyRequest(ExpAmtInfo.xorDecodeString(""), "", SMSReceiveData.decodeXorString(""), ExpAmtInfo.xorDecodeString(""));
                ((BaseActivity) getActivity()).requestLogout(getContext(), 1);
                break;

            case R.id.account_add_button: // 계좌 등록하기
                // Each level of the response is null-checked, and nothing happens unless the
                // add-account URL is present; passing true makes openUrl launch TransWebActivity.
                if (MyBankingResponse.getInstance().getMsg() != null && MyBankingResponse.getInstance().getMsg().getBody() != null
                        && MyBankingResponse.getInstance().getMsg().getBody().getRES_DATA_PART() != null
                        && MyBankingResponse.getInstance().getMsg().getBody().getRES_DATA_PART().getAddAccUrl() != null) {

                    String url = UrlEncoder.encode(MyBankingResponse.getInstance().getMsg().getBody().getRES_DATA_PART().getAddAccUrl());
                    openUrl(url, true);
                }
                break;
            case R.id.btnMenu:
            case R.id.imgbtn_menu:
                ((MainActivity) v.getContext()).showTotalMenu();
                break;

            case R.id.btn_cancelaccountsearch:
                // Picks the URL for the current tab and shows a toast when it is empty; the final
                // else covers both the card tab and a tab index of -1.
                if (getCurrentTab() == TAB_DEPOSIT) {
                    if (TextUtils.isEmpty(MyBankingRetrofit.gsonDpstCoctAccUrl)) {
                        Toast.makeText(getActivity(), ExpAmtInfo.xorDecodeString(""), Toast.LENGTH_SHORT).show();
                    } else {
                        openUrlInWebView(IntentReader.urlDecode(MyBankingRetrofit.gsonDpstCoctAccUrl));
                    }
                } else if (getCurrentTab() == TAB_LOAN) {
                    if (TextUtils.isEmpty(MyBankingRetrofit.gsonLoanCoctAccUrl)) {
                        Toast.makeText(getActivity(), SMSReceiveData.decodeXorString(""), Toast.LENGTH_SHORT).show();
                    } else {
                        openUrlInWebView(IntentReader.urlDecode(MyBankingRetrofit.gsonLoanCoctAccUrl));
                    }
                } else {
                    if (TextUtils.isEmpty(MyBankingRetrofit.gsonCardCoctUrl)) {
                        Toast.makeText(getActivity(), ExpAmtInfo.xorDecodeString(""), Toast.LENGTH_SHORT).show();
                    } else {
                        openUrlInWebView(IntentReader.urlDecode(MyBankingRetrofit.gsonCardCoctUrl));
                    }
                }
                break;

            case R.id.btn_empty_account:
                if (!TextUtils.isEmpty(MyBankingRetrofit.gsonDpstProdListUrl))
                    openUrlInWebView(IntentReader.urlDecode(MyBankingRetrofit.gsonDpstProdListUrl));
                break;

            case R.id.btn_empty_cards:
                // A null list and an empty list both count as no opened deposit accounts.
                if (MyBankingRetrofit.gsonHoldDpstAccList1 == null || MyBankingRetrofit.gsonHoldDpstAccList1.size() == 0) { // 개설계좌 0건일 때
                    if (!TextUtils.isEmpty(MyBankingRetrofit.gsonDpstProdListUrl))
                        openUrlInWebView(IntentReader.urlDecode(MyBankingRetrofit.gsonDpstProdListUrl)); // 예금계좌 개설 가능 페이지 호출
                } else if (!TextUtils.isEmpty(MyBankingRetrofit.gsonCardProdListUrl)) {
                    openUrlInWebView(IntentReader.urlDecode(MyBankingRetrofit.gsonCardProdListUrl));
                }
                break;

            case R.id.ll_pfm:
                if(!TextUtils.isEmpty(MyBankingRetrofit.pfmURL))
                    openUrlInWebView(IntentReader.urlDecode(MyBankingRetrofit.pfmURL));
                break;

            case R.id.ll_credit:
                if(!TextUtils.isEmpty(MyBankingRetrofit.crdtInfoURL))
                    openUrlInWebView(IntentReader.urlDecode(MyBankingRetrofit.crdtInfoURL));
                break;

            case R.id.tv_account_add_other:
                // A missing response message and a missing open-registration URL each show their
                // own toast; otherwise the encoded URL opens with isInWebView false.
                MyBankingResponse.Msg msg = MyBankingResponse.getInstance().getMsg();

                if (msg != null) {
                    if (msg.getBody().getRES_DATA_PART().getOpenRegUrl() != null) {
                        openUrl(UrlEncoder.encode(msg.getBody().getRES_DATA_PART().getOpenRegUrl()), false);

                    } else {
                        Toast.makeText(getContext(), ExpAmtInfo.xorDecodeString(""), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), SMSReceiveData.decodeXorString(""), Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.tv_open_banking_with_welcome_card_add_button_welcome: // 카드 개설하기
                // Opens the card product list only when canOpenNewCard allows it and the URL is
                // present; otherwise shows a toast.
                if(Boolean.TRUE.equals(canOpenNewCard())){
                    if (!TextUtils.isEmpty(MyBankingRetrofit.gsonCardProdListUrl))
                        openUrlInWebView(IntentReader.urlDecode(MyBankingRetrofit.gsonCardProdListUrl));
                } else {
                    Toast.makeText(getContext(), SMSReceiveData.decodeXorString(""), Toast.LENGTH_SHORT).show();
                }

                break;


            case R.id.tv_open_banking_with_welcome_card_add_button_open: // 오픈뱅킹 계좌추가(OPEN트랙)
                // Same target as tv_account_add_other, but each level is checked separately and
                // any missing level makes the click do nothing, with no toast.
                MyBankingResponse.Msg msgTemp = MyBankingResponse.getInstance().getMsg();
                MyBankingResponse.Msg.Body bodyTemp = null;
                MyBankingResponse.Msg.Body.ResDataPart resDataPartTemp = null;

                if (msgTemp != null) bodyTemp = msgTemp.getBody();
                if (bodyTemp != null) resDataPartTemp = bodyTemp.getRES_DATA_PART();
                if (resDataPartTemp != null) {
                    if (resDataPartTemp.getOpenRegUrl() != null) {
                        openUrl(UrlEncoder.encode(resDataPartTemp.getOpenRegUrl()), false);
                    }
                }
                break;
        }
    }

    /**
     * 카드 개설 가능 여부
     *
     * @return true : 가능 / false : 불가능
     */
    private Boolean canOpenNewCard() {
        // True when ObjectUtils.isEmpty reports the held card list empty, or when it holds any
        // count other than two: one card gives true, two give false, three give true.
        return ObjectUtils.isEmpty(MyBankingRetrofit.gsonHoldCardList)
                || MyBankingRetrofit.gsonHoldCardList.size() != 2;
    }

    private void openUrl(String url, boolean isInWebView) {
        // Null and whitespace-only URLs are ignored.
        if (url == null || url.trim().length() == 0) return;
        // URLs with this prefix are in-app navigation: they are split on a separator and, when
        // there are exactly three parts, part 1 picks the main tab via SELECT_GNB.fromCode and
        // part 2 is passed on to onSelect.
        if (url.startsWith(SMSReceiveData.decodeXorString(""))) {
            for (String s : url.split("")) {
                // Logs each part for debugging only; it has no effect on navigation.
                AppLogger.logDebug(ExpAmtInfo.xorDecodeString(""), SMSReceiveData.decodeXorString("") + s);
            }

            String[] req = url.split("");
            // Any split count other than three is ignored silently; the cast requires a
            // MainActivity host.
            if (req != null && req.length == 3) {
                MainViewModel.SELECT_GNB type = MainViewModel.SELECT_GNB.fromCode(req[1]);
                ((MainActivity) getActivity()).onSelect(type, req[2], false);
            }
        } else {
            // Decodes the URL. Both branches below pass the decoded URL as the extra; only the
            // target activity differs.
            String encodedUrl = UrlEncoder.decode(url);
            String param = "";
            Intent landingWebIntent;
            // TransWebActivity is used when the caller asks for it or the decoded URL contains the
            // fixed marker; everything else goes to WebActivity.
            if (isInWebView || encodedUrl.contains(ExpAmtInfo.xorDecodeString(""))) {
                landingWebIntent = new Intent(getContext(), TransWebActivity.class);
                param = encodedUrl;
            } else {
                landingWebIntent = new Intent(getContext(), WebActivity.class);
                param = encodedUrl;
            }
            landingWebIntent.putExtra("", param);
            // SINGLE_TOP reuses the web activity if it is already on top of the task instead of
            // stacking another one.
            landingWebIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Needs an attached context; getContext() is null once the fragment is detached.
            getContext().startActivity(landingWebIntent);
        }
    }

    private void openUrlInWebView(String url) {
        // Passes false, so the choice of activity rests only on the prefix and marker checks
        // inside openUrl.
        openUrl(url, false);
    }


    /**
     * true posts LoadingRunnable to the UI thread through mActivity; false shows the list, stops
     * and hides the skeleton, and re-enables pull-to-refresh.
     */
    public void updateLoadingState(boolean isLoading) {
        if (isLoading) {
            mActivity.runOnUiThread(new LoadingRunnable(this));
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);

            binding.icSkeleton.skeletonLayout.stopLoading();
            binding.icSkeleton.skeletonLayout.setVisibility(View.GONE);
            setRefreshEnable(true);
        }
    }

    public static List<PersonMsgDataList> getPersonMsgList(){
        return MyBankingRetrofit.gsonPersonMsgDataList;
    }

    /**
     * Fades the given view in and the skeleton out, each over 100 ms. fillAfter is false, so the
     * end state comes from visibility, and AnimationEndListener reacts when the skeleton fade
     * ends.
     */
    public void showWithFade(View view) {
        view.setVisibility(View.VISIBLE);
        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(100);
        fadeIn.setFillAfter(false);

        view.startAnimation(fadeIn);

        AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setDuration(100);
        fadeOut.setFillAfter(false);
        binding.icSkeleton.skeletonLayout.startAnimation(fadeOut);

        fadeOut.setAnimationListener(new AnimationEndListener(this));
    }

    /**
     * The tab must be stored before updateEmptyState runs, because that method branches on
     * getCurrentTab.
     */
    private void setupDepositTab() {
        setCurrentTab(TAB_DEPOSIT);
        binding.toolbar.setBackgroundResource(R.drawable.gradation_bg);
        binding.recyclerView.setHasFixedSize(true);
        binding.btnCancelaccountsearch.setText(R.string.str_cancel_account_search);


        // An empty count result shows the empty state and keeps the current depositList. Otherwise
        // the encoded count must parse as a decimal integer, since parseInt throws on anything
        // else: "0" gives the empty state and "3" shows items, and then the card list is reloaded.
        if (TextUtils.isEmpty(MyBankingRetrofit.gsonInqrTotcnt1Result)) {
            updateEmptyState(false);
        } else {
            if (Integer.parseInt(UrlEncoder.encode(MyBankingRetrofit.gsonInqrTotcnt1Result)) == 0) {
                updateEmptyState(false);
            } else {
                updateEmptyState(true);
            }

            depositList = AccountCard.loadCards();
        }

        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setHasFixedSize(true);
        // A new adapter and layout manager are installed on every selection of this tab; the
        // adapter takes the current balance visibility and a fade action.
        depositAdapter = new AccountListAdapter(getActivity(), depositList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(depositAdapter);
        depositAdapter.setBalanceVisible(balanceShown);
        depositAdapter.setFadeAction(new MyDataFadeAction(this));

        // The selected tab label uses the extra-bold font and the others the bold font;
        // setupLoanTab and setupCardTab repeat this with the roles swapped.
        Typeface nanumb = ResourcesCompat.getFont(getContext(), R.font.nanum_extra_bold);
        Typeface nanumn = ResourcesCompat.getFont(getContext(), R.font.nanum_bold);
        binding.viewDeposits.setTypeface(nanumb);
        binding.viewLoan.setTypeface(nanumn);
        binding.viewCardsMenu.setTypeface(nanumn);
        binding.viewDeposits.setTextColor(Color.parseColor(SMSReceiveData.decodeXorString("")));
        binding.viewLoan.setTextColor(Color.parseColor(ExpAmtInfo.xorDecodeString("")));
        binding.viewCardsMenu.setTextColor(Color.parseColor(SMSReceiveData.decodeXorString("")));

        // Clicks on the adapter's empty item go to EmptyItemClickListener.
        depositAdapter.setEmptyItemClickListener(new EmptyItemClickListener(this));

        // Drag and swipe come from ScrollSwipeCallback working with fgBackLayout. The adapter
        // receives the ItemTouchHelper through DragStartCallback so it can start drags, and
        // fgBackLayout is given the same adapter.
        ItemTouchHelper.Callback callback = new ScrollSwipeCallback(depositAdapter, binding.fgBackLayout);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        depositAdapter.setDragStartCallback(new DragStartCallback(this, touchHelper));
        touchHelper.attachToRecyclerView(recyclerView);
        binding.fgBackLayout.setAdapter(depositAdapter);
    }

    /**
     * Sets no adapter itself; updateEmptyState installs either the loan adapter or the empty-loan
     * adapter for this tab.
     */
    private void setupLoanTab() {
        setCurrentTab(TAB_LOAN);
        binding.toolbar.setBackgroundResource(R.drawable.loan_gradation_bg);
        binding.btnCancelaccountsearch.setText(R.string.str_cancel_loan_search);

        // Hides the add-account row, which only the deposit tab shows.
        accountAddBinding.getRoot().setVisibility(View.GONE); //계좌추가하기

        binding.recyclerView.setHasFixedSize(true);

        binding.mybangkingView.setVisibility(View.VISIBLE);

        // An empty count result shows the empty-loan list; otherwise the count must be a decimal
        // integer, and zero also shows the empty list.
        if (TextUtils.isEmpty(MyBankingRetrofit.gsonInqrTotcnt2Result)) {
            updateEmptyState(false);
        } else {
            if (Integer.parseInt(MyBankingRetrofit.gsonInqrTotcnt2Result) == 0) {
                updateEmptyState(false);
            } else {
                updateEmptyState(true);
            }
        }

        Typeface nanumb = ResourcesCompat.getFont(getContext(), R.font.nanum_extra_bold);
        Typeface nanumn = ResourcesCompat.getFont(getContext(), R.font.nanum_bold);
        binding.viewDeposits.setTypeface(nanumn);
        binding.viewLoan.setTypeface(nanumb);
        binding.viewCardsMenu.setTypeface(nanumn);
        binding.viewDeposits.setTextColor(Color.parseColor(ExpAmtInfo.xorDecodeString("")));
        binding.viewLoan.setTextColor(Color.parseColor(SMSReceiveData.decodeXorString("")));
        binding.viewCardsMenu.setTextColor(Color.parseColor(ExpAmtInfo.xorDecodeString("")));
    }


    /**
     * Stores the tab before any updateEmptyState call so the card branch runs.
     */
    private void setupCardTab() {
        setCurrentTab(TAB_CARD);
        binding.toolbar.setBackgroundResource(R.drawable.card_gradation_bg);
        binding.btnCancelaccountsearch.setText(R.string.str_cancel_card_search);

        // When the count result is empty, cardList is not rebuilt here and keeps its previous
        // static contents unless the open-banking block below replaces it.
        if (TextUtils.isEmpty(MyBankingRetrofit.gsonInqrTotcnt3Result)) {
            updateEmptyState(false);
        } else {
            if (Integer.parseInt(MyBankingRetrofit.gsonInqrTotcnt3Result) == 0) {
                updateEmptyState(false);
            } else {
                updateEmptyState(true);
            }

            cardList = CardItem.buildCardList(MyBankingRetrofit.gsonHoldCardList, true);
        }

        // 오픈뱅킹 카드 처리
        if (MyBankingRetrofit.gsonOpenHoldCardList != null && MyBankingRetrofit.gsonOpenHoldCardList.size() > 0) {
            updateEmptyState(true);

            if (ObjectUtils.isEmpty(MyBankingRetrofit.gsonInqrTotcnt3Result)) {
                cardList = CardItem.buildCardList(MyBankingRetrofit.gsonOpenHoldCardList, true);
            } else {
                cardList.addAll(CardItem.buildCardList(MyBankingRetrofit.gsonOpenHoldCardList, false));
            }
        }

        accountAddBinding.getRoot().setVisibility(View.GONE); //계좌추가하기

        binding.recyclerView.setHasFixedSize(true);
        // A new adapter is built over the final cardList; editability follows the balance toggle.
        cardAdapter = new CardListAdapter(getActivity(), cardList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(cardAdapter);
        cardAdapter.setEditable(balanceShown);

        Typeface nanumb = ResourcesCompat.getFont(getContext(), R.font.nanum_extra_bold);
        Typeface nanumn = ResourcesCompat.getFont(getContext(), R.font.nanum_bold);
        binding.viewDeposits.setTypeface(nanumn);
        binding.viewLoan.setTypeface(nanumn);
        binding.viewCardsMenu.setTypeface(nanumb);
        binding.viewDeposits.setTextColor(Color.parseColor(SMSReceiveData.decodeXorString("")));
        binding.viewLoan.setTextColor(Color.parseColor(ExpAmtInfo.xorDecodeString("")));
        binding.viewCardsMenu.setTextColor(Color.parseColor(SMSReceiveData.decodeXorString("")));

        // Item clicks go to ItemClickListener2.
        cardAdapter.setItemClickListener(new ItemClickListener2(this));
    }

    /**
     * The top menu shows only when pfmURL is non-empty, and the top padding of the list and both
     * empty panels follows it: 70 dp with the menu and 30 dp without.
     */
    public void updateEmptyState(boolean hasItems) {
        if (!TextUtils.isEmpty(MyBankingRetrofit.pfmURL)) {
            binding.llTopMenu.setVisibility(View.VISIBLE);
        } else {
            binding.llTopMenu.setVisibility(View.GONE);
        }

        // 상단 메뉴가 보이면 그만큼 위쪽 여백을 늘림
        if (binding.llTopMenu.getVisibility() == View.VISIBLE) {
            emptyAccountBinding.emptyAccount.setPadding(0, IntentReader.dpToPx(getContext(), 70f), 0, 0);
            binding.recyclerView.setPadding(0, IntentReader.dpToPx(getContext(), 70f), 0, 0);
            emptyCardsBinding.emptyCards.setPadding(0, IntentReader.dpToPx(getContext(), 70f), 0, 0);
        } else {
            emptyAccountBinding.emptyAccount.setPadding(0, IntentReader.dpToPx(getContext(), 30f), 0, 0);
            binding.recyclerView.setPadding(0, IntentReader.dpToPx(getContext(), 30f), 0, 0);
            emptyCardsBinding.emptyCards.setPadding(0, IntentReader.dpToPx(getContext(), 30f), 0, 0);
        }

        // Deposit tab: the card panels are always hidden, and hasItems switches between the list
        // with the add-account row and the empty-account panel.
        if (getCurrentTab() == TAB_DEPOSIT) {
            emptyCardsBinding.emptyCards.setVisibility(View.GONE);
            openBankingCardAddBinding.cslOpenBankingCardAdd.setVisibility(View.GONE);

            if (hasItems) {
                binding.mybangkingView.setVisibility(View.VISIBLE);
                emptyAccountBinding.emptyAccount.setVisibility(View.GONE);
                accountAddBinding.getRoot().setVisibility(View.VISIBLE);
            } else {
                binding.mybangkingView.setVisibility(View.GONE);
                emptyAccountBinding.emptyAccount.setVisibility(View.VISIBLE);
                accountAddBinding.getRoot().setVisibility(View.GONE);

                // Picks the empty-account text by comparing the access level with a fixed value.
                // If the response is missing, the text stays unchanged; a NullPointerException
                // falls back to the default empty text.
                try {
                    if (MyBankingResponse.getInstance().getMsg() != null && MyBankingResponse.getInstance().getMsg().getBody() != null
                            && MyBankingResponse.getInstance().getMsg().getBody().getRES_DATA_PART() != null) {
                        if ("".equals(MyBankingResponse.getInstance().getMsg().getBody().getRES_DATA_PART().getACCESSS_LEVEL())) {
                            emptyAccountBinding.tvEmptyAcnt.setText(R.string.str_new_account_ing);
                        } else {
                            emptyAccountBinding.tvEmptyAcnt.setText(R.string.str_empty_account);
                        }
                    }
                } catch (NullPointerException e) {
                    emptyAccountBinding.tvEmptyAcnt.setText(R.string.str_empty_account);
                }

                // Fills the promo panel inside the empty-account view.
                updateEmptyAccountProduct();
            }
        } else if (getCurrentTab() == TAB_LOAN) { // 대출
            emptyAccountBinding.emptyAccount.setVisibility(View.GONE);
            emptyCardsBinding.emptyCards.setVisibility(View.GONE);
            openBankingCardAddBinding.cslOpenBankingCardAdd.setVisibility(View.GONE);
            binding.mybangkingView.setVisibility(View.VISIBLE);

            if (hasItems) {
                // The current adapter's class name is compared with a fixed name. When it differs,
                // loanAdapter (created once, then reused) is installed with a fresh layout
                // manager; otherwise only its items are replaced. getAdapter must already be
                // non-null, which the deposit setup in onCreateView ensures.
                loanList = LoanAccountItem.buildLoanList();

                if (!binding.recyclerView.getAdapter().getClass().getSimpleName().equals("")) {
                    if (loanAdapter == null) {
                        loanAdapter = new LoanAdapter(getActivity(), loanList);
                    }
                    binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    binding.recyclerView.setAdapter(loanAdapter);
                } else {
                    loanAdapter.setItems(loanList);
                }

                // Select mode follows the balance toggle, and the click listener is replaced on
                // every call.
                loanAdapter.setSelectMode(balanceShown);
                loanAdapter.setListener(new LoanItemClickListener(this));
            } else {
                // Same adapter-swap rule with the empty-loan adapter, which is created once; its
                // items are refreshed on every call, whichever adapter was already installed.
                emptyLoanList = MyBankingRetrofit.gsonEmptyLoanList;

                if (!binding.recyclerView.getAdapter().getClass().getSimpleName().equals("")) {
                    if (emptyLoanAdapter == null) {
                        emptyLoanAdapter = new ContentController(getActivity(), emptyLoanList);
                    }
                    binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    binding.recyclerView.setAdapter(emptyLoanAdapter);
                }

                emptyLoanAdapter.setItems(getContext(), emptyLoanList);
            }
        } else { // 카드
            emptyAccountBinding.emptyAccount.setVisibility(View.GONE);
            openBankingCardAddBinding.cslOpenBankingCardAdd.setVisibility(View.VISIBLE);

            if (hasItems) {
                binding.mybangkingView.setVisibility(View.VISIBLE);
                emptyCardsBinding.emptyCards.setVisibility(View.GONE);
                openBankingCardAddBinding.cslOpenBankingWithWelcomeCardAddButton.setVisibility(View.VISIBLE);
            } else {
                emptyCardsBinding.emptyCards.setVisibility(View.VISIBLE);

                // Holding at least one deposit account chooses the "no cards" text and keeps the
                // add buttons. With none, a different text is shown and the whole add panel is
                // hidden.
                if (MyBankingRetrofit.gsonHoldDpstAccList1 != null && MyBankingRetrofit.gsonHoldDpstAccList1.size() != 0) {
                    emptyCardsBinding.emptyCardsInformTxt.setText(R.string.str_empty_cards);
                    emptyCardsBinding.emptyCardsBtnTxt.setText(ExpAmtInfo.xorDecodeString(""));
                    openBankingCardAddBinding.cslOpenBankingWithWelcomeCardAddButton.setVisibility(View.VISIBLE);
                } else {
                    emptyCardsBinding.emptyCardsInformTxt.setText(R.string.str_empty_cards_no_account);
                    emptyCardsBinding.emptyCardsBtnTxt.setText(SMSReceiveData.decodeXorString(""));
                    openBankingCardAddBinding.cslOpenBankingCardAdd.setVisibility(View.GONE);
                }

                updateEmptyCardsProduct();
                // The list area is hidden last, so only the empty panel remains.
                binding.mybangkingView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reached from outside through callUpdateBalanceToggle; the icon follows balanceShown.
     */
    private void updateBalanceToggle() {
        if (balanceShown) {
            binding.wonToggleButton.setImageResource(R.drawable.btn_switch_sky_on);
        } else {
            binding.wonToggleButton.setImageResource(R.drawable.btn_switch_sky_off);
        }
    }

    /**
     * Clears depositList and shows the loading state before any check, so these happen even when
     * the request below is skipped.
     */
    private void loadMyBankingData(boolean isManualRefresh) {
        depositList = new ArrayList<>();
        updateLoadingState(true);

        // Requests data only with an attached context, a logged-in session, and a last auth result
        // that differs from the fixed value; getLastResult must not return null here.
        if (getContext() != null && BaseActivity.isLogin() && !AuthStateHolder.getInstance().getLastResult().equals("")) {
            if(getActivity() instanceof BaseActivity){
                ((BaseActivity) getContext()).showProgressDialog();
            }

            viewModel.getMyBankingData(getContext(), dataCallback, isManualRefresh);
            // Each call adds another observer tied to the view lifecycle. A deferred popup still
            // shows once because the flag is cleared after use.
            viewModel.isReceiveComplete.observe(getViewLifecycleOwner(), isComplete -> {
                if (pendingPushPopUp) {
                    viewModel.isShowPushPopUp(getContext());
                    pendingPushPopUp = false;
                }
            });
        }
    }

    /**
     * Shows the popup now when data has arrived; otherwise defers it to the observer registered in
     * loadMyBankingData.
     */
    public void handlePushPopUp(boolean isReceiveComplete) {
        if (isReceiveComplete) {
            viewModel.isShowPushPopUp(getContext());
        } else {
            pendingPushPopUp = true;
        }
    }

    public void setupAppBarDragLimits() {
        // Posted so the app bar has been measured, and skipped if the fragment lost its activity
        // meanwhile. An app bar of 200 px on a 2000 px screen gives a minimum of 200 and a maximum
        // of 1800.
        binding.appBar.post(() -> {
            if (getActivity() == null) return;
            dragMinY = binding.appBar.getHeight();
            dragMaxY = AppUtils2.getScreenHeight(getActivity()) - dragMinY;
            binding.fgBackLayout.setDragMinY(dragMinY);
            binding.fgBackLayout.setDragMaxY(dragMaxY);
        });
    }

    /**
     * Only the first personalised message is used. A non-empty lottie path selects the animation
     * layout and hides the text-and-icon views; otherwise the reverse happens. With no messages
     * the panel is hidden.
     */
    private void updateEmptyCardsProduct() {
        if (MyBankingRetrofit.gsonPersonMsgDataList != null && MyBankingRetrofit.gsonPersonMsgDataList.size() > 0) {
            PersonMsgDataList model = MyBankingRetrofit.gsonPersonMsgDataList.get(0);
            emptyCardsBinding.llProduct.setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(model.getLotiImg())) {
                hideLottieProduct(emptyCardsBinding.wbtvMsg, emptyCardsBinding.ivLottie);
                bindProductTextAndIcon(model, emptyCardsBinding.llProduct, emptyCardsBinding.tvPronm, emptyCardsBinding.tvMsg, emptyCardsBinding.ivImg);
            } else {
                hideProductViews(emptyCardsBinding.tvPronm, emptyCardsBinding.tvMsg, emptyCardsBinding.ivImg);
                bindLottieProduct(model, emptyCardsBinding.llProduct, emptyCardsBinding.wbtvMsg, emptyCardsBinding.ivLottie);
            }

        } else {
            emptyCardsBinding.llProduct.setVisibility(View.GONE);
        }
    }

    /**
     * Same selection as updateEmptyCardsProduct, applied to the empty-account panel.
     */
    private void updateEmptyAccountProduct() {
        if (MyBankingRetrofit.gsonPersonMsgDataList != null && MyBankingRetrofit.gsonPersonMsgDataList.size() > 0) {
            PersonMsgDataList model = MyBankingRetrofit.gsonPersonMsgDataList.get(0);
            emptyAccountBinding.llProduct.setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(model.getLotiImg())) {
                hideLottieProduct(emptyAccountBinding.wbtvMsg, emptyAccountBinding.ivLottie);
                bindProductTextAndIcon(model, emptyAccountBinding.llProduct, emptyAccountBinding.tvPronm, emptyAccountBinding.tvMsg, emptyAccountBinding.ivImg);
            } else {
                hideProductViews(emptyAccountBinding.tvPronm, emptyAccountBinding.tvMsg, emptyAccountBinding.ivImg);
                bindLottieProduct(model, emptyAccountBinding.llProduct, emptyAccountBinding.wbtvMsg, emptyAccountBinding.ivLottie);
            }

        } else {
            emptyAccountBinding.llProduct.setVisibility(View.GONE);
        }
    }

    private void hideProductViews(TextView tvPronm, TextView tvMsg, ImageView ivImg) {
        tvPronm.setVisibility(View.GONE);
        tvMsg.setVisibility(View.GONE);
        ivImg.setVisibility(View.GONE);
    }

    /**
     * With no product name and no message, the whole panel is hidden and no click listener is set.
     * A missing message leaves tvMsg's visibility as it was.
     */
    private void bindProductTextAndIcon(PersonMsgDataList model, LinearLayout llProduct, TextView tvPronm, TextView tvMsg, ImageView ivImg) {
        if (!TextUtils.isEmpty(model.getPRD_NM())) {
            tvPronm.setVisibility(View.VISIBLE);
            tvPronm.setText(IntentReader.urlDecode(model.getPRD_NM()));
        } else {
            tvPronm.setVisibility(View.GONE);

            if (TextUtils.isEmpty(model.getMsg_simple())) {
                llProduct.setVisibility(View.GONE);
                return;
            }
        }

        if (!TextUtils.isEmpty(model.getMsg_simple())) {
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText(IntentReader.urlDecode(model.getMsg_simple()));
        }

        if (!TextUtils.isEmpty(model.getIconImg())) {
            ivImg.setVisibility(View.VISIBLE);

            try {
                // The icon URL is built from baseUrl plus the decoded path; both memory and disk
                // caches are skipped, so the icon is fetched on every bind, and runtime failures
                // are only logged.
                Glide.with(this)
                        .load(AppConfig2.baseUrl + "" + IntentReader.urlDecode(model.getIconImg()))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(ivImg);
            } catch (RuntimeException e) {
                AppLogger.logInfo(ExpAmtInfo.xorDecodeString(""));
            }
        }

        // The click listener is set only when the panel has a name or a message.
        llProduct.setOnClickListener(new MessageClickListener(this, model));
    }

    private void hideLottieProduct(WBTextView wbtvMsg, LottieAnimationView ivLottie) {
        wbtvMsg.setVisibility(View.GONE);
        ivLottie.setVisibility(View.GONE);
    }

    /**
     * Loads the animation from the decoded URL and only logs load failures. The click listener is
     * set only if nothing before it throws; a runtime exception is logged and leaves the panel
     * without a listener.
     */
    private void bindLottieProduct(PersonMsgDataList model, LinearLayout llProduct, WBTextView wbtvMsg, LottieAnimationView ivLottie) {
        if (!TextUtils.isEmpty(model.getMsg_simple())) {
            wbtvMsg.setVisibility(View.VISIBLE);
            wbtvMsg.setText(IntentReader.urlDecode(model.getMsg_simple()));
        }


        try {
            ivLottie.setVisibility(View.VISIBLE);

            ivLottie.setFailureListener(error -> {
                AppLogger.logInfo(ExpAmtInfo.xorDecodeString("") + error.getMessage());
            });

            ivLottie.setAnimationFromUrl(AppConfig2.baseUrl + "" + IntentReader.urlDecode(model.getLotiImg()));
            ivLottie.resumeAnimation();

            llProduct.setOnClickListener(new MessageActionClickListener(this, model));
        } catch (RuntimeException e) {
            AppLogger.logInfo(SMSReceiveData.decodeXorString("") + e.getMessage());
        }
    }

    /**
     * An empty name clears the title; otherwise the encoded name is inserted into the format
     * string.
     */
    public void setToolbarTitle(String name) {
        if (TextUtils.isEmpty(name)) {
            binding.tvToolbarTitle.setText("");
        } else {
            binding.tvToolbarTitle.setText(String.format(ExpAmtInfo.xorDecodeString(""), UrlEncoder.encode(name)));
        }
    }

    /**
     * Used by updateLoadingState to block pull-to-refresh while loading.
     */
    public void setRefreshEnable(boolean isEnable) {
        binding.refreshLayout.setEnabled(isEnable);
    }

    private boolean isAdapterEmpty() {
        // Checks the deposit adapter whatever the current tab, so depositAdapter must already
        // exist.
        return depositAdapter.getItemCount() <= 0;
    }

    public int getSkeletonItemCount() {
        // Number of skeleton rows, computed as the screen height divided by the pixel height of
        // one skeleton item.
        return (int) Math.ceil(UrlEncoder.getScreenHeight(getContext()) / (int) getResources().getDimension(R.dimen.item_skeleton));
    }

    /**
     * Static accessors, so every instance reads and writes the same tab index.
     */
    public static int getCurrentTab() {
        return currentTab;
    }

    public static void setCurrentTab(int tabIndex) {
        MyBankingFragment.currentTab = tabIndex;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates through data binding and lays the content out under a light, transparent status
        // bar.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mybanking, container, false);
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Toolbar top padding is the status bar height plus 14 converted units, and its right
        // padding is 16 dp.
        binding.toolbar.setPadding(0, UrlEncoder.getStatusBarHeight(getActivity()) + IntentReader.dimensionToPixels(14f, getResources()), IntentReader.dpToPx(getActivity(), 16f), 0);

        accountAddBinding = binding.icAccountAdd;
        emptyAccountBinding = binding.icEmptyAccount;
        emptyCardsBinding = binding.icEmptyCards;
        openBankingCardAddBinding = binding.icAddOpenBankingCard;

        // Clears the per-tab counts and the open-account selection so no earlier result is shown
        // before the new load completes.
        MyBankingRetrofit.gsonInqrTotcnt1Result = "";
        MyBankingRetrofit.gsonInqrTotcnt2Result = "";
        MyBankingRetrofit.gsonInqrTotcnt3Result = "";
        MyBankingRetrofit.gsonSelectOpenAccList = new ArrayList<>();

        AppConfig2.sessionReady = false;

        ((AppCompatActivity) getActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The inflater comes from the activity's system services.
        this.inflater = (LayoutInflater) getActivity().getSystemService(SMSReceiveData.decodeXorString(""));

        binding.viewDeposits.setOnClickListener(this);
        binding.viewLoan.setOnClickListener(this);
        binding.viewCardsMenu.setOnClickListener(this);
        binding.wonToggleButton.setOnClickListener(this);
        binding.ibMydataHome.setOnClickListener(this);

        accountAddBinding.accountAddButton.setOnClickListener(this);
        accountAddBinding.tvAccountAddOther.setOnClickListener(this);

        binding.btnCancelaccountsearch.setOnClickListener(this);
        emptyAccountBinding.btnEmptyAccount.setOnClickListener(this);
        emptyCardsBinding.btnEmptyCards.setOnClickListener(this);

        openBankingCardAddBinding.tvOpenBankingWithWelcomeCardAddButtonWelcome.setOnClickListener(this);
        openBankingCardAddBinding.tvOpenBankingWithWelcomeCardAddButtonOpen.setOnClickListener(this);

        // Scroll changes go to onScrollChange, and list scrolls to ScrollListener.
        binding.mainScrollview.setOnScrollChangeListener(this);

        binding.recyclerView.addOnScrollListener(new ScrollListener(this));
        binding.btnMenu.setOnClickListener(this);

        binding.llPfm.setOnClickListener(this);
        binding.llCredit.setOnClickListener(this);

        // 상단 툴바 타이틀 제어
        binding.tvToolbarTitle.setOnClickListener(this);


        // fgBackLayout coordinates dragging with both scroll views, the refresh layout and the app
        // bar.
        binding.fgBackLayout.setFragment(this);
        binding.fgBackLayout.setNestedScrollView(binding.mainScrollview, binding.recyclerView, binding.refreshLayout);
        binding.fgBackLayout.setAppBar(binding.appBar);

        // viewModel observe 시작 -------------------------------------------------------------------------------
        viewModel.isDispBalance.observe(getViewLifecycleOwner(), isDispBalance -> {

            if (viewModel.isDispBalance.getValue() != null) {
                if (viewModel.isDispBalance.getValue()) {
                    binding.wonToggleButton.setImageResource(R.drawable.btn_switch_sky_on);
                } else {
                    binding.wonToggleButton.setImageResource(R.drawable.btn_switch_sky_off);
                }

                if (getCurrentTab() == TAB_DEPOSIT) {
                    depositAdapter.setBalanceVisible(viewModel.isDispBalance.getValue());
                    depositAdapter.notifyDataSetChanged();

                } else if (getCurrentTab() == TAB_LOAN) { // 대출
                    if (loanList.size() > 0) {
                        loanAdapter.setSelectMode(viewModel.isDispBalance.getValue());
                        loanAdapter.notifyDataSetChanged();
                    }
                } else if (getCurrentTab() == TAB_CARD) { // 카드
                    cardAdapter.setEditable(viewModel.isDispBalance.getValue());
                    cardAdapter.notifyDataSetChanged();
                }
            }
        });

        // Opens the banner popup only on true and resets the value to false, so it reopens only
        // after another true is posted.
        viewModel.isEventBanner.observe(getViewLifecycleOwner(), isEventBanner -> {
            if (isEventBanner && (MainActivity) getActivity() != null) { // 배너 팝업 오픈
                ((MainActivity) getActivity()).showBannerPopup();
                viewModel.isEventBanner.setValue(false);
            }

        });

        // Same pattern as the banner: starts banner loading and the smart-login check, then resets
        // the value.
        viewModel.isSmartLogin.observe(getViewLifecycleOwner(), isSmartLogin -> {
            if (isSmartLogin && (MainActivity) getActivity() != null) {
                ((MainActivity) getActivity()).setBannerLoading(true);
                ((MainActivity) getActivity()).checkSmartLogin();
                viewModel.isSmartLogin.setValue(false);
            }

        });
        // viewModel observe 종료 -------------------------------------------------------------------------------

        setupAppBarDragLimits();
        setupRefreshLayout();

        // Closes any progress dialog left open by the previous screen before the new load starts.
        if (((BaseActivity) getActivity()).isProgressShowing()) { // 로딩 창 종료
            ((BaseActivity) getActivity()).closeProgressDialog();
        }

        // The load starts first; selectTab then builds the deposit views, which use whatever the
        // load has filled in so far.
        reloadMyBankingData();

        selectTab(TAB_DEPOSIT);
        // Leaves the tab index at -1 after the initial setup.
        setCurrentTab(-1);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Returns both the list and the outer scroll view to the top on each start.
        binding.recyclerView.smoothScrollToPosition(0);
        binding.mainScrollview.fullScroll(View.FOCUS_UP);
        binding.mainScrollview.scrollTo(0, 0);
    }

    @Override
    public void onDetach() {
        // Tells MainActivity the fragment is gone and clears the refresh flag for the next load.
        super.onDetach();
        if ((MainActivity) getActivity() != null) {
            ((MainActivity) getActivity()).onMyBankingDetached();
        }
        refreshing = false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // fgBackLayout gets the scroll offset on every change; an upward scroll that reaches the
        // top is only logged.
        binding.fgBackLayout.setNestScrollOffsetY(scrollY);
        if (oldScrollY > scrollY && !binding.mainScrollview.canScrollVertically(-1)) {
            AppLogger.logDebug(ExpAmtInfo.xorDecodeString(""), SMSReceiveData.decodeXorString(""));
        }
    }

    private void setupRefreshLayout() {
        // Enables nested scrolling and attaches refreshListener.
        if (canPullToRefresh()) {
            binding.refreshLayout.setNestedScrollingEnabled(true);
            binding.refreshLayout.setOnRefreshListener(refreshListener);
        } else {
            binding.refreshLayout.setEnabled(false);
        }
    }

    public void reloadMyBankingData() {
        // Uses the refresh flag as the manual-refresh argument, so a pull-to-refresh in progress
        // marks the load as manual.
        loadMyBankingData(refreshing);
    }

    private boolean canPullToRefresh() {
        return true;
    }

    public void selectMyBankingTab(MainViewModel.SELECT_MY_BANKING tabType) {
        // Maps the enum to a tab index; any enum value not listed leaves the tab unchanged.
        switch (tabType) {
            case DEPOSIT:
                selectTab(TAB_DEPOSIT);
                break;
            case LOAN:
                selectTab(TAB_LOAN);
                break;
            case CARD:
                selectTab(TAB_CARD);
                break;
        }
    }

    private void selectTab(int tabIndex) {
        // Any index other than 0 or 1, including -1, sets up the card tab; the outer scroll
        // returns to the top afterwards.
        if (tabIndex == 0) {
            setupDepositTab();
        } else if (tabIndex == 1) {
            setupLoanTab();
        } else {
            setupCardTab();
        }

        binding.mainScrollview.scrollTo(0, 0);
    }

    private void requestSubUrl(boolean balanceShown) {
        // Chooses a key by the requested state and builds the URL from baseUrl, a fixed path and
        // that key. The call is asynchronous, and BalanceDisplayCallback receives the state that
        // was requested.
        String key = balanceShown ? "" : "";
        String data = AppConfig2.baseUrl + "" + SMSReceiveData.decodeXorString("") + key;
        CommonAPIService.getRetrofit().getSubUrl(data).enqueue(new BalanceDisplayCallback(this, balanceShown));
    }

    /**
     * Static bridges used by the helper classes to reach private members; each takes the fragment
     * instance explicitly.
     */
    public static void callUpdateBalanceToggle(MyBankingFragment fragment) {
        fragment.updateBalanceToggle();
    }

    public static void callSelectTab(MyBankingFragment fragment, int tabIndex) {
        fragment.selectTab(tabIndex);
    }

    public static void callOpenUrlInWebView(MyBankingFragment fragment, String url) {
        fragment.openUrlInWebView(url);
    }

    public static void callLoadMyBankingData(MyBankingFragment fragment, boolean isManualRefresh) {
        fragment.loadMyBankingData(isManualRefresh);
    }

    public static boolean isBalanceShown(MyBankingFragment fragment) {
        return fragment.balanceShown;
    }

    /**
     * Setters return the value they stored, so setBalanceShown(f, true) returns true and leaves
     * f.balanceShown true.
     */
    public static boolean setBalanceShown(MyBankingFragment fragment, boolean shown) {
        fragment.balanceShown = shown;
        return shown;
    }

    public static boolean isRefreshing(MyBankingFragment fragment) {
        return fragment.refreshing;
    }

    public static boolean setRefreshing(MyBankingFragment fragment, boolean refreshing) {
        fragment.refreshing = refreshing;
        return refreshing;
    }

}
