/*
 * Models a push message as a HEADER part and a BODY part for Gson, which maps the JSON keys
 * "HEADER" and "BODY" onto the two public fields through @SerializedName. HEADER carries a single
 * ACTION string. BODY carries the message fields, all Strings, each behind its own getter and
 * setter. Both parts are inner, non-static classes, so creating one in code needs an enclosing
 * PushInfo, as in info.new BODY().
 */
package kr.co.bratavex.omb.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Push 정보 데이터
 */
public class PushInfo {
	@SerializedName("HEADER")
	public HEADER header;
	@SerializedName("BODY")
	public BODY body;

	public void setHeader(HEADER header) {
		this.header = header;
	}

	public BODY getBody() {
		return body;
	}

	public void setBody(BODY body) {
		this.body = body;
	}

	public HEADER getHeader() {
		return header;
	}

	public class BODY {
		private String CUID;
		private String APPID;
		private String SENDDATE;
		private String SEQNO;
		private String SENDERCODE;
		private String BADGENO;
		private String PSID;
		private String PUBLIC;
		private String SUB_TITLE;
		private String MESSAGE;
		/**
		 * EXT is stored as one String, not as a nested object, so any structure inside it must be
		 * parsed by the caller.
		 */
		private String EXT;


		private String DB_IN;

		public void setSENDERCODE(String SENDERCODE) {
			this.SENDERCODE = SENDERCODE;
		}


		public String getPSID() {
			return PSID;
		}

		public void setPUBLIC(String PUBLIC) {
			this.PUBLIC = PUBLIC;
		}

		public String getDB_IN() {
			return DB_IN;
		}

		public void setBADGENO(String BADGENO) {
			this.BADGENO = BADGENO;
		}

		public String getSENDDATE() {
			return SENDDATE;
		}

		public String getMESSAGE() {
			return MESSAGE;
		}

		public void setCUID(String CUID) {
			this.CUID = CUID;
		}

		public String getSEQNO() {
			return SEQNO;
		}

		public String getPUBLIC() {
			return PUBLIC;
		}

		public void setSEQNO(String SEQNO) {
			this.SEQNO = SEQNO;
		}


		public void setPSID(String PSID) {
			this.PSID = PSID;
		}

		public String getEXT() {
			return EXT;
		}

		public void setSUB_TITLE(String SUB_TITLE) {
			this.SUB_TITLE = SUB_TITLE;
		}

		public void setDB_IN(String DB_IN) {
			this.DB_IN = DB_IN;
		}

		public void setAPPID(String APPID) {
			this.APPID = APPID;
		}

		public String getSUB_TITLE() {
			return SUB_TITLE;
		}

		public String getSENDERCODE() {
			return SENDERCODE;
		}

		public void setSENDDATE(String SENDDATE) {
			this.SENDDATE = SENDDATE;
		}

		public String getCUID() {
			return CUID;
		}

		public void setMESSAGE(String MESSAGE) {
			this.MESSAGE = MESSAGE;
		}

		public void setEXT(String EXT) {
			this.EXT = EXT;
		}

		public String getAPPID() {
			return APPID;
		}

		public String getBADGENO() {
			return BADGENO;
		}

	}

	public class HEADER {
		private String ACTION;

		public String getACTION() {
			return ACTION;
		}

		public void setACTION(String ACTION) {
			this.ACTION = ACTION;
		}
	}
}
