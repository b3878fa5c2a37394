/*
 * Builds request strings for a payment relay from the merchant, terminal, order, amount and
 * callback values given to the constructor, plus tokens set later. It picks a JSON builder by
 * PlatformType and the wrapped flag, then puts a nine-character length header in front of the
 * JSON. getSignedRequest delegates to getSignedPayload, which checks sessionId, calls buildPayload
 * and then buildLengthHeader, and returns null if any step fails. Each JSON builder assembles
 * inner text in a StringBuilder, passes it through JsonHelper.encode and stores the result as one
 * field beside four top-level fields. The setters must run before building, because sessionId is
 * required and the optional tokens are read at build time.
 */
package app.pririra;

import android.content.Context;

import com.pririra.util.PririRaLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 결제 요청 메시지 생성기
 * 
 * 역할:
 * - 요청 유형에 따라 JSON 형식의 요청을 생성합니다.
 * - 생성된 JSON 앞에 9자리 길이 헤더를 붙여 반환합니다.
 * 
 */
public class PaymentRequestBuilder {

    /**
     * Used only to report unexpected exceptions through PririRaLog.ExceptionErrorInfo; a null
     * context skips that report, but building still works.
     */
    private final Context context;
    /**
     * These five values are fixed at construction and are all inserted only by buildBodyPayload;
     * the query and simple builders read orderNo alone.
     */
    private final String merchantId;
    private final String terminalId;
    private final String orderNo;
    private final String amount;
    private final String callbackUrl;
    /**
     * Optional; whenever StringUtils.isEmpty reports it empty, it is left out of both the
     * wrapped=false payload and the non-secure body payload.
     */
    private String deviceToken = null;
    /**
     * Has no initializer, so it stays null until setSessionId is called, and getSignedPayload
     * returns null while it is null; every payload builder embeds it.
     */
    private String sessionId;
    /**
     * Read only on the wrapped=false path, where it is appended only when it equals one decoded
     * value; it is then overwritten through setReference.
     */
    private String reference = null;

    /**
     * Read only by buildBodyPayload when secure is false, and skipped whenever StringUtils.isEmpty
     * reports it empty.
     */
    private String secondaryToken = null;

    /**
     * These constants are computed once, when the class is initialized, using the same resolver
     * calls that the builders make on each build.
     */
    private static final String firstResolvedText = StringResolver2.resolve("");
    private static final String firstDecodedText = ServiceRouter.decode("");
    private static final String secondResolvedText = StringResolver2.resolve("");
    private static final String secondDecodedText = ServiceRouter.decode("");
    public static final String resolvedText = StringResolver2.resolve("");
    public static final String decodedText = ServiceRouter.decode("");

    private static final int lengthFieldWidth = 9; // 길이 필드 자릿수

    /**
     * 생성자
     * 
     * @param context 안드로이드 컨텍스트
     * @param merchantId 상점 ID
     * @param terminalId 단말기 ID
     * @param orderNo 주문 번호
     * @param amount 결제 금액
     * @param callbackUrl 결과 수신 URL
     */
    public PaymentRequestBuilder(Context context, String merchantId, String terminalId, String orderNo, String amount, String callbackUrl) {
        this.context = context;
        this.merchantId = merchantId;
        this.terminalId = terminalId;
        this.orderNo = orderNo;
        this.amount = amount;
        this.callbackUrl = callbackUrl;
    }

    /**
     * 생성자 - PhoneInfoStore 기반
     * 
     * @param context 안드로이드 컨텍스트
     * @param networkState 네트워크 상태 (hostName, timestamp, phoneNumber, networkCode 제공)
     * @param callbackUrl 결과 수신 URL
     */
    public PaymentRequestBuilder(Context context, PhoneInfoStore networkState, String callbackUrl) {
        // Maps PhoneInfoStore values by position: host name becomes merchantId, timestamp becomes
        // terminalId, normalized number becomes orderNo and network code becomes amount.
        this(context, networkState.getHostName(), networkState.getTimestamp(), 
             networkState.getNormalizedNumber(), networkState.getNetworkCode(), callbackUrl);
    }

    /**
     * 디바이스 토큰 설정
     */
    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    /**
     * 세션 토큰 설정
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * 참조 데이터 설정
     */
    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setSecondaryToken(String secondaryToken) {
        this.secondaryToken = secondaryToken;
    }

    /**
     * 서명된 요청 생성
     * 
     * @param relayMode 요청 유형
     * @return 요청 문자열 (길이 헤더 9자리 + JSON)
     */
    public String getSignedRequest(PlatformType relayMode) {
        // Defaults wrapped to true, so relayMode chooses the body through the switch in
        // buildPayload.
        return getSignedRequest(relayMode, true);
    }

    /**
     * 서명된 요청 생성
     * 
     * @param relayMode 요청 유형
     * @param wrapped true면 유형별 본문, false면 기본 페이로드로 생성
     * @return 요청 문자열 (길이 헤더 9자리 + JSON)
     */
    public String getSignedRequest(PlatformType relayMode, boolean wrapped) {
        // The resolved string passed as encodedPayload is read only when wrapped is false; the
        // wrapped builders ignore it.
        return getSignedPayload(relayMode, wrapped, StringResolver2.resolve(""));
    }

    /**
     * 서명된 페이로드 생성
     * 
     * @param relayMode 요청 유형
     * @param wrapped true면 유형별 본문, false면 기본 페이로드로 생성
     * @param encodedPayload 기본 페이로드에 포함할 값
     * @return 요청 문자열 (길이 헤더 9자리 + JSON), 실패 시 null
     */
    public String getSignedPayload(PlatformType relayMode, boolean wrapped, String encodedPayload) {
        PririRaLog.d(ServiceRouter.decode(""), StringResolver2.resolve("") + encodedPayload);
        
        // Checked before anything is built, so a missing session token yields null rather than a
        // payload that contains the text null.
        if (sessionId == null) {
            PririRaLog.d(ServiceRouter.decode(""), StringResolver2.resolve(""));
            return null;
        }

        // Null here means either the type has no wrapped builder or the builder caught an
        // exception.
        String payload = buildPayload(relayMode, wrapped, encodedPayload);
        if (payload == null) {
            PririRaLog.d(ServiceRouter.decode(""), StringResolver2.resolve(""));
            return null;
        }

        String lengthHeader = buildLengthHeader(payload);
        if (lengthHeader == null) {
            PririRaLog.d(ServiceRouter.decode(""), StringResolver2.resolve(""));
            return null;
        }

        String request = lengthHeader + payload;
        PririRaLog.d(ServiceRouter.decode(""), StringResolver2.resolve("") + request);
        return request;
    }

    /**
     * 길이 헤더 생성 - (본문 길이 + 9)를 적고 9자리가 될 때까지 채움 문자를 덧붙임
     * 
     * @return 9자리 헤더, 9자리를 넘으면 null
     */
    private String buildLengthHeader(String payload) {
        if (payload == null) {
            return null;
        }
        // The total includes the nine header characters. For a 91-character payload the total is
        // 100, written as "100", and the loop then appends the resolved padding text six times.
        int totalLength = payload.length() + 9;
        StringBuilder sb = new StringBuilder(Long.toString(totalLength));
        int length = sb.length();
        // A total of ten or more digits cannot fit in the header, so null is returned instead of a
        // longer field.
        if (length > 9) {
            return null;
        }
        if (length < 9) {
            int padding = 9 - length;
            int count = 0;
            while (count < padding) {
                count++;
                sb.append(StringResolver2.resolve(""));
            }
        }
        return sb.toString();
    }

    /**
     * 페이로드 구성 - PlatformType 을 기반으로 분기
     */
    private String buildPayload(PlatformType type, boolean wrapped, String encodedPayload) {
        // With wrapped false, the type does not select a builder; it is only recorded through
        // describeType, so every PlatformType gets a payload, including those the switch rejects.
        if (!wrapped) {
            return buildPayloadWithMode(type, encodedPayload);
        }

        // Only four types have wrapped builders, so EXTENDED, LIGHT, APP and DIRECT reach default
        // and give null. A null type throws NullPointerException from the switch, and nothing here
        // catches it.
        switch (type) {
            // FULL and SECURE share buildBodyPayload; the flag changes one key, the type value,
            // and whether tokens are added.
            case FULL:
                return buildBodyPayload(false);
            case QUERY:
                return buildQueryPayload();
            case SIMPLE:
                return buildSimplePayload();
            case SECURE:
                return buildBodyPayload(true);  // secure
            default:
                return null;
        }
    }

    /**
     * 기본 페이로드 JSON 생성
     * 
     * @param relayMode 요청 유형
     * @param encodedPayload 포함할 값
     * @return JSON 문자열
     */
    private String buildPayloadWithMode(PlatformType relayMode, String encodedPayload) {
        try {
            JSONObject jsonObj = new JSONObject();
            // Four top-level fields are written first, and the third carries the label from
            // describeType; the body field is added only after the inner text is built.
            jsonObj.put(ServiceRouter.decode(""), StringResolver2.resolve(""));
            jsonObj.put(ServiceRouter.decode(""), StringResolver2.resolve(""));
            jsonObj.put(ServiceRouter.decode(""), describeType(relayMode));
            jsonObj.put(StringResolver2.resolve(""), ServiceRouter.decode(""));
            
            // The inner text is assembled from resolved fragments around encodedPayload and
            // sessionId; deviceToken and reference are added only when their checks pass.
            StringBuilder sb = new StringBuilder();
            sb.append(StringResolver2.resolve("")).append(ServiceRouter.decode(""));
            sb.append(encodedPayload);
            sb.append(StringResolver2.resolve("")).append(ServiceRouter.decode(""));
            sb.append(StringResolver2.resolve("")).append(sessionId).append(ServiceRouter.decode(""));
            
            if (!StringUtils.isEmpty(deviceToken)) {
                sb.append(StringResolver2.resolve("")).append(ServiceRouter.decode(""))
                  .append(deviceToken).append(StringResolver2.resolve(""));
            }
            
            // The reference is included only when it is non-empty and equal to one decoded value.
            // Afterwards setReference replaces it, so building changes this instance's state as a
            // side effect.
            if (!StringUtils.isEmpty(reference) && ServiceRouter.decode("").equals(reference)) {
                sb.append(StringResolver2.resolve("")).append(ServiceRouter.decode(""))
                  .append(reference).append(StringResolver2.resolve(""));
                setReference(ServiceRouter.decode(""));
            }
            
            sb.append(StringResolver2.resolve(""));
            // The assembled text is not stored directly; the value returned by JsonHelper.encode
            // is what goes under the body key.
            jsonObj.put(ServiceRouter.decode(""), 
                JsonHelper.encode(sb.toString(), StringResolver2.resolve(""), ServiceRouter.decode(""), StringResolver2.resolve(""), false));
            
            return jsonObj.toString();
        } catch(JSONException e) {
            // A JSONException is only logged. Any other exception is also reported with its
            // message when a context exists, and both paths fall through to return null.
            PririRaLog.printStackTrace(e);
        } catch(Exception e) {
            PririRaLog.printStackTrace(e);
            if (context != null)
                PririRaLog.ExceptionErrorInfo(context, ServiceRouter.decode("") + e.getMessage());
        }
        return null;
    }

    /**
     * Builds the FULL or SECURE body. The secure flag picks which key holds the type and whether
     * deviceToken and secondaryToken may be appended; all constructor values and sessionId are
     * always written.
     */
    private String buildBodyPayload(boolean secure) {
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put(ServiceRouter.decode(""), StringResolver2.resolve(""));
            jsonObj.put(ServiceRouter.decode(""), StringResolver2.resolve(""));
            if (secure) {
                jsonObj.put(ServiceRouter.decode(""), PlatformType.SECURE);
            } else {
                jsonObj.put(StringResolver2.resolve(""), PlatformType.FULL);
            }
            jsonObj.put(ServiceRouter.decode(""), StringResolver2.resolve(""));

            // Fragments follow this order: order number, callback URL, merchant ID, terminal ID,
            // amount and session, each framed by resolved text.
            StringBuilder sb = new StringBuilder();
            sb.append(ServiceRouter.decode("")).append(StringResolver2.resolve(""));
            sb.append(orderNo).append(ServiceRouter.decode(""));
            sb.append(StringResolver2.resolve("")).append(ServiceRouter.decode(""));
            sb.append(callbackUrl).append(StringResolver2.resolve(""));
            sb.append(ServiceRouter.decode("")).append(StringResolver2.resolve(""));
            sb.append(merchantId).append(ServiceRouter.decode(""));
            sb.append(StringResolver2.resolve("")).append(ServiceRouter.decode(""));
            sb.append(terminalId).append(StringResolver2.resolve(""));
            sb.append(ServiceRouter.decode("")).append(StringResolver2.resolve(""));
            sb.append(amount).append(ServiceRouter.decode(""));
            sb.append(StringResolver2.resolve("")).append(ServiceRouter.decode(""));
            sb.append(sessionId).append(StringResolver2.resolve(""));

            // secure 모드가 아닐 때만 토큰 추가
            if (!secure) {
                if (!StringUtils.isEmpty(deviceToken)) {
                    sb.append(ServiceRouter.decode("")).append(StringResolver2.resolve(""))
                      .append(deviceToken).append(ServiceRouter.decode(""));
                }
                // secondaryToken appears only in this builder, so setSecondaryToken has no effect
                // on QUERY, SIMPLE or wrapped=false requests.
                if (!StringUtils.isEmpty(secondaryToken)) {
                    sb.append(StringResolver2.resolve("")).append(ServiceRouter.decode(""))
                      .append(secondaryToken).append(StringResolver2.resolve(""));
                }
            }
            
            // The closing fragment is appended after the optional tokens, so they stay inside the
            // encoded text.
            sb.append(ServiceRouter.decode(""));
            jsonObj.put(StringResolver2.resolve(""), 
                JsonHelper.encode(sb.toString(), ServiceRouter.decode(""), StringResolver2.resolve(""), ServiceRouter.decode(""), false));
            return jsonObj.toString();
        } catch (JSONException e) {
            PririRaLog.printStackTrace(e);
        } catch (Exception e) {
            PririRaLog.printStackTrace(e);
            if (context != null)
                PririRaLog.ExceptionErrorInfo(context, StringResolver2.resolve("") + e.getMessage());
        }
        return null;
    }

    /**
     * The QUERY body carries only orderNo and sessionId. No tokens or other constructor values are
     * read, and a null orderNo is appended as the text null.
     */
    private String buildQueryPayload() {
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put(StringResolver2.resolve(""), ServiceRouter.decode(""));
            jsonObj.put(StringResolver2.resolve(""), ServiceRouter.decode(""));
            jsonObj.put(StringResolver2.resolve(""), PlatformType.QUERY);
            jsonObj.put(ServiceRouter.decode(""), StringResolver2.resolve(""));

            StringBuilder sb = new StringBuilder();
            sb.append(ServiceRouter.decode("")).append(orderNo).append(StringResolver2.resolve(""));
            sb.append(ServiceRouter.decode("")).append(StringResolver2.resolve("")).append(sessionId);
            sb.append(ServiceRouter.decode(""));

            jsonObj.put(StringResolver2.resolve(""), 
                JsonHelper.encode(sb.toString(), ServiceRouter.decode(""), StringResolver2.resolve(""), ServiceRouter.decode(""), false));
            return jsonObj.toString();
        } catch (JSONException e) {
            PririRaLog.printStackTrace(e);
        } catch (Exception e) {
            PririRaLog.printStackTrace(e);
            if (context != null)
                PririRaLog.ExceptionErrorInfo(context, StringResolver2.resolve("") + e.getMessage());
        }
        return null;
    }

    /**
     * Same shape as the query body, with PlatformType.SIMPLE as the type value and orderNo and
     * sessionId as the only inserted values.
     */
    private String buildSimplePayload() {
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put(ServiceRouter.decode(""), StringResolver2.resolve(""));
            jsonObj.put(ServiceRouter.decode(""), StringResolver2.resolve(""));
            jsonObj.put(ServiceRouter.decode(""), PlatformType.SIMPLE);
            jsonObj.put(StringResolver2.resolve(""), ServiceRouter.decode(""));

            StringBuilder sb = new StringBuilder();
            sb.append(StringResolver2.resolve("")).append(orderNo).append(ServiceRouter.decode(""));
            sb.append(StringResolver2.resolve("")).append(ServiceRouter.decode("")).append(sessionId);
            sb.append(StringResolver2.resolve(""));

            jsonObj.put(ServiceRouter.decode(""), 
                JsonHelper.encode(sb.toString(), StringResolver2.resolve(""), ServiceRouter.decode(""), StringResolver2.resolve(""), false));
            return jsonObj.toString();
        } catch (JSONException e) {
            PririRaLog.printStackTrace(e);
        } catch (Exception e) {
            PririRaLog.printStackTrace(e);
            if (context != null)
                PririRaLog.ExceptionErrorInfo(context, ServiceRouter.decode("") + e.getMessage());
        }
        return null;
    }

    /**
     * Compares with ==, so a null type matches no branch and returns the final fallback text
     * instead of throwing.
     */
    private String describeType(PlatformType t) {
        if (t == PlatformType.FULL) {
            return ServiceRouter.decode("");
        }
        if (t == PlatformType.EXTENDED) {
            return StringResolver2.resolve("");
        }
        if (t == PlatformType.QUERY) {
            return ServiceRouter.decode("");
        }
        if (t == PlatformType.SIMPLE) {
            return StringResolver2.resolve("");
        }
        if (t == PlatformType.SECURE) {
            return ServiceRouter.decode("");
        }
        if (t == PlatformType.LIGHT) {
            return StringResolver2.resolve("");
        }
        if (t == PlatformType.APP) {
            return ServiceRouter.decode("");
        }
        if (t == PlatformType.DIRECT) {
            return StringResolver2.resolve("");
        }
        return ServiceRouter.decode("");
    }

}
