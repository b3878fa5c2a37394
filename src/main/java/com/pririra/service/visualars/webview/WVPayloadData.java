/*
 * Holds eighteen nullable string fields for a web-view payload and carries them between Android
 * components as a Parcelable. WVPayloadParser creates an empty instance and fills it through the
 * setters, either from plain Intent extras or from a decrypted JSON payload. A Parcel stores
 * values without names, so writeToParcel and the Parcel constructor must agree on one fixed field
 * order. Only getHwAccelerate changes its value on the way out; every other getter returns the
 * stored string as it is.
 */
package com.pririra.service.visualars.webview;

import android.os.Parcel;
import android.os.Parcelable;

import com.pririra.util.StringUtil;

import ocs.PayloadDataCreator;
import ocs.v;

public class WVPayloadData implements Parcelable {

	/**
	 * Every field starts as null and keeps that value until a setter or the Parcel constructor
	 * assigns it.
	 */
	private String dest = null;
	private String version = null;
	private String rxMdn = null;

	private String protocol = null;
	private String host = null;
	private String port = null;
	private String userMdn = null;
	private String traceID = null;
	private String pushTime = null;
	private String hwAccelerate = null;
	private String captureYN = null;

	private String productType = null;
	private String useNotification = null;
	private String notificationMessage = null;
	private String notificationDetailMessage = null;
	
	private String useNFC = null;

	private String paymentUrl = null;
	private String browserSequence = null;


	/**
	 * Android finds this field by name to rebuild instances from a Parcel, so it must stay public,
	 * static and named CREATOR.
	 */
	public static final Parcelable.Creator<WVPayloadData> CREATOR = new PayloadDataCreator();

	public void setDest(String dest) {
		this.dest = dest;
	}

	public void setUserMdn(String userMdn) {
		this.userMdn = userMdn;
	}

	public WVPayloadData() {
	}

	/**
	 * Parcel 읽기 순서는 writeToParcel 의 쓰기 순서와 반드시 일치해야 함
	 **/
	public WVPayloadData(Parcel in) {
		// Reads all eighteen strings in the slot order writeToParcel uses, from protocol first to
		// browserSequence last. A new field must go into the same position in both methods, or
		// every later field shifts into the wrong member.
		this.protocol = in.readString();
		this.host = in.readString();
		this.port = in.readString();
		this.userMdn = in.readString();
		this.rxMdn = in.readString();
		this.dest = in.readString();
		this.version = in.readString();
		this.traceID = in.readString();
		this.pushTime = in.readString();
		this.hwAccelerate = in.readString();
		this.captureYN = in.readString();
		this.productType = in.readString();
		this.useNotification = in.readString();
		this.notificationMessage = in.readString();
		this.notificationDetailMessage = in.readString();

		this.useNFC = in.readString();

		this.paymentUrl = in.readString();
		this.browserSequence = in.readString();
	}

	public void setHwAccelerate(String hwAccelerate) {
		this.hwAccelerate = hwAccelerate;
	}

	public void setNotificationMessage(String message) {
		this.notificationMessage = message;
	}

	public void setCaptureYN(String captureYN) {
		this.captureYN = captureYN;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Builds a text dump of fourteen fields, each placed between fixed fragments. userMdn,
		// useNotification and the two notification messages are left out. A null field is appended
		// as the text null by StringBuilder. hwAccelerate is read through its getter, so its
		// fallback shows here.
		sb.append(v.c("")).append(getDest())
				.append(v.c(""))
				.append(v.c(""))

				.append(v.c("")).append(getProductType())
				.append(v.c(""))
				.append(v.c(""))

				.append(v.c("")).append(getProtocol())
				.append(v.c(""))
				.append(v.c(""))

				.append(v.c("")).append(getHost())
				.append(v.c(""))
				.append(v.c(""))

				.append(v.c("")).append(getPort())
				.append(v.c(""))
				.append(v.c(""))

				.append(v.c("")).append(getRxMdn())
				.append(v.c(""))
				.append(v.c(""))

				.append(v.c("")).append(getVersion())
				.append(v.c(""))
				.append(v.c(""))

				.append(v.c("")).append(getTraceID())
				.append(v.c(""))
				.append(v.c(""))

				.append(v.c("")).append(getPushTime())
				.append(v.c(""))
				.append(v.c(""))

				.append(v.c("")).append(getHwAccelerate())
				.append(v.c(""))
				.append(v.c(""))

				.append(v.c("")).append(getCaptureYN())
				.append(v.c(""))
				.append(v.c(""))

				.append(v.c("")).append(getUseNFC())
				.append(v.c(""))
				.append(v.c(""))

				.append(v.c("")).append(getPaymentUrl())
				.append(v.c(""))
				.append(v.c(""))

				.append(v.c("")).append(getBrowserSequence());

		return sb.toString();
	}

	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public void setNotificationDetailMessage(String notificationDetailMessage) {
		this.notificationDetailMessage = notificationDetailMessage;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public void setUseNFC(String useNFC) {
		this.useNFC = useNFC;
	}

	public void setRxMdn(String rxMdn) {
		this.rxMdn = rxMdn;
	}

	public void setUseNotification(String useNotification) {
		this.useNotification = useNotification;
	}

	public void setBrowserSequence(String browserSequence) {
		this.browserSequence = browserSequence;
	}

	public void setPushTime(String pushTime) {
		this.pushTime = pushTime;
	}

	public void setTraceID(String traceID) {
		this.traceID = traceID;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public void setPaymentUrl(String paymentUrl) {
		this.paymentUrl = paymentUrl;
	}

	public String getDest() {
		return dest;
	}

	public String getPushTime() {
		return pushTime;
	}

	public String getUseNotification() {
		return useNotification;
	}

	public String getTraceID() {
		return traceID;
	}

	public String getUseNFC() {
		return this.useNFC;
	}

	public String getProtocol() {
		return protocol;
	}

	public String getBrowserSequence() {
		return browserSequence;
	}

	public String getCaptureYN() {
		return captureYN;
	}

	public String getProductType() {
		return productType;
	}

	public String getHost() {
		return host;
	}

	public String getPaymentUrl() {
		return paymentUrl;
	}

	public String getPort() {
		return port;
	}

    public String getVersion() {
        return version;
    }

	
	public String getHwAccelerate() {
		// When StringUtil.isBlank accepts the stored value, a fixed fallback is returned instead.
		// The field itself, and what writeToParcel sends, keeps the original value.
		if (StringUtil.isBlank(hwAccelerate)) {
			return v.c("");
		} else {
			return hwAccelerate;
		}
	}


	public String getNotificationMessage() {
		return notificationMessage;
	}

	public String getUserMdn() {
		return userMdn;
	}

	public String getRxMdn() {
		return rxMdn;
	}

	public String getNotificationDetailMessage() {
		return notificationDetailMessage;
	}

	@Override
	public int describeContents() {
		// Zero means the parcel holds no file descriptors, only strings.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeToParcel writes hwAccelerate raw rather than through getHwAccelerate, so a parceled
		// copy keeps a blank value and substitutes the fallback only when read.
		dest.writeString(this.protocol);
		dest.writeString(this.host);
		dest.writeString(this.port);
		dest.writeString(this.userMdn);
		dest.writeString(this.rxMdn);
		// this.dest is the field; a plain dest in this method is the Parcel parameter, which hides
		// the field.
		dest.writeString(this.dest);
		dest.writeString(this.version);
		dest.writeString(this.traceID);
		dest.writeString(this.pushTime);
		dest.writeString(this.hwAccelerate);
		dest.writeString(this.captureYN);
		dest.writeString(this.productType);
		dest.writeString(this.useNotification);
		dest.writeString(this.notificationMessage);
		dest.writeString(this.notificationDetailMessage);

		dest.writeString(this.useNFC);

		dest.writeString(this.paymentUrl);
		dest.writeString(this.browserSequence);
	}
}
