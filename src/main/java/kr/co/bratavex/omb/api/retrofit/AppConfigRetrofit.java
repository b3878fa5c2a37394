/*
 * Sends a set of asynchronous Retrofit GET requests through the shared client from
 * CommonAPIService, so every result arrives in a callback rather than as a return value. The
 * server check and app configuration calls URL-decode the response body, parse it, and store the
 * result in singleton holders (ServerCheckData, AppConfigData) before notifying an
 * OnServerCheckListener. The share request walks nested JSON, reports through OnKaKaoListener and
 * saves the account fields with DeviceUtil2. The remaining requests build query strings from
 * device details and only log the response or failure, and the class keeps no per-request state
 * beyond its lazily created instance.
 */
package kr.co.bratavex.omb.api.retrofit;

import android.content.Context;

import com.ai.obf.LinkHelper;
import com.ai.obf.StringCodec;
import com.ai.obf.ObjectCodec;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.URLDecoder;

import kr.co.bratavex.omb.api.retrofit.response.LiveImageResMessage;
import kr.co.bratavex.omb.api.retrofit.response.OCRRes;
import kr.co.bratavex.omb.api.retrofit.service.CommonAPIService;
import kr.co.bratavex.omb.base.app.WBApplication;
import kr.co.bratavex.omb.config.LogMessages;
import kr.co.bratavex.omb.config.AppConfig;
import kr.co.bratavex.omb.config.ErrorMessageKeys;
import kr.co.bratavex.omb.data.AppConfigData;
import kr.co.bratavex.omb.data.AppNoFaceCustomData;
import kr.co.bratavex.omb.data.ServerCheckData;
import kr.co.bratavex.omb.data.selfcert.LoginResponse;
import kr.co.bratavex.omb.data.selfcert.OpenBankingBalArrResponse;
import kr.co.bratavex.omb.data.selfcert.PatternAuthResponse;
import kr.co.bratavex.omb.data.welboard.ExpAmtInfo;
import kr.co.bratavex.omb.data.welboard.LoanInfo;
import kr.co.bratavex.omb.nftf.storage.DocumentInfo;
import kr.co.bratavex.omb.util.LogLabels;
import kr.co.bratavex.omb.util.AppLogger;
import kr.co.bratavex.omb.util.DeviceUtil2;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 서버바인딩
 */
public class AppConfigRetrofit {

    private final String TAG = "";

    //singleton
    private static AppConfigRetrofit instance;
    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static AppConfigRetrofit getInstance() {
        if (instance == null) {
            instance = new AppConfigRetrofit();
        }
        return instance;
    }


    //서버연결 확인
    public void checkInformation(final OnServerCheckListener onServerCheckListener) {
        // The same empty dummyQuery is used as the log tag and as the sub-URL handed to getSubUrl.
        String dummyQuery = "";

        AppLogger.debug(dummyQuery, AppNoFaceCustomData.decodeString("") + AppConfig.baseUrl + dummyQuery);
        CommonAPIService.getRetrofit().getSubUrl(dummyQuery).enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    if (response.body() != null) {
                        // string() reads and consumes the body stream, so the body can be read
                        // only once. A malformed percent sequence makes URLDecoder throw
                        // IllegalArgumentException, and an unknown charset name throws
                        // UnsupportedEncodingException, which is an IOException; both are caught
                        // below.
                        String body = URLDecoder.decode(response.body().string(), OCRRes.decodeString(""));
                        AppLogger.debug(dummyQuery, LogMessages.decodeString("") + body);

                        // The parsed object is handed to the shared ServerCheckData singleton, and
                        // onSuccess is called only after that store, so listeners can read it from
                        // there.
                        ServerCheckData serverCheckData = new Gson().fromJson(body, ServerCheckData.class);
                        ServerCheckData.getInstance().setServerCheckInfo(serverCheckData);
                        if (onServerCheckListener != null) {
                            onServerCheckListener.onSuccess();
                        }
                    } else {
                        if (onServerCheckListener != null) {
                            onServerCheckListener.onFail();
                        }
                    }

                } catch (NullPointerException e){
                    // Each catch branch logs and calls onFail, so no handled exception leaves the
                    // listener without a callback.
                    AppLogger.error(dummyQuery, OCRRes.decodeString(""));
                    if (onServerCheckListener != null) {
                        onServerCheckListener.onFail();
                    }
                } catch (IllegalArgumentException e) {
                    AppLogger.error(dummyQuery, LogMessages.decodeString(""));
                    if (onServerCheckListener != null) {
                        onServerCheckListener.onFail();
                    }
                } catch (JsonParseException e) {
                    AppLogger.error(dummyQuery, OCRRes.decodeString(""));
                    if (onServerCheckListener != null) {
                        onServerCheckListener.onFail();
                    }
                } catch (IOException e) {
                    AppLogger.error(dummyQuery, LogMessages.decodeString(""));
                    if (onServerCheckListener != null) {
                        onServerCheckListener.onFail();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Reached for transport-level failures such as no connection or a timeout, where
                // no HTTP response exists.
                AppLogger.info(dummyQuery, OCRRes.decodeString("") + t.getMessage());
                if (onServerCheckListener != null) {
                    onServerCheckListener.onFail();
                }
            }
        });
    }

    //서비스 제어를 위한 정보
    public void getAppConfigData(final OnServerCheckListener onAppConfigListener) {

        // query ends up as the app version, a decoded separator and the constant 553, and is
        // formatted with AppConfig.baseUrl into render_url. render_url appears only in the log
        // line, while the call below passes an empty string to getSubUrl.
        String query = "";
        String baseUrl = ErrorMessageKeys.decodeString("");

        query += DeviceUtil2.getAppVersion(WBApplication.getInstance().getApplicationContext()) + AppNoFaceCustomData.decodeString("") + 553;
        String render_url = String.format(baseUrl, AppConfig.baseUrl, query);
        AppLogger.debug("", ErrorMessageKeys.decodeString("") + render_url);

        CommonAPIService.getRetrofit().getSubUrl("").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Runs before the null-body check, so the check result is set for every HTTP
                    // response, including ones that end in onFail.
                    AppConfig.setCheckResult(LoanInfo.decodeString(""));

                    if (response.body() != null) {
                        String body = URLDecoder.decode(response.body().string(), AppNoFaceCustomData.decodeString(""));
                        AppLogger.debug("", LoanInfo.decodeString("") + body);

                        // Each getJSONObject or getString throws JSONException when its key is
                        // missing. Control then skips to the shared onFail after the catch blocks.
                        JSONObject jsonRoot = new JSONObject(body);
                        JSONObject jSvcInfoList = jsonRoot.getJSONObject(AppNoFaceCustomData.decodeString(""));
                        JSONObject jWtsTranInfo = jSvcInfoList.getJSONObject(LoanInfo.decodeString(""));

                        String strSucesADL = jWtsTranInfo.getString(AppNoFaceCustomData.decodeString(""));
                        // Only a status string equal to the decoded value continues to parse the
                        // configuration. Any other value calls onFail at once.
                        if (LoanInfo.decodeString("").equals(strSucesADL)) {

                            // 노드가 없으면 JSONException 으로 실패 처리
                            jWtsTranInfo.getJSONObject(AppNoFaceCustomData.decodeString(""));
                            // The whole body is parsed a second time with Gson, but only msg is
                            // copied into the AppConfigData singleton here.
                            AppConfigData appConfigData = new Gson().fromJson(body, AppConfigData.class);
                            AppConfigData.getInstance().setMsg(appConfigData.getMsg());

                            // A value of "30" calls setMaxSessionTime(30), and null or "" leaves
                            // the current setting alone. A value such as "abc" makes parseInt
                            // throw NumberFormatException, an IllegalArgumentException, which is
                            // caught below and ends in onFail after msg has already been stored.
                            String sessionTime = AppConfigData.getInstance().getAPP_REQUEST_INFO().getMax_session_time();
                            if (sessionTime != null && sessionTime.length() != 0) {
                                AppConfig.setMaxSessionTime(Integer.parseInt(sessionTime));
                            }

                            if (onAppConfigListener != null) {
                                onAppConfigListener.onSuccess();
                            }
                            // These returns stop the listener from also getting the fallback
                            // onFail below, which is reached only for a null body or a caught
                            // exception.
                            return;

                        } else {
                            if (onAppConfigListener != null) {
                                onAppConfigListener.onFail();
                            }
                            return;
                        }
                    }
                } catch (JSONException e) {
                    AppLogger.error(LoanInfo.decodeString(""), AppNoFaceCustomData.decodeString(""));
                } catch (IOException e) {
                    AppLogger.error(LoanInfo.decodeString(""), AppNoFaceCustomData.decodeString(""));
                } catch (IllegalArgumentException e) {
                    AppLogger.error(LoanInfo.decodeString(""), AppNoFaceCustomData.decodeString(""));
                }

                if (onAppConfigListener != null) {
                    onAppConfigListener.onFail();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network-level failure: logged at warn level, then the listener gets onFail.
                AppLogger.warn(LoanInfo.decodeString("") + t.getMessage());
                if (onAppConfigListener != null) {
                    onAppConfigListener.onFail();
                }
            }
        });
    }

    /**
     * 카카오톡 공유하기 데이터 채움
     */
    public void requestMyAccountShare(final Context context, final String noticeHash, final OnKaKaoListener OnKaKaoListenerCallback) {

        // keyString is the decoded prefix plus noticeHash. It fills the third slot of the decoded
        // URL template, after AppConfig.baseUrl and an empty string.
        String keyString = ErrorMessageKeys.decodeString("") + noticeHash;
        String baseUrl = AppNoFaceCustomData.decodeString("");
        String render_url = String.format(baseUrl, AppConfig.baseUrl, "", keyString);
        AppLogger.debug("", AppNoFaceCustomData.decodeString("") + render_url);

        // Unlike getAppConfigData, the rendered URL is what gets passed to getSubUrl.
        CommonAPIService.getRetrofit().getSubUrl(render_url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                AppLogger.logError(ExpAmtInfo.decodeString("") + response);

                try {
                    // The callback is used without a null check on every path, so callers must
                    // pass a non-null OnKaKaoListener.
                    if (response.body() == null) {
                        OnKaKaoListenerCallback.onFail("");
                        return;
                    }
                    String body = URLDecoder.decode(response.body().string(), StringCodec.decodeString(""));
                    AppLogger.debug("", ExpAmtInfo.decodeString("") + body);

                    // The status is read from object, then the result object, then the R_RESULT
                    // object. Any missing key throws JSONException and ends in onFail with an
                    // empty string.
                    JSONObject object = new JSONObject(body);
                    JSONObject resultObject = object.getJSONObject(StringCodec.decodeString(""));
                    JSONObject jR_RESULT = resultObject.getJSONObject(ExpAmtInfo.decodeString(""));
                    String status = jR_RESULT.getString(StringCodec.decodeString(""));

                    // On a match, the account data is read from a second path into the same root
                    // object. All five getString calls must succeed before onSuccess, because a
                    // missing key throws first and routes to onFail.
                    if (ExpAmtInfo.decodeString("").equals(status)) {
                        JSONObject jR_API_RESULTinfo = object.getJSONObject(StringCodec.decodeString(""));
                        JSONObject jR_RESULTinfo = jR_API_RESULTinfo.getJSONObject(ExpAmtInfo.decodeString(""));
                        JSONObject transactionSN = jR_RESULTinfo.getJSONObject(StringCodec.decodeString(""));

                        String acctNum = transactionSN.getString(ExpAmtInfo.decodeString(""));
                        String acctNoMasking = transactionSN.getString(StringCodec.decodeString(""));
                        String acctNickName = transactionSN.getString(ExpAmtInfo.decodeString(""));
                        String acctNoStatus = transactionSN.getString(StringCodec.decodeString(""));
                        String holderName = transactionSN.getString(ExpAmtInfo.decodeString(""));

                        // onSuccess runs before saveShareInfo, so code inside onSuccess that
                        // synchronously reads the saved share info sees the earlier values.
                        OnKaKaoListenerCallback.onSuccess();

                        // The arguments follow a different order from the reads above: holder
                        // name, status, nickname, masked number, then the account number.
                        DeviceUtil2.saveShareInfo(context, holderName, acctNoStatus, acctNickName, acctNoMasking, acctNum);

                    } else {

                        JSONObject rApiResultinfo = object.getJSONObject(StringCodec.decodeString(""));
                        JSONObject rResultinfo = rApiResultinfo.getJSONObject(ExpAmtInfo.decodeString(""));
                        String alertMSG = rResultinfo.getString(StringCodec.decodeString(""));

                        // A non-empty server alert is passed to the listener. An empty one gives
                        // onFail with an empty string.
                        if (!"".equals(alertMSG)) {
                            OnKaKaoListenerCallback.onFail(alertMSG);
                        } else {
                            OnKaKaoListenerCallback.onFail("");
                        }
                    }

                } catch (IOException e) {
                    // Covers the failure to read the body stream, and also URLDecoder's
                    // UnsupportedEncodingException.
                    OnKaKaoListenerCallback.onFail("");
                } catch (JSONException e) {
                    OnKaKaoListenerCallback.onFail("");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failure: the listener always gets an empty message here, never a
                // server alert.
                AppLogger.warn(ExpAmtInfo.decodeString("") + t.getMessage());
                OnKaKaoListenerCallback.onFail("");
            }
        });

    }

    /**
     * 데이터 스토리 적재
     */
    public void requestDataStory(final Context context, String userPhoneNum, String ma, String de, String beh, String prt) {

        // With a null context the method returns quietly and no request is sent.
        if (context == null) {
            return;
        }

        try{

            // The nonce is a double added by string concatenation, so 0.5 appears as "0.5" and
            // 1.0E7 or larger appears in exponent form, for example "1.0E10".
            double secured_nonce = LinkHelper.getNonce();

            //요청정보 query
            String query = ErrorMessageKeys.decodeString("");
            // The first group packs phone number, device id, ma, prt and de in that order, joined
            // by decoded separators. encodeQuery is applied to the whole joined string, not to
            // each value.
            query += DeviceUtil2.encodeQuery(AppNoFaceCustomData.decodeString("") + userPhoneNum
                    + ErrorMessageKeys.decodeString("") + DeviceUtil2.getDeviceId(context)
                    + AppNoFaceCustomData.decodeString("") + ma
                    + ErrorMessageKeys.decodeString("") + prt
                    + AppNoFaceCustomData.decodeString("") + de
                    + ErrorMessageKeys.decodeString(""));

            query += AppNoFaceCustomData.decodeString("");
            // The second encoded group holds OS version and SIM state. beh, the device id again
            // and the nonce are then added as they are, without encodeQuery.
            query += DeviceUtil2.encodeQuery(ErrorMessageKeys.decodeString("") + DeviceUtil2.getOsVersion()
                    + AppNoFaceCustomData.decodeString("") + DeviceUtil2.getSimState(context));

            query += ErrorMessageKeys.decodeString("") + beh;
            query += AppNoFaceCustomData.decodeString("") + DeviceUtil2.getDeviceId(context);
            query += ErrorMessageKeys.decodeString("") + secured_nonce;
            AppLogger.info("", AppNoFaceCustomData.decodeString("") + query);

            AppLogger.info("", ErrorMessageKeys.decodeString("") + secured_nonce);

            // Fire-and-forget request: both callbacks only log, and the caller gets no result.
            CommonAPIService.getRetrofit().getSubUrl(query).enqueue(new Callback<ResponseBody>() {

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    AppLogger.info("", PatternAuthResponse.decodeString("") + response);

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    AppLogger.error("", ExpAmtInfo.decodeString("") + t.getMessage());
                }
            });
        }catch (NullPointerException e){
            // Only a NullPointerException raised while building or enqueuing is caught here. It is
            // logged and the method returns.
            AppLogger.error("", AppNoFaceCustomData.decodeString(""));
        }

    }


    /**
     * 데이터 스토리 적재 - 마이데이터 전용
     */
    public void requestDataStoryMydata(final Context context, String userPhoneNum, String ma, String de, String beh, String prt) {

        // With a null context the method returns quietly and no request is sent.
        if (context == null) {
            return;
        }
        try{

            double secured_nonce = LinkHelper.getNonce();

            //요청정보 query
            String query = ErrorMessageKeys.decodeString("");
            // Same layout as requestDataStory, except that the values come in the order ma, de,
            // prt and the group ends on prt with no trailing separator.
            query += DeviceUtil2.encodeQuery(AppNoFaceCustomData.decodeString("") + userPhoneNum
                    + ErrorMessageKeys.decodeString("") + DeviceUtil2.getDeviceId(context)
                    + AppNoFaceCustomData.decodeString("") + ma
                    + ErrorMessageKeys.decodeString("") + de
                    + AppNoFaceCustomData.decodeString("") + prt);

            query += ErrorMessageKeys.decodeString("");
            query += DeviceUtil2.encodeQuery(AppNoFaceCustomData.decodeString("") + DeviceUtil2.getOsVersion()
                    + ErrorMessageKeys.decodeString("") + DeviceUtil2.getSimState(context));

            query += AppNoFaceCustomData.decodeString("") + beh;
            query += ErrorMessageKeys.decodeString("") + DeviceUtil2.getDeviceId(context);
            query += AppNoFaceCustomData.decodeString("") + secured_nonce;
            AppLogger.info("", ErrorMessageKeys.decodeString("") + query);

            AppLogger.info("", AppNoFaceCustomData.decodeString("") + secured_nonce);

            // Both callbacks only log; their order in the anonymous class makes no difference.
            CommonAPIService.getRetrofit().getSubUrl(query).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    AppLogger.error("", OpenBankingBalArrResponse.decodeString("") + t.getMessage());
                }

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    AppLogger.info("", LiveImageResMessage.decodeString("") + response);

                }
            });
        }catch (NullPointerException e){
            // Only a NullPointerException raised while building or enqueuing is caught here. It is
            // logged and the method returns.
            AppLogger.error("", ErrorMessageKeys.decodeString(""));
        }

    }

    /**
     * OCR access LOG
     */
    public void requestOcrLog(final Context context,
                              final String dt, final String pt,final String pr,final String val) {

        // With a null context nothing is sent.
        if (context == null) {
            return;
        }

        String query = ErrorMessageKeys.decodeString("");
        // buildQuery gets fourteen positional values. The static DocumentInfo.docType and
        // docNumber are read at call time, so the log carries whatever document was last stored
        // there.
        String baseUrl = DeviceUtil2.buildQuery(ErrorMessageKeys.decodeString(""), DocumentInfo.docType,
                DeviceUtil2.getDeviceId(context), DocumentInfo.docNumber, dt, pt, pr, val,
                AppNoFaceCustomData.decodeString(""), "", DeviceUtil2.getTimeZone(),
                DeviceUtil2.getOsVersion(), DeviceUtil2.getSimState(context), "");
        // The decoded template is filled with AppConfig.baseUrl, an empty string and the built
        // parameter string, in that order.
        String render_url = String.format(query, AppConfig.baseUrl, "", baseUrl);

        CommonAPIService.getRetrofit().getSubUrl(render_url).enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // The response is logged through logError whatever its status code; nothing else
                // uses it.
                AppLogger.logError(PatternAuthResponse.decodeString("") + response);

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                AppLogger.warn(LoginResponse.decodeString("") + t.getMessage());
            }
        });

    }


    /**
     * 라이브 이미지 access LOG
     */
    public void requestLiveimageLog(final Context context,
                                    final String pt, final String pr,final String val,final String rs) {

        // With a null context nothing is sent.
        if (context == null) {
            return;
        }

        String query = AppNoFaceCustomData.decodeString("");
        // Uses the same fourteen-slot buildQuery layout as requestOcrLog: pt takes the document
        // type slot, pr the document number slot, val the fifth slot, and rs the seventh. The
        // sixth and eighth slots are empty strings.
        String baseUrl = DeviceUtil2.buildQuery(AppNoFaceCustomData.decodeString(""), pt,
                DeviceUtil2.getDeviceId(context), pr, val, "", rs, "",
                ErrorMessageKeys.decodeString(""), "", DeviceUtil2.getTimeZone(),
                DeviceUtil2.getOsVersion(), DeviceUtil2.getSimState(context), "");
        String render_url = String.format(query, AppConfig.baseUrl, "", baseUrl);

        CommonAPIService.getRetrofit().getSubUrl(render_url).enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // Logged only; the result is not passed back to the caller.
                AppLogger.logError(ObjectCodec.decode((Object) "") + response);

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                AppLogger.warn(LogLabels.decode((Object) "") + t.getMessage());
            }
        });

    }



    //server check listener
    public interface OnServerCheckListener {
        /**
         * Shared by checkInformation and getAppConfigData, where it is called only after the
         * parsed data has been stored in its singleton.
         */
        void onSuccess();

        /**
         * Called for a null body, an unmatched status, a handled parse or read error, or a
         * transport failure.
         */
        void onFail();
    }

    /**
     * 카카오톡 공유하긴 연동
     */
    public interface OnKaKaoListener {
        /**
         * Called after the account fields are parsed, before they are saved.
         */
        void onSuccess();

        /**
         * alertMSG is the server's alert text when one is present, and an empty string in every
         * other failure case.
         */
        void onFail(String alertMSG);
    }

}
