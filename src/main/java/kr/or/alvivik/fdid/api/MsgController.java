/*
 * Runs one request-response exchange with the server through KFTCFDidHttpsController and checks
 * the answer. request posts a message to a URL ending in its msgType and parses the reply through
 * MsgBaseMessage. It then requires the expected response class and a result code of "0000", and
 * keeps the session cookie and server date on the instance for the next call. sendAsMessage
 * instead returns the raw body wrapped in an Android Message, without parsing.
 */
package kr.or.alvivik.fdid.api;

import android.os.Bundle;
import android.os.Message;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;

import org.json.JSONException;

import app.fdid.message.FdidMessage;
import app.fdid.message.BaseResponse;

public class MsgController implements Serializable {

    public int statusCode;
    public boolean recordTime;
    public String serverDate;
    public Date lastResponseTime;
    /**
     * Sent with each request; filled from the first response's Set-Cookie while null, and reused
     * afterwards.
     */
    public String cookie;

    /**
     * The userSpecID argument is sent as the Cookie header. The reply body goes into the Bundle
     * under "jsonMessage", and each transport exception becomes a KFTCFDidException with the same
     * message.
     */
    public Message sendAsMessage(String target, String jsonObject, String userSpecID, boolean isBuffered) throws KFTCFDidException, JSONException {
        Message message = new Message();
        String messstr;

        try {
            KFTCFDidDebug.logMessage("[ServerManager] Start");
            messstr = KFTCFDidHttpsController.postRequest(target, jsonObject, false, userSpecID)[0];

        } catch (NoSuchAlgorithmException e) {
            throw new KFTCFDidException(e.getMessage());
        } catch (IOException e) {
            throw new KFTCFDidException(e.getMessage());
        } catch (KeyManagementException e) {
            throw new KFTCFDidException(e.getMessage());
        }

        Bundle data = new Bundle();
        data.putString("jsonMessage", messstr);

        message.setData(data);

        return message;
    }

    public BaseResponse request(FdidMessage fdidMessage, Class<?> responseClass) throws KFTCFDidExceptionNetCon, KFTCFDidException, KFTCFDidExceptionNetData {
        BaseResponse respMsg;
        // Real mode uses the production host on the default port; otherwise a test host on port
        // 5445 is used.
        String baseUrl = KFTCFDidManager.isRealMode() ? "https://fdid.alvivik.or.kr/" : "https://fdidtest.alvivik.or.kr:5445/";

        try {
            String responseStr = null;
            KFTCFDidDebug.logMessage("[ServerManager] Start");
            String[] result = KFTCFDidHttpsController.postRequest(baseUrl + fdidMessage.getMsgType() , fdidMessage.getJSONObject().toString(), false, this.cookie);
            responseStr = result[0];
            KFTCFDidDebug.logMessage("[ServerManager] responseStr :" + responseStr);
            // The parsed object is read back through the static current message, so this relies on
            // no other parse running between these two calls.
            MsgBaseMessage.parse(responseStr);
            KFTCFDidDebug.logMessage("[ServerManager] getMessage");
            respMsg = (BaseResponse) MsgBaseMessage.getCurrentMessage();
            // postRequest returns the cookie it was given when that cookie is non-null, so the
            // stored cookie changes only on a call made while it was null.
            String refreshedCookie = result[1];
            if (refreshedCookie != null) {
                this.cookie = refreshedCookie;
            }
            KFTCFDidDebug.logMessage("[ServerManager] Cookie : " + this.cookie);
            // The server time comes from the response Date header, in UTC, and is stored before
            // the checks below can throw.
            this.serverDate = result[2];

        } catch (NoSuchAlgorithmException e) {
            throw new KFTCFDidExceptionNetCon(e.getMessage());
        } catch (IOException e) {
            throw new KFTCFDidExceptionNetCon(e.getMessage());
        } catch (KeyManagementException e) {
            throw new KFTCFDidExceptionNetCon(e.getMessage());
        } catch (JSONException e) {
            throw new KFTCFDidExceptionNetData(e.getMessage());
        }

        // The type is checked before the result code, so a wrong response class is reported as a
        // data error even if its code is "0000".
        checkType(respMsg,responseClass);
        checkResult(respMsg);

        if(this.recordTime) {
            this.lastResponseTime = new Date();
        }

        return respMsg;
    }

    private void logStackTrace(Throwable exception) {
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        exception.printStackTrace(printWriter);
        String stackTrace = writer.toString();
        KFTCFDidDebug.logMessage(stackTrace);
    }

    /**
     * Any code other than "0000", null included, throws with the code itself as the message.
     */
    private void checkResult(BaseResponse baseResponse) throws KFTCFDidException {
        String result = baseResponse.getRspCode();

        if(!"0000".equals(result)) {
            throw new KFTCFDidException(result);
        }
    }

    /**
     * isInstance is false for null as well as for a different class, so both cases throw here.
     */
    private void checkType(BaseResponse baseResponse,Class<?> responseClass) throws KFTCFDidExceptionNetData {
        if(responseClass.isInstance(baseResponse)) {
            return;
        }else {
            throw new KFTCFDidExceptionNetData("respMsg is null");
        }
    }

    public int getStatusCode() {
        return statusCode;
    }

    public Date getLastResponseTime() {
        return this.lastResponseTime;
    }

    public boolean isRecordTime() {
        return recordTime;
    }

    public void setRecordTime(boolean recordTime) {
        this.recordTime  = recordTime;
    }

    public void setLastResponseTime(Date lastResponseTime) {
        this.lastResponseTime = lastResponseTime;
    }

    /**
     * Acts on the connection of the most recent request in the whole process, not on one tied to
     * this instance.
     */
    public static void disConnect() throws KFTCFDidException {
        KFTCFDidHttpsController.disconnect();
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

}
