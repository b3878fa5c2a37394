/*
 * Holds the values of one feedback request (feedback code, service class, optional IPE order and
 * exception text) and keeps the previous trace ID in a private SharedPreferences file named from
 * the package name plus decoded suffixes. savePrevTraceID writes and commits the ID.
 * getPrevTraceID returns it only after setUsePrevTraceID(true) and returns null otherwise, while
 * loadPrevTraceID reads it whatever that flag is. A null context leaves the preferences and editor
 * unset, so the preference methods then do nothing or return null.
 */
package com.pririra.network.dto;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.Serializable;

import app.pririra.ServiceLocator;
import app.pririra.StringUtils;

/********************************************************************************
 * File Name	: RequestFeedbackData.java
 * Description	: Feedback 요청 데이터
 ********************************************************************************/
public class RequestFeedbackData implements Serializable {

    private final String FCC_FEEDBACK_PREFERENCE_NAME = ServiceLocator.decode("");
    private final String FCC_FEEDBACK_PREV_TRACE_ID = RequestFeedbackData.decodeFeedbackString("");

    private String mFeedbackCode		= null;		// 피드백 코드
    private String mServiceClass		= null;		// 서비스 클래스 종류
    /**
     * Starts false, so getPrevTraceID returns null until setUsePrevTraceID(true) is called.
     */
    private boolean mUsePrevTraceID		= false;	// 직전 traceID를 사용할것인지 여부
    private String mIPEOrder			= null;		// IPE Order
    private Context mContext			= null;		// 컨텍스트
    private SharedPreferences mPref		= null;		// 트레이스 ID를 저장하기 위해 사용함
    private SharedPreferences.Editor mEditor = null;

    private String mOccuredException;

    public RequestFeedbackData(Context context, final String strFeedbackCode, final String strServiceClass) {

        // Returning here leaves the feedback code and service class null as well, not only the
        // preferences.
        if(context == null) return;
        mContext = context;

        mFeedbackCode = strFeedbackCode;
        mServiceClass = strServiceClass;
        // The file name starts with the application's package name, and MODE_PRIVATE keeps it
        // readable only by this app.
        mPref = context.getSharedPreferences(context.getApplicationContext().getPackageName() + ServiceLocator.decode("") +
                        RequestFeedbackData.decodeFeedbackString(""), Context.MODE_PRIVATE);

        // One editor is kept for the life of the object and reused by savePrevTraceID and
        // deletePreferences.
        mEditor = mPref.edit();
    }

    public RequestFeedbackData(Context context) {

        if(context == null) return;
        mContext = context;

        // Unlike the three-argument constructor, this one takes no caller values: the code
        // defaults to a decoded value and the service class to an empty string.
        mFeedbackCode = ServiceLocator.decode("");
        mServiceClass = "";
        mPref = mContext.getSharedPreferences(mContext.getApplicationContext().getPackageName() + RequestFeedbackData.decodeFeedbackString("") +
                ServiceLocator.decode(""), Context.MODE_PRIVATE);

        mEditor = mPref.edit();
    }

    public String getFeedbackCode() {
        return mFeedbackCode;
    }

    public  void  savePrevTraceID(String _prevTraceId){
        if(mPref == null || mEditor == null ) return;
        // An ID that StringUtils.isEmpty rejects is not written, so any ID already stored stays as
        // it was.
        if(StringUtils.isEmpty(_prevTraceId)) return;

        mEditor.putString(RequestFeedbackData.decodeFeedbackString(""), _prevTraceId);
        // commit() writes synchronously and returns only after the preferences are stored.
        mEditor.commit();
    }

    public String getOccuredException() {
        return mOccuredException;
    }

    public String getServiceClass(){
        return mServiceClass;
    }

    public void deletePreferences(){
        if(mPref != null && mEditor != null){
            // SharedPreferences.Editor treats a null value as a removal of the key named by this
            // decoded string.
            mEditor.putString(ServiceLocator.decode(""), null);
            mEditor.commit();
        }
    }

    public void setIPEOrder(int ipeOrder) {
        // The number is kept as decimal text; for example, 3 becomes "3".
        mIPEOrder = String.valueOf(ipeOrder);
    }

    public String getPrevTraceID() {

        if(!mUsePrevTraceID) return null;
        else return loadPrevTraceID();
    }

    public void setFeedbackCode(final String strFeedbackCode) {

        // Only null is ignored; an empty code is accepted, while setServiceClass rejects empty
        // values through StringUtils.isEmpty.
        if(strFeedbackCode == null) return;

        mFeedbackCode = strFeedbackCode;
    }

    public void setUsePrevTraceID(boolean flag) {

        mUsePrevTraceID = flag;
    }

    public void setServiceClass(final String strServiceClass) {

        if(StringUtils.isEmpty(strServiceClass)) return;

        mServiceClass = strServiceClass;
    }

    public String loadPrevTraceID() {

        // This ignores mUsePrevTraceID and returns null when no ID has been saved under the
        // decoded key.
        if( mPref == null ) return null;
        else return mPref.getString(RequestFeedbackData.decodeFeedbackString(""), null);
    }

    public void setOccuredException(String _exception) {
        mOccuredException = _exception;
    }

    public String getmServiceClass() {
        return mServiceClass;
    }

    public String getIPEOrder() {
        return mIPEOrder;
    }

    // >>>>>>>>>>>>>>>>----------------------------------
    // >>>>>>>>>>>>>>>>   신규 함수들은 이 아래에 정의한다.
    // >>>>>>>>>>>>>>>>----------------------------------

    // Decodes by XOR-ing characters from the end, alternating two fixed keys
    public static String decodeFeedbackString(String data) {
        int length = data.length();
        char[] output = new char[length];
        // Keys alternate from the end. For length 4, index 3 uses 0x36, index 2 uses 0x38, index 1
        // uses 0x36 and index 0 uses 0x38. The break ends the pass early for odd lengths.
        for(int i = length - 1 ; i >= 0; --i) {
            output[i] = (char) (data.charAt(i) ^ 0x36);
            if(--i < 0) break;
            output[i] = (char) (data.charAt(i) ^ 0x38);
        }
        return new String(output);
    }
}
