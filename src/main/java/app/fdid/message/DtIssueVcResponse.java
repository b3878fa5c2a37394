/*
 * Holds the answer to a VC issuance request, named rspDTIssuVC, adding a VC id and the issued VC
 * document to the fields handled by BaseResponse. getJSONObject extends the base object with both,
 * and setJSONObject fills them after the base has parsed its own part.
 */
package app.fdid.message;

import kr.or.alvivik.fdid.api.KFTCFDidException;

import org.json.JSONException;
import org.json.JSONObject;

public class DtIssueVcResponse extends BaseResponse
{
	private String vcId;
	private String issuVcDoc; 
	
	public DtIssueVcResponse()
	{
		super("rspDTIssuVC");
	}
	
	public DtIssueVcResponse(String transId, String rspCode, String vcId, String issuVcDoc)
	{
		super("rspDTIssuVC", rspCode);
		this.vcId = vcId;
		this.issuVcDoc = issuVcDoc;
	}
	
	@Override
	public JSONObject getJSONObject() throws JSONException
	{
		JSONObject jo = super.getJSONObject();
		
		jo.put("vcId", vcId);
		jo.put("issuVcDoc", issuVcDoc);  
		
		return jo;
	}

	@Override
	public void setJSONObject(JSONObject json) throws JSONException, KFTCFDidException
	{
		super.setJSONObject(json);
		
		// Absent or JSON-null keys leave the field as it was instead of throwing, so both stay
		// null after the no-argument constructor.
		if(json.has("vcId") && !json.isNull("vcId"))
		{
			vcId = json.getString("vcId");
		}
		
		if(json.has("issuVcDoc") && !json.isNull("issuVcDoc"))
		{
			issuVcDoc = json.getString("issuVcDoc");
		}
	}
	
	@Override
	public String getJSONString() throws JSONException
	{
		return getJSONObject().toString();
	}

	public String getVcId()
	{
		return vcId;
	}

	public void setVcId(String vcId)
	{
		this.vcId = vcId;
	}

	public String getIssuVcDoc()
	{
		return issuVcDoc;
	}

	public void setIssuVcDoc(String issuVcDoc)
	{
		this.issuVcDoc = issuVcDoc;
	}

}
