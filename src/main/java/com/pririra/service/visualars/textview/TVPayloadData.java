/*
 * Carries a set of optional string settings between Android components as a Parcelable, and every
 * field is null until it is set. writeToParcel writes the fourteen fields in a fixed order, and
 * the Parcel constructor reads them back in that same order. Adding, removing or reordering a
 * field therefore means changing both methods together.
 */
package com.pririra.service.visualars.textview;

import android.os.Parcel;
import android.os.Parcelable;

import ocs.TVPayloadDataCreator;

public class TVPayloadData implements Parcelable{

	/**
	 * Android needs this static CREATOR field to rebuild instances from a Parcel; how it does so
	 * is defined in TVPayloadDataCreator.
	 */
	public static final Parcelable.Creator<TVPayloadData> CREATOR = new TVPayloadDataCreator();
	
	/**
	 * Every field is a String, port and captureYN included, so any parsing or checking is left to
	 * the code that reads them.
	 */
	private String host = null;
	private String port = null;
	private String userMdn = null;
	private String rxMdn = null;
	private String dest = null;
	private String version = null;
	private String agree = null;
	private String traceId = null;
	private String pushTime = null;	
	private String hwAccelerate = null;
	private String captureYN = null;
	private String useNotification = null;
	private String notificationMsg = null;
	private String notificationDetailMsg = null;
	
	public void setHwAccelerate(String hwAccelerate) {
		this.hwAccelerate = hwAccelerate;
	}
	
	/**
	 * Leaves every field null, to be filled in through the setters.
	 */
	public TVPayloadData () {}
	
	/**
	 * Reads each value by position, so an order that differs from writeToParcel shifts every later
	 * field to the wrong name without raising an error.
	 */
	public TVPayloadData (Parcel payload) {
		host = payload.readString();
		port = payload.readString();
		userMdn = payload.readString();
		rxMdn = payload.readString();
		dest = payload.readString();
		version = payload.readString();
		agree = payload.readString();
		traceId = payload.readString();
		pushTime = payload.readString();
		hwAccelerate = payload.readString();		
		captureYN = payload.readString();
		useNotification = payload.readString();
		notificationMsg = payload.readString();
		notificationDetailMsg = payload.readString();
	}
	
	public void setPort(String port) {
		this.port = port;
	}

	public String getNotificationMsg() {
		return notificationMsg;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(host);
		dest.writeString(port);
		dest.writeString(userMdn);
		dest.writeString(rxMdn);
		dest.writeString(this.dest);
		dest.writeString(version);
		dest.writeString(agree);
		dest.writeString(traceId);
		dest.writeString(pushTime);
		dest.writeString(hwAccelerate);
		dest.writeString(captureYN);
		dest.writeString(useNotification);
		dest.writeString(notificationMsg);
		dest.writeString(notificationDetailMsg);
	}

	public void setCaptureYN(String captureYN) {
		this.captureYN = captureYN;
	}

	public String getUseNotification() {
		return useNotification;
	}

	public void setAgree(String agree) {
		this.agree = agree;
	}

	public String getHost() {
		return host;
	}

	public void setUserMdn(String userMdn) {
		this.userMdn = userMdn;
	}

	public String getVersion() {
		return version;
	}

	public String getCaptureYN() {
		return captureYN;
	}

	public void setNotificationMsg(String notificationMsg) {
		this.notificationMsg = notificationMsg;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getDest() {
		return dest;
	}

	public String getNotificationDetailMsg() {
		return notificationDetailMsg;
	}

	public String getAgree() {
		return agree;
	}

	public String getUserMdn() {
		return userMdn;
	}

	public void setTraceID(String traceID)
	{
		this.traceId = traceID;
	}

	public String getPort() {
		return port;
	}
	
	public String getTraceID()
	{
		return traceId;
	}

	public String getHwAccelerate() {
		return hwAccelerate;
	}

	public void setNotificationDetailMsg(String notificationDetailMsg) {
		this.notificationDetailMsg = notificationDetailMsg;
	}

	public String getRxMdn() {
		return rxMdn;
	}
	
	public String getPushTime()
	{
		return pushTime;
	}
	
	public void setDest(String dest) {
		this.dest = dest;
	}

	public void setRxMdn(String rxMdn) {
		this.rxMdn = rxMdn;
	}

	public void setHost(String host) {
		this.host = host;
	}

	
	public void setPushTime(String pushtime)
	{
		this.pushTime = pushtime;
	}

	public void setUseNotification(String use) {
		useNotification = use;
	}
}
