/*
 * Builds the text frames sent over the socket. getData picks a JSON payload for an operation code,
 * in one of two forms: plain, or with the identity and message fields moved into an AES-encoded
 * inner string when protocolVersion starts with a decoded prefix. It then puts a nine-character
 * length field in front of the payload. Identity values are fixed at construction, while packetId,
 * traceId and pushTime come from setters and are reused by every later call until replaced.
 * packetId must be set before getData, which otherwise returns null, and a failed build or an
 * oversized payload also logs and returns null.
 */
package com.pririra.service.visualars.textview;

import android.content.Context;

import com.pririra.launcher.data.LauncherLocalData;
import com.pririra.service.visualars.socket.SocketSendOperationCode;
import com.pririra.util.AES256Cipher;
import com.pririra.util.PririRaLog;
import com.pririra.util.StringUtil;

import ocs.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves many getData calls, so the same identity values and current packetId go into
 * every frame it builds.
 */
public class TVDataBuilder {
	
	final private Context context;
	final private String launcherId;
	final private String launcherVersion;
	final private String mdn;
	final private String clientId;
	final private String serviceCode;
	final private String protocolVersion;
	/**
	 * Has no default value, so getData returns null until setPacketID has supplied a non-null id.
	 */
	private String packetId;
	/**
	 * Optional: the builders add it only when StringUtil.isBlank reports it is not blank, so null
	 * and blank both mean it is left out.
	 */
	private String traceId = null;
	/**
	 * Optional like traceId, and used only when building a first CONNECT, never a RECONNECT.
	 */
	private String pushTime = null;
	
	/**
	 * The length field counts itself, so the number written is 9 plus the payload length, and
	 * TVPacketData subtracts the same 9 when it reads a header back.
	 */
	private static final int lengthFieldSize = 9;
	private static final String prefixTag;
	private static final String suffixTag;
	private static final String keyTag;
	private static final String modeTag;
	private static final String valueTag;
	private static final String nameTag;
	
	static
	{
		prefixTag = StringDecoder.decode("");
		suffixTag = StringDecoder.decode("");
		keyTag = StringDecoder.decode("");
		modeTag = StringDecoder.decode("");
		valueTag = StringDecoder.decode("");
		nameTag = StringDecoder.decode("");
	}
	
	
	/**
	 * Passes packetType true, so only the control codes handled in buildPayload's switch produce a
	 * payload and any other code gives null.
	 */
	public String getData(SocketSendOperationCode code)
	{
		return getData(code, true);
	}
	
	/**
	 * Supplies a decoded default message, which buildPayload uses only when packetType is false.
	 */
	public String getData(SocketSendOperationCode code, boolean packetType)
	{
		return getData(code, packetType, StringDecoder.decode(""));
	}
	
	/**
	 * Reads the launcher id, version, mdn and client id from localData once, so later changes to
	 * localData do not reach this builder.
	 */
	public TVDataBuilder(Context context, LauncherLocalData localData, String serviceCode, String protocolVersion)
	{
		this(context, localData.getLauncherID(), localData.getLauncherVer(), localData.getMdn(), localData.getClientID(), serviceCode, protocolVersion);
	}
	
	/**
	 * Stores the values as given without checks; JSONObject.put drops a key whose value is null,
	 * while the encrypted builders append a null value as the text "null".
	 */
	public TVDataBuilder(Context context, String launcherId, String launcherVersion, String mdn, String clientId, String serviceCode, String protocolVersion)
	{
		this.context = context;
		this.launcherId = launcherId;
		this.launcherVersion = launcherVersion;
		this.mdn = mdn;
		this.clientId = clientId;
		this.serviceCode = serviceCode;
		this.protocolVersion = protocolVersion;
	}
	
	public void setPacketID(String packetId)
	{
		this.packetId = packetId;
	}
	
	public void setTraceID(String traceId)
	{
		this.traceId = traceId;
	}
	
	public void setPushTime(String pushTime)
	{
		this.pushTime = pushTime;
	}
	
	/**
	 * Three checks run in order, and each returns null after a debug log: packetId is missing,
	 * buildPayload gives null (an unhandled control code or an exception inside a builder), or the
	 * payload is too long for the length field.
	 */
	public String getData(SocketSendOperationCode code, boolean packetType, String message)
	{
		if (packetId == null)
		{
			PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode(""));
			return null;
		}
		else
		{
			String payload = buildPayload(code, packetType, message);
			if (payload == null)
			{
				PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode(""));
				return null;
			}
			else
			{
				String lengthPrefix = makeLengthPrefix(payload);
				
				if (lengthPrefix == null)
				{
					PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode(""));
					return null;
				}
				else
				{
					// Example: a 120-character payload gets a prefix for 129, so the whole frame
					// is 129 characters long.
					String result = lengthPrefix + payload;
					PririRaLog.d(StringDecoder.decode(""), StringDecoder.decode("") + result);
					return result;
				}
			}
		}
	}
	
	
	/**
	 * packetType false means an application message: every code goes to buildMessage or
	 * buildEncryptedMessage together with the message. packetType true means a control packet:
	 * only CONNECT, DISCONNECT, KEEPALIVE and RECONNECT are built, and the message argument is
	 * ignored.
	 */
	private String buildPayload(SocketSendOperationCode code, boolean packetType, String message)
	{
		String payload = null;
		
		if (packetType == false)
		{
			// The encrypted form is chosen only when protocolVersion is not blank and starts with
			// the decoded prefix, so a null or blank version always takes the plain form; each
			// switch case repeats the same test.
			if (StringUtil.isBlank(protocolVersion) == false && protocolVersion.startsWith(StringDecoder.decode("")))
			{
				payload = buildEncryptedMessage(code, message);
			}
			else
			{
				payload = buildMessage(code, message);
			}
			
			return payload;
		}
		else
		{
			switch (code)
			{
				case CONNECT:
					if (StringUtil.isBlank(protocolVersion) == false && protocolVersion.startsWith(StringDecoder.decode("")))
					{
						payload = buildEncryptedConnect(false);
					}
					else
					{
						payload = buildConnect(false);
					}
					break;
				case DISCONNECT:
					if (StringUtil.isBlank(protocolVersion) == false && protocolVersion.startsWith(StringDecoder.decode("")))
					{
						payload = buildEncryptedDisconnect();
					}
					else
					{
						payload = buildDisconnect();
					}
				break;
				case KEEPALIVE:
					if (StringUtil.isBlank(protocolVersion) == false && protocolVersion.startsWith(StringDecoder.decode("")))
					{
						payload = buildEncryptedKeepAlive();
					}
					else
					{
						payload = buildKeepAlive();
					}
				break;
				case RECONNECT:
					if (StringUtil.isBlank(protocolVersion) == false && protocolVersion.startsWith(StringDecoder.decode("")))
					{
						payload = buildEncryptedConnect(true);
					}
					else
					{
						payload = buildConnect(true);
					}
				break;
				// Other codes, such as SEND or CALLEND, leave payload null, and getData reports
				// that as a failure.
				default:
	
			}
		}
		
		return payload;
	}
	
	/**
	 * Returns the decimal value of 9 plus the payload length, followed by padding up to nine
	 * characters, or null when the number alone needs more than nine digits.
	 */
	private String makeLengthPrefix(String payload)
	{
		// Uses payload.length(), which counts Java chars rather than encoded bytes.
		int totalLength = lengthFieldSize + payload.length();
		
		StringBuilder result = new StringBuilder(Long.toString(totalLength));
		int resultSize = result.length();
		// A total of 1,000,000,000 or more has ten digits and cannot fit, so the frame is refused.
		if (resultSize > lengthFieldSize)
		{
			return null;
		}
		else
		{
			// pad the length field up to its fixed size
			for (; resultSize < lengthFieldSize ; resultSize ++)
			{
				// Each pass appends one decoded padding unit after the digits. For a total of 129
				// the loop runs six times, as resultSize goes from 3 to 8.
				result.append(StringDecoder.decode(""));	
			}
		}
		
		return result.toString();
	}
	
	/**
	 * Writes the fixed decoded fields, the KEEPALIVE constant, mdn and packetId into one plain
	 * object. Any exception, whether from JSON or elsewhere, is logged and turned into null.
	 */
	private String buildKeepAlive()
	{
		try
		{
			JSONObject dataModel = new JSONObject();
			
			dataModel.put(StringDecoder.decode(""), StringDecoder.decode(""));
			dataModel.put(StringDecoder.decode(""), StringDecoder.decode(""));
			dataModel.put(StringDecoder.decode(""), SocketSendOperationCode.KEEPALIVE);
			dataModel.put(StringDecoder.decode(""), StringDecoder.decode(""));
			dataModel.put(StringDecoder.decode(""), mdn);
			dataModel.put(StringDecoder.decode(""), packetId);
			
			return dataModel.toString();
		}
		catch (Exception e)
		{
			PririRaLog.printStackTrace(e);
			return null;
		}
	}
	
	/**
	 * Keeps the same outer fields as the plain keep-alive, but mdn and packetId go into an inner
	 * string built from decoded pieces. AES256Cipher.AES_Encode encodes that string with decoded
	 * arguments, and the result is stored under one more key. Both catch blocks log and return
	 * null, so they behave the same.
	 */
	private String buildEncryptedKeepAlive()
	{
		try
		{
			JSONObject dataModel = new JSONObject();
			
			dataModel.put(StringDecoder.decode(""), StringDecoder.decode(""));
			dataModel.put(StringDecoder.decode(""), StringDecoder.decode(""));
			dataModel.put(StringDecoder.decode(""), SocketSendOperationCode.KEEPALIVE);
			dataModel.put(StringDecoder.decode(""), StringDecoder.decode(""));
			
			StringBuilder innerData = new StringBuilder(StringDecoder.decode(""));
			innerData.append(mdn).append(StringDecoder.decode(""));
			innerData.append(StringDecoder.decode(""));
			innerData.append(StringDecoder.decode("")).append(packetId).append(StringDecoder.decode(""));
			
			String encodedData = AES256Cipher.AES_Encode(innerData.toString(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), false);
			dataModel.put(StringDecoder.decode(""), encodedData);
			
			return dataModel.toString();
		}
		catch (JSONException e)
		{
			PririRaLog.printStackTrace(e);
			return null;
		}
		catch (Exception e)
		{
			PririRaLog.printStackTrace(e);
			return null;
		}
	}
	
	/**
	 * Same field set as buildKeepAlive except for the DISCONNECT constant; keep the two in step
	 * when the fields change.
	 */
	private String buildDisconnect()
	{
		try
		{
			JSONObject dataModel = new JSONObject();
			
			dataModel.put(StringDecoder.decode(""), StringDecoder.decode(""));
			dataModel.put(StringDecoder.decode(""), StringDecoder.decode(""));
			dataModel.put(StringDecoder.decode(""), SocketSendOperationCode.DISCONNECT);
			dataModel.put(StringDecoder.decode(""), StringDecoder.decode(""));
			dataModel.put(StringDecoder.decode(""), mdn);
			dataModel.put(StringDecoder.decode(""), packetId);
			
			return dataModel.toString();
		}
		catch (Exception e)
		{
			PririRaLog.printStackTrace(e);
			return null;
		}
	}
	
	/**
	 * Follows buildEncryptedKeepAlive field for field, with DISCONNECT as the operation constant.
	 */
	private String buildEncryptedDisconnect()
	{
		try
		{
			JSONObject dataModel = new JSONObject();
			
			dataModel.put(StringDecoder.decode(""), StringDecoder.decode(""));
			dataModel.put(StringDecoder.decode(""), StringDecoder.decode(""));
			dataModel.put(StringDecoder.decode(""), SocketSendOperationCode.DISCONNECT);
			dataModel.put(StringDecoder.decode(""), StringDecoder.decode(""));
			
			StringBuilder innerData = new StringBuilder(StringDecoder.decode(""));
			innerData.append(mdn).append(StringDecoder.decode(""));
			innerData.append(StringDecoder.decode(""));
			innerData.append(StringDecoder.decode("")).append(packetId).append(StringDecoder.decode(""));
			
			String encodedData = AES256Cipher.AES_Encode(innerData.toString(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), false);
			dataModel.put(StringDecoder.decode(""), encodedData);
			
			return dataModel.toString();
		}
		catch (JSONException e)
		{
			PririRaLog.printStackTrace(e);
			return null;
		}
		catch (Exception e)
		{
			PririRaLog.printStackTrace(e);
			return null;
		}
	}
	
	/**
	 * Builds a plain application message: the command field comes from commandName, message and
	 * packetId are added, and traceId is added only when it is not blank. A null message makes put
	 * drop that key rather than fail.
	 */
	private String buildMessage(SocketSendOperationCode code, String message)
	{
		try
		{
			JSONObject dataModel = new JSONObject();
			
			dataModel.put(StringDecoder.decode(""), StringDecoder.decode(""));
			
			// VDPINVOKE and VDPCLOSE get a different decoded value for this field than all other
			// codes.
			if (code == SocketSendOperationCode.VDPINVOKE || code == SocketSendOperationCode.VDPCLOSE)
			{
				dataModel.put(StringDecoder.decode(""), StringDecoder.decode(""));
			}
			else
			{
				dataModel.put(StringDecoder.decode(""), StringDecoder.decode(""));
			}
			
			
			dataModel.put(StringDecoder.decode(""), commandName(code));
			dataModel.put(StringDecoder.decode(""), StringDecoder.decode(""));
			dataModel.put(StringDecoder.decode(""), message);
			dataModel.put(StringDecoder.decode(""), packetId);
			
			if (StringUtil.isBlank(traceId) == false)
			{
				dataModel.put(StringDecoder.decode(""), traceId);
			}
			
			return dataModel.toString();
		}
		catch (Exception e)
		{
			PririRaLog.printStackTrace(e);
			return null;
		}
	}
	
	/**
	 * Uses the same outer fields as buildMessage. message, packetId and the optional traceId go
	 * into the inner string instead, each wrapped by decoded pieces with decoded separators
	 * between them. A final decoded piece closes the string before it is encoded.
	 */
	private String buildEncryptedMessage(SocketSendOperationCode code, String message)
	{
		try
		{
			JSONObject dataModel = new JSONObject();
			
			dataModel.put(StringDecoder.decode(""), StringDecoder.decode(""));
			
			if (code == SocketSendOperationCode.VDPINVOKE || code == SocketSendOperationCode.VDPCLOSE)
			{
				dataModel.put(StringDecoder.decode(""), StringDecoder.decode(""));
			}
			else
			{
				dataModel.put(StringDecoder.decode(""), StringDecoder.decode(""));
			}
			
			
			dataModel.put(StringDecoder.decode(""), commandName(code));
			dataModel.put(StringDecoder.decode(""), StringDecoder.decode(""));
			
			StringBuilder innerData = new StringBuilder(StringDecoder.decode(""));
			
			innerData.append(StringDecoder.decode("")).append(message).append(StringDecoder.decode(""));
			innerData.append(StringDecoder.decode(""));
			innerData.append(StringDecoder.decode("")).append(packetId).append(StringDecoder.decode(""));

			// The separator before traceId is appended only together with traceId, so with a blank
			// traceId the inner text goes straight from packetId's wrapper to the closing piece.
			if (StringUtil.isBlank(traceId) == false)
			{
				innerData.append(StringDecoder.decode(""));
				innerData.append(StringDecoder.decode("")).append(traceId).append(StringDecoder.decode(""));
			}
			
			innerData.append(StringDecoder.decode(""));
			
			String encodedData = AES256Cipher.AES_Encode(innerData.toString(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), false);
			dataModel.put(StringDecoder.decode(""), encodedData);
			
			return dataModel.toString();
		}
		catch (JSONException e)
		{
			PririRaLog.printStackTrace(e);
			return null;
		}
		catch (Exception e)
		{
			PririRaLog.printStackTrace(e);
			return null;
		}
	}
	
	
	/**
	 * The reconnect flag chooses between RECONNECT and CONNECT, and traceId and pushTime are sent
	 * only on a first CONNECT, and only when not blank. Both kinds carry mdn, serviceCode,
	 * launcherId, launcherVersion, clientId and packetId, and put drops any of them that is null.
	 */
	private String buildConnect(boolean reconnect)
	{
		try
		{
			JSONObject dataModel = new JSONObject();
			
			dataModel.put(StringDecoder.decode(""), StringDecoder.decode(""));
			dataModel.put(StringDecoder.decode(""), StringDecoder.decode(""));
			
			if (reconnect)
			{
				dataModel.put(StringDecoder.decode(""), SocketSendOperationCode.RECONNECT);
			}
			else
			{
				dataModel.put(StringDecoder.decode(""), SocketSendOperationCode.CONNECT);
				
				if (StringUtil.isBlank(traceId) == false)
				{
					dataModel.put(StringDecoder.decode(""), traceId);
				}
				
				if (StringUtil.isBlank(pushTime) == false)
				{
					dataModel.put(StringDecoder.decode(""), pushTime);
				}
			}
			
			dataModel.put(StringDecoder.decode(""), StringDecoder.decode(""));
			dataModel.put(StringDecoder.decode(""), mdn);
			dataModel.put(StringDecoder.decode(""), serviceCode);
			dataModel.put(StringDecoder.decode(""), launcherId);
			dataModel.put(StringDecoder.decode(""), launcherVersion);
			dataModel.put(StringDecoder.decode(""), clientId);
			dataModel.put(StringDecoder.decode(""), packetId);
			
			return dataModel.toString();
		}
		catch (Exception e)
		{
			PririRaLog.printStackTrace(e);
			return null;
		}
	}
	
	/**
	 * The outer object holds only fixed fields and the operation constant. Every identity value
	 * goes into the encoded inner string, in the same order as buildConnect, and traceId and
	 * pushTime are again limited to a first connect.
	 */
	private String buildEncryptedConnect(boolean reconnect)
	{
		try
		{
			JSONObject dataModel = new JSONObject();
			
			dataModel.put(StringDecoder.decode(""), StringDecoder.decode(""));
			dataModel.put(StringDecoder.decode(""), StringDecoder.decode(""));
			
			if (reconnect)
			{
				dataModel.put(StringDecoder.decode(""), SocketSendOperationCode.RECONNECT);
			}
			else
			{
				dataModel.put(StringDecoder.decode(""), SocketSendOperationCode.CONNECT);
			}
			
			dataModel.put(StringDecoder.decode(""), StringDecoder.decode(""));
			
			StringBuilder innerData = new StringBuilder(StringDecoder.decode(""));
			
			innerData.append(StringDecoder.decode("")).append(mdn).append(StringDecoder.decode(""));
			innerData.append(StringDecoder.decode(""));
			innerData.append(StringDecoder.decode("")).append(serviceCode).append(StringDecoder.decode(""));
			innerData.append(StringDecoder.decode(""));
			innerData.append(StringDecoder.decode("")).append(launcherId).append(StringDecoder.decode(""));
			innerData.append(StringDecoder.decode(""));
			innerData.append(StringDecoder.decode("")).append(launcherVersion).append(StringDecoder.decode(""));
			innerData.append(StringDecoder.decode(""));
			innerData.append(StringDecoder.decode("")).append(clientId).append(StringDecoder.decode(""));
			innerData.append(StringDecoder.decode(""));
			innerData.append(StringDecoder.decode("")).append(packetId).append(StringDecoder.decode(""));
			
			
			if (reconnect == false) //최초 연결 시
			{
				if (StringUtil.isBlank(traceId) == false)
				{
					innerData.append(StringDecoder.decode(""));
					innerData.append(StringDecoder.decode("")).append(traceId).append(StringDecoder.decode(""));
				}
				
				if (StringUtil.isBlank(pushTime) == false)
				{
					innerData.append(StringDecoder.decode(""));
					innerData.append(StringDecoder.decode("")).append(pushTime).append(StringDecoder.decode(""));
				}
			}
			
			// The closing piece comes after the optional fields, so it ends the inner text for
			// both connect and reconnect.
			innerData.append(StringDecoder.decode(""));
			
			String encodedData = AES256Cipher.AES_Encode(innerData.toString(), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), false);
			dataModel.put(StringDecoder.decode(""), encodedData);
			
			return dataModel.toString();
		}
		catch (JSONException e)
		{
			PririRaLog.printStackTrace(e);
			return null;
		}
		catch (Exception e)
		{
			PririRaLog.printStackTrace(e);
			return null;
		}
	}
	
	/**
	 * Maps each listed code to its own decoded command string, and any code not listed gets a
	 * default decoded string instead of an error. Only the two message builders call it, so with
	 * packetType false even CONNECT or KEEPALIVE is named here.
	 */
	private String commandName(SocketSendOperationCode code)
	{
		if (code == SocketSendOperationCode.CONNECT)
		{
			return StringDecoder.decode("");
		}
		else if (code == SocketSendOperationCode.SEND)
		{
			return StringDecoder.decode("");
		}
		else if (code == SocketSendOperationCode.DISCONNECT)
		{
			return StringDecoder.decode("");
		}
		else if (code == SocketSendOperationCode.KEEPALIVE)
		{
			return StringDecoder.decode("");
		}
		else if (code == SocketSendOperationCode.RECONNECT)
		{
			return StringDecoder.decode("");
		}
		else if (code == SocketSendOperationCode.CALLEND)
		{
			return StringDecoder.decode("");
		}
		else if (code == SocketSendOperationCode.VDPINVOKE)
		{
			return StringDecoder.decode("");
		}
		else if (code == SocketSendOperationCode.VDPCLOSE)
		{
			return StringDecoder.decode("");
		}
		else
		{
			return StringDecoder.decode("");
		}
	}
}
