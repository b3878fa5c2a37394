/*
 * Holds the rspFDIDSuppInfo reply: the BaseResponse part plus a DID key id and a supplementary
 * info document, read from and written to JSON.
 */
package app.fdid.message;

import kr.or.alvivik.fdid.api.KFTCFDidException;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 본인 FDID 보조 정보 조회 요청 응답 클래스
 *
 */
public class FDidSuppInfoResponse extends BaseResponse {
  private String didKeyId;

  /*
   * 보조 정보
   */
  private String suppInfoDoc;

  public String getDidKeyId()
  {
    return didKeyId;
  }

  public String getSuppInfoDoc()
  {
    return suppInfoDoc;
  }

  /**
   * 기본 생성자
   *
   */
  public FDidSuppInfoResponse()
  {
    super("rspFDIDSuppInfo");
  }

  /**
   * 일반 생성자
   *
   * @param msgType (메시지 타입)
   * @param rspCode (응답 코드)
   * @param didKeyId (DID 키 ID)
   * @param suppInfoDoc (보조 정보)
   */
  public FDidSuppInfoResponse(String msgType, String rspCode, String didKeyId, String suppInfoDoc)
  {
    // The message type is always "rspFDIDSuppInfo", and rspCode goes to the base.
    super("rspFDIDSuppInfo", rspCode);

    this.didKeyId = didKeyId;
    this.suppInfoDoc = suppInfoDoc;
  }

  @Override
  public JSONObject getJSONObject() throws JSONException
  {
    JSONObject jsonObject = super.getJSONObject();

    // Standard message
    jsonObject.put("didKeyId", didKeyId);
    jsonObject.put("suppInfoDoc", suppInfoDoc);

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

    // Unlike in the request, both fields are optional here. An absent or null key leaves the
    // current value, which is null on a fresh instance, and FDidSuppInfoTask then copies that null
    // into its Bundle.
    if (jsonObject.has("didKeyId") && !jsonObject.isNull("didKeyId"))
    {
      didKeyId = jsonObject.getString("didKeyId");
    }

    if (jsonObject.has("suppInfoDoc") && !jsonObject.isNull("suppInfoDoc"))
    {
      suppInfoDoc = jsonObject.getString("suppInfoDoc");
    }
  }

  public void setDidKeyId(String didKeyId)
  {
    this.didKeyId = didKeyId;
  }

  public void setSuppInfoDoc(String suppInfoDoc)
  {
    this.suppInfoDoc = suppInfoDoc;
  }


}
