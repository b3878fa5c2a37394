/*
 * An immutable record of one NFC feedback log entry: eight strings set once by the constructor and
 * read back through getters. toString joins them in constructor order, and before each field it
 * places a decoded separator. The separators alternate between StringKeyB.unscramble and
 * StringResolver2.decode, starting with StringKeyB.
 */
package com.pririra.network.dto;

import java.io.Serializable;

import app.pririra.StringKeyB;
import app.pririra.StringResolver2;

public class RequestNfcFeedbackData implements Serializable {

    private final String mFeedbackType;
    private final String mLogType;
    private final String mLogName;
    private final String mLogStep;
    private final String mResultCode;
    private final String mReasonCode;
    private final String mRemark;
    private final String mAdditionalData;




    /**
     * Arguments are stored exactly as given with no null checks, so any getter can return null.
     */
    public RequestNfcFeedbackData(String _mFeedbackType, String _fcc_feedback_log_type,
                                    String _fcc_feedback_log_name, String _fcc_feedback_log_step,
                                    String _fcc_feedback_result_code, String _fcc_feedback_reason_code,
                                    String _fcc_feedback_remark, String _additionalData) {

        this.mFeedbackType = _mFeedbackType;
        this.mLogType = _fcc_feedback_log_type;
        this.mLogName = _fcc_feedback_log_name;
        this.mLogStep = _fcc_feedback_log_step;
        this.mResultCode = _fcc_feedback_result_code;
        this.mReasonCode = _fcc_feedback_reason_code;
        this.mRemark = _fcc_feedback_remark;
        this.mAdditionalData = _additionalData;
    }


    public String getFeedbackType() {
        return mFeedbackType;
    }

    public String getLogName() {
        return mLogName;
    }

    public String getAdditionalData() {
        return mAdditionalData;
    }

    public String getRemark() {
        return mRemark;
    }

    public String getLogStep() {
        return mLogStep;
    }

    public String getLogType() {
        return mLogType;
    }
    @Override
    public String toString() {

        // String concatenation writes a null field as the text "null" rather than throwing, so
        // toString works for any mix of unset fields.
        return StringKeyB.unscramble("") + mFeedbackType + StringResolver2.decode("") +
                mLogType + StringKeyB.unscramble("") + mLogName + StringResolver2.decode("") +
                mLogStep + StringKeyB.unscramble("") + mResultCode + StringResolver2.decode("") +
                mReasonCode + StringKeyB.unscramble("") + mRemark + StringResolver2.decode("") +
                mAdditionalData;

    }

    public String getResultCode() {
        return mResultCode;
    }

    public String getReasonCode() {
        return mReasonCode;
    }

    // >>>>>>>>>>>>>>>>----------------------------------
    // >>>>>>>>>>>>>>>>   신규 함수들은 이 아래에 정의한다.
    // >>>>>>>>>>>>>>>>----------------------------------


    // Decodes by XOR-ing characters from the end, alternating two fixed keys
    public static String decodeNfcFeedbackString(String data) {
        int length = data.length();
        char[] output = new char[length];
        // Keys alternate from the end. For length 2, index 1 uses 0x17 and index 0 uses 0x3e; a
        // one-character input gets only 0x17 before the break.
        for(int i = length - 1 ; i >= 0; --i) {
            output[i] = (char) (data.charAt(i) ^ 0x17);
            if(--i < 0) break;
            output[i] = (char) (data.charAt(i) ^ 0x3e);
        }
        return new String(output);
    }
}
