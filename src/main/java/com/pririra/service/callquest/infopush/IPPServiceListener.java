package com.pririra.service.callquest.infopush;

import com.pririra.network.dto.ResponseModelData;

/**
 * Told of the answer to IPPService's service request
 */
public interface IPPServiceListener {
	void onServiceResult(ResponseModelData response, String resultCode);

	void onServiceFail(int resultCode);
}
