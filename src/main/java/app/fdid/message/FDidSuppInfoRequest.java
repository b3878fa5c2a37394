/*
 * Models the reqFDIDSuppInfo message as seven string fields that travel both ways as JSON.
 * getJSONObject adds them on top of whatever the FdidMessage base writes. setJSONObject does the
 * reverse after the base has read its own part, and rejects input that lacks any of the fields.
 * FDidSuppInfoTask builds it with the full constructor; the no-arg constructor and the setters
 * leave the fields to be filled one by one.
 */
package app.fdid.message;

import kr.or.alvivik.fdid.api.KFTCFDidException;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 본인 FDID 보조 정보 조회 요청
 *
 */
public class FDidSuppInfoRequest extends FdidMessage {

  private String svcMode;
  private String reqOrgCode;
  private String svcCode;
  private String deviceId;
  private String deviceOs;
  private String svcTrId;
  private String integToken;


  public String getDeviceId()
  {
    return deviceId;
  }



  public String getSvcCode()
  {
    return svcCode;
  }

  public String getIntegToken()
  {
    return integToken;
  }

  public String getDeviceOs()
  {
    return deviceOs;
  }



  public String getSvcTrId()
  {
    return svcTrId;
  }




  public String getSvcMode()
  {
    return svcMode;
  }




  public String getReqOrgCode()
  {
    return reqOrgCode;
  }

  public FDidSuppInfoRequest()
  {
    super("reqFDIDSuppInfo");
  }

  /**
   * useSiteCode is stored as reqOrgCode. The arguments are positional strings, so swapping two of
   * them still compiles but sends the wrong values.
   */
  public FDidSuppInfoRequest(String svcMode,String useSiteCode,String svcCode,String deviceId,String deviceOs,String svcTrId,String integToken)
  {
    super("reqFDIDSuppInfo");

    this.svcMode = svcMode;
    this.reqOrgCode = useSiteCode;
    this.svcCode = svcCode;
    this.deviceId = deviceId;
    this.deviceOs = deviceOs;
    this.svcTrId = svcTrId;
    this.integToken = integToken;
  }

  @Override
  public JSONObject getJSONObject() throws JSONException
  {
    JSONObject jsonObject = super.getJSONObject();

    // Standard message
    jsonObject.put("svcMode", svcMode);
    jsonObject.put("reqOrgCode", reqOrgCode);
    jsonObject.put("svcCode", svcCode);
    jsonObject.put("deviceId", deviceId);
    // The JSON key is "deviceOS" with a capital S while the field is deviceOs; this method and
    // setJSONObject both use the same key spelling.
    jsonObject.put("deviceOS", deviceOs);
    jsonObject.put("svcTrId", svcTrId);
    // With org.json, put removes the key when the value is null. For example, a task run with
    // svcMode other than "1" has no app token, so the output carries no integToken key at all.
    jsonObject.put("integToken", integToken);
    return jsonObject;
  }

  @Override
  public String getJSONString() throws JSONException
  {
    return getJSONObject().toString();
  }

  @Override
  public void setJSONObject(JSONObject jsonObject) throws JSONException, KFTCFDidException
  {
    super.setJSONObject(jsonObject);

    // Each field must be present and non-null. The first missing one throws a KFTCFDidException
    // named after its JSON key, and any fields checked before it have already been overwritten by
    // then.
    if (jsonObject.has("svcMode") && !jsonObject.isNull("svcMode"))
    {
      svcMode = jsonObject.getString("svcMode");
    }
    else
    {
      throw new KFTCFDidException("svcMode is null");
    }

    if (jsonObject.has("reqOrgCode") && !jsonObject.isNull("reqOrgCode"))
    {
      reqOrgCode = jsonObject.getString("reqOrgCode");
    }
    else
    {
      throw new KFTCFDidException("reqOrgCode is null");
    }

    if (jsonObject.has("svcCode") && !jsonObject.isNull("svcCode"))
    {
      svcCode = jsonObject.getString("svcCode");
    }
    else
    {
      throw new KFTCFDidException("svcCode is null");
    }

    if (jsonObject.has("deviceId") && !jsonObject.isNull("deviceId"))
    {
    	deviceId = jsonObject.getString("deviceId");
    }
    else
    {
    	throw new KFTCFDidException("deviceId is null");
    }

    if (jsonObject.has("deviceOS") && !jsonObject.isNull("deviceOS"))
    {
    	deviceOs = jsonObject.getString("deviceOS");
    }
    else
    {
    	throw new KFTCFDidException("deviceOS is null");
    }

    if (jsonObject.has("svcTrId") && !jsonObject.isNull("svcTrId"))
    {
      svcTrId = jsonObject.getString("svcTrId");
    }
    else
    {
      throw new KFTCFDidException("svcTrId is null");
    }

    if (jsonObject.has("integToken") && !jsonObject.isNull("integToken"))
    {
    	integToken = jsonObject.getString("integToken");
    }
    else
    {
    	throw new KFTCFDidException("integToken is null");
    }

  }

  public void setSvcMode(String svcMode)
  {
    this.svcMode = svcMode;
  }

  public void setReqOrgCode(String reqOrgcode)
  {
    this.reqOrgCode = reqOrgcode;
  }

  public void setSvcCode(String svcCode)
  {
    this.svcCode = svcCode;
  }

  public void setDeviceId(String deviceId)
  {
    this.deviceId = deviceId;
  }

  public void setDeviceOs(String deviceOs)
  {
    this.deviceOs = deviceOs;
  }

  public void setSvcTrId(String svcTrId)
  {
    this.svcTrId = svcTrId;
  }

  public void setIntegToken(String integToken)
  {
    this.integToken = integToken;
  }

}
