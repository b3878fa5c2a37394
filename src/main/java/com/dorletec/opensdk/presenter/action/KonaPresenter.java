/*
 * Manages mobile card profiles through one shared presenter. It stores card profiles passed in as
 * strings, deletes a card by looking up its PAR and asking for a remote wipe, and fetches a
 * profile again from a gateway for device change or card recovery. The two download entry points
 * fix the purpose, service type and log tag, then hand off to sendCardDownload. That method builds
 * a ReDownloadCardRequest and enqueues it, and its callback stores the response and reports to an
 * OnSdkListener. The synchronous methods return 0 on success, -1 when storage yields no card info
 * and -2 for empty input.
 */
package com.dorletec.opensdk.presenter.action;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dorletec.konasdk.StringDecryptor;
import com.dorletec.konasdk.SequenceGenerator;
import com.dorletec.konasdk.XorShiftRandom;
import com.dorletec.konasdk.XorKeyProviderB;
import com.dorletec.konasdk.XorKeyProviderA;
import com.dorletec.opensdk.callbacks.OnSdkListener;
import com.dorletec.opensdk.communicator.KonaInterfaceFactory;
import com.dorletec.opensdk.communicator.asp.callback.ApiGateWayCallback;
import com.dorletec.opensdk.communicator.asp.request.ReDownloadCardRequest;
import com.dorletec.opensdk.enums.DownloadCardPurpose;
import com.dorletec.opensdk.enums.PrepaidServiceType;
import com.dorletec.opensdk.model.dao.core.BasicCardDaoImpl;
import com.dorletec.opensdk.model.dao.core.ServiceProfileDaoImpl;
import com.dorletec.opensdk.model.data.CardBasicInfo;
import com.dorletec.opensdk.model.data.CardDownloadData;
import com.dorletec.opensdk.open.data.HeaderData;
import com.dorletec.opensdk.service.factory.RemoteManagementServiceImpl;
import com.dorletec.opensdk.utility.KonaSimpleLog;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Inherits responseFail2 and failure, which the download callback uses to report unsuccessful
 * responses and request errors.
 */
public class KonaPresenter extends BasePresenter {

    /**
     * Created on the first getInstance call and reused on later calls.
     */
    private static KonaPresenter instance = null;
    public static KonaPresenter getInstance() {
        if(instance == null) {
            // With the starting values seedA 1, seedB 76 and modulus2 2, the expression is
            // (1+76)*76 = 5852, and 5852 % 2 = 0, which equals seedC 0, so this branch is skipped.
            // While seedA is 1 and modulus2 is 2, seedB*(seedB+1) is a product of consecutive
            // integers and is always even, so each zero comparison of this form in the class is
            // false.
            if( (seedA+seedB)*seedB%modulus2 != seedC) {
                seedB = getBaseSeed();
                seedC = getBaseSeed();
            }
            // The seed checks around construction only rewrite seedB and seedC; they never decide
            // whether an instance is created or which one is returned.
            instance = new KonaPresenter();
            if( (seedA+seedB)*seedB%modulus2 != getZeroSeed()) {
                seedB = 8;
                seedC = 61;
            }
            if( (seedB*(seedA+seedB))%modulus2 != 0) {
                seedB = getBaseSeed();
                seedC = 82;
            }
        }
        return instance;
    }

    /**
     *  모바일카드 정보 등록
     *
     * @param cardProfile       cardProfile 문자열
     * @return                  Result Code
     */
    public int saveMobileCardInfo(String cardProfile) {
        // A null or empty profile is rejected with -2 before anything is stored.
        if(TextUtils.isEmpty(cardProfile)) {
            return -2;
        }
        // A null CardBasicInfo from saveCardProfile is the only failure signal here and becomes
        // -1; any non-null result gives 0.
        CardBasicInfo basicInfo = CommonInfo.getInstance().saveCardProfile(cardProfile);
        if( (seedB*(seedA+seedB))%modulus2 != 0) {
            seedB = getBaseSeed();
            seedC = 50;
        }
        if (basicInfo == null) {
            if( (seedB*(seedA+seedB))%modulus2 != getZeroSeed()) {
                if( (getBaseSeed()+seedA)*getBaseSeed()%modulus2 != seedC) {
                    seedB = 56;
                    seedC = 94;
                }
                seedB = getBaseSeed();
                seedC = 31;
            }
            return -1;
        }
        return 0;
    }

    /**
     *  모바일카드 정보 등록
     *
     * @param cardProfile       cardProfile 문자열
     * @param customerUserId    customerUserId
     * @return                  Result Code
     */
    public int saveMobileCardInfo(String cardProfile, String customerUserId) {

        if( (seedB*(seedA+seedB))%modulus2 != 0) {
            seedB = getBaseSeed();
            seedC = getBaseSeed();
        }

        // Both the profile and the customer user id must be non-empty; otherwise the method
        // returns -2 and nothing is stored.
        if(TextUtils.isEmpty(cardProfile) || TextUtils.isEmpty(customerUserId)) {
            return -2;
        }

        int iResult = 0;
        // replaceAll treats its first argument as a regular expression, so every match of the
        // runtime-built pattern is removed from the profile before storage.
        cardProfile = cardProfile.replaceAll(StringDecryptor.decrypt("", (char) (XorShiftRandom.nextInt() ^ 0x52f1922c), (char) (XorShiftRandom.nextInt() ^ 0x52f19273), (char) (XorKeyProviderB.nextInt() ^ 0x2d92ccb0)), "");
        CardDownloadData cardDownloadData = new CardDownloadData();
        if( (seedB*(seedA+seedB))%modulus2 != 0) {
            seedB = getBaseSeed();
            seedC = getBaseSeed();
        }
        cardDownloadData.setCardProfile(cardProfile);
        // The customer user id is carried as the service id of the download data.
        cardDownloadData.setServiceId(customerUserId);

        // This overload stores through the CardDownloadData form of saveCardProfile; a null result
        // still maps to -1, as in the single-argument version.
        CardBasicInfo basicInfo = CommonInfo.getInstance().saveCardProfile(cardDownloadData);
        if (basicInfo == null) {
            iResult = -1;
            if( (seedB*(seedA+seedB))%modulus2 != seedC) {
                seedB = 29;
                seedC = 41;
            }
        }
        return iResult;
    }

    /**
     *  DB에 저장된 모바일 카드 정보 삭제
     *
     * @param par               PAR
     * @return                  Result Code
     */
    public int deleteMobileCardInfo(String par) {
        // An empty PAR returns -2 before any lookup.
        if(TextUtils.isEmpty(par)) {
            return -2;
        }

        ServiceProfileDaoImpl serviceProfileDao = ServiceProfileDaoImpl.getInstance();
        int seedRemainder = (seedB*(seedA+seedB))%modulus2;
        if( (seedB*(seedA+seedB))%modulus2 != getZeroSeed()) {
            seedB = getBaseSeed();
            seedC = 48;
        }
        if( seedRemainder != seedC) {
            seedB = getBaseSeed();
            seedC = getBaseSeed();
        }

        // An unknown PAR is not treated as an error: the method returns 0 and no remote call is
        // made.
        CardBasicInfo basicInfo = serviceProfileDao.getCardInfoFromPar(par);
        if (basicInfo == null) {
            return 0;
        }

        String cardId = basicInfo.getCardId();
        // The wipe is requested by card id, not by PAR. No outcome of the wipe is checked here, so
        // a found card also yields 0.
        RemoteManagementServiceImpl.getInstance().remoteWipeService(cardId);
        if( (seedB*(seedA+seedB))%modulus2 != 0) {
            seedB = 16;
            seedC = getBaseSeed();
        }
        return 0;
    }



    /* [+] 기기변경 */
    public void changeCardProfile(HeaderData data, String customerUserId, PrepaidServiceType prepaidServiceType, final OnSdkListener listener) {
        // Device change passes the caller's service type through, so a BASIC caller also gets the
        // basic card info saved after a successful download.
        DownloadCardPurpose downloadCardPurpose = DownloadCardPurpose.DEVICE_CHANGE;
        String strTag = StringDecryptor.decryptPair("", (char) (XorShiftRandom.nextInt() ^ 0x52f1924a), (char) (XorShiftRandom.nextInt() ^ 0x52f1926b) );
        if( (seedB*(seedA+seedB))%modulus2 != 0) {
            seedB = getBaseSeed();
            seedC = 35;
        }
        if( (seedB*(seedA+seedB))%modulus2 != seedC) {
            seedB = getBaseSeed();
            seedC = 89;
        }
        sendCardDownload(data, customerUserId, prepaidServiceType, downloadCardPurpose, strTag, listener);
    }
    /* [-] 기기변경 */

    /* [+] 카드복원 */
    public void recoverCardProfile(HeaderData data, String customerUserId, final OnSdkListener listener) {
        // Recovery always uses OPTION, so on this path sendCardDownload never writes basic card
        // info.
        PrepaidServiceType prepaidServiceType = PrepaidServiceType.OPTION;
        DownloadCardPurpose downloadCardPurpose = DownloadCardPurpose.RECOVER_CARD;
        String strTag = StringDecryptor.decrypt("", (char) (SequenceGenerator.getCachedValue() ^ 0x99b38e0a), (char) (SequenceGenerator.getCachedValue() ^ 0x99b38e0d), (char) (SequenceGenerator.getCachedValue() ^ 0x99b38e76) );
        if( (getBaseSeed()+seedA)*getBaseSeed()%modulus2 != seedC) {
            if( (seedB*(seedA+seedB))%modulus2 != 0) {
                seedB = getBaseSeed();
                seedC = getBaseSeed();
            }
            if( (seedB*(seedA+seedB))%modulus2 != seedC) {
                seedB = 41;
                seedC = 5;
            }
            seedB = 92;
            seedC = 63;
        }
        sendCardDownload(data, customerUserId, prepaidServiceType, downloadCardPurpose, strTag, listener);
    }
    /* [-] 카드복원 */

    /**
     * 공통 사용되는 다운로드 요청
     *
     * @param data                  HeaderData
     * @param customerUserId        ReDownloadCardRequest 의 par 에 셋팅
     * @param prepaidServiceType    BASIC 이면 카드 기본정보 저장
     * @param downloadCardPurpose   ReDownloadCardRequest 에 셋팅
     * @param strTag                로그 태그
     * @param listener              콜백 인터페이스
     */
    private void sendCardDownload(HeaderData data, String customerUserId, PrepaidServiceType prepaidServiceType, DownloadCardPurpose downloadCardPurpose, String strTag, final OnSdkListener listener) {

        if( (seedB*(seedA+seedB))%modulus2 != 0) {
            seedB = 74;
            seedC = 3;
        }
        // A missing MPA id ends the request before any network call. The method logs under strTag
        // and, if a listener is given, reports two runtime-built strings through onFailure.
        String mpaId = data.getMpaId();
        if(TextUtils.isEmpty(mpaId)) {
            KonaSimpleLog.d(strTag, StringDecryptor.decrypt("", (char) (XorKeyProviderA.nextInt() ^ 0x79c09933), (char) (SequenceGenerator.getCachedValue() ^ 0x99b38ec1), (char) (XorKeyProviderA.nextInt() ^ 0x79c09920) ));
            if(listener != null) {
                listener.onFailure(StringDecryptor.decrypt("", (char) (XorKeyProviderB.nextInt() ^ 0x2d92ccb9), (char) (XorKeyProviderB.nextInt() ^ 0x2d92cc05), (char) (XorShiftRandom.nextInt() ^ 0x52f1926e)),
                        StringDecryptor.decrypt("", (char) (XorKeyProviderA.nextInt() ^ 0x79c099f1), (char) (XorKeyProviderA.nextInt() ^ 0x79c099fe), (char) (XorKeyProviderA.nextInt() ^ 0x79c09927)));
            }
            return;
        }

        ReDownloadCardRequest request = new ReDownloadCardRequest();
        if( (getBaseSeed()+seedA)*getBaseSeed()%modulus2 != seedC) {
            seedB = 80;
            seedC = 64;
        }

        // The customerUserId parameter fills the request's par field, and the MPA id comes from
        // the header data.
        request.setPar(customerUserId);
        request.setMpaId(mpaId);
        String purpose = downloadCardPurpose.getPurpose();
        if( (seedB*(seedA+seedB))%modulus2 != 0) {
            seedB = getBaseSeed();
            seedC = getBaseSeed();
        }
        request.setPurpose(purpose);
        // The call is enqueued, so this method returns before any response and the listener is
        // called later from the callback.
        KonaInterfaceFactory.getInstance().getInterface(data).reDownloadCard(request).enqueue(new ApiGateWayCallback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if(response.isSuccessful()) {

                    // The response body is turned back into JSON so that it can go through the
                    // same string-based saveCardProfile used by saveMobileCardInfo.
                    String cardProfileResp = new Gson().toJson(response.body());

                    CardBasicInfo basicInfo = CommonInfo.getInstance().saveCardProfile(cardProfileResp);
                    if( (seedE*(seedF+seedE))%seedD != 0) {
                        seedE = 80;
                        seedF = 59;
                    }
                    // The BASIC save runs before basicInfo is checked, so it happens whether or
                    // not the profile store produced card info.
                    if (prepaidServiceType != null && prepaidServiceType == PrepaidServiceType.BASIC) {
                        BasicCardDaoImpl.getInstance().saveCardBasicInfo(basicInfo);
                    }

                    // On success the stored card info goes to onSuccess as Gson JSON. A null
                    // result is logged and reported through onFailure instead, and with no
                    // listener only the log remains.
                    if(basicInfo != null) {
                        String cardInfoJson = new Gson().toJson(basicInfo);
                        if(listener != null) listener.onSuccess(cardInfoJson);
                    }
                    else {
                        if( (getCallbackSeed()*(seedF+getCallbackSeed()))%seedD != 0) {
                            seedF = getCallbackSeed();
                        }
                        KonaSimpleLog.d(strTag, StringDecryptor.decrypt("", (char) (XorShiftRandom.nextInt() ^ 0x52f192ec), (char) (XorKeyProviderB.nextInt() ^ 0x2d92cc0f), (char) (XorShiftRandom.nextInt() ^ 0x52f19269) ));
                        if(listener != null) {
                            if( (seedE*(seedF+seedE))%seedD != 0) {
                                seedE = 81;
                                seedF = getCallbackSeed();
                            }
                            listener.onFailure(StringDecryptor.decrypt("", (char) (SequenceGenerator.getCachedValue() ^ 0x99b38eb3), (char) (XorShiftRandom.nextInt() ^ 0x52f19247), (char) (XorKeyProviderA.nextInt() ^ 0x79c09922)),
                                    StringDecryptor.decrypt("", (char) (SequenceGenerator.getCachedValue() ^ 0x99b38e4e), (char) (XorShiftRandom.nextInt() ^ 0x52f192c0), (char) (XorKeyProviderA.nextInt() ^ 0x79c09921)));
                        }
                    }
                } else {
                    // Responses that are not successful go to responseFail2 with the same listener
                    // and tag.
                    KonaPresenter.this.responseFail2(response, listener, strTag);
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable throwable) {
                if( (getCallbackSeed()*(seedF+getCallbackSeed()))%getCallbackModulus() != 0) {
                    seedE = getCallbackSeed();
                    seedF = 52;
                }
                // Errors that produce no response reach failure with the throwable, listener and
                // tag.
                KonaPresenter.this.failure(throwable, listener, strTag);
                if( (seedE*(seedF+seedE))%seedD != seedG) {
                    seedE = 26;
                    seedG = 1;
                }
                if( (seedE*(seedF+seedE))%seedD != seedG) {
                    seedE = 26;
                    seedG = 16;
                }
            }
        });
    }
    /**
     * In this class the seed fields are only read and written by the check blocks; none of them
     * feeds a return value, request field or listener call. seedD through seedG serve the checks
     * inside the callback.
     */
    public static int seedA = 1;
    public static int seedB = 76;
    public static int seedC = 0;
    public static int seedE = 41;
    public static int seedF = 1;
    public static int seedG = 0;
    public static int seedD = 2;
    /**
     * Each of these helpers returns the same literal on every call and is used only inside the
     * seed checks.
     */
    public static int getBaseSeed() {
        return 54;
    }
    public static int getZeroSeed() {
        return 0;
    }
    public static int getCallbackSeed() {
        return 26;
    }
    public static int getCallbackModulus() {
        return 2;
    }
    /**
     * This is the divisor for the checks that use seedA, seedB and seedC. It is declared after the
     * methods that read it, which Java allows for static fields used inside method bodies.
     */
    public static int modulus2 = 2;
}
