/*
 * Builds the text frames sent over the socket. Each frame is a JSON object whose last entry is an
 * AES-encoded string of session fields, and a fixed-width length field is put in front of it.
 * getData picks a builder by operation code, or uses the generic encrypted builder when
 * includeOperationCode is false, and then buildLengthPrefix adds the length. Identity values are
 * fixed by the constructor, while packetId, traceId, pushTime and denyCallEnd are mutable state
 * read by the builders, so setPacketID must be called before getData. Errors inside the builders
 * are logged and returned as null rather than thrown.
 */
package com.pririra.service.visualars.webview;

import android.content.Context;

import com.pririra.launcher.data.LauncherLocalData;
import com.pririra.service.visualars.socket.SocketSendOperationCode;
import com.pririra.util.AES256Cipher;
import com.pririra.util.PririRaLog;
import com.pririra.util.StringUtil;

import ocs.v;

import org.json.JSONException;
import org.json.JSONObject;

public class WVDataBuilder
{
  /**
   * Width in characters of the length field. It is also added into the length it encodes, so the
   * count covers the whole frame.
   */
  private static final int LENGTH_FIELD_WIDTH = 9;
  public static final String RESULT_IGNORE_CALLEND_CODE = v.c("");
  public static final String RESULT_SUCCESS_CODE = v.c("");
  private static final String DEFAULT_TAG = v.c("");
  private static final String DEFAULT_SEPARATOR = v.c("");
  private static final String DEFAULT_PREFIX = v.c("");
  private static final String DEFAULT_SUFFIX = v.c("");
  private final String mdn;
  private final String launcherId;
  private final String launcherVersion;
  private final String clientId;
  private final String sessionKey;
  /**
   * getData returns null while this is null. Every packet type appends it into its encrypted part.
   */
  private String packetId;
  /**
   * Optional values that start as null. traceId goes into connect and generic packets and pushTime
   * only into first-time connect packets, each only when not blank.
   */
  private String traceId = null;
  private String pushTime = null;
  /**
   * Included only in generic packets, and only when it matches one specific value.
   * buildEncryptedPacket resets it after using it.
   */
  private String denyCallEnd = null;
  private final Context context;

  /**
   * Copies launcher ID, version, MDN and client ID out of launcherData at construction, so later
   * changes to launcherData are not seen by this builder.
   */
  public WVDataBuilder(Context context, LauncherLocalData launcherData, String sessionKey)
  {
    this(context, launcherData.getLauncherID(), launcherData.getLauncherVer(), launcherData.getMdn(), launcherData.getClientID(), sessionKey);
  }

  public WVDataBuilder(Context context, String launcherId, String launcherVer, String mdn, String clientId, String sessionKey)
  {
    this.context = context;

    this.launcherId = launcherId;
    this.launcherVersion = launcherVer;
    this.mdn = mdn;
    this.clientId = clientId;
    this.sessionKey = sessionKey;
  }

  public String getData(SocketSendOperationCode operationCode)
  {
    return getData(operationCode, true);
  }

  /**
   * When includeOperationCode is true, a dedicated builder is chosen for the code. When it is
   * false, the code goes through the generic builder with a fixed call id.
   */
  public String getData(SocketSendOperationCode operationCode, boolean includeOperationCode)
  {
    return getData(operationCode, includeOperationCode, v.c(""));
  }

  /**
   * The null check tests the field set by setPacketID, while the packetId argument is passed on as
   * the call id and is used only by the generic builder.
   */
  public String getData(SocketSendOperationCode operationCode, boolean includeOperationCode, String packetId)
  {
    PririRaLog.d(v.c(""), v.c("") + packetId);

    if (this.packetId == null)
    {
      PririRaLog.d(v.c(""), v.c(""));
      return null;
    }

    String dataPacket = buildPacketForCode(operationCode, includeOperationCode, packetId);

    if (dataPacket == null)
    {
      PririRaLog.d(v.c(""), v.c(""));
      return null;
    }

    // This fails only when the frame is too long for the length field.
    String payloadLength = buildLengthPrefix(dataPacket);
    if (payloadLength == null)
    {
      PririRaLog.d(v.c(""), v.c(""));
      return null;
    }
    // The frame is the length field followed directly by the JSON text, with no separator between
    // them.
    String result = payloadLength + dataPacket;
    PririRaLog.d(v.c(""), v.c("") + result);
    return result;
  }

  /**
   * With includeOperationCode true, only keep-alive, connect, disconnect and reconnect yield a
   * packet. WVSEND, WVCALLEND and any other code return null, so those must use the generic path.
   * A null operationCode throws NullPointerException at the switch.
   */
  private String buildPacketForCode(SocketSendOperationCode operationCode, boolean includeOperationCode, String callId)
  {
    if (!includeOperationCode)
      return buildEncryptedPacket(operationCode, callId);

    switch (operationCode) {
    case WVKEEPALIVE:
      return buildKeepAlivePacket();
    case WVCONNECT:
      return buildConnectPacket(false);
    case WVDISCONNECT:
      return buildDisconnectPacket();
    case WVRECONNECT:
      return buildConnectPacket(true);
    case WVSEND:
    case WVCALLEND:
      return null;
    }
    return null;
  }

  /**
   * The encrypted part carries only the MDN and packetId. JSON or encoding errors are logged and
   * yield null.
   */
  private String buildDisconnectPacket()
  {
    try
    {
      JSONObject json = new JSONObject();
      json.put(v.c(""), v.c(""));
      json.put(v.c(""), v.c(""));
      json.put(v.c(""), SocketSendOperationCode.WVDISCONNECT);
      json.put(v.c(""), v.c(""));
      StringBuilder inner = new StringBuilder();
      inner.append(v.c(""));
      inner.append(mdn);
      inner.append(v.c(""));
      inner.append(v.c(""));
      inner.append(v.c(""));
      inner.append(packetId);
      inner.append(v.c(""));
      StringBuilder temp = inner;
      String encInner = temp.toString();
      encInner = AES256Cipher.AES_Encode(encInner, v.c(""), v.c(""), v.c(""), false);
      json.put(v.c(""), encInner);
      return json.toString();
    }
    catch (JSONException e) {
      PririRaLog.printStackTrace(e); } catch (Exception e) {
      PririRaLog.printStackTrace(e);
    }
    return null;
  }

  /**
   * Uses the same layout as the disconnect packet and differs only in the operation code stored in
   * the JSON.
   */
  private String buildKeepAlivePacket()
  {
    try
    {
      JSONObject json = new JSONObject();
      json.put(v.c(""), v.c(""));
      json.put(v.c(""), v.c(""));
      json.put(v.c(""), SocketSendOperationCode.WVKEEPALIVE);
      json.put(v.c(""), v.c(""));
      StringBuilder inner = new StringBuilder();
      inner.append(v.c(""));
      inner.append(mdn);
      inner.append(v.c(""));
      inner.append(v.c(""));
      inner.append(v.c(""));
      inner.append(packetId);
      inner.append(v.c(""));
      StringBuilder temp = inner;
      String encInner = temp.toString();
      encInner = AES256Cipher.AES_Encode(encInner, v.c(""), v.c(""), v.c(""), false);
      json.put(v.c(""), encInner);
      return json.toString();
    }
    catch (JSONException e) {
      PririRaLog.printStackTrace(e); } catch (Exception e) {
      PririRaLog.printStackTrace(e);
    }
    return null;
  }

  public void setTraceID(String traceId)
  {
    this.traceId = traceId;
  }

  public void setPushTime(String pushTime)
  {
    this.pushTime = pushTime;
  }

  public void setDenyCallEnd(String denyCallEnd) {
    this.denyCallEnd = denyCallEnd;
  }

  /**
   * Connect and reconnect share one layout carrying the MDN, session key, launcher ID and version,
   * client ID and packetId. A reconnect leaves out traceId and pushTime even when they are set.
   */
  private String buildConnectPacket(boolean isReconnect)
  {
    try
    {
      JSONObject json = new JSONObject();
      json.put(v.c(""), v.c(""));
      json.put(v.c(""), v.c(""));
      if (isReconnect)
        json.put(v.c(""), SocketSendOperationCode.WVRECONNECT);
      else {
        json.put(v.c(""), SocketSendOperationCode.WVCONNECT);
      }
      json.put(v.c(""), v.c(""));

      StringBuilder inner = new StringBuilder();
      inner.append(v.c(""));
      inner.append(v.c(""));
      inner.append(mdn);
      inner.append(v.c(""));
      inner.append(v.c(""));
      inner.append(v.c(""));
      inner.append(sessionKey);
      inner.append(v.c(""));
      inner.append(v.c(""));
      inner.append(v.c(""));
      inner.append(launcherId);
      inner.append(v.c(""));
      inner.append(v.c(""));
      inner.append(v.c(""));
      inner.append(launcherVersion);
      inner.append(v.c(""));
      inner.append(v.c(""));
      inner.append(v.c(""));
      inner.append(clientId);
      inner.append(v.c(""));
      inner.append(v.c(""));
      inner.append(v.c(""));
      inner.append(packetId);
      inner.append(v.c(""));
      if (!isReconnect) {
        if (!StringUtil.isBlank(traceId)) {
          inner.append(v.c(""));
          inner.append(v.c(""));
          inner.append(traceId);
          inner.append(v.c(""));
        }
        if (!StringUtil.isBlank(pushTime)) {
          inner.append(v.c(""));
          inner.append(v.c(""));
          inner.append(pushTime);
          inner.append(v.c(""));
        }
      }

      // The closing piece is appended after the optional fields, so it ends the string before
      // encoding whichever fields were included.
      StringBuilder temp = inner.append(v.c(""));
      String encInner = temp.toString();
      encInner = AES256Cipher.AES_Encode(encInner, v.c(""), v.c(""), v.c(""), false);
      json.put(v.c(""), encInner);
      return json.toString();
    }
    catch (JSONException e) {
      PririRaLog.printStackTrace(e); } catch (Exception e) {
      PririRaLog.printStackTrace(e);
    }
    return null;
  }

  /**
   * Used for every code when includeOperationCode is false. The operation name comes from
   * getOperationName rather than from the enum itself, and the call id comes from the last
   * argument of getData.
   */
  private String buildEncryptedPacket(SocketSendOperationCode operationCode, String callId)
  {
    try
    {
      JSONObject json = new JSONObject();
      json.put(v.c(""), v.c(""));
      json.put(v.c(""), v.c(""));
      String operationName = getOperationName(operationCode);
      json.put(v.c(""), operationName);
      json.put(v.c(""), v.c(""));

      StringBuilder inner = new StringBuilder();
      inner.append(v.c(""));
      inner.append(v.c(""));
      inner.append(callId);
      inner.append(v.c(""));
      inner.append(v.c(""));
      inner.append(v.c(""));
      inner.append(packetId);
      inner.append(v.c(""));

      if (!StringUtil.isBlank(traceId)) {
        inner.append(v.c(""));
        inner.append(v.c(""));
        inner.append(traceId);
        inner.append(v.c(""));
      }
      // Because the flag is cleared right after it is sent, a later generic packet omits it unless
      // setDenyCallEnd is called again with the matching value.
      if ((!StringUtil.isBlank(denyCallEnd)) && (v.c("").equals(denyCallEnd))) {
        inner.append(v.c(""));
        inner.append(v.c(""));
        inner.append(denyCallEnd);
        inner.append(v.c(""));

        // The deny-call-end flag is sent only once
        setDenyCallEnd(v.c(""));
      }

      inner.append(v.c(""));
      String encInner = inner.toString();
      encInner = AES256Cipher.AES_Encode(encInner, v.c(""), v.c(""), v.c(""), false);
      json.put(v.c(""), encInner);
      return json.toString();
    }
    catch (JSONException e) {
      PririRaLog.printStackTrace(e); } catch (Exception e) {
      PririRaLog.printStackTrace(e);
    }
    return null;
  }

  // Fixed-width length field; the length counts the field itself
  private String buildLengthPrefix(String serializedJson)
  {
    // A null input yields null, which getData treats as a failed frame.
    if (serializedJson == null) {
      return null;
    }
    // For example, a 120-character JSON string gives a total of 129. That is written as three
    // digits and padded with six characters to width 9. Counting uses Java chars, not bytes.
    int totalLength = serializedJson.length() + LENGTH_FIELD_WIDTH;
    StringBuilder lengthBuilder = new StringBuilder(Long.toString(totalLength));
    int currentWidth = lengthBuilder.length();
    // Only a ten-digit total exceeds the width, which means JSON of at least 999,999,991
    // characters.
    if (currentWidth > LENGTH_FIELD_WIDTH) {
      return null;
    }
    if (currentWidth < LENGTH_FIELD_WIDTH) {
      int padding = LENGTH_FIELD_WIDTH - currentWidth;
      for (int i = 0; i < padding; i++) {
        // Padding goes after the digits, so the number is left-aligned within the field.
        lengthBuilder.append(v.c(""));
      }
    }
    return lengthBuilder.toString();
  }

  /**
   * Each listed code maps to its own name. A code not listed, including null, falls through to the
   * final default.
   */
  private String getOperationName(SocketSendOperationCode operationCode)
  {
    if (operationCode == SocketSendOperationCode.WVCONNECT)
      return v.c("");
    if (operationCode == SocketSendOperationCode.WVSEND)
      return v.c("");
    if (operationCode == SocketSendOperationCode.WVDISCONNECT)
      return v.c("");
    if (operationCode == SocketSendOperationCode.WVKEEPALIVE)
      return v.c("");
    if (operationCode == SocketSendOperationCode.WVRECONNECT)
      return v.c("");
    if (operationCode == SocketSendOperationCode.WVCALLEND)
      return v.c("");
    if (operationCode == SocketSendOperationCode.WVHIDE)
      return v.c("");
    if (operationCode == SocketSendOperationCode.WVSHOW) {
      return v.c("");
    }
    return v.c("");
  }

  /**
   * Must be called before getData, and every packet builder reads this value.
   */
  public void setPacketID(String packetId)
  {
    this.packetId = packetId;
  }
}
