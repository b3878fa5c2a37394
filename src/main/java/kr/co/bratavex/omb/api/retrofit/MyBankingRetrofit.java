/*
 * Fetches the user's banking home data and open-banking account data from the server and publishes
 * the results in static fields that other screens read. Each request method enqueues an
 * asynchronous call through CommonAPIService.getSubUrl, reads the body as text, pulls a nested
 * result code with JSONObject and, for most requests, maps the same text with Gson into a response
 * model whose message is also stored on that model's singleton. Outcomes are reported through an
 * OnServerCheckListener. myBankingRequest is the main entry point: on success it fills the gson*
 * fields, sets AppConfig.myBankingDone and may chain openBankingListRequest, which sets
 * AppConfig.openBankingListDone. Because the fields are static, every reader sees whatever the
 * last completed response wrote.
 */
package kr.co.bratavex.omb.api.retrofit;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.ai.obf.StringDecoder;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kr.co.bratavex.omb.api.dalvebex.ResultKeys;
import kr.co.bratavex.omb.api.retrofit.response.ResBody;
import kr.co.bratavex.omb.api.retrofit.service.CommonAPIService;
import kr.co.bratavex.omb.config.AppConfig;
import kr.co.bratavex.omb.config.ErrorMessageKeys;
import kr.co.bratavex.omb.data.bridge.SecureKeypad;
import kr.co.bratavex.omb.data.main.home.ext.WeekList;
import kr.co.bratavex.omb.data.model.EventBannerList;
import kr.co.bratavex.omb.data.selfcert.LoginResponse;
import kr.co.bratavex.omb.data.selfcert.MyBankingResponseKt;
import kr.co.bratavex.omb.data.selfcert.OpenBankingBalArrResponse;
import kr.co.bratavex.omb.data.selfcert.OpenBankingListResponse;
import kr.co.bratavex.omb.data.selfcert.OpenBankingResponse;
import kr.co.bratavex.omb.data.welboard.CreditScore;
import kr.co.bratavex.omb.data.welboard.LoanInfo;
import kr.co.bratavex.omb.data.welboard.MileageInfo;
import kr.co.bratavex.omb.main.mybanking.model.OpenAccountItem;
import kr.co.bratavex.omb.util.AppLogger;
import kr.co.bratavex.omb.util.PrefUtil;
import kr.co.bratavex.omb.view.web.WebResultKeys;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 나의뱅킹
 */
public class MyBankingRetrofit {

    private final String TAG = "MyBankingRetrofit";

    /**
     * Single shared instance, created lazily by getInstance.
     */
    private static MyBankingRetrofit instance = null;

    /**
     * Deposit, card and customer data from the last my-banking response that passed the
     * result-code and login checks; each stays null or keeps its previous value until such a
     * response arrives.
     */
    public static List<HoldDpstAccList1> gsonHoldDpstAccList1;
    public static List<HoldDpstAccList2> gsonHoldDpstAccList2;
    public static List<HoldCardList> gsonHoldCardList;
    public static String gsonCust_nm = "";
    public static List<PersonMsgDataList> gsonPersonMsgDataList;
    public static String gsonDpstCoctAccUrl = "";
    public static String gsonLoanCoctAccUrl = "";
    public static String gsonCardCoctUrl = "";
    public static String gsonDpstProdListUrl = "";
    public static String gsonLoanSafeInqUrl = "";
    public static String gsonTenLoanUrl = "";
    public static String gsonEmergencyLoanUrl = "";
    public static String gsonFinPordMallUrl = "";
    public static String gsonLifeUrl = "";
    public static String gsonPayUrl = "";
    public static List<HoldLoanAccList> gsonHoldLoanAccList;
    public static String gsonTotLoanBal = "";
    public static String gsonCardListEditUrl = "";
    public static String gsonloanListEditUrl = "";
    public static String gsonDpstListEditUrl = "";
    public static String gsonCardProdListUrl = "";
    /**
     * Counts are stored as the strings the server sent, not parsed.
     */
    public static String gsonInqrTotcnt1Result = "";
    public static String gsonInqrTotcnt2Result = "";
    public static String gsonInqrTotcnt3Result = "";
    public static String gsonHomeBadgeCntResult = "";
    public static String gsonACCESSS_LEVEL = "";

    public static String gsonWithdrawAccYn = ""; // 입/출금 형식 입출금 계좌
    /**
     * Error message from the common section of the last my-banking response. It is written before
     * the result code is checked, so failure responses refresh it too.
     */
    public static String gsonErrorMessage = "";

    /**
     * Starts as an empty list rather than null, so readers can iterate it before any data arrives.
     */
    public static List<OpenAccountItem> gsonSelectOpenAccList = new ArrayList<OpenAccountItem>();

    /**
     * Written by openBankingListRequest. Each parsed response first resets these to empty lists. A
     * success response then replaces them with the server lists, or sets them to null when it
     * carries no body data. Error codes leave them as the empty lists.
     */
    public static List<HoldDpstAccList1> gsonOpenHoldDpstAccList1;
    public static List<HoldDpstAccList2> gsonOpenHoldDpstAccList2;
    public static List<HoldCardList> gsonOpenHoldCardList;
    public static String gsonOpenAllAccUrl = "";
    /**
     * Written by openBankingRequest: the account balance, or the used amount when no balance is
     * returned.
     */
    public static String gsonOpenBanking = "";
    public static String gsonOpenBankingMonth = "";
    public static String gsonOpenbkSaftBlockYn = "";
    /**
     * Replaced by openBankingArrRequest with a separate ArrayList holding the response's balance
     * entries.
     */
    public static List<OpenBankingAccBalData> gsonOpenBankingArr = new ArrayList<OpenBankingAccBalData>();
    public static ArrayList<EmptyLoanMnuData> gsonEmptyLoanList; //빈대출조회
    /**
     * Taken from getBalDspYn on each successful my-banking load.
     */
    public static String wonToogle;
    /**
     * Overwritten only with non-empty values, so an empty or missing URL in a later response keeps
     * the earlier one.
     */
    public static String pfmURL = "";
    public static String crdtInfoURL = "";
    public static String foreignerYn = "";
    /**
     * True when the last parsable new-badge count was above zero.
     */
    public static boolean isShowNoti = false;

    /**
     * Last ResDataPart from a my-banking response with the expected result code. It is an instance
     * field, so it is shared only through getInstance.
     */
    MyBankingResponseKt.ResDataPart resDataPartMB = null;

    /**
     * 오픈뱅킹 공통목록
     */
    public void openBankingListRequest(final Context mContext, final OnServerCheckListener listener) {
        // Requests the open-banking account list into the gsonOpen* fields. When a listener is
        // given, every outcome calls onSuccess and sets AppConfig.openBankingListDone, so the
        // caller's flow always continues. The outcomes are success, error code, empty body, bad
        // JSON, I/O failure and network failure, and the failures only add a Toast. With a null
        // listener, neither the callback nor the flag happens.
        AppLogger.debug(TAG, EventBannerList.decodeXor(""));
        // enqueue runs the call asynchronously and this method returns at once. The Callback
        // methods fire later on Retrofit's Android callback executor, the main thread, which Toast
        // needs.
        CommonAPIService.getRetrofit().getSubUrl("").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                AppLogger.info(TAG, MileageInfo.decodeString("") + response.toString());

                String responseData = "";
                try {

                    if(response.body() != null) {
                        // string() consumes the OkHttp body, so it is read once and the text is
                        // kept for both parsers and the final log.
                        responseData = response.body().string();
                        JSONObject jsonObject = new JSONObject(responseData);
                        // The result code sits two objects deep. A missing key throws
                        // JSONException, which is handled below with an error Toast.
                        String resultCode = jsonObject.getJSONObject(LoanInfo.decodeString("")).getJSONObject(MileageInfo.decodeString("")).getString(LoanInfo.decodeString(""));

                        Gson gson = new Gson();
                        OpenBankingListResponse bankingRes = gson.fromJson(responseData, OpenBankingListResponse.class);
                        // Publishes the parsed message on the response model's singleton so other
                        // code can read the full reply.
                        OpenBankingListResponse.getInstance().setMsg(bankingRes.getMsg());

                        // The reset happens before the result check, so a failed load never leaves
                        // the previous account lists in place.
                        gsonOpenHoldDpstAccList1 = new ArrayList<HoldDpstAccList1>();
                        gsonOpenHoldDpstAccList2 = new ArrayList<HoldDpstAccList2>();
                        gsonOpenHoldCardList = new ArrayList<HoldCardList>();

                        if(MileageInfo.decodeString("").equals(resultCode)){

                            // Both body and RES_DATA_PART must be present before their lists are
                            // read.
                            if(bankingRes.getMsg().getBody() != null  && bankingRes.getMsg().getBody().getRES_DATA_PART() != null) {
                                gsonOpenHoldDpstAccList1 = bankingRes.getMsg().getBody().getRES_DATA_PART().getHoldDpstAccList1();
                                gsonOpenHoldDpstAccList2 = bankingRes.getMsg().getBody().getRES_DATA_PART().getHoldDpstAccList2();
                                gsonOpenHoldCardList = bankingRes.getMsg().getBody().getRES_DATA_PART().getHoldCardList();
                            } else{
                                gsonOpenHoldDpstAccList1 =  null;
                                gsonOpenHoldDpstAccList2 = null;
                                gsonOpenHoldCardList = null;
                            }

                            if (listener != null) {
                                listener.onSuccess();

                                // 오픈뱅킹 리스트 조회 완료
                                AppConfig.openBankingListDone = true;
                                // Returning here skips the trailing debug log, which therefore
                                // runs only when the listener is null.
                                return;
                            }
                        } else{
                            // On an error code, the server's message is shown to the user instead
                            // of the lists.
                            String errorMessage = bankingRes.getMsg().getCommon().getErrorMessage();
                            if (listener != null) {
                                listener.onSuccess();

                                // 오픈뱅킹 리스트 조회 완료
                                AppConfig.openBankingListDone = true;

                                Toast.makeText(mContext, errorMessage, Toast.LENGTH_SHORT).show();
                                return;
                            }

                        }


                    } else {
                        if (listener != null) {
                            listener.onSuccess();

                            // 오픈뱅킹 리스트 조회 완료
                            AppConfig.openBankingListDone = true;
                            Toast.makeText(mContext, LoanInfo.decodeString(""), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                } catch (JSONException e) {
                    if (listener != null) {
                        listener.onSuccess();

                        // 오픈뱅킹 리스트 조회 완료
                        AppConfig.openBankingListDone = true;
                        Toast.makeText(mContext, MileageInfo.decodeString(""), Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (IOException e) {
                    if (listener != null) {
                        listener.onSuccess();

                        // 오픈뱅킹 리스트 조회 완료
                        AppConfig.openBankingListDone = true;
                        Toast.makeText(mContext, LoanInfo.decodeString(""), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // Reached only when listener is null, because every branch with a listener returns
                // first.
                AppLogger.debug(TAG, responseData);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                // Network or conversion failure: the same continue-anyway contract applies, with a
                // generic Toast.
                AppLogger.debug(MileageInfo.decodeString(""), t.getMessage());
                {
                    if (listener != null) {
                        listener.onSuccess();
                        AppConfig.openBankingListDone = true;
                        Toast.makeText(mContext, LoanInfo.decodeString(""), Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

    }

    /**
     * 오픈뱅킹 조회
     */
    public void openBankingRequest(final Context mContext, String keyCode, final OnServerCheckListener listener) {
        // Fetches one open-banking balance for the account key in keyCode. It stores the balance,
        // the current month and the safe-block flag. listener must be non-null because it is
        // called directly, and every failure reports onFail.
        AppLogger.debug(TAG, EventBannerList.decodeXor(""));
        // Example: keyCode "A1" produces AppConfig.baseUrl followed by "/ib20/act/A1".
        CommonAPIService.getRetrofit().getSubUrl(AppConfig.baseUrl + "/ib20/act/" + keyCode).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                AppLogger.info(TAG, WebResultKeys.decodeKey("") + response.toString());

                try {

                    if(response.body() != null) {
                        String responseData = response.body().string();
                        // The inner try handles JSON errors here, so control still reaches the
                        // debug log of the raw response below.
                        try {
                            JSONObject jsonObject = new JSONObject(responseData);
                            String resultCode = jsonObject.getJSONObject(ErrorMessageKeys.decodeKey("")).getJSONObject(WebResultKeys.decodeKey("")).getString(ErrorMessageKeys.decodeKey(""));

                            Gson gson = new Gson();
                            OpenBankingResponse bankingRes = gson.fromJson(responseData, OpenBankingResponse.class);
                            OpenBankingResponse.getInstance().setMsg(bankingRes.getMsg());


                            if (WebResultKeys.decodeKey("").equals(resultCode)) {

                                // onSuccess needs the expected code, a body and a RES_DATA_PART;
                                // anything missing is reported as onFail.
                                if (bankingRes.getMsg().getBody() != null) {
                                    if(bankingRes.getMsg().getBody().getRES_DATA_PART() != null) {
                                        gsonOpenBanking =  bankingRes.getMsg().getBody().getRES_DATA_PART().getAccBal() != null ? bankingRes.getMsg().getBody().getRES_DATA_PART().getAccBal() : bankingRes.getMsg().getBody().getRES_DATA_PART().getUseAmt();
                                        gsonOpenBankingMonth = bankingRes.getMsg().getBody().getRES_DATA_PART().getCurMonth();
                                        gsonOpenbkSaftBlockYn = bankingRes.getMsg().getBody().getRES_DATA_PART().getOpnbkSaftBlockYn();

                                        listener.onSuccess();
                                    }else {
                                        listener.onFail();
                                    }
                                } else {
                                    listener.onFail();
                                }

                            } else {
                                listener.onFail();
                            }

                        } catch (JSONException e ) {
                            listener.onFail();
                        }

                        AppLogger.debug(TAG, responseData);
                    } else {
                        // An empty body is treated as a failure, not as an empty result.
                        listener.onFail();
                    }
                } catch (IOException e) {
                    // Reading the body text failed; the message is logged and the caller gets
                    // onFail.
                    AppLogger.error(ErrorMessageKeys.decodeKey("") + e.getMessage());
                    listener.onFail();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                AppLogger.debug(WebResultKeys.decodeKey(""), t.getMessage());
                listener.onFail();
            }
        });

    }   //openBankingRequest

    /**
     * Lazily creates the shared instance on first call and returns it after that.
     */
    public static MyBankingRetrofit getInstance() {
        if (null == instance) {
            instance = new MyBankingRetrofit();
        }
        return instance;
    }

    /**
     * 오픈뱅킹 잔액조회(어레이 )
     */

    public void openBankingArrRequest(final Context mContext, String keyCode, final OnServerCheckListener listener) {
        // The URL is the base URL, then a decoded path segment, then keyCode.
        final String url = AppConfig.baseUrl + SecureKeypad.decodeXor("") + keyCode;
        CommonAPIService.getRetrofit().getSubUrl(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                AppLogger.info(TAG, LoginResponse.decodeString("") + response.toString());

                try {

                    if(response.body() != null) {
                        String responseData = response.body().string();
                        try {
                            JSONObject jsonObject = new JSONObject(responseData);
                            String resultCode = jsonObject.getJSONObject(ResBody.xorDecode("")).getJSONObject(LoginResponse.decodeString("")).getString(ResBody.xorDecode(""));

                            Gson gson = new Gson();
                            OpenBankingBalArrResponse bankingRes = gson.fromJson(responseData, OpenBankingBalArrResponse.class);
                            OpenBankingBalArrResponse.getInstance().setMsg(bankingRes.getMsg());


                            // Like openBankingRequest, success needs the expected code plus body
                            // and RES_DATA_PART; the listener must be non-null.
                            if (LoginResponse.decodeString("").equals(resultCode)) {

                                if (bankingRes.getMsg().getBody() != null) {
                                    if(bankingRes.getMsg().getBody().getRES_DATA_PART() != null) {
                                        // Copies the response's balance entries into a new list,
                                        // so later edits to gsonOpenBankingArr do not touch the
                                        // response model's list.
                                        gsonOpenBankingArr = new ArrayList<OpenBankingAccBalData>(bankingRes.getMsg().getBody().getRES_DATA_PART().getOpenBankingAccBalData());
                                        listener.onSuccess();
                                    }else {
                                        listener.onFail();
                                    }
                                } else {
                                    listener.onFail();
                                }

                            } else {
                                listener.onFail();
                            }

                        } catch (JSONException e ) {
                            listener.onFail();
                        }
                    } else {
                        listener.onFail();
                    }
                } catch (IOException e) {
                    AppLogger.error(ResBody.xorDecode("") + e.getMessage());
                    listener.onFail();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network failure: logged, then reported as onFail.
                AppLogger.debug(LoginResponse.decodeString(""), t.getMessage());
                listener.onFail();
            }
        });

    }

    /**
     * Returns the data part of the last my-banking response that had the expected result code, or
     * null before one arrives. It is set even when that response reports a logged-out user.
     */
    public MyBankingResponseKt.ResDataPart resDataPartMB() {
        return this.resDataPartMB;
    }

    /**
     * 나의뱅킹 데이터
     */
    public void myBankingRequest(final Context mContext, final OnServerCheckListener listener, boolean isUpdate) {
        // Loads the my-banking home data. isUpdate selects between two base request paths, and a
        // decoded suffix is added when the stored first-request preference differs from the
        // compared literal.
        AppLogger.debug(TAG, SecureKeypad.decodeXor(""));

        // The preference is read before the request and rewritten after it is enqueued, so it
        // describes earlier calls, not this one.
        String loginYN = PrefUtil.getPref(mContext, "PREF_FIRST_REQ_MY_BANKING", "KEY_FIRST_REQ_MY_BANKING", "");
        String requestUrl = isUpdate ? "" : "";

        if(!"".equals(loginYN)){
            requestUrl += EventBannerList.decodeXor("");
        }
        // All results come back asynchronously in the callback below; this method only builds and
        // enqueues the call.
        CommonAPIService.getRetrofit().getSubUrl(requestUrl).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                AppLogger.info(TAG, WeekList.decodeXor("") + response.toString());

                // 성공 : 나의뱅킹 데이터 처리
                try {

                    if(response.body() != null) {
                        String responseData = response.body().string();
                        // The full response text is logged before parsing.
                        AppLogger.info(TAG, responseData);

                        JSONObject jsonObject = new JSONObject(responseData);

                        String resultCode = jsonObject.getJSONObject(ResultKeys.decodeKey("")).getJSONObject(WeekList.decodeXor("")).getString(ResultKeys.decodeKey(""));

                        Gson gson = new Gson();
                        MyBankingResponseKt bankingRes = gson.fromJson(responseData, MyBankingResponseKt.class);
                        MyBankingResponseKt.Companion.getInstance().setMsg(bankingRes.getMsg());

                        // getCommon is dereferenced without a check; a missing common section
                        // throws NullPointerException, which the last catch turns into onFail.
                        gsonErrorMessage = bankingRes.getCommon().getErrorMessage();

                        if (WeekList.decodeXor("").equals(resultCode)) {

                            MyBankingResponseKt.ResDataPart resData = bankingRes.getResDataPart();
                            // Stored before the login check, so resDataPartMB() also exposes
                            // logged-out replies.
                            resDataPartMB = resData;

                            // When the login flag matches the tested value, the cached login data
                            // is cleared and the caller gets onFail without any gson field being
                            // updated.
                            if ("".equals(resData.isLoginYN())) {
                                if (LoginResponse.getInstance() != null) {
                                    LoginResponse.getInstance().clearLoginResponse();
                                }

                                if (listener != null) {
                                    listener.onFail();
                                }

                            } else {

                                // Copies every home-screen value into the shared static fields in
                                // one pass; none of them are checked for null here.
                                gsonInqrTotcnt1Result = resData.getInqrTotcnt1();
                                gsonInqrTotcnt2Result = resData.getInqrTotcnt2();
                                gsonInqrTotcnt3Result = resData.getInqrTotcnt3();
                                gsonHomeBadgeCntResult = resData.getHomeBadgeCnt();
                                gsonHoldDpstAccList1 = resData.getHoldDpstAccList1();
                                gsonHoldDpstAccList2 = resData.getHoldDpstAccList2();
                                gsonHoldCardList = resData.getHoldCardList();
                                gsonCust_nm = resData.getCustNm();
                                gsonPersonMsgDataList = resData.getPersonMsgDataList();
                                gsonDpstCoctAccUrl = resData.getDpstCoctAccUrl();
                                gsonLoanCoctAccUrl = resData.getLoanCoctAccUrl();
                                gsonCardCoctUrl = resData.getCardCoctUrl();
                                gsonDpstProdListUrl = resData.getDpstProdListUrl();
                                gsonLoanSafeInqUrl = resData.getLoanSafeInqUrl();
                                gsonTenLoanUrl = resData.getTenLoanUrl();
                                gsonEmergencyLoanUrl = resData.getEmergencyLoanUrl();
                                gsonFinPordMallUrl = resData.getFinPordMallUrl();
                                gsonLifeUrl = resData.getLifeUrl();
                                gsonPayUrl = resData.getPayUrl();
                                gsonHoldLoanAccList = resData.getHoldLoanAccList();
                                gsonTotLoanBal = resData.getTotLoanBal();
                                gsonCardListEditUrl = resData.getCardListEditUrl();
                                gsonloanListEditUrl = resData.getLoanListEditUrl();
                                gsonDpstListEditUrl = resData.getDpstListEditUrl();
                                gsonCardProdListUrl = resData.getCardProdListUrl();
                                gsonACCESSS_LEVEL = resData.getAccessLevel();
                                gsonWithdrawAccYn = resData.getWithdrawAccYn(); // 입/출금 형식 입출금 계좌
                                gsonOpenAllAccUrl = resData.getOpenAllAccUrl();
                                gsonEmptyLoanList = resData.getEmptyLoanMnuList();
                                wonToogle = resData.getBalDspYn();
                                foreignerYn = resData.getForeignerYn();

                                try {
                                    // Example: "3" sets isShowNoti to true and "0" sets it to
                                    // false. A null or non-numeric count throws
                                    // NumberFormatException and leaves the previous value.
                                    int newCnt = Integer.parseInt(resData.getNewBadgeCnt());

                                    if (newCnt > 0) {
                                        isShowNoti = true;
                                    } else {
                                        isShowNoti =  false;
                                    }
                                } catch (NumberFormatException e) {
                                    e.getMessage();
                                }


                                // TextUtils.isEmpty guards against null and "", so the cached URLs
                                // survive a reply that omits them.
                                if (!TextUtils.isEmpty(resData.getPfmUrl())) {
                                    pfmURL = resData.getPfmUrl();
                                }
                                if (!TextUtils.isEmpty(resData.getCrdtInfoUrl())) {
                                    crdtInfoURL = resData.getCrdtInfoUrl();
                                }

                                // Set before the branch, so my-banking counts as done even while
                                // the open-banking list is still loading.
                                AppConfig.myBankingDone = true;
                                // When the open-banking registration flag matches and the list has
                                // not loaded yet, the same listener is passed on. The caller then
                                // gets a single onSuccess from openBankingListRequest instead of
                                // from here, and the openBankingListDone check stops the list from
                                // loading again on later refreshes.
                                if(resData.isRegOpnbkYn() != null && "".endsWith(resData.isRegOpnbkYn()) && !AppConfig.openBankingListDone) {
                                    openBankingListRequest(mContext, listener);
                                } else {
                                    if (listener != null) {
                                        listener.onSuccess();
                                    }
                                }
                            }
                        } else {

                            // An unexpected result code is reported as onFail; gsonErrorMessage
                            // already holds the server's message.
                            if (listener != null) {
                                listener.onFail();
                            }
                        }
                    } else {
                        if (listener != null) {
                            listener.onFail();
                        }
                    }
                } catch (JSONException e) {
                    AppLogger.debug(TAG, ResultKeys.decodeKey("") + e.getMessage());
                    if (listener != null) {
                        listener.onFail();
                    }
                } catch (IOException e) {
                    AppLogger.debug(TAG, WeekList.decodeXor("") + e.getMessage());
                    if (listener != null) {
                        listener.onFail();
                    }
                } catch (NullPointerException e){
                    AppLogger.debug(TAG,  ResultKeys.decodeKey("") + e.getMessage());
                    if (listener != null) {
                        listener.onFail();
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                // Each branch below ends in exactly one onFail. A cancelled call and an I/O error
                // are only logged before falling through to the shared onFail. Any other error
                // calls onFail and returns at once.
                AppLogger.debug(TAG, WeekList.decodeXor("") + t.getMessage());

                if (call.isCanceled()) {
                    AppLogger.debug(TAG, ResultKeys.decodeKey("") + call.toString());

                } else if (t instanceof IOException) {

                    AppLogger.debug(TAG, WeekList.decodeXor(""));
                } else {

                    if (listener != null) {
                        listener.onFail();
                        return;
                    }
                }

                if (listener != null) {
                    listener.onFail();
                }


            }
        });
        // Runs right after enqueue, before any response, so a later call reads the updated value
        // whatever this request's outcome.
        PrefUtil.setPref(mContext, "PREF_FIRST_REQ_MY_BANKING","KEY_FIRST_REQ_MY_BANKING", "");
    }

    /**
     * 콜백
     */
    public interface OnServerCheckListener {
        /**
         * Each request reports through exactly one of these calls per response;
         * openBankingListRequest uses onSuccess even for its failures.
         */
        void onSuccess();
        void onFail();
    }
    public interface OnOpenBankingInquiryListener {
        /**
         * Same two-callback shape as OnServerCheckListener.
         */
        void onSuccess();
        void onFail();
    }

    public void myBankingModeRequest(final Context mContext, String mode, final OnServerCheckListener listener ) {
        // Sends a mode change by appending mode to a decoded request path. Only the result code is
        // checked and nothing is stored.
        AppLogger.debug(TAG, SecureKeypad.decodeXor(""));
        String requestUrl = EventBannerList.decodeXor("") + mode;

        CommonAPIService.getRetrofit().getSubUrl(requestUrl).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                AppLogger.info(TAG, StringDecoder.decode((Object)"") + response.toString());

                try {

                    if(response.body() != null) {
                        String responseData = response.body().string();
                        AppLogger.info(TAG, responseData);

                        JSONObject jsonObject = new JSONObject(responseData);

                        // Unlike the other requests, the body is not mapped with Gson; only this
                        // nested code decides the outcome.
                        String resultCode = jsonObject.getJSONObject(CreditScore.decodeXor("")).getJSONObject(StringDecoder.decode((Object)"")).getString(CreditScore.decodeXor(""));

                        // The expected code means onSuccess; any other code means onFail.
                        if(StringDecoder.decode((Object)"").equals(resultCode)) {
                            if (listener != null) {
                                listener.onSuccess();
                            }
                        }else{
                            if (listener != null) {
                                listener.onFail();
                            }
                        }
                    } else {
                        if (listener != null) {
                            listener.onFail();
                        }
                    }
                }
                 catch (JSONException e) {
                    AppLogger.debug(TAG, CreditScore.decodeXor("") + e.getMessage());
                    if (listener != null) {
                        listener.onFail();
                    }
                } catch (IOException e) {
                    AppLogger.debug(TAG, StringDecoder.decode((Object)"") + e.getMessage());
                    if (listener != null) {
                        listener.onFail();
                    }
                } catch (NullPointerException e){
                    AppLogger.debug(TAG,  CreditScore.decodeXor("") + e.getMessage());
                    if (listener != null) {
                        listener.onFail();
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network failure is reported as onFail without logging.
                if (listener != null) {
                    listener.onFail();
                }
            }
        });
    }

    public void myBankingRequest(final Context mContext, final OnServerCheckListener listener) {
        // Plain refresh: delegates with isUpdate false, so the first of the two base request paths
        // is used.
        myBankingRequest(mContext,listener, false);
    }
}
