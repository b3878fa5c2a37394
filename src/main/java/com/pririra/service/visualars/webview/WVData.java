/*
 * Parses one incoming packet into three nested JSON layers: the raw packet, an AES-decrypted
 * object taken from one of its fields, and a notification object taken from a field of that. Each
 * getter reads a named key from one layer through a helper that returns null when that layer, or
 * any layer before it, was not built or lacks the key. In extend mode nothing is parsed, and the
 * URL and UI height come from setExtendUrl and setExtendViewSize instead. The adjust-view and
 * hold-height fields are plain settings carried alongside, and toString joins the packet, decoded
 * and notification values for logging.
 */
package com.pririra.service.visualars.webview;

import android.content.Context;

import com.pririra.util.AES256Cipher;
import com.pririra.util.PririRaLog;
import com.pririra.util.StringUtil;

import ocs.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class WVData {
  private Context context = null;
  /** 실행 정보 값 */
  private JSONObject packetJson = null;
  /** AES 복호화를 진행한 값 */
  private JSONObject decodedJson = null;
  /** 사용자 알림 정보 값 */
  private JSONObject notiJson = null;
  /** 확장 WebView 모드 */
  private boolean extendMode = false;
  /** 확장 시 사용할 url */
  private String extendUrl    = null;
  /** 확장 시 사용할 ViewSize */
  private String extendViewSize = StringDecoder.decode("");
  /**
   * Stays -1 until setAdjustViewPosition is called; no range check is made.
   */
  private int adjustViewPosition = -1;
  /**
   * Changed only through setAdjustViewHeight, which keeps the value in string form.
   */
  private String adjustViewHeight = StringDecoder.decode("");
  /** hold current View size */
  private boolean holdCurrentHeight = false;

  /**
   * A null context returns before anything is stored, leaving every layer null; extend mode also
   * returns early, so packet, decoded and notification getters all return null for such an object.
   */
  public WVData(Context context, String data, boolean useExtdendMode) {
    if(null == context) {
      return;
    }

    this.context = context;

    if(useExtdendMode) {
      extendMode = useExtdendMode;
      return;
    }

    if(null == data) {
      return;
    }

    try {
      // Each stage depends on the one before it: the packet JSON, then an encoded field, then AES
      // decoding with decoded parameters, then the decoded JSON, then the notification string. A
      // blank decode result or a missing notification field stops the chain there. Any exception
      // is logged and leaves the later layers null, so getters for those layers return null
      // instead of throwing.
      packetJson = new JSONObject(data);

      String encodedData = getPacketValue(StringDecoder.decode(""));

      String decoded = AES256Cipher.AES_Decode(encodedData, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
      if(StringUtil.isBlank(decoded)) {
        return;
      }
      decodedJson = new JSONObject(decoded);

      String notiData = getDecodedValue(StringDecoder.decode(""));
      if(null == notiData) {
        return;
      }
      notiJson = new JSONObject(notiData);
    } catch(JSONException x) {
      PririRaLog.printStackTrace(x);
    } catch(Exception x) {
      PririRaLog.printStackTrace(x);
    }
  }

  /**
   * Ignored outside extend mode and for blank URLs, so an earlier URL is kept.
   */
  public void setExtendUrl(String url) {
    if(!extendMode){
      return;
    }

    if(StringUtil.isBlank(url)){
      return;
    }
    extendUrl = url;
  }

  public String getLauncherID() {
    return getDecodedValue(StringDecoder.decode(""));
  }

  public String getPacketType() {
    return getPacketValue(StringDecoder.decode(""));
  }

  public String getViewerType() {
    return getDecodedValue(StringDecoder.decode(""));
  }

  public String getTimestamp() {
    return getDecodedValue(StringDecoder.decode(""));
  }

  /**
   * Outside extend mode nothing changes. Blank sizes, and sizes that parse below 0 or at 100 and
   * above, are replaced by decoded defaults; "50" is stored as given, while "150" takes the third
   * branch, so only parsed values 0 through 99 are kept.
   */
  public void setExtendViewSize(String size) {
    if(!extendMode) return;

    if(StringUtil.isBlank(size)){

      extendViewSize = StringDecoder.decode("");

    } else if(StringUtil.getParseIntValue(size) < 0){

      extendViewSize = StringDecoder.decode("");

    } else if(StringUtil.getParseIntValue(size) >= 100){

      extendViewSize = StringDecoder.decode("");

    } else {
      extendViewSize = size;
    }

    PririRaLog.d(StringDecoder.decode(""), new StringBuilder().append(StringDecoder.decode("")).append(extendViewSize).toString());
  }

  public String getTraceID() {
    return getDecodedValue(StringDecoder.decode(""));
  }

  public String getUserNotiTitle() {
    return getNotiValue(StringDecoder.decode(""));
  }

  public String getSigningKey() {
    return getDecodedValue(StringDecoder.decode(""));
  }

  public String getUserMDN() {
    return getDecodedValue(StringDecoder.decode(""));
  }

  /**
   * In extend mode this returns the size set through setExtendViewSize instead of the packet's
   * value; getUrl below switches on the same flag.
   */
  public String getUIHeight() {
    if(extendMode) {
      return extendViewSize;
    } else {
      return getDecodedValue(StringDecoder.decode(""));
    }
  }

  public String getUserNotiMessage() {
    return getNotiValue(StringDecoder.decode(""));
  }

  public String getOperationVersion() {
    return getPacketValue(StringDecoder.decode(""));
  }

  public String getClientID() {
    return getDecodedValue(StringDecoder.decode(""));
  }

  public String getUrl() {
    if(extendMode) {
      return extendUrl;
    } else {
      PririRaLog.d(StringDecoder.decode(""), new StringBuilder().append(StringDecoder.decode("")).append(extendUrl).toString());
      return getDecodedValue(StringDecoder.decode(""));
    }
  }

  public String getPacketID() {
    return getDecodedValue(StringDecoder.decode(""));
  }

  public String getLauncherVersion() {
    return getDecodedValue(StringDecoder.decode(""));
  }

  public String getServiceType() {
    return getPacketValue(StringDecoder.decode(""));
  }

  public String getOperationCode() {
    return getPacketValue(StringDecoder.decode(""));
  }

  public String getUserNotiStatus() {
    return getNotiValue(StringDecoder.decode(""));
  }

  public String getHideText() {
    return getDecodedValue(StringDecoder.decode(""));
  }

  public String getResultCode() {
    return getDecodedValue(StringDecoder.decode(""));
  }

  public String getSessionID() {
    return getDecodedValue(StringDecoder.decode(""));
  }

  /**
   * StringBuilder.append writes "null" for a missing value, so a partly parsed packet still
   * prints; getSigningKey is among the values included.
   */
  @Override
  public String toString() {
    StringBuilder debugSB = new StringBuilder();
    debugSB.append(StringDecoder.decode("")).append(getPacketType())
      .append(StringDecoder.decode("")).append(StringDecoder.decode(""))
      .append(StringDecoder.decode("")).append(getServiceType())
      .append(StringDecoder.decode("")).append(StringDecoder.decode(""))
      .append(StringDecoder.decode("")).append(getOperationCode())
      .append(StringDecoder.decode("")).append(StringDecoder.decode(""))
      .append(StringDecoder.decode("")).append(getOperationVersion())
      .append(StringDecoder.decode("")).append(StringDecoder.decode(""))
      .append(StringDecoder.decode("")).append(getViewerType())
      .append(StringDecoder.decode("")).append(StringDecoder.decode(""))
      .append(StringDecoder.decode("")).append(getLauncherID())
      .append(StringDecoder.decode("")).append(StringDecoder.decode(""))
      .append(StringDecoder.decode("")).append(getLauncherVersion())
      .append(StringDecoder.decode("")).append(StringDecoder.decode(""))
      .append(StringDecoder.decode("")).append(getResultCode())
      .append(StringDecoder.decode("")).append(StringDecoder.decode(""))
      .append(StringDecoder.decode("")).append(getClientID())
      .append(StringDecoder.decode("")).append(StringDecoder.decode(""))
      .append(StringDecoder.decode("")).append(getPacketID())
      .append(StringDecoder.decode("")).append(StringDecoder.decode(""))
      .append(StringDecoder.decode("")).append(getTraceID())
      .append(StringDecoder.decode("")).append(StringDecoder.decode(""))
      .append(StringDecoder.decode("")).append(getUrl())
      .append(StringDecoder.decode("")).append(StringDecoder.decode(""))
      .append(StringDecoder.decode("")).append(getUIHeight())
      .append(StringDecoder.decode("")).append(StringDecoder.decode(""))
      .append(StringDecoder.decode("")).append(getSessionID())
      .append(StringDecoder.decode("")).append(StringDecoder.decode(""))
      .append(StringDecoder.decode("")).append(getTimestamp())
      .append(StringDecoder.decode("")).append(StringDecoder.decode(""))
      .append(StringDecoder.decode("")).append(getHideText())
      .append(StringDecoder.decode("")).append(StringDecoder.decode(""))
      .append(StringDecoder.decode("")).append(getUserNotiTitle())
      .append(StringDecoder.decode("")).append(StringDecoder.decode(""))
      .append(StringDecoder.decode("")).append(getUserNotiMessage())
      .append(StringDecoder.decode("")).append(StringDecoder.decode(""))
      .append(StringDecoder.decode("")).append(getUserNotiStatus())
      .append(StringDecoder.decode("")).append(StringDecoder.decode(""))
      .append(StringDecoder.decode("")).append(getUserNotiExpire())
      .append(StringDecoder.decode("")).append(StringDecoder.decode(""))
      .append(StringDecoder.decode("")).append(getUserNotiOnClick())
      .append(StringDecoder.decode("")).append(StringDecoder.decode(""))
      .append(StringDecoder.decode("")).append(getSigningKey());

    return debugSB.toString();
  }

  /**
   * Returns null when the packet was not parsed or lacks the key; a getString failure is logged
   * and also yields null.
   */
  private String getPacketValue(String key) {
    if(null == packetJson) {
      return null;
    } else if(!packetJson.has(key)) {
      return null;
    }

    String value = null;
    try {
      value = packetJson.getString(key);
    } catch(Exception x) {
      PririRaLog.printStackTrace(x);
    }

    return value;
  }

  /**
   * Requires both the packet layer and the decrypted layer, so a packet whose decryption failed
   * gives null for every decoded field.
   */
  private String getDecodedValue(String key) {
    if(null == packetJson || null == decodedJson) {
      return null;
    } else if(!decodedJson.has(key)) {
      return null;
    }

    String value = null;
    try {
      value = decodedJson.getString(key);
    } catch(Exception x) {
      PririRaLog.printStackTrace(x);
    }

    return value;
  }

  /**
   * Needs all three layers, so notification getters return null whenever any earlier parsing stage
   * failed.
   */
  private String getNotiValue(String key) {
    if(null == packetJson || null == decodedJson || null == notiJson) {
      return null;
    } else if(!notiJson.has(key)) {
      return null;
    }

    String value = null;
    try {
      value = notiJson.getString(key);
    } catch (Exception x) {
      PririRaLog.printStackTrace(x);
    }

    return value;
  }

  public String getUserNotiExpire() {
    return getNotiValue(StringDecoder.decode(""));
  }

  public String getUserNotiOnClick() {
    return getNotiValue(StringDecoder.decode(""));
  }

  public void setAdjustViewPosition(int pos) {
    adjustViewPosition = pos;
  }

  public int getAdjustViewPosition() {
    return adjustViewPosition;
  }

  /**
   * Heights from 1 through 100 are stored as a decoded prefix followed by the number, so 40
   * becomes that prefix plus "40"; 0, negative values and anything above 100, such as 101, store a
   * decoded default instead.
   */
  public void setAdjustViewHeight(int height) {
    if(height <= 100 && height > 0) {
      adjustViewHeight = new StringBuilder().append(StringDecoder.decode("")).
        append(height).toString();
    } else {
      adjustViewHeight = StringDecoder.decode("");
    }
  }

  public String getAdjustViewHeight() {
    return adjustViewHeight;
  }

  /**
   * Stored without validation for callers to read back through getHoldCurrentHeight.
   */
  public void setHoldCurrentHeight(boolean holdCurrentHeight) {
    this.holdCurrentHeight = holdCurrentHeight;
  }

  public boolean getHoldCurrentHeight() {
    return holdCurrentHeight;
  }

}
