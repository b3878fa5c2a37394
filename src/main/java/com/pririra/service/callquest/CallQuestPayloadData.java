package com.pririra.service.callquest;

import android.os.Parcel;
import android.os.Parcelable;

import com.pririra.util.StringUtil;

import ocs.CallQuestPayloadDataCreator;
import ocs.StringDecoder;

/**
 * CallQuest Payload Data
 *
 */
public class CallQuestPayloadData implements Parcelable {
    private String hwAccelerate = null; // H/W 가속 사용 설정
    private String browserSequence = null; // 브라우저 시퀀스

    private String userMdn = null; // 사용자 단말의 전화번호
    private String ver = null; // callQuest 버전
    private String protocol = null; // callQuest 프로토콜
    private String rxMdn = null; // callQuest 실행을 위한 전화번호
    private String mentCode = null; // 문구코드
    private String urlSeqNo = null; // 연결 URL 순서 (연결 실패한 URL 에 대한 정보)
    private String connUrl = null; // 연결할 URL
    private String dest = null; // 푸쉬타입
    private String pushTime = null; // 푸쉬받은 시점
    private String agreeState = null; // 동의 상태
    private String traceID    = null; // traceID
    /**
     * 생성자
     */
    public CallQuestPayloadData() {
    }

    /**
     * traceID set
     * @param traceID traceID
     */
    public void setTraceID(String traceID) {
        this.traceID = traceID;
    }
    /**
     * traceID get
     * @return traceID
     */
    public String getTraceID() {
        return this.traceID;
    }

    /**
     * 생성자
     * @param in Parcel
     */
    public CallQuestPayloadData(Parcel in) {
        userMdn = in.readString();
        ver = in.readString();
        protocol = in.readString();
        rxMdn = in.readString();
        mentCode = in.readString();
        urlSeqNo = in.readString();
        connUrl = in.readString();
        dest = in.readString();
        pushTime = in.readString();
        agreeState = in.readString();
        traceID = in.readString();
        hwAccelerate = in.readString();
        browserSequence = in.readString();
    }

    /**
     * 숫자 여부를 반환하는 메소드
     * @param data 문자열
     * @return 숫자 여부
     */
    private boolean isNumeric(String data) {
        if(StringUtil.isBlank(data) == true) {
            return false;
        }

        try {
            Long.parseLong(data);
        } catch(NumberFormatException e) {
            return false;
        }

        return true;
    }

    /**
     * 사용자 단말의 전화번호를 설정한다.
     * @param userMdn 사용자 단말의 전화번호
     */
    public void setUserMdn(String userMdn) {
        if(isNumeric(userMdn) == false) {
            return;
        }

        this.userMdn = userMdn;
    }

    /**
     * 사용자 단말의 전화번호를 반환한다.
     * @return 사용자 단말의 전화번호
     */
    public String getUserMdn() {
        return this.userMdn;
    }

    /**
     * callQuest 버전을 설정한다.
     * @param ver callQuest 버전
     */
    public void setVer(String ver) {
        this.ver = ver;
    }

    /**
     * callQuest 버전을 반환한다.
     * @return callQuest 버전
     */
    public String getVer() {
        return this.ver;
    }

    /**
     * callQuest 프로토콜을 설정한다.
     * @param protocol callQuest 프로토콜
     */
    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    /**
     * H/W 가속 사용 설정을 설정한다.
     * @param hwAccelerate H/W 가속 사용 설정
     */
    public void setHwAccelerate(String hwAccelerate) {
        this.hwAccelerate = hwAccelerate;
    }

    /**
     * H/W 가속 사용 설정을 반환한다.
     * @return H/W 가속 사용 설정
     */
    public String getHwAccelerate() {
        return this.hwAccelerate;
    }

    /**
     * callQuest 프로토콜을 반환한다.
     * @return callQuest 프로토콜
     */
    public String getProtocol() {
        return this.protocol;
    }

    /**
     * callQuest 실행을 위한 전화번호를 설정한다.
     * @param rxMdn callQuest 실행을 위한 전화번호
     */
    public void setRxMdn(String rxMdn) {
        if(isNumeric(rxMdn) == false) {
            return;
        }

        this.rxMdn = rxMdn;
    }

    /**
     * callQuest 실행을 위한 전화번호를 반환한다.
     * @return callQuest 실행을 위한 전화번호
     */
    public String getRxMDN() {
        return this.rxMdn;
    }

    /**
     * 브라우저 시퀀스 설정
     * @param browserSequence 브라우저 시퀀스
     */
    public void setBrowserSequence(String browserSequence) {
        this.browserSequence = browserSequence;
    }

    /**
     * 브라우저 시퀀스 반환
     * @return 브라우저 시퀀스
     */
    public String getBrowserSequence() {
        return this.browserSequence;
    }

    /**
     * 문구코드를 설정한다.
     * @param mentCode 문구코드
     */
    public void setMentCode(String mentCode) {
        this.mentCode = mentCode;
    }

    /**
     * 문구코드를 반환한다.
     * @return 문구코드
     */
    public String getMentCode() {
        return this.mentCode;
    }

    /**
     * 연결 URL 순서 (연결 실패한 URL 에 대한 정보)를 설정한다.
     * @param urlSeqNo 연결 URL 순서
     */
    public void setUrlSeqNo(String urlSeqNo) {
        this.urlSeqNo = urlSeqNo;
    }

    /**
     * 연결 URL 순서 (연결 실패한 URL 에 대한 정보)를 반환한다.
     * @return 연결 URL 순서
     */
    public String getUrlSeqNo() {
        return this.urlSeqNo;
    }

    /**
     * 연결 URL을 설정한다.
     * @param connUrl 연결 URL
     */
    public void setConnUrl(String connUrl) {
        this.connUrl = connUrl;
    }

    /**
     * 연결 URL을 반환한다.
     * @return 연결 URL
     */
    public String getConnUrl() {
        return this.connUrl;
    }

    /**
     * dest (푸쉬타입) 설정
     * @param dest dest (푸쉬타입)
     */
    public void setDest(String dest) {
        this.dest = dest;
    }

    /**
     * dest (푸쉬타입) 반환
     * @return dest (푸쉬타입)
     */
    public String getDest() {
        return this.dest;
    }

    /**
     * 푸쉬받은 시점 설정
     * @param pushTime 푸쉬받은 시점
     */
    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    /**
     * 푸쉬받은 시점 반환
     * @return 푸쉬받은 시점
     */
    public String getPushTime() {
        return this.pushTime;
    }

    /**
     * agree state (동의상태) 설정
     * @param agreeState agree state (동의상태)
     */
    public void setAgreeState(String agreeState) {
        this.agreeState = agreeState;
    }

    /**
     * agree state (동의상태) 반환
     * @return agree state (동의상태)
     */
    public String getAgreeState() {
        return this.agreeState;
    }

    /**
     * Parcelable.Creator 설정
     */
    public static final Parcelable.Creator<CallQuestPayloadData> CREATOR = new CallQuestPayloadDataCreator();

    /* (non-Javadoc)
     * @see android.os.Parcelable#describeContents()
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /* (non-Javadoc)
     * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(userMdn);
        out.writeString(ver);
        out.writeString(protocol);
        out.writeString(rxMdn);
        out.writeString(mentCode);
        out.writeString(urlSeqNo);
        out.writeString(connUrl);
        out.writeString(dest);
        out.writeString(pushTime);
        out.writeString(agreeState);
        out.writeString(traceID);
        out.writeString(hwAccelerate);
        out.writeString(browserSequence);
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append(StringDecoder.decode(""));

        sb.append(getDest());
        sb.append(StringDecoder.decode(""));
        sb.append(StringDecoder.decode(""));
        sb.append(StringDecoder.decode(""));
        sb.append(getVer());
        sb.append(StringDecoder.decode(""));
        sb.append(StringDecoder.decode(""));
        sb.append(StringDecoder.decode(""));
        sb.append(getProtocol());
        sb.append(StringDecoder.decode(""));
        sb.append(StringDecoder.decode(""));
        sb.append(StringDecoder.decode(""));
        sb.append(getRxMDN());
        sb.append(StringDecoder.decode(""));
        sb.append(StringDecoder.decode(""));
        sb.append(StringDecoder.decode(""));
        sb.append(getMentCode());
        sb.append(StringDecoder.decode(""));
        sb.append(StringDecoder.decode(""));
        sb.append(StringDecoder.decode(""));
        sb.append(getUrlSeqNo());
        sb.append(StringDecoder.decode(""));
        sb.append(StringDecoder.decode(""));
        sb.append(StringDecoder.decode(""));
        sb.append(getConnUrl());
        sb.append(StringDecoder.decode(""));
        sb.append(StringDecoder.decode(""));
        sb.append(StringDecoder.decode(""));
        sb.append(getPushTime());
        sb.append(StringDecoder.decode(""));
        sb.append(StringDecoder.decode(""));
        sb.append(StringDecoder.decode(""));
        sb.append(getAgreeState());
        sb.append(StringDecoder.decode(""));
        sb.append(StringDecoder.decode(""));
        sb.append(StringDecoder.decode(""));
        sb.append(getTraceID());
        sb.append(StringDecoder.decode(""));
        sb.append(StringDecoder.decode(""));
        sb.append(StringDecoder.decode(""));
        sb.append(getHwAccelerate());
        sb.append(StringDecoder.decode(""));
        sb.append(StringDecoder.decode(""));
        sb.append(StringDecoder.decode(""));
        sb.append(getBrowserSequence());

        return sb.toString();
    }
}
