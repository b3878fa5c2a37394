/*
 * Turns one account item and the cached banking response into LiveData flags and strings for an
 * account summary screen. The make and check methods each take an OpenAccountItem and post display
 * values: a formatted number, a name, a balance, and transfer, overdraft, limit, deposit and tax
 * status. Other methods read MyBankingResponseKt's singleton response to decide balance display
 * and popups. They also start banking-data, logout and balance-setting requests, and each callback
 * receives this ViewModel. Most updates use postValue and may run off the main thread.
 * initBalDspYn uses setValue instead.
 */
package kr.co.bratavex.omb.main.mybanking;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.mcore.permission.util.ObjectUtils;

import java.util.Objects;

import kr.co.bratavex.omb.api.retrofit.AiAccList;
import kr.co.bratavex.omb.api.retrofit.LogoutRetrofit;
import kr.co.bratavex.omb.api.retrofit.MyBankingRetrofit;
import kr.co.bratavex.omb.api.retrofit.service.CommonAPIService;
import kr.co.bratavex.omb.config.AppConfig;
import kr.co.bratavex.omb.data.main.home.ext.WeekList;
import kr.co.bratavex.omb.data.selfcert.LoginIntegratedResponse;
import kr.co.bratavex.omb.data.selfcert.MyBankingResponseKt;
import kr.co.bratavex.omb.main.mybanking.model.OpenAccountItem;
import kr.co.bratavex.omb.util.AppLogger;
import kr.co.bratavex.omb.viewmodel.CommonViewModel;

public class MyBankingFragmentSimpleViewModel extends CommonViewModel {

    /**
     * Read back by getBalDspYn, which is null until initBalDspYn sets it.
     */
    public MutableLiveData<Boolean> isShowWon = new MutableLiveData<>();				// 금액 표시 여부

    public MutableLiveData<Boolean> isTransAble = new MutableLiveData<>();            // 이체 가능 여부
    public MutableLiveData<Boolean> isReceiveComplete = new MutableLiveData<>();
    public MutableLiveData<Boolean> isEventBanner = new MutableLiveData<>();            // 이벤트 팝업 표시 여부
    public MutableLiveData<Boolean> isSmartLogin = new MutableLiveData<>();       // 스마트로그인 팝업 표시 여부
    public MutableLiveData<Boolean> isDupliLogin = new MutableLiveData<>();        // 중복로그인팝업
    public MutableLiveData<Boolean> isShowPushPopUp = new MutableLiveData<>();        // PUSH 팝업 표시 여부

    public MutableLiveData<String> topTitle = new MutableLiveData<>();
    public MutableLiveData<String> accNumber = new MutableLiveData<>();
    public MutableLiveData<String> accName = new MutableLiveData<>();
    public MutableLiveData<String> accBal = new MutableLiveData<>();

    /**
     * These start at false, so observers see a defined state before any check runs.
     */
    public MutableLiveData<Boolean> isWithDrawAccYn = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> isTrnfStopYn = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> isAllpskbaccYn = new MutableLiveData<>(false);        // 마이너스통장 여부
    public MutableLiveData<Boolean> isPrimDcd = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> isAccountDpstIntAmt = new MutableLiveData<>(false);
    public MutableLiveData<String> accountDpstIntAmt = new MutableLiveData<>();
    public MutableLiveData<Boolean> isAccGuide = new MutableLiveData<>(false);            // 한도제한
    public MutableLiveData<String> accGuide = new MutableLiveData<>();
    public MutableLiveData<Boolean> isShowNoti = new MutableLiveData<>(false);
    public MutableLiveData<String> cardType = new MutableLiveData<>();

    public MutableLiveData<String> aiAccNm = new MutableLiveData<>();
    public MutableLiveData<String> aiAccMsg = new MutableLiveData<>();
    public MutableLiveData<String> aiAccUrl = new MutableLiveData<>();
    public MutableLiveData<String> aiAccImg = new MutableLiveData<>();

    public MutableLiveData<OpenAccountItem> bankingData = new MutableLiveData<>();        // 마이뱅킹 계좌 데이터
    /**
     * Three decoded entries, handed out only as copies by getCardTypeList.
     */
    final String[] CARDTYPELIST = {
            WeekList.decodeXor(
                    ""),
            LoginIntegratedResponse.decodeString(
                    ""),
            WeekList.decodeXor(
                    "")
    };

    /**
     * 11자리 계좌번호를 구분자가 들어간 형식으로 변환
     */
    final void makeAccNo(final OpenAccountItem item) {
        // A null or non-11-character number posts this full number unchanged, even when it is
        // null.
        final String bufFullNo = item.getFullAccNo();				// 전체계좌번호
        final String bufNo = item.getAccNo();							// 계좌 번호

        if (bufNo == null || bufNo.trim()
                                  .length() != 11) {
            accNumber.postValue(bufFullNo);
            return;
        }

        // The number is split 3-4-4, for example "12345678901" into "123", "4567" and "8901",
        // joined by two decoded separators.
        final StringBuilder buffer = new StringBuilder().insert(
                0,
                bufNo.substring(0,
                                3))
                                                        .append(LoginIntegratedResponse.decodeString(
                                                                ""))
                                                        .append(bufNo.substring(
                                                                3,
                                                                7))
                                                        .append(WeekList.decodeXor(
                                                                ""))
                                                        .append(bufNo.substring(
                                                                7));
        // A decoded prefix goes before the formatted number.
        accNumber.postValue(new StringBuilder().insert(
                0,
                LoginIntegratedResponse.decodeString(
                        ""))
                                               .append(buffer.toString())
                                               .toString());
    }

    /**
     * 계좌 제목 뷰 데이터 설정
     */
    final void makeAccName(final OpenAccountItem item) {

        // An empty or null alias falls back to the account name.
        if (!TextUtils.isEmpty(item.getAccAlias()))
            accName.postValue(item.getAccAlias());
        else
            accName.postValue(item.getAccNm());
    }

    /**
     * 계좌 잔액 설정
     */
    final void makeAccBal(final OpenAccountItem item) {
        // When skipped, accBal keeps its previous value.
        if (TextUtils.isEmpty(item.getAccBal()) || "".equals(item.getTrnfStopYn()))
            return;

        accBal.postValue(item.getAccBal());
    }

    /**
     * 이체가능여부 저장
     */
    final void checkTransAble(final OpenAccountItem item) {
        // transAbleYn is read as a field rather than through a getter. Every branch posts all
        // three flags, so observers never keep a mix of old and new states.
        if ("".equals(item.transAbleYn)) {
            // The transferable flag matches but transfers are stopped, so the account shows as
            // stopped and not transferable.
            if ("".equals(item.getTrnfStopYn())) {
                isTrnfStopYn.postValue(true);
                isWithDrawAccYn.postValue(false);
                isTransAble.postValue(false);
                return;
            }

            isTransAble.postValue(true);
            isTrnfStopYn.postValue(false);
            isWithDrawAccYn.postValue(false);
            return;
        }

        // Without the transferable flag, the account is treated as withdrawal-only and the stop
        // flag mirrors its own comparison.
        isTrnfStopYn.postValue("".equals(item.getTrnfStopYn()));
        isTransAble.postValue(false);
        isWithDrawAccYn.postValue(true);
    }

    /**
     * 마이너스 통장
     */
    final void checkMinusAcnt(final OpenAccountItem item) {

        if ("".equals(item.getAllpskbaccYn())) {
            isAllpskbaccYn.postValue(true);
            return;
        }

        isAllpskbaccYn.postValue(false);
    }

    /**
     * 한도제한
     */
    final void checkLmtRstcAccYn(final OpenAccountItem item) {
        // Both a matching flag and non-empty guide text are required. Otherwise only isAccGuide is
        // reset, and the old accGuide text stays.
        if ("".equals(item.getLmtRstcAccYn()) && !ObjectUtils.isEmpty(item.getAccGuide())) {
            isAccGuide.postValue(true);
            accGuide.postValue(item.getAccGuide());
            return;
        }

        isAccGuide.postValue(false);
    }

    /**
     * 거치식예금 (원리금)
     */
    final void checkAccountDpstIntAmt(final OpenAccountItem item) {
        if (!TextUtils.isEmpty(item.getDpstIntAmt())) {
            isAccountDpstIntAmt.postValue(true);
            // A fixed decoded text is posted. The item's amount is only tested for emptiness.
            accountDpstIntAmt.postValue(LoginIntegratedResponse.decodeString(
                    ""));
            return;
        }

        isAccountDpstIntAmt.postValue(false);
    }

    final void checkTaxFreeAcnt(final OpenAccountItem item) {
        // Calling equals on the decoded constant makes a null primDcd count as false instead of
        // throwing.
        if (WeekList.decodeXor(
                "")
                    .equals(item.getPrimDcd())) {
            isPrimDcd.postValue(true);
            return;
        }
        isPrimDcd.postValue(false);
    }

    /**
     * AI 게시 데이터 설정
     */
    final void setAiAccUI(final AiAccList data) {
        Objects.nonNull(data);
        // A null argument leaves the previous AI values in place.
        if (data != null) {
            aiAccNm.postValue(data.getAiAccNm());
            aiAccUrl.postValue(data.getAiAccUrl());
            aiAccMsg.postValue(data.getAiAccMsg());
            aiAccImg.postValue(data.getAiAccImg());
        }
    }

    /**
     * 마이뱅킹 데이터 요청
     */
    public void getMyBankingData(final Context context) {
        AppLogger.info(TAG, LoginIntegratedResponse.decodeString(""));
        // The callback holds this ViewModel so the response can be applied to its LiveData.
        MyBankingRetrofit.getInstance()
                         .myBankingRequest(
                                 context,
                                 new MyBankingCallback(
                                         this),
                                 true);
    }

    /**
     * 중복 로그인인 경우 로그아웃 요청
     */
    public void dupliLogin(final Context context) {
        AppLogger.error(
                TAG,
                LoginIntegratedResponse.decodeString(
                        ""));
        // Logout is requested only when the last stored error message contains the decoded marker.
        if (MyBankingRetrofit.gsonErrorMessage.contains(WeekList.decodeXor(""))) {
            LogoutRetrofit.getInstance()
                          .requestLogout(context, new LogoutCallback(
                                  this));
        }
    }

    /**
     * 금액표시 setting
     */
    public void initBalDspYn() {
        try {
            // A null singleton or data part throws here and is logged by the catch, leaving
            // isShowWon unchanged.
            final String balFlag = MyBankingResponseKt.Companion.getInstance()
                                                    .getResDataPart()
                                                    .getBalDspYn();
            final boolean isShow = ""
                    .equalsIgnoreCase(balFlag);
            // setValue must run on the main thread, unlike the postValue calls elsewhere.
            isShowWon.setValue(isShow);
        } catch (final NullPointerException e) {
            AppLogger.error(
                    TAG,
                    new StringBuilder().insert(0,
                                               WeekList.decodeXor(""))
                                       .append(e.getMessage()
                                                .toString())
                                       .toString());
        }
    }

    public Boolean getBalDspYn() {
        return isShowWon.getValue();
    }

    /**
     * 스마트 로그인 팝업 표시 여부 확인
     */
    public void isSmartLoginPopup() {
        // Posts true only for a matching smartLoginType. It never posts false.
        if (!"".equals(
                AppConfig.smartLoginType)){
            return;
        }

        isSmartLogin.postValue(true);
    }

    /**
     * 금액 펼침 여부 서버 저장 요청
     */
    public void setBalDspYn(final boolean flag) {
        try {
            // The result is unused. A NullPointerException from this chain skips the request and
            // goes to the log in the catch.
            MyBankingResponseKt.Companion.getInstance()
                                         .getResDataPart();
            // The URL is serverUrl, then a fixed path, then the state chosen by flag.
            final String state = flag ? ""
                    : "";
            final String url = new StringBuilder().insert(0,
                                                          AppConfig.serverUrl)
                                                  .append("")
                                                  .append(LoginIntegratedResponse.decodeString(
                                                          ""))
                                                  .append(state)
                                                  .toString();
            AppLogger.info(
                    WeekList.decodeXor(
                            ""),
                    new StringBuilder().insert(0,
                                               LoginIntegratedResponse.decodeString(
                                                       ""))
                                       .append(url)
                                       .toString());
            // The callback receives the requested flag together with this ViewModel.
            CommonAPIService.getRetrofit()
                            .getSubUrl(url)
                            .enqueue(
                                    new BalDspCallback(
                                            this,
                                            flag));
        } catch (final NullPointerException e) {
            AppLogger.error(TAG,
                            new StringBuilder().insert(0,
                                                       WeekList.decodeXor(""))
                                               .append(e.getMessage()
                                                        .toString())
                                               .toString());
        }
    }

    /**
     * 이벤트 팝업 표시 여부 확인
     */
    public void isShowEventPopup() {

        try {
            final String eventPopYn = MyBankingResponseKt.Companion.getInstance()
                                                                   .getResDataPart()
                                                                   .getEvtPopYn();
            // Only a matching flag posts true. The smart-login check runs either way, unless the
            // read above threw.
            if ("".equalsIgnoreCase(eventPopYn)) {
                isEventBanner.postValue(true);
            }

            isSmartLoginPopup();
        } catch (final NullPointerException ne) {
            AppLogger.error(TAG,
                            new StringBuilder().insert(0,
                                                       WeekList.decodeXor(""))
                                               .append(ne.getMessage()
                                                         .toString())
                                               .toString());
        }

    }

    /**
     * Callers get a new array, so writing into it leaves CARDTYPELIST's entries unchanged.
     */
    public String[] getCardTypeList() {
        final String[] temp = new String[3];
        for (int i = 0; i < CARDTYPELIST.length; i++)
            temp[i] = CARDTYPELIST[i];

        return temp;
    }

    public void checkShowPushPopUp(final Context context) {
        try {
            final String actGudUrl = MyBankingResponseKt.Companion.getInstance()
                                                                  .getResDataPart()
                                                                  .getActGudUrl();
            // A null or blank URL shows no popup and posts nothing.
            if (actGudUrl == null || actGudUrl.trim().length() <= 0)
                return;
            isShowPushPopUp.postValue(true);
        } catch (final NullPointerException e) {
            AppLogger.error(TAG,
                            new StringBuilder().insert(0,
                                                       LoginIntegratedResponse.decodeString(""))
                                               .append(e.getMessage()
                                                        .toString())
                                               .toString());
        }
    }
}
